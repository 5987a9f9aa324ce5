/*
 * Swing action that clears the shared status flags, records "Check for Updates" as the active
 * check name, clears the name held by VersionsAndAvailabilityUIListener, and has UpdateUIManager
 * display the update window. bconnAvail is set true just before the window is shown.
 */
package com.weldazo.update.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Class which triggers the updates process.
 */
public class CheckForUpdatesUIListener extends AbstractAction
{
	public static boolean 	bStatus 		= false;

	public static boolean   bconnAvail 		= false;

	public static String 	strChkVerAvail 	= "";

	public void init(ActionEvent actionEvent)
	{
		//Initialise it to the false.
		bStatus = false;
		bconnAvail = false;
		String chkName = "Check for Updates";
		strChkVerAvail = chkName;
		VersionsAndAvailabilityUIListener.strChkVerAvail = "";
		final UpdateUIManager updateUIManager = UpdateUIManager.getInstance();

		// bStatus was reset just above, so this branch is always taken.
		if(!bStatus)
		{
			bconnAvail = true;
			updateUIManager.displayGUI(chkName);
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		init(e);
	}

}
