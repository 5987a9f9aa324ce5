package com.weldazo.update.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class initializes the update screen when the menu item "Versions and
 * Availability" is clicked in launch pad.
 */
public class VersionsAndAvailabilityUIListener extends AbstractAction 
{
	public static boolean bStatus = false;
	public static boolean bconnAvail = false;
	public static String strChkVerAvail="";

	/**
	 * Each click resets the shared static flags and records the versions view in strChkVerAvail
	 * before the update window opens on that view.
	 */
	public void init(ActionEvent actionEvent)
	{
		bStatus = false;
		bconnAvail = false;
		String strVerAvail = UpdateUIManager.VERSION_AVAIL;
		strChkVerAvail = strVerAvail;	
		UpdateUIManager updateUIManager = UpdateUIManager.getInstance();
		if(!bStatus)
		{
			// bconnAvail is raised before displayGUI, so it already holds while the window is
			// built.
			bconnAvail = true;
			updateUIManager.displayGUI(strVerAvail);
		}
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent actionEvent)
	{
	init(actionEvent);			
	}
}
