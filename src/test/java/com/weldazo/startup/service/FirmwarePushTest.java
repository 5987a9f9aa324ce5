/*
 * Pushes a firmware zip to a TerminalStandIn and checks what the terminal received, first through
 * HNSInstaller and then through FTPConnection directly. setUp connects StartupManager once, so the
 * AT commands of every installer run travel over that shared connection. Before each test the
 * recorded command list and the download folder are emptied, so a test sees only its own commands.
 * Each uploaded file is compared byte for byte with the zip entry of the same name.
 */
package com.weldazo.startup.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.update.service.HNSInstaller;
import com.weldazo.update.service.connection.FTPConnection;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipFile;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import terminal.TerminalStandIn;

/**
 * Firmware pushed to the HNS terminal stand-in over its AT port and FTP service.
 */
public class FirmwarePushTest
{
	private static final String FIRMWARE = "../../stubs/server/catalog/HNS_BGAN_5.9.0.1.zip";

	private static TerminalStandIn s_objTerminal = null;

	@BeforeClass
	public static void setUp() throws Exception
	{
		TestSupport.resetSettings();
		new File("/Inmarsat/Software").mkdirs();
		s_objTerminal = new TerminalStandIn(Files.createTempDirectory("ftp").toFile(), 5454, 5455, 21);
		// connectToUT sends AT+CGMI, AT+CGMM, AT+CGMR, AT+CGSN and AT+CIMI, and returns true only
		// when the manufacturer answer is non-null; clear later drops these commands from the
		// list.
		assertTrue(StartupManager.getStartupManager().connectToUT());
	}

	@AfterClass
	public static void tearDown() throws Exception
	{
		s_objTerminal.stop();
	}

	@Before
	public void clear() throws Exception
	{
		s_objTerminal.m_lstCommands.clear();
		TestSupport.clearDownloads();
	}

	private void assertUploaded(String strEntry, String strRemote) throws Exception
	{
		// The expected bytes come from the named zip entry, and the actual bytes from the remote
		// path under the terminal's FTP home.
		try (ZipFile objZip = new ZipFile(FIRMWARE))
		{
			byte[] arrExpected = objZip.getInputStream(objZip.getEntry(strEntry)).readAllBytes();
			assertArrayEquals(strRemote, arrExpected, Files.readAllBytes(new File(s_objTerminal.getFtpHome(), strRemote).toPath()));
		}
	}

	@Test
	public void hnsInstallerStopsTrafficUploadsAndReboots() throws Exception
	{
		assertTrue(new HNSInstaller().upgradeSoftware(FIRMWARE));
		// A bare AT probe, then CFUN 4,0, which ResetBO documents as stopping traffic, then 0,1,
		// which reboots the terminal.
		assertEquals(Arrays.asList("AT", "AT+CFUN=4,0", "AT+CFUN=0,1"), s_objTerminal.m_lstCommands);
		assertUploaded("checksum.txt", "tffs0/checksum.txt");
		assertUploaded("bgan.bin", "tffs0/bin/bgan.bin");
	}

	@Test
	public void terminalInBootModeGetsTheUploadWithoutCfun() throws Exception
	{
		// The finally block clears boot mode even if the upgrade fails, since the terminal is
		// shared by all tests of the class.
		s_objTerminal.m_bBootMode = true;
		try
		{
			assertTrue(new HNSInstaller().upgradeSoftware(FIRMWARE));
		}
		finally
		{
			s_objTerminal.m_bBootMode = false;
		}
		// In boot mode only the probe is recorded: no CFUN is sent, yet the upload still happens.
		assertEquals(Arrays.asList("AT"), s_objTerminal.m_lstCommands);
		assertUploaded("bgan.bin", "tffs0/bin/bgan.bin");
	}

	/**
	 * Logs in to the terminal's FTP service, as HNSInstaller does on Windows.
	 */
	private static FTPConnection login() throws Exception
	{
		new File("C:/InmarsatData/Inmarsat/Software").mkdirs();
		FTPConnection objConnection = new FTPConnection(1);
		objConnection.setHost("127.0.0.1", 21);
		objConnection.setPass("admin", "admin");
		// loginServer, cd and sendFile all return 0 on success; the refusal test expects -1.
		assertEquals(0, objConnection.loginServer());
		return objConnection;
	}

	@Test
	public void ftpConnectionUploadsToTheSameService() throws Exception
	{
		FTPConnection objConnection = login();
		objConnection.setMode();
		assertEquals(0, objConnection.cd("tffs0"));
		// After cd into tffs0 the upload lands as tffs0/checksum.txt, and it must match the zip's
		// checksum.txt entry.
		assertEquals(0, objConnection.sendFile(FIRMWARE, "checksum.txt"));
		assertUploaded("checksum.txt", "tffs0/checksum.txt");
	}

	@Test
	public void ftpConnectionReportsWhatTheServiceRefuses() throws Exception
	{
		FTPConnection objConnection = login();
		// A folder that the terminal's FTP service does not offer must make cd return -1.
		assertEquals(-1, objConnection.cd("tffs1"));
		// a folder stands where the file would go
		new File(s_objTerminal.getFtpHome(), "checksum.txt").mkdir();
		// No cd succeeded, so the upload targets the FTP home, where the directory named
		// checksum.txt must make sendFile return -1.
		assertEquals(-1, objConnection.sendFile(FIRMWARE, "checksum.txt"));
		objConnection.closeServer();
	}
}
