/*
 * Starts the whole application in-process against a TerminalStandIn and an update server
 * publishing the sample catalog, then acts as a user who accepts the start-up update prompt. The
 * test checks three things: the prompt offers the three choices, the versions dialog lists each
 * expected release, and the schedule file records that the prompt was deferred.
 */
package com.weldazo.bootstrap;

import static com.weldazo.TestSupport.answer;
import static com.weldazo.TestSupport.textOf;
import static com.weldazo.TestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.update.ui.UpdateConstants;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import javax.xml.ws.Endpoint;

import org.junit.Test;

import terminal.TerminalStandIn;

/**
 * The start of LaunchPad prompts for an update check when its release is old.
 */
public class AutoUpdatePromptTest
{
	@Test
	public void okAtThePromptChecksEveryComponentAndShowsTheOfferedReleases() throws Exception
	{
		TestSupport.resetSettings();
		TerminalStandIn objTerminal = new TerminalStandIn(Files.createTempDirectory("ftp").toFile(), 5454, 5455, 21);
		Endpoint objServer = TestSupport.startUpdateServer(new File("../../stubs/server/catalog"));
		// LaunchPadMain.main runs on its own thread so that this thread can answer its dialogs and
		// later join it; a checked exception there is wrapped because a Runnable lambda cannot
		// throw one.
		Thread objStart = new Thread(() -> {
			try
			{
				LaunchPadMain.main(new String[0]);
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		objStart.start();
		// answer waits for the dialog, reads its text without HTML tags, clicks OK and waits for
		// it to close.
		String strPrompt = answer("Confirmation", "OK");
		assertTrue(strPrompt, strPrompt.contains("check for updates now") && strPrompt.contains("Not now") && strPrompt.contains("Never"));
		Dialog objDialog = waitForDialog("Versions and Availability");
		String strText = textOf(objDialog);
		for (String strVersion : new String[] { "3.9.1", "5.9.0.1", "2.1", "1.0.0", "1.0.1" })
		{
			assertTrue(strText, strText.contains(strVersion));
		}
		EventQueue.invokeLater(objDialog::dispose);
		// Waits at most 60 seconds for the start thread before the schedule file is read.
		objStart.join(60000);
		// no LaunchPad update was downloaded: ask again after CheckAfterDays
		Properties objSchedule = TestSupport.readProperties(UpdateConstants.CHKUPDATES_FILEPATH);
		assertEquals("Not now", objSchedule.getProperty("Status"));
		assertEquals("30", objSchedule.getProperty("ExtendedPromptAfterDays"));
		// Stopping both releases the published address and the ports that the terminal bound.
		objServer.stop();
		objTerminal.stop();
	}
}
