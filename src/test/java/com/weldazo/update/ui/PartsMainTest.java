/*
 * Starts each UI part through its own main method and checks that the expected dialog appears.
 * Mains that may block run on daemon threads so the test can answer their dialogs. Each dialog is
 * answered or disposed before the next part starts.
 */
package com.weldazo.update.ui;

import static com.weldazo.TestSupport.answer;
import static com.weldazo.TestSupport.choose;
import static com.weldazo.TestSupport.click;
import static com.weldazo.TestSupport.waitForDialog;
import static com.weldazo.TestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.update.service.UpdateManager;

import java.awt.Dialog;
import java.awt.EventQueue;

import org.junit.Before;
import org.junit.Test;

/**
 * The parts' own starts show what they set out to show.
 */
public class PartsMainTest
{
	@Before
	public void setUp() throws Exception
	{
		TestSupport.resetSettings();
	}

	private static void start(Runnable objMain)
	{
		// Being a daemon, a main that never returns, such as the loading loop, does not keep the
		// JVM alive after the test.
		Thread objThread = new Thread(objMain);
		objThread.setDaemon(true);
		objThread.start();
	}

	@Test
	public void mainsShowTheirScreens() throws Exception
	{
		UpdateManager.main(new String[0]);

		start(() -> UpdateNeutralScreen.main(new String[0]));
		answer("Select Terminal", "Cancel");

		start(() -> UpdateUIManager.main(new String[0]));
		Dialog objNeutral = waitForDialog("Select Terminal");
		choose(objNeutral, "JUE-250");
		click(objNeutral, "Check for updates");
		answer("Check for Updates", "OK");

		start(() -> LoadingProgressBar.main(new String[0]));
		Dialog objLoading = waitForDialog("Connecting");
		assertTrue(TestSupport.textOf(objLoading).contains("Connecting to the update server"));
		// Disposed on the event thread, where Swing components are changed.
		EventQueue.invokeLater(objLoading::dispose);
		waitUntil(() -> !objLoading.isShowing());
		// its loop shows the loading dialog again
		waitForDialog("Connecting");
	}
}
