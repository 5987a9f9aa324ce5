package com.weldazo.commonlib;

import com.weldazo.startup.ui.LaunchPadUI;

import javax.swing.JOptionPane;

/**
 * Shows error and information messages to the user.
 */
public class MessageHandler
{
	private static MessageHandler m_objMessageHandler = null;

	private MessageHandler()
	{
	}

	/**
	 * Returns the singleton.
	 * @return the message handler
	 */
	public static synchronized MessageHandler getMessageHandler()
	{
		if (m_objMessageHandler == null)
		{
			m_objMessageHandler = new MessageHandler();
		}
		return m_objMessageHandler;
	}

	/**
	 * Shows a message over the main window.
	 * @param message text to show
	 */
	public static void displayMessage(String message)
	{
		JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), message);
	}
}
