/*
 * Checks the Versions and availability dialog built from the local versions XML. NEXT_INSTALL
 * describes a downloaded, not installed LaunchPad 3.9.1, and PromoteInstalledLaunchPadTest reuses
 * it. Here it is inserted after the first current-install element. The test then checks that four
 * components are listed without the help, and that selecting the 3.9.1 row sets the buttons from
 * its flags.
 */
package com.weldazo.update.ui;

import static com.weldazo.TestSupport.clickMenu;
import static com.weldazo.TestSupport.named;
import static com.weldazo.TestSupport.textOf;
import static com.weldazo.TestSupport.waitForDialog;
import static com.weldazo.TestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.AbstractButton;

import org.junit.Before;
import org.junit.Test;

/**
 * "Versions and availability" from the local versions file.
 */
public class VersionsAndAvailabilityTest
{
	/** A downloaded LaunchPad 3.9.1, not installed yet */
	static final String NEXT_INSTALL = "<next-install><version-number>3.9.1</version-number><release-date>01-Dec-2026</release-date>"
			+ "<release-desc>LaunchPad 3.9.1 patch</release-desc><release-size>179</release-size><prerequisite-version>3.9.0</prerequisite-version>"
			+ "<is-installed>false</is-installed><is-downloaded>true</is-downloaded><require-reboot>true</require-reboot><install-type>1</install-type>"
			+ "<installer-path></installer-path><file-name>/Inmarsat/Software/LaunchPad_3.9.1.zip</file-name><ftp-status>false</ftp-status></next-install>";

	@Before
	public void setUp() throws Exception
	{
		TestSupport.resetSettings();
	}

	@Test
	public void listsTheComponentsWithoutHelpAndEnablesButtonsAsTheFlagsSay() throws Exception
	{
		String strVersions = new String(Files.readAllBytes(Paths.get(UpdateConstants.MMI_VERSIONS_XML)));
		// replaceFirst places the entry after the first current-install element only, so just the
		// first component gets a next install.
		Files.write(Paths.get(UpdateConstants.MMI_VERSIONS_XML), strVersions.replaceFirst("</current-install>", "</current-install>" + NEXT_INSTALL).getBytes());
		clickMenu("Versions and availability");
		Dialog objDialog = waitForDialog("Versions and Availability");
		String strText = textOf(objDialog);
		for (String strComponent : new String[] { "LaunchPad", "TerminalSoftware", "TCP-PEP", "Others" })
		{
			assertTrue(strText, strText.contains(strComponent));
		}
		// The help component must stay out of the listing even though the other four are shown.
		assertFalse(strText, strText.contains("LaunchPadHelp"));

		// the downloaded, not installed LaunchPad 3.9.1 may be installed
		AbstractButton objRow = (AbstractButton) named(objDialog, "LaunchPad3.9.1");
		// The click runs on the event thread and the detail text changes after it, so the next
		// line waits for the release description.
		EventQueue.invokeLater(objRow::doClick);
		waitUntil(() -> textOf(objDialog).contains("LaunchPad 3.9.1 patch"));
		// In NEXT_INSTALL, is-downloaded is true and is-installed is false, so Install Now is on
		// and Download Now is off.
		assertTrue(((AbstractButton) TestSupport.find(objDialog, AbstractButton.class, "Install Now")).isEnabled());
		assertFalse(((AbstractButton) TestSupport.find(objDialog, AbstractButton.class, "Download Now")).isEnabled());
		EventQueue.invokeLater(objDialog::dispose);
	}
}
