/*
 * Runs parts of the update service layer against an update server published from the stub catalog
 * for the whole class. One test asks UpdateManager about a single named static file and compares
 * the URL and size it gets back with the catalog file. One runs the main methods of ConnectionUtil
 * and DownloadManager with standard output captured and looks for the response they print. One
 * publishes a second server on port 8081 from a copied catalog and checks that ConnectionUtil
 * sends its request to the address it is given.
 */
package com.weldazo.update.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.update.bo.StaticInfoBO;
import com.weldazo.update.ui.CheckForUpdatesUIListener;
import com.weldazo.update.ui.UpdateUIManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import javax.xml.ws.Endpoint;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The update server's services called by program: one named static file, and
 * the test starts of ConnectionUtil and DownloadManager.
 */
public class UpdateServerServicesTest
{
	private static Endpoint s_objServer = null;

	@BeforeClass
	public static void setUp() throws Exception
	{
		TestSupport.resetSettings();
		s_objServer = TestSupport.startUpdateServer(new File("../../stubs/server/catalog"));
	}

	@AfterClass
	public static void tearDown()
	{
		s_objServer.stop();
	}

	@Test
	public void checkForUpdatesOfANamedFileAnswersFromTheServer() throws Exception
	{
		// Same preparation as in InstallStatusTest.setUp: the connection is marked available and
		// UpdateUIManager is created before UpdateManager is asked anything.
		CheckForUpdatesUIListener.bconnAvail = true;
		UpdateUIManager.getInstance();
		UpdateManager objManager = UpdateManager.getInstance();
		assertTrue(objManager.checkForUpdates("UTP", "UTProfile_Hughes9250.zip", "0", ""));
		List lstFiles = objManager.getResponseDetails().getStaticInfo();
		assertEquals(1, lstFiles.size());
		StaticInfoBO objFile = (StaticInfoBO) lstFiles.get(0);
		assertEquals("UTProfile_Hughes9250.zip", objFile.getURL());
		// The size is compared with the file on disk, so the server has to report the real length
		// of the catalog file.
		assertEquals(new File("../../stubs/server/catalog/UTProfile_Hughes9250.zip").length(), objFile.getFileSize());
	}

	@Test
	public void testStartsRunAgainstTheServer() throws Exception
	{
		PrintStream objOut = System.out;
		ByteArrayOutputStream objPrinted = new ByteArrayOutputStream();
		// Autoflush makes every println reach the buffer before it is read; the finally block
		// restores the real System.out even if a main throws.
		System.setOut(new PrintStream(objPrinted, true));
		try
		{
			ConnectionUtil.main(new String[0]);
			DownloadManager.main(new String[0]);
		}
		finally
		{
			System.setOut(objOut);
		}
		String strPrinted = objPrinted.toString();
		assertTrue(strPrinted, strPrinted.contains("Response:<response><requestMode>0</requestMode>"));
		assertTrue(strPrinted, strPrinted.contains("<URI>LaunchPad_3.9.1.zip</URI>"));
	}

	@Test
	public void requestsGoToTheConfiguredServer() throws Exception
	{
		File objCatalog = TestSupport.copyCatalog();
		// The response is checked for this line's version, 3.9.7, which ties the answer to the
		// catalog written here.
		Files.write(new File(objCatalog, "catalog.txt").toPath(), "LaunchPad;3.9.7;1;3.9.0;LaunchPad_3.9.1.zip;Other server.\n".getBytes());
		Endpoint objOther = Endpoint.publish("http://127.0.0.1:8081/UpgradeWeb/services/LPUpgradeService", new server.LPUpgradeServer(objCatalog));
		try
		{
			String strResponse = new ConnectionUtil("http://127.0.0.1:8081/UpgradeWeb/services/LPUpgradeService?wsdl")
					.sendRequest("<request><RequestMode>0</RequestMode><component><name>LaunchPad</name><installed_version>3.9.0</installed_version></component></request>");
			assertTrue(strResponse, strResponse.contains("<version-number>3.9.7</version-number>"));
		}
		finally
		{
			// Stopped in finally so that port 8081 is released even when the assertion fails.
			objOther.stop();
		}
	}
}
