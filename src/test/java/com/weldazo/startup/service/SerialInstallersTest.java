package com.weldazo.startup.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.connection.SerialConnection;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.update.service.AddValueInstaller;
import com.weldazo.update.service.TTInstaller;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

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

	/**
	 * The far end of the serial line, played by a test.
	 */
	private interface Terminal
	{
		void play(InputStream objIn, OutputStream objOut) throws Exception;
	}

	/**
	 * Points LaunchPad's serial link at a terminal that the test plays; the
	 * line closes when the play ends.
	 */
	private static void connect(Terminal objTerminal) throws Exception
	{
		ServerSocket objServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Thread objThread = new Thread(() -> {
			try (ServerSocket objListener = objServer; Socket objSocket = objListener.accept())
			{
				objTerminal.play(objSocket.getInputStream(), objSocket.getOutputStream());
			}
			catch (Exception e)
			{
				// the line closes
			}
		});
		objThread.setDaemon(true);
		objThread.start();
		UTContext.setConnection(new SerialConnection("127.0.0.1:" + objServer.getLocalPort()));
	}

	/**
	 * Reads the line until a text has come.
	 */
	private static void expect(InputStream objIn, String strText) throws IOException
	{
		StringBuilder objRead = new StringBuilder();
		while (objRead.indexOf(strText) < 0)
		{
			int c = objIn.read();
			if (c == -1)
			{
				throw new EOFException(strText);
			}
			objRead.append((char) c);
		}
	}

	/**
	 * Prompts for the Thrane &amp; Thrane login and answers the password.
	 */
	private static void login(InputStream objIn, OutputStream objOut, String strAnswer) throws IOException
	{
		expect(objIn, "AT+THRANE=5454\r");
		objOut.write("Username: ".getBytes());
		expect(objIn, "admin\r");
		objOut.write("Password: ".getBytes());
		expect(objIn, "1234\r");
		objOut.write(strAnswer.getBytes());
	}

	/**
	 * Logs in as the Thrane &amp; Thrane terminal and starts its XMODEM receiver.
	 */
	private static void loginAndAskForBlocks(InputStream objIn, OutputStream objOut) throws IOException
	{
		login(objIn, objOut, "$");
		expect(objIn, "dl 30\r");
		objOut.write('C');
	}

	/**
	 * Answers AT+XMODEM1K=30 with OK and asks for the blocks, as the AddValue terminal.
	 */
	private static void askForBlocks(InputStream objIn, OutputStream objOut) throws IOException
	{
		expect(objIn, "AT+XMODEM1K=30\r");
		objOut.write("\r\nOK\r\nC".getBytes());
	}

	/**
	 * Answers every block with NAK.
	 */
	private static void refuseBlocks(InputStream objIn, OutputStream objOut) throws IOException
	{
		while (objIn.readNBytes(1029).length == 1029)
		{
			objOut.write(0x15);
		}
	}

	/**
	 * Answers the first block with a stray byte, then with ACK.
	 */
	private static void strayByteThenAck(InputStream objIn, OutputStream objOut) throws IOException
	{
		objIn.readNBytes(1029);
		objOut.write(new byte[] { '?', 0x06 });
		objIn.read();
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

	@Test(timeout = 120000)
	public void ttInstallerFailsWhenTheTerminalDoesNotTakeTheFile() throws Exception
	{
		File objFile = File.createTempFile("ttfirmware", ".bin");
		write(objFile, 3000);
		// wrong password: nothing is sent
		AtomicBoolean objAsked = new AtomicBoolean();
		connect((objIn, objOut) -> {
			login(objIn, objOut, "Login incorrect\r\n");
			expect(objIn, "dl 30\r");
			objAsked.set(true);
		});
		assertFalse(new TTInstaller().upgradeSoftware(objFile.getPath()));
		assertFalse(objAsked.get());
		// the line closes before the user name prompt
		connect((objIn, objOut) -> expect(objIn, "AT+THRANE=5454\r"));
		assertFalse(new TTInstaller().upgradeSoftware(objFile.getPath()));
		// every block refused
		connect((objIn, objOut) -> {
			loginAndAskForBlocks(objIn, objOut);
			refuseBlocks(objIn, objOut);
		});
		assertFalse(new TTInstaller().upgradeSoftware(objFile.getPath()));
		// a stray byte, then ACK, after the first of three blocks
		connect((objIn, objOut) -> {
			loginAndAskForBlocks(objIn, objOut);
			strayByteThenAck(objIn, objOut);
		});
		assertFalse(new TTInstaller().upgradeSoftware(objFile.getPath()));
	}

	@Test(timeout = 120000)
	public void addValueInstallerFailsWhenTheTerminalDoesNotTakeAFile() throws Exception
	{
		File objFolder = Files.createTempDirectory("addvalue").toFile();
		write(new File(objFolder, "a.bin"), 2048);
		// a file where the folder of files is expected
		assertFalse(new AddValueInstaller().upgradeSoftware(new File(objFolder, "a.bin").getPath()));
		// the line closes after the upload command
		connect((objIn, objOut) -> expect(objIn, "AT+XMODEM1K=30\r"));
		assertFalse(new AddValueInstaller().upgradeSoftware(objFolder.getPath()));
		// every block refused
		connect((objIn, objOut) -> {
			askForBlocks(objIn, objOut);
			refuseBlocks(objIn, objOut);
		});
		assertFalse(new AddValueInstaller().upgradeSoftware(objFolder.getPath()));
		// a stray byte, then ACK, after the first of three blocks
		write(new File(objFolder, "a.bin"), 3000);
		connect((objIn, objOut) -> {
			askForBlocks(objIn, objOut);
			strayByteThenAck(objIn, objOut);
		});
		assertFalse(new AddValueInstaller().upgradeSoftware(objFolder.getPath()));
		// the first of two files refused, the second taken
		write(new File(objFolder, "b.bin"), 1000);
		connect((objIn, objOut) -> {
			expect(objIn, "AT+XMODEM1K=30\r");
			objOut.write("\r\nERROR\r\n".getBytes());
			askForBlocks(objIn, objOut);
			for (int c = objIn.read(); c == 0x02; c = objIn.read())
			{
				objIn.readNBytes(1028);
				objOut.write(0x06);
			}
			objOut.write("\u0006\r\nAT+FWPROG=0\r\n".getBytes());
			expect(objIn, "AT+CFUN=1,1\r");
		});
		assertFalse(new AddValueInstaller().upgradeSoftware(objFolder.getPath()));
	}
}
