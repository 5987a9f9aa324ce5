/*
 * Opens Check for static updates through the Select Terminal dialog and checks that the Check for
 * Static Updates dialog offers four radio options. It then picks SIM images and checks that OK
 * saves that choice in the static configuration file as true and the other three as false.
 * Settings are reset before the test, so the saved values come only from this run.
 */
package com.weldazo.update.ui;

import static com.weldazo.TestSupport.choose;
import static com.weldazo.TestSupport.click;
import static com.weldazo.TestSupport.clickMenu;
import static com.weldazo.TestSupport.find;
import static com.weldazo.TestSupport.waitForDialog;
import static com.weldazo.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.weldazo.TestSupport;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.util.Properties;

import javax.swing.JRadioButton;

import org.junit.Before;
import org.junit.Test;

/**
 * "Check for static updates": the static information to watch.
 */
public class CheckForStaticUpdatesTest
{
	@Before
	public void setUp() throws Exception
	{
		TestSupport.resetSettings();
	}

	@Test
	public void dialogOffersRlkAndOkSavesTheChoice() throws Exception
	{
		// after "Versions and availability" the neutral screen still comes first
		clickMenu("Versions and availability");
		Dialog objVersions = waitForDialog("Versions and Availability");
		// The dialog is disposed on the event dispatch thread, and the wait below keeps the next
		// menu click from racing the closing dialog.
		EventQueue.invokeLater(objVersions::dispose);
		waitUntil(() -> !objVersions.isShowing());

		clickMenu("Check for static updates");
		Dialog objNeutral = waitForDialog("Select Terminal");
		choose(objNeutral, "Hughes 9250");
		click(objNeutral, "Check for updates");
		Dialog objDialog = waitForDialog("Check for Static Updates");
		for (String strOption : new String[] { "UT profiles", "SIM images", "Device drivers", "RLK" })
		{
			assertNotNull(strOption, find(objDialog, JRadioButton.class, strOption));
		}
		// Only this option is picked, and the three false values asserted below require the other
		// options to stay off.
		click(objDialog, "SIM images");
		click(objDialog, "OK");
		waitUntil(() -> !objDialog.isShowing());
		Properties objSaved = TestSupport.readProperties(UpdateConstants.STATIC_CONFIG);
		assertEquals("false", objSaved.getProperty("UTProfileRequired"));
		assertEquals("true", objSaved.getProperty("SIMImageRequired"));
		assertEquals("false", objSaved.getProperty("DeviceDriverRequired"));
		assertEquals("false", objSaved.getProperty("RLKRequired"));
	}
}
