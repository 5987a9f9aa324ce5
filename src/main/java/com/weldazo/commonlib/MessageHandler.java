package com.weldazo.commonlib;

import com.weldazo.startup.ui.LaunchPadUI;

import javax.swing.JOptionPane;

/**
 * Shows error and information messages to the user.
 */
public class MessageHandler
{
	/**
	 * Shows a message over the main window.
	 * @param message text to show
	 */
	public static void displayMessage(String message)
	{
		JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), message);
	}
}
