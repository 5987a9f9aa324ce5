/*
 * Drives the update dialogs from the first check to Install Now. Before each test the settings and
 * downloads are reset, a component file turning on every check is written, and an update server is
 * published over the release catalog. Each test then checks for updates, downloads one release
 * row, clicks Install Now and asserts on the message text and the files that result. The server
 * Endpoint in m_objServer is shared by setUp, tearDown and any test that republishes over a copied
 * catalog.
 */
package com.weldazo.update.ui;

import static com.weldazo.TestSupport.answer;
import static com.weldazo.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.commonlib.ConstantClass;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.ws.Endpoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * "Install Now" on releases downloaded from the update server stand-in.
 */
public class InstallTest
{
	/**
	 * Reassigned when a test republishes over a copied catalog, so tearDown stops whichever server
	 * was published last.
	 */
	private Endpoint m_objServer = null;

	@Before
	public void setUp() throws Exception
	{
		TestSupport.resetSettings();
		TestSupport.clearDownloads();
		// Every component check is set to true, so releases of any component in the catalog can be
		// offered.
		Files.write(Paths.get(UpdateConstants.COMPONENT_CONFIG),
				"CheckBGAN=true\nCheckFirmware=true\nCheckTCPAccelerator=true\nCheck3rdPartySw=true\nCheckLaunchPadHelp=true\n".getBytes());
		m_objServer = TestSupport.startUpdateServer(new File("../../stubs/server/catalog"));
	}

	@After
	public void tearDown() throws Exception
	{
		m_objServer.stop();
		TestSupport.closeDialogs();
	}

	/**
	 * Checks for updates, downloads a release and clicks "Install Now" on it.
	 */
	private void downloadAndInstall(String strRow) throws Exception
	{
		// The row name joins software type and version with no gap, as in "LaunchPad3.9.1". The
		// "OK" answer closes the message shown after the download.
		TestSupport.select(CheckUpdatesNowTest.checkUpdatesNow(), strRow, "Download Now");
		answer("Message", "OK");
		TestSupport.select(TestSupport.waitForDialog("Versions and Availability"), strRow, "Install Now");
	}

	@Test
	public void launchPadPatchRunsThePatchInstallerAndLaunchPadExits() throws Exception
	{
		downloadAndInstall("LaunchPad3.9.1");
		final int[] arrExit = { -1 };
		// A LaunchPad patch install ends the program through System.exit. This security manager
		// records the status and throws instead of letting the JVM end, so the test runner keeps
		// going. checkPermission is left empty so every other check passes.
		System.setSecurityManager(new java.lang.SecurityManager()
		{
			public void checkPermission(Permission objPermission)
			{
			}

			public void checkExit(int nStatus)
			{
				arrExit[0] = nStatus;
				throw new SecurityException("LaunchPad exits");
			}
		});
		try
		{
			assertTrue(answer("Install now", "Yes").contains("LaunchPad will close to install the update."));
			// The exit comes from another thread, so the test polls until status 0 is recorded; -1
			// means no exit has been seen yet.
			waitUntil(() -> arrExit[0] == 0);
		}
		finally
		{
			// Removed in finally so that a failed assertion does not leave later tests with exits
			// that throw.
			System.setSecurityManager(null);
		}
		// the patch installer applied the zip to the install folder before LaunchPad ended
		assertEquals("LaunchPad 3.9.1 patch applied.\n", new String(Files.readAllBytes(Paths.get("LaunchPadPatch_3.9.1.txt"))));
		// The patch installer sets NextInstall to true, so the next update menu can make 3.9.1
		// current.
		assertEquals("true", TestSupport.readProperties(UpdateConstants.MMI_UPDATE_FILE_PATH).getProperty("NextInstall"));
		// The patch wrote this file into the working directory. Deleting it keeps the No-answer
		// test, which expects it to be absent, independent of this one.
		Files.delete(Paths.get("LaunchPadPatch_3.9.1.txt"));
	}

