package com.weldazo.startup.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.update.service.AddValueInstaller;
import com.weldazo.update.service.TTInstaller;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import terminal.TerminalStandIn;

/**
 * Firmware flashed over the serial line of the terminal stand-in with
 * XMODEM-1K, by the Thrane &amp; Thrane and the AddValue installers.
 */
public class SerialInstallersTest
{
	private static TerminalStandIn s_objTerminal = null;

	@BeforeClass
	public static void setUp() throws Exception
	{
		TestSupport.resetSettings();
		String strSettings = new String(Files.readAllBytes(Paths.get(SecurityManager.SETTINGS_FILE)));
		Files.write(Paths.get(SecurityManager.SETTINGS_FILE), strSettings.replace("InterfaceType=LAN", "InterfaceType=Serial").getBytes());
		s_objTerminal = new TerminalStandIn(Files.createTempDirectory("ftp").toFile(), 5454, 5455, 21);
	}

	@AfterClass
	public static void tearDown() throws Exception
	{
		s_objTerminal.stop();
	}

	@Before
	public void connect() throws Exception
	{
		assertTrue(StartupManager.getStartupManager().connectToUT());
		s_objTerminal.m_lstCommands.clear();
		s_objTerminal.m_lstFiles.clear();
	}

	private static byte[] write(File objFile, int nSize) throws Exception
	{
		byte[] arrBytes = new byte[nSize];
		new Random(nSize).nextBytes(arrBytes);
		arrBytes[nSize - 1] = 1;
		Files.write(objFile.toPath(), arrBytes);
		return arrBytes;
	}

	@Test
	public void ttInstallerLogsInAndSendsTheFileByXmodem() throws Exception
	{
		File objFile = File.createTempFile("ttfirmware", ".bin");
		byte[] arrBytes = write(objFile, 3000);
		assertTrue(new TTInstaller().upgradeSoftware(objFile.getPath()));
		TestSupport.waitUntil(() -> s_objTerminal.m_lstCommands.contains("AT+CMAR=1234"));
		assertArrayEquals(arrBytes, s_objTerminal.m_lstFiles.get(0));
		assertEquals("AT+THRANE=5454", s_objTerminal.m_lstCommands.get(1));
		assertTrue(s_objTerminal.m_lstCommands.contains("dl 30"));
	}

	@Test
	public void addValueInstallerSendsEachFileAndReboots() throws Exception
	{
		File objFolder = Files.createTempDirectory("addvalue").toFile();
		byte[] arrFirst = write(new File(objFolder, "a.bin"), 2048);
		byte[] arrSecond = write(new File(objFolder, "b.bin"), 1500);
		assertTrue(new AddValueInstaller().upgradeSoftware(objFolder.getPath()));
		TestSupport.waitUntil(() -> s_objTerminal.m_lstCommands.contains("AT+CFUN=1,1"));
		assertEquals(2, s_objTerminal.m_lstFiles.size());
		String[] arrNames = objFolder.list();
		assertArrayEquals(arrNames[0].equals("a.bin") ? arrFirst : arrSecond, s_objTerminal.m_lstFiles.get(0));
		assertArrayEquals(arrNames[0].equals("a.bin") ? arrSecond : arrFirst, s_objTerminal.m_lstFiles.get(1));
		assertEquals(2, s_objTerminal.m_lstCommands.stream().filter("AT+XMODEM1K=30"::equals).count());
	}
}
