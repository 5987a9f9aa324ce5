/*
 * Opens Check for Updates with no terminal connected, which brings up the Select Terminal dialog.
 * Choosing a brand goes on to the update check and writes the brand's manufacturer code as the
 * terminal in the versions XML. Clicking Check for updates with no choice shows an error and keeps
 * the dialog open, and Cancel closes it without opening the check.
 */
package com.weldazo.update.ui;

import static com.weldazo.TestSupport.answer;
import static com.weldazo.TestSupport.choose;
import static com.weldazo.TestSupport.click;
import static com.weldazo.TestSupport.clickMenu;
import static com.weldazo.TestSupport.findDialog;
import static com.weldazo.TestSupport.waitForDialog;
import static com.weldazo.TestSupport.waitUntil;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;

import java.awt.Dialog;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;

/**
 * The neutral screen: with no terminal connected, an update menu first asks
 * which terminal the user has.
 */
public class UpdateNeutralScreenTest
{
	@Before
	public void setUp() throws Exception
	{
		TestSupport.resetSettings();
	}

	@Test
	public void chosenBrandSetsTheTerminalAndGoesOnToTheMenuScreen() throws Exception
	{
		clickMenu("Check for Updates");
		Dialog objNeutral = waitForDialog("Select Terminal");
		assertTrue(TestSupport.textOf(objNeutral).contains("No terminal is connected"));
		choose(objNeutral, "SAILOR 500 FleetBroadband");
		click(objNeutral, "Check for updates");
		answer("Check for Updates", "OK");
		// the manufacturer code of the brand is the terminal of every component
		String strVersions = new String(Files.readAllBytes(Paths.get(UpdateConstants.MMI_VERSIONS_XML)));
		assertTrue(strVersions, strVersions.contains("<ut>TT</ut>"));
	}

	@Test
	public void placeholderShowsTheErrorAndCancelEndsTheMenu() throws Exception
	{
		clickMenu("Check for Updates");
		Dialog objNeutral = waitForDialog("Select Terminal");
		click(objNeutral, "Check for updates");
		assertTrue(answer("Error", "OK").contains("Please select a terminal."));
		assertTrue(objNeutral.isShowing());
		click(objNeutral, "Cancel");
		waitUntil(() -> !objNeutral.isShowing());
		// Gives a late Check for Updates dialog a second to appear before the test asserts that
		// none exists.
		Thread.sleep(1000);
		assertNull(findDialog("Check for Updates"));
		// The listener's bStatus must be true once the menu has ended through Cancel.
		assertTrue(CheckForUpdatesUIListener.bStatus);
	}
}