	@Test
	public void launchPadPatchAnsweredNoKeepsLaunchPadRunning() throws Exception
	{
		downloadAndInstall("LaunchPad3.9.1");
		answer("Install now", "No");
		TestSupport.waitForDialog("Versions and Availability");
		assertFalse(new File("LaunchPadPatch_3.9.1.txt").exists());
		// The patch installer never ran, so the flag stays false.
		assertEquals("false", TestSupport.readProperties(UpdateConstants.MMI_UPDATE_FILE_PATH).getProperty("NextInstall"));
	}

	@Test
	public void tcpAcceleratorInstallShowsWhereTheFileIs() throws Exception
	{
		downloadAndInstall("TCP-PEP2.1");
		String strText = answer("Message", "OK");
		assertTrue(strText, strText.contains("The TCP Accelerator has been downloaded to:") && strText.contains("/Inmarsat/Software/TCPAccelerator_2.1.zip"));
	}

	@Test
	public void othersInstallShowsTheDownloadedFile() throws Exception
	{
		downloadAndInstall("Others1.0.0");
		String strText = answer("Information", "OK");
		assertTrue(strText, strText.contains("The files have been downloaded to: /Inmarsat/Software/Others_1.0.0.zip"));
	}

	@Test
	public void helpFilesAreCopiedAndTheirVersionMadeCurrent() throws Exception
	{
		downloadAndInstall("FB1.0.1");
		assertTrue(answer("Message", "OK").contains("Installation completed successfully."));
		assertTrue(new String(Files.readAllBytes(Paths.get(ConstantClass.MAC_HELP_PATH + "LaunchPadHelp.pdf"))).contains("LaunchPad help 1.0.1"));
		assertEquals("1.0.1", TestSupport.readProperties("com/weldazo/help/resource/LaunchPadHelp.properties").getProperty("helpVersion"));
		waitUntil(() -> new String(Files.readAllBytes(Paths.get(UpdateConstants.MMI_VERSIONS_XML)))
				.matches("(?s).*<software-type>LaunchPadHelp</software-type>.*<current-install>\\s*<version-number>1.0.1</version-number>.*"));
		// Help releases are applied straight away, and no zip is kept in the software folder.
		assertFalse(new File("/Inmarsat/Software/LaunchPadHelp_1.0.1.zip").exists());
	}

	@Test
	public void helpFilesInAFolderOfTheZipAreCopiedToo() throws Exception
	{
		// The setUp server is stopped so that one over a copied catalog can replace it. In the
		// copy, the help zip holds its files under a help/ folder.
		m_objServer.stop();
		File objCatalog = TestSupport.copyCatalog();
		try (ZipFile objHelp = new ZipFile("../../stubs/server/catalog/LaunchPadHelp_1.0.1.zip");
				ZipOutputStream objOut = new ZipOutputStream(new FileOutputStream(new File(objCatalog, "LaunchPadHelp_1.0.1.zip"))))
		{
			// The directory entry is written first, then both files are copied byte for byte from
			// the root of the catalog's zip into help/.
			objOut.putNextEntry(new ZipEntry("help/"));
			for (String strName : new String[] { "LaunchPadHelp.pdf", "LaunchPadHelp.properties" })
			{
				objOut.putNextEntry(new ZipEntry("help/" + strName));
				objOut.write(objHelp.getInputStream(objHelp.getEntry(strName)).readAllBytes());
			}
		}
		// Assigned to the field so that tearDown stops this server rather than the one already
		// stopped.
		m_objServer = TestSupport.startUpdateServer(objCatalog);
		downloadAndInstall("FB1.0.1");
		assertTrue(answer("Message", "OK").contains("Installation completed successfully."));
		assertEquals("1.0.1", TestSupport.readProperties("com/weldazo/help/resource/LaunchPadHelp.properties").getProperty("helpVersion"));
	}
}
