/*
 * Resets the shared update flags, records "Check for static updates" as the active check name, and
 * asks UpdateUIManager to show the update window under that name.
 */
package com.weldazo.update.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class CheckForStaticUpdatesUIListener extends AbstractAction{

	public static boolean 	bStatus 		= false;

	public static boolean   bconnAvail 		= false;

	public static String 	strChkVerAvail 	= "";

	public void init(ActionEvent actionEvent)
	{
		//Initialise it to the false.
		bStatus = false;
		// Writes the connection flag on CheckForUpdatesUIListener, not this class's own
		// bconnAvail.
		CheckForUpdatesUIListener.bconnAvail = false;
		String chkName = "Check for static updates";
		strChkVerAvail = chkName;
		VersionsAndAvailabilityUIListener.strChkVerAvail = "";
		final UpdateUIManager updateUIManager = UpdateUIManager.getInstance();

		// bStatus was reset just above, so displayGUI always runs.
		if(!bStatus)
		{
			CheckForUpdatesUIListener.bconnAvail = true;
			updateUIManager.displayGUI(chkName);
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		init(e);
	}

}
