/*
 * Drives LaunchPad against a TerminalStandIn and an update server published from the stub catalog,
 * both created once for the class after the settings are reset. Because connectToUT runs in setUp,
 * every test starts with a terminal already connected. One test reads the logged request to check
 * the terminal identity fields, one flips the TerminalStandIn data-connection flag and asks
 * CNMServiceManager, and one downloads and then installs a terminal release through the Versions
 * and Availability dialog. Dialogs left open are closed after each test.
 */
package com.weldazo.startup.service;

import static com.weldazo.TestSupport.answer;
import static com.weldazo.TestSupport.click;
import static com.weldazo.TestSupport.clickMenu;
import static com.weldazo.TestSupport.findDialog;
import static com.weldazo.TestSupport.waitForDialog;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.log.service.LogController;
import com.weldazo.update.ui.CheckUpdatesNowTest;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.ws.Endpoint;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import terminal.TerminalStandIn;

/**
 * The link to the terminal stand-in: identity, data connection, and the update
 * menus with a terminal connected.
 */
public class TerminalLinkTest
{
	private static TerminalStandIn s_objTerminal = null;

	private static Endpoint s_objServer = null;

	@BeforeClass
	public static void setUp() throws Exception
	{
		TestSupport.resetSettings();
		TestSupport.clearDownloads();
		s_objTerminal = new TerminalStandIn(Files.createTempDirectory("ftp").toFile(), 5454, 5455, 21);
		s_objServer = TestSupport.startUpdateServer(new File("../../stubs/server/catalog"));
		// All three tests rely on this single connection; it is not made again per test.
		assertTrue(StartupManager.getStartupManager().connectToUT());
	}

	@AfterClass
	public static void tearDown() throws Exception
	{
		s_objServer.stop();
		s_objTerminal.stop();
	}

	@After
	public void closeDialogs() throws Exception
	{
		// Runs after every test, pass or fail, so a dialog left open by one test is not matched by
		// the next.
		TestSupport.closeDialogs();
	}

	@Test
	public void menusSkipTheNeutralScreenAndTheRequestCarriesTheTerminalIdentity() throws Exception
	{
		clickMenu("Check for Updates");
		click(waitForDialog("Check for Updates"), "Check Updates Now");
		waitForDialog("Versions and Availability");
		// With a terminal connected the Select Terminal screen is skipped, so no dialog with that
		// title may exist.
		assertNull(findDialog("Select Terminal"));
		String strLog = new String(Files.readAllBytes(Paths.get(LogController.LOG_FILE)));
		// lastIndexOf takes the most recent request in the log, so only the request sent by this
		// check is searched and not earlier ones.
		String strRequest = strLog.substring(strLog.lastIndexOf("request xml"));
		assertTrue(strRequest, strRequest.contains("<IMSI>901112345678901</IMSI><CGMI>HNS</CGMI><CGMM>Hughes 9250</CGMM>"
				+ "<CGMR>Software: 5.8.0.12, build 3</CGMR>"));
		assertTrue(strRequest, strRequest.contains("<UTConnected>true</UTConnected><DataConnetion>true</DataConnetion>"));
		assertTrue(strRequest, strRequest.contains("<firmwareVersion>5.8.0.12</firmwareVersion>"));
	}

	@Test
	public void dataConnectionStateIsAskedOfTheTerminal() throws Exception
	{
		assertTrue(CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened());
		// The terminal is shared by the whole class, so the flag is set back to true on the next
		// line before the other tests run.
		s_objTerminal.m_bDataConnection = false;
		assertFalse(CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened());
		s_objTerminal.m_bDataConnection = true;
	}

	@Test
	public void firmwareInstallWithLaunchPadCurrentShowsTheManualInstallMessage() throws Exception
	{
		clickMenu("Check for Updates");
		click(waitForDialog("Check for Updates"), "Check Updates Now");
		// The download has to finish, confirmed by its Message box, before Install Now can act on
		// the file.
		TestSupport.select(waitForDialog("Versions and Availability"), "TerminalSoftware5.9.0.1", "Download Now");
		answer("Message", "OK");
		TestSupport.select(waitForDialog("Versions and Availability"), "TerminalSoftware5.9.0.1", "Install Now");
		String strText = answer("Information", "OK");
		assertTrue(strText, strText.contains("HNS terminal software has been downloaded to /Inmarsat/Software/HNS_BGAN_5.9.0.1.zip"));
	}
}
