/*
 * Checks that UpdateManager.updateInstallStatus writes the installed LaunchPad version into
 * SysConfig.conf in scrambled form while keeping the entries already there, and that
 * TCPPEPSoftwareUpgrade.main runs without throwing. setUp marks the connection available and
 * builds UpdateUIManager before any test runs. decrypt turns the stored value back into text so it
 * can be compared with the expected version.
 */
package com.weldazo.update.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.update.ui.CheckForUpdatesUIListener;
import com.weldazo.update.ui.UpdateConstants;
import com.weldazo.update.ui.UpdateUIManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The installed LaunchPad version recorded in SysConfig.conf, and the test start
 * of TCPPEPSoftwareUpgrade.
 */
public class InstallStatusTest
{
	@BeforeClass
	public static void setUp() throws Exception
	{
		TestSupport.resetSettings();
		CheckForUpdatesUIListener.bconnAvail = true;
		UpdateUIManager.getInstance();
	}

	/**
	 * Reverses Encrypt.encryptPass: base 62 blocks to digits, the digits to the
	 * characters, without the two random characters and the padding.
	 */
	private static String decrypt(String strValue)
	{
		StringBuilder objDigits = new StringBuilder();
		// Index 0 holds the leading '!' that the test checks for, so the four-character blocks
		// start at index 1; '$' fills out a short block and is dropped before conversion.
		for (int i = 1; i < strValue.length(); i += 4)
		{
			long lBlock = 0;
			for (char c : strValue.substring(i, i + 4).replace("$", "").toCharArray())
			{
				// Digits count as 0-9, capitals as 10-35 and small letters as 36-61; for example
				// "A1" gives 10*62+1 = 621, which is padded below to 000621.
				lBlock = lBlock * 62 + (c <= '9' ? c - '0' : c <= 'Z' ? c - 'A' + 10 : c - 'a' + 36);
			}
			objDigits.append(String.format("%06d", lBlock));
		}
		// The first half of the digits holds the tens, read backwards from its end, and the second
		// half holds the units in order; tens 2 with units 0 gives 20+31 = 51, the character '3'.
		int nCount = objDigits.length() / 2;
		StringBuilder objText = new StringBuilder();
		for (int i = 0; i < nCount; i++)
		{
			objText.append((char) ((objDigits.charAt(nCount - 1 - i) - '0') * 10 + objDigits.charAt(nCount + i) - '0' + 31));
		}
		// trim removes every character at or below a space, which includes code 31, the result of
		// a pair of zero digits; the first and last remaining characters are then cut off.
		return objText.toString().trim().substring(1, objText.toString().trim().length() - 1);
	}

	@Test
	public void updateInstallStatusWritesTheScrambledVersionAndKeepsTheOtherEntries() throws Exception
	{
		Files.write(Paths.get(UpdateConstants.SYS_CONF_FILE_PATH), "OtherModule=kept\n".getBytes());
		assertTrue(UpdateManager.getInstance().updateInstallStatus());
		Properties objConf = TestSupport.readProperties(UpdateConstants.SYS_CONF_FILE_PATH);
		assertEquals("kept", objConf.getProperty("OtherModule"));
		String strValue = objConf.getProperty("LaYAv5QEhDEHqVMWlPZU5WYpWeA7");
		assertTrue(strValue, strValue.startsWith("!"));
		assertEquals("3.9.0", decrypt(strValue));
	}

	@Test
	public void tcpAcceleratorTestStartRuns() throws Exception
	{
		// Passes as long as main returns without throwing; its output is not checked.
		TCPPEPSoftwareUpgrade.main(new String[0]);
	}
}
