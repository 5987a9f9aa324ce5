/*
 * Starts the application with no terminal connected and drives its Update menu as a user would.
 * Each update check must first ask for a terminal, and after Cancel the static bStatus flag of its
 * listener must become true. The versions dialog only has to appear and close.
 */
package com.weldazo.bootstrap;

import static com.weldazo.TestSupport.answer;
import static com.weldazo.TestSupport.clickMenu;
import static com.weldazo.TestSupport.waitForDialog;
import static com.weldazo.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.ui.CheckForStaticUpdatesUIListener;
import com.weldazo.update.ui.CheckForUpdatesUIListener;

import java.awt.Dialog;
import java.awt.EventQueue;

import javax.swing.JFrame;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start of LaunchPad: its main window and the Update menu.
 */
public class LaunchPadMainTest
{
	/**
	 * Runs once for the class, so the start reads the shipped settings.
	 */
	@BeforeClass
	public static void setUp() throws Exception
	{
		TestSupport.resetSettings();
	}

	@Test
	public void startShowsMainWindowWhoseMenuItemsReachTheirListeners() throws Exception
	{
		LaunchPadMain.main(new String[0]);
		JFrame objFrame = LaunchPadUI.getLaunchPadUI().getMainFrame();
		assertTrue(objFrame.isShowing());
		assertEquals("LaunchPad", objFrame.getTitle());
		assertEquals("Update", objFrame.getJMenuBar().getMenu(0).getText());

		// no terminal is connected: the update menus first ask for the terminal
		clickMenu("Check for Updates");
		answer("Select Terminal", "Cancel");
		// waitUntil polls the flag every 100 ms and fails the test after 60 seconds.
		waitUntil(() -> CheckForUpdatesUIListener.bStatus);

		clickMenu("Versions and availability");
		Dialog objDialog = waitForDialog("Versions and Availability");
		// Dispose is queued on the event dispatch thread; the wait makes sure the dialog is gone
		// before the next menu click.
		EventQueue.invokeLater(objDialog::dispose);
		waitUntil(() -> !objDialog.isShowing());

		clickMenu("Check for static updates");
		answer("Select Terminal", "Cancel");
		waitUntil(() -> CheckForStaticUpdatesUIListener.bStatus);
	}
}
