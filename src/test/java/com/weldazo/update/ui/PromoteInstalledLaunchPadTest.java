/*
 * Recreates the state left after the patch installer ran: a downloaded LaunchPad 3.9.1 in the
 * next-install slot and NextInstall=true. It then opens Versions and availability. Finally it
 * reads the versions file back, checking that 3.9.1 became current and installed, 3.9.0 moved to
 * previous, and that both the flag and the next-install element were cleared.
 */
package com.weldazo.update.ui;

import static com.weldazo.TestSupport.clickMenu;
import static com.weldazo.TestSupport.textOf;
import static com.weldazo.TestSupport.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.resource.UpdateResourceManager;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * After the installer has run, the next update menu makes the installed
 * LaunchPad the current one.
 */
public class PromoteInstalledLaunchPadTest
{
	@Before
	public void setUp() throws Exception
	{
		TestSupport.resetSettings();
	}

	@Test
	public void nextInstallBecomesCurrentAndTheFlagIsCleared() throws Exception
	{
		String strVersions = new String(Files.readAllBytes(Paths.get(UpdateConstants.MMI_VERSIONS_XML)));
		// replaceFirst inserts the entry after the first current-install only. That must belong to
		// LaunchPad, since component 0 is later read back as LaunchPad.
		Files.write(Paths.get(UpdateConstants.MMI_VERSIONS_XML),
				strVersions.replaceFirst("</current-install>", "</current-install>" + VersionsAndAvailabilityTest.NEXT_INSTALL).getBytes());
		Files.write(Paths.get(UpdateConstants.MMI_UPDATE_FILE_PATH), "NextInstall=true\n".getBytes());

		clickMenu("Versions and availability");
		Dialog objDialog = waitForDialog("Versions and Availability");
		// Finding 3.9.1 in the dialog shows the promotion ran before the file is read back.
		assertTrue(textOf(objDialog).contains("3.9.1"));
		EventQueue.invokeLater(objDialog::dispose);

		// The list is raw, so its element is cast to ComponentBO.
		List lstComponents = new UpdateResourceManager().readVersionDetail(UpdateConstants.MMI_VERSIONS_XML);
		ComponentBO objLaunchPad = (ComponentBO) lstComponents.get(0);
		assertEquals("LaunchPad", objLaunchPad.getSoftwareType());
		assertEquals("3.9.1", objLaunchPad.getCurrentInstallInfo().getVersionNumber());
		assertTrue(objLaunchPad.getCurrentInstallInfo().isInstalled());
		assertEquals("3.9.0", objLaunchPad.getPreviousInstallInfo().getVersionNumber());
		assertEquals(null, objLaunchPad.getNextInstallInfo());
		assertEquals("false", TestSupport.readProperties(UpdateConstants.MMI_UPDATE_FILE_PATH).getProperty("NextInstall"));
		assertFalse(new String(Files.readAllBytes(Paths.get(UpdateConstants.MMI_VERSIONS_XML))).contains("next-install"));
	}
}
