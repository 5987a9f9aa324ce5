/*
 * Opens the versions-and-availability screen from a menu click and records in static flags that it
 * was requested.
 */
package com.weldazo.update.ui;

import com.weldazo.commonlib.MenuItemListener;

import java.awt.event.ActionEvent;

public class VersionsAndAvailabilityUIListener implements
        MenuItemListener
{

    public static boolean bStatus = false;

    public static boolean bconnAvail = false;

    public static String strChkVerAvail = "";
    
    /**
     * Shows the "Versions and Availability" GUI.
     * 
     * @param actionEvent
     *                the menu click event.
     * 
     */
    public void init(ActionEvent actionEvent)
    {
    	bStatus 			= false;
		bconnAvail 			= false;
		String pluginStr 	= "Versions and Availability";
		strChkVerAvail 		= pluginStr;
        
          	UpdateUIManager objUpdateUIManager	= UpdateUIManager.getInstance();

			// bStatus was set false just above, so this branch is always taken: bconnAvail becomes
			// true and the GUI is shown.
			if (!bStatus) {
				bconnAvail = true;
				objUpdateUIManager.displayGUI(pluginStr);
			}
    }
    
}
