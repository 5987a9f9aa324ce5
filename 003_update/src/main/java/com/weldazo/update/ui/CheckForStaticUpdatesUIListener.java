package com.weldazo.update.ui;

import com.weldazo.commonlib.MenuItemListener;

import java.awt.event.ActionEvent;

/**
 * This class listens to the menu selected and carries out the respective action
 * for menu
 *
 */

public class CheckForStaticUpdatesUIListener implements MenuItemListener {

	/**
	 * Status flag, reset on each menu action
	 */
	public static boolean bStatus = false;

	/**
	 * Flag set when the update dialog is displayed
	 */
	public static boolean bconnAvail = false;

	/**
	 * Label of the last menu action handled
	 */
	public static String strChkVerAvail = "";
	
	/**
	 * This method displays the static updates dialog through the UpdateUIManager.
	 * @param actionEvent listener as Action
	 */
	
	public void init(final ActionEvent actionEvent) {

		// Both flags are cleared first so values left by an earlier menu action do not carry into
		// this one.
		bStatus = false;
		bconnAvail = false;
		final String menuLabel = "Check for static updates";
		// The same label is kept in the shared field and passed to the dialog.
		strChkVerAvail = menuLabel;
		UpdateUIManager updateUIManager = UpdateUIManager.getInstance();
		if (!bStatus) {
			bconnAvail = true;

			updateUIManager.displayGUI(menuLabel);

		}
	}
}
