package com.weldazo.update.service;

import static com.weldazo.TestSupport.answer;
import static com.weldazo.TestSupport.findDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.weldazo.TestSupport;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.update.ui.UpdateConstants;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.junit.Test;

import terminal.TerminalStandIn;

/**
 * The rule of the automatic update prompt: it shows only with the data
 * connection open, and only when the dates say so.
 */
public class AutoUpdateRuleTest
{
	/**
	 * Writes a schedule whose last prompt is nDaysAgo days back; with 8, that is one day past
	 * PromptAfterDays 7.
	 */
	private static void schedule(String strStatus, int nDaysAgo) throws Exception
	{
		// The long literal keeps the product out of int range trouble: 100 days is 8,640,000,000
		// ms.
		String strDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() - nDaysAgo * 86400000L));
		Files.write(Paths.get(UpdateConstants.CHKUPDATES_FILEPATH), ("LastCheckPromptDate=" + strDate + "\nCheckAfterDays=30\nStatus=" + strStatus
				+ "\nExtendedTime=30\nExtendedPromptAfterDays=7\nPromptAfterDays=7\n").getBytes());
	}

	@Test
	public void promptShowsOnlyWhenTheDataConnectionAndTheDatesAllow() throws Exception
	{
		TestSupport.resetSettings();
		TerminalStandIn objTerminal = new TerminalStandIn(Files.createTempDirectory("ftp").toFile(), 5454, 5455, 21);
		StartupManager.getStartupManager().connectToUT();
		UpdateManager objManager = UpdateManager.getInstance();

		// data connection closed: no prompt
		objTerminal.m_bDataConnection = false;
		// 100 days is past every wait in the schedule, so only the closed connection can hold the
		// prompt back.
		schedule("OK", 100);
		objManager.checkForAutoUpdates();
		assertNull(findDialog("Confirmation"));
		objTerminal.m_bDataConnection = true;

		// "Not now" three days ago, to ask again after seven: no prompt yet
		schedule("Not now", 3);
		objManager.checkForAutoUpdates();
		assertNull(findDialog("Confirmation"));
		// No prompt means the schedule is left as it was.
		assertEquals("Not now", TestSupport.readProperties(UpdateConstants.CHKUPDATES_FILEPATH).getProperty("Status"));

		// "Not now" eight days ago: the prompt shows; "Never" puts the next one CheckAfterDays further off
		schedule("Not now", 8);
		// The check runs on its own thread so this thread can answer the prompt.
		Thread objCheck = new Thread(objManager::checkForAutoUpdates);
		objCheck.start();
		answer("Confirmation", "Never");
		objCheck.join(30000);
		Properties objSchedule = TestSupport.readProperties(UpdateConstants.CHKUPDATES_FILEPATH);
		assertEquals("Never", objSchedule.getProperty("Status"));
		// "Never" adds CheckAfterDays 30 to ExtendedTime 30, giving 60.
		assertEquals("60", objSchedule.getProperty("ExtendedTime"));
		// The prompt date moves to today.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), objSchedule.getProperty("LastCheckPromptDate"));
		objTerminal.stop();
	}
}
