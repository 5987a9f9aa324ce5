/*
 * Drives Check for static updates against an update server published over the release catalog. The
 * helper picks a terminal brand and one kind of static information, then returns the Versions and
 * Availability dialog listing the matching files. Tests download one file and check where it
 * lands, or delete it from a copied catalog first to see that a failed download still rebuilds the
 * dialog. m_objServer is shared with tearDown, so a test that republishes must store the new
 * Endpoint there.
 */
package com.weldazo.update.ui;

import static com.weldazo.TestSupport.answer;
import static com.weldazo.TestSupport.choose;
import static com.weldazo.TestSupport.click;
import static com.weldazo.TestSupport.clickMenu;
import static com.weldazo.TestSupport.textOf;
import static com.weldazo.TestSupport.waitForDialog;
import static com.weldazo.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.update.service.UpdateManager;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.ws.Endpoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * "Check static updates now" and the download of static information against
 * the update server stand-in.
 */
public class StaticUpdatesNowTest
{
	private Endpoint m_objServer = null;

	@Before
	public void setUp() throws Exception
	{
		TestSupport.resetSettings();
		TestSupport.clearDownloads();
		// For RequestMode 1 the server lists each catalog line whose first field equals the
		// requested code, for example RLK or SIM.
		m_objServer = TestSupport.startUpdateServer(new File("../../stubs/server/catalog"));
	}

	@After
	public void tearDown() throws Exception
	{
		m_objServer.stop();
		TestSupport.closeDialogs();
	}

	/**
	 * Runs "Check static updates now" for one kind of static information.
	 * @return the "Versions and availability" dialog that lists the files
	 */
	private Dialog checkStaticUpdatesNow(String strKind) throws Exception
	{
		clickMenu("Check for static updates");
		Dialog objNeutral = waitForDialog("Select Terminal");
		// A brand must be chosen, because Check for updates with no brand selected only shows an
		// error.
		choose(objNeutral, "Hughes 9250");
		click(objNeutral, "Check for updates");
		Dialog objStatic = waitForDialog("Check for Static Updates");
		click(objStatic, strKind);
		click(objStatic, "Check static updates now");
		return waitForDialog("Versions and Availability");
	}

	@Test
	public void rlkIsAskedForAndItsDownloadReplacesTheSatelliteConfiguration() throws Exception
	{
		Dialog objDialog = checkStaticUpdatesNow("RLK");
		String strText = textOf(objDialog);
		assertTrue(strText, strText.contains("SatelliteConfiguration_RLK.properties"));
		// Only the RLK kind was requested, so SIM files must not be offered.
		assertFalse(strText, strText.contains("SIM_ExampleCarrier.zip"));
		TestSupport.select(objDialog, "SatelliteConfiguration_RLK.properties", "Download Now");
		assertTrue(answer("Message", "OK").contains("Download completed successfully."));
		String strConfiguration = new String(Files.readAllBytes(Paths.get("com/weldazo/configfiles/SatelliteConfiguration_en.properties")));
		// After the download, the English satellite configuration must hold the RLK entry from the
		// downloaded properties.
		assertTrue(strConfiguration, strConfiguration.contains("RLK=ExampleRLK-2026"));
		// The dialog is built again after the download, so the new instance is awaited and
		// disposed, not objDialog.
		EventQueue.invokeLater(waitForDialog("Versions and Availability")::dispose);
	}

	@Test
	public void simImageDownloadEndsInTheSimImageFolder() throws Exception
	{
		Dialog objDialog = checkStaticUpdatesNow("SIM images");
		// The listed text has a prefix before the file name, while the row itself is selected by
		// the bare file name.
		assertTrue(textOf(objDialog).contains("ExampleCarrier-SIM_ExampleCarrier.zip"));
		TestSupport.select(objDialog, "SIM_ExampleCarrier.zip", "Download Now");
		assertTrue(answer("Message", "OK").contains("Download completed successfully."));
		assertTrue(new File(UpdateConstants.SRC_ZIP_FILEPATH_SIM + "SIM_ExampleCarrier.zip").isFile());
		EventQueue.invokeLater(waitForDialog("Versions and Availability")::dispose);
	}

	@Test
	public void staticDownloadThatFailsWithNoErrorRecordedStillRebuildsTheDialog() throws Exception
	{
		// Republishing over a copy lets the test delete a file without touching the shared catalog
		// that other tests use.
		m_objServer.stop();
		File objCatalog = TestSupport.copyCatalog();
		m_objServer = TestSupport.startUpdateServer(objCatalog);
		Dialog objDialog = checkStaticUpdatesNow("SIM images");
		// the file goes from the server after it was offered
		Files.delete(new File(objCatalog, "SIM_ExampleCarrier.zip").toPath());
		// With the error state cleared, the failure is one where no error was recorded, which is
		// the case under test.
		UpdateManager.getInstance().setErrorStat(null);
		TestSupport.select(objDialog, "SIM_ExampleCarrier.zip", "Download Now");
		// The old dialog must close and a new one listing the same file must appear, so the failed
		// download still leaves the screen in place.
		waitUntil(() -> !objDialog.isShowing());
		assertTrue(textOf(waitForDialog("Versions and Availability")).contains("ExampleCarrier-SIM_ExampleCarrier.zip"));
	}
}
