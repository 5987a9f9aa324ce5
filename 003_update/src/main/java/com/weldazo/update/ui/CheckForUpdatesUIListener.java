package com.weldazo.update.ui;

import com.weldazo.commonlib.MenuItemListener;

import java.awt.event.ActionEvent;

/**
 * 
 * This class creates a UI for the Menu Check For Updates
 * 
 *
 */
public class CheckForUpdatesUIListener implements MenuItemListener{

    /**
     * check the UI status.
     */
    public  static boolean bStatus = false;
    /**
     * check the server connectivity status.
     */
    public static boolean bconnAvail = false;
    /**
     * variable for checking the update check name.
     */
    public static String strChkVerAvail = "";   
    
    /**
     * This method invoke the Update UI
     * @see com.weldazo.commonlib.MenuItemListener#init(java.awt.event.ActionEvent)
     */
    public void init(ActionEvent anActionEvent) {
         
        // These public static flags are reset on every menu action before the dialog is shown.
        bStatus         = false;
        bconnAvail      = false;
        
        String updateCheckName = "Check for updates";
        // Holds the same name that is passed to displayGUI.
        strChkVerAvail = updateCheckName;
        UpdateUIManager updateUIManager = UpdateUIManager.getInstance();
        // bStatus was just set to false, so this branch always runs and bconnAvail is true when
        // displayGUI is called.
        if (bStatus == false) {
            bconnAvail = true;       
        updateUIManager.displayGUI(updateCheckName);
        }

    }
}
