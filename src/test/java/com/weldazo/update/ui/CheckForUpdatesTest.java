/*
 * Opens the Check for Updates dialog through the Select Terminal screen and checks its five
 * component check boxes. One test reads the default ticks, toggles three of them, saves with OK,
 * checks the keys written to the component configuration file, then reopens the dialog to see the
 * saved ticks come back. The other test clears every tick and expects Check Updates Now to refuse
 * with a message while the dialog stays open. Settings are reset before each test, so the defaults
 * always come from the shipped file.
 */
package com.weldazo.update.ui;

import static com.weldazo.TestSupport.answer;
import static com.weldazo.TestSupport.choose;
import static com.weldazo.TestSupport.click;
import static com.weldazo.TestSupport.clickMenu;
import static com.weldazo.TestSupport.find;
import static com.weldazo.TestSupport.waitForDialog;
import static com.weldazo.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.TestSupport;

import java.awt.Dialog;
import java.util.Properties;

import javax.swing.JCheckBox;

import org.junit.Before;
import org.junit.Test;

/**
 * The "Check for Updates" dialog: the components to watch.
 */
public class CheckForUpdatesTest
{
	@Before
	public void setUp() throws Exception
	{
		TestSupport.resetSettings();
	}

	private Dialog openCheckForUpdates() throws Exception
	{
		clickMenu("Check for Updates");
		Dialog objNeutral = waitForDialog("Select Terminal");
		// No terminal is connected in these tests, so the Select Terminal screen comes first and a
		// model must be chosen before the dialog opens.
		choose(objNeutral, "SAILOR 250 FleetBroadband");
		click(objNeutral, "Check for updates");
		return waitForDialog("Check for Updates");
	}

	private boolean isTicked(Dialog objDialog, String strBox)
	{
		return find(objDialog, JCheckBox.class, strBox).isSelected();
	}

	@Test
	public void okSavesTheTicksAndTheyComeBackNextTime() throws Exception
	{
		Dialog objDialog = openCheckForUpdates();
		// as ComponentOptInfo.properties ships
		assertTrue(isTicked(objDialog, "LaunchPad software"));
		assertTrue(isTicked(objDialog, "Terminal software"));
		assertFalse(isTicked(objDialog, "TCP Accelerator"));
		assertFalse(isTicked(objDialog, "Other software"));
		assertFalse(isTicked(objDialog, "LaunchPad help files"));

		// Each click toggles its box: Terminal software goes from ticked to clear, and the other
		// two go from clear to ticked.
		click(objDialog, "Terminal software");
		click(objDialog, "Other software");
		click(objDialog, "LaunchPad help files");
		click(objDialog, "OK");
		waitUntil(() -> !objDialog.isShowing());
		Properties objSaved = TestSupport.readProperties(UpdateConstants.COMPONENT_CONFIG);
		// Three keys are true, matching the three boxes left ticked: LaunchPad software, Other
		// software and LaunchPad help files.
		assertEquals("true", objSaved.getProperty("CheckBGAN"));
		assertEquals("false", objSaved.getProperty("CheckFirmware"));
		assertEquals("false", objSaved.getProperty("CheckTCPAccelerator"));
		assertEquals("true", objSaved.getProperty("Check3rdPartySw"));
		assertEquals("true", objSaved.getProperty("CheckLaunchPadHelp"));

		Dialog objAgain = openCheckForUpdates();
		// The second opening must show the saved ticks rather than the shipped defaults.
		assertTrue(isTicked(objAgain, "LaunchPad software"));
		assertFalse(isTicked(objAgain, "Terminal software"));
		assertFalse(isTicked(objAgain, "TCP Accelerator"));
		assertTrue(isTicked(objAgain, "Other software"));
		assertTrue(isTicked(objAgain, "LaunchPad help files"));
		click(objAgain, "OK");
		waitUntil(() -> !objAgain.isShowing());
	}

	@Test
	public void checkNowWithNothingTickedAsksForASelection() throws Exception
	{
		Dialog objDialog = openCheckForUpdates();
		// Clearing the two default ticks leaves nothing selected, because the other three boxes
		// start clear.
		click(objDialog, "LaunchPad software");
		click(objDialog, "Terminal software");
		click(objDialog, "Check Updates Now");
		assertTrue(answer("Message", "OK").contains("Please select at least one item."));
		// The dialog is still open after the message, so OK is needed to close it.
		assertTrue(objDialog.isShowing());
		click(objDialog, "OK");
		waitUntil(() -> !objDialog.isShowing());
	}
}
