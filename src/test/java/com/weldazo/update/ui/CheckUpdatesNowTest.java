/*
 * Runs Check Updates Now and Download Now through the dialogs against an update server published
 * before each test from a fresh catalog, with settings and downloads cleared first.
 * checkUpdatesNow walks Select Terminal and Check for Updates to the Versions and Availability
 * dialog. The tests cover the offered releases, an empty catalog, a stopped server, a successful
 * download recorded as the next install in the versions XML, and a download whose bytes changed on
 * the server after its checksum was offered.
 */
package com.weldazo.update.ui;

import static com.weldazo.TestSupport.answer;
import static com.weldazo.TestSupport.choose;
import static com.weldazo.TestSupport.click;
import static com.weldazo.TestSupport.clickMenu;
import static com.weldazo.TestSupport.textOf;
import static com.weldazo.TestSupport.waitForDialog;
import static com.weldazo.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.resource.UpdateResourceManager;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;

import javax.xml.ws.Endpoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * "Check Updates Now" and "Download Now" against the update server stand-in.
 */
public class CheckUpdatesNowTest
{
	private File m_objCatalog = null;

	private Endpoint m_objServer = null;

	@Before
	public void setUp() throws Exception
	{
		TestSupport.resetSettings();
		TestSupport.clearDownloads();
		// The catalog is taken again before each test because two tests below write into it.
		m_objCatalog = TestSupport.copyCatalog();
		m_objServer = TestSupport.startUpdateServer(m_objCatalog);
	}

	@After
	public void tearDown() throws Exception
	{
		m_objServer.stop();
		// Closes any dialog a failing test left behind, so it cannot be matched in the next test.
		TestSupport.closeDialogs();
	}

	/**
	 * Runs "Check Updates Now" for LaunchPad and the terminal firmware.
	 * @return the "Versions and availability" dialog that lists the offered releases
	 */
	static Dialog checkUpdatesNow() throws Exception
	{
		clickMenu("Check for Updates");
		Dialog objNeutral = waitForDialog("Select Terminal");
		choose(objNeutral, "Hughes 9250");
		click(objNeutral, "Check for updates");
		// With the default ticks, LaunchPad and the terminal software are the components checked,
		// which is why the listing is expected to show releases of both.
		click(waitForDialog("Check for Updates"), "Check Updates Now");
		return waitForDialog("Versions and Availability");
	}

	@Test
	public void checkUpdatesNowListsTheOfferedReleases() throws Exception
	{
		Dialog objDialog = checkUpdatesNow();
		String strText = textOf(objDialog);
		assertTrue(strText, strText.contains("3.9.1") && strText.contains("5.9.0.1"));
		// invokeLater runs the dispose on the event dispatch thread.
		EventQueue.invokeLater(objDialog::dispose);
	}

	@Test
	public void checkUpdatesNowWithNoNewReleaseListsEachComponentWithoutUpdates() throws Exception
	{
		// A catalog holding only a comment line offers no releases, so every checked component
		// shows a No updates available row.
		Files.write(new File(m_objCatalog, "catalog.txt").toPath(), "# no releases\n".getBytes());
		Dialog objDialog = checkUpdatesNow();
		String strText = textOf(objDialog);
		assertTrue(strText, strText.contains("LaunchPad No updates available") && strText.contains("TerminalSoftware No updates available"));
		EventQueue.invokeLater(objDialog::dispose);
	}

	@Test
	public void checkUpdatesNowWithTheServerStoppedShowsTheError() throws Exception
	{
		// Stopping the server before the check makes the request fail, which brings up the UPD_005
		// error.
		m_objServer.stop();
		clickMenu("Check for Updates");
		Dialog objNeutral = waitForDialog("Select Terminal");
		choose(objNeutral, "Hughes 9250");
		click(objNeutral, "Check for updates");
		click(waitForDialog("Check for Updates"), "Check Updates Now");
		assertTrue(answer("UPD_005", "OK").contains("The update service failed."));
		// The pause gives the progress dialog time to close; after it, no Connecting dialog may
		// remain.
		Thread.sleep(1000);
		org.junit.Assert.assertNull(TestSupport.findDialog("Connecting"));
	}

	@Test
	public void downloadNowStoresTheReleaseAndRecordsItsNextInstall() throws Exception
	{
		TestSupport.select(checkUpdatesNow(), "LaunchPad3.9.1", "Download Now");
		assertTrue(answer("Message", "OK").contains("Download completed successfully."));
		File objFile = new File("/Inmarsat/Software/LaunchPad_3.9.1.zip");
		assertTrue(Files.readAllBytes(objFile.toPath()).length > 0);
		// The stored file must be exactly the size of the catalog file, so a partial download
		// fails here.
		assertEquals(Files.size(new File(m_objCatalog, "LaunchPad_3.9.1.zip").toPath()), objFile.length());
		ComponentBO objLaunchPad = null;
		for (Iterator objIterator = new UpdateResourceManager().readVersionDetail(UpdateConstants.MMI_VERSIONS_XML).iterator(); objIterator.hasNext();)
		{
			ComponentBO objComponent = (ComponentBO) objIterator.next();
			// Keeps the last component whose type is LaunchPad; if there is none, objLaunchPad
			// stays null and the next line throws.
			objLaunchPad = objComponent.getSoftwareType().equals("LaunchPad") ? objComponent : objLaunchPad;
		}
		assertEquals("3.9.1", objLaunchPad.getNextInstallInfo().getVersionNumber());
		assertTrue(objLaunchPad.getNextInstallInfo().isDownloaded());
		assertEquals(objFile.getPath(), objLaunchPad.getNextInstallInfo().getFileName());
		// the rebuilt dialog shows the row downloaded
		Dialog objDialog = waitForDialog("Versions and Availability");
		// The rebuilt row counts as downloaded once its text shows Yes.
		waitUntil(() -> textOf(objDialog).contains("Yes"));
		EventQueue.invokeLater(objDialog::dispose);
	}

	@Test
	public void downloadWhoseChecksumDoesNotMatchIsReportedAsFailed() throws Exception
	{
		Dialog objDialog = checkUpdatesNow();
		// the release changes on the server after it was offered with its checksum
		File objRelease = new File(m_objCatalog, "LaunchPad_3.9.1.zip");
		byte[] arrBytes = Files.readAllBytes(objRelease.toPath());
		// Changing one byte after the offer makes the checksum sent with that offer stale, so the
		// finished download no longer matches it.
		arrBytes[arrBytes.length - 1]++;
		Files.write(objRelease.toPath(), arrBytes);
		TestSupport.select(objDialog, "LaunchPad3.9.1", "Download Now");
		assertTrue(answer("UPD_025", "OK").contains("does not match its checksum"));
		// A download that fails its checksum must leave no file at the target path.
		assertTrue(!new File("/Inmarsat/Software/LaunchPad_3.9.1.zip").exists());
		EventQueue.invokeLater(waitForDialog("Versions and Availability")::dispose);
	}
}
