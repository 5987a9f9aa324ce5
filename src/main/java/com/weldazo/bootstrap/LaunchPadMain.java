package com.weldazo.bootstrap;

import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.service.UpdateManager;

import java.awt.EventQueue;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * Start of LaunchPad: shows the main window, connects to the terminal and
 * prompts for an update check when the LaunchPad release is old.
 */
public class LaunchPadMain
{
	/** Texts shared by the screens, e.g. "ok" */
	public static Map commonValuesMap = new HashMap();

	static
	{
		try
		{
			commonValuesMap = ScreenResourceManager.getScreenElements("CommonValues");
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Starts LaunchPad.
	 * @param args not used
	 */
	public static void main(String[] args) throws Exception
	{
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				LaunchPadUI.getLaunchPadUI().getMainFrame().setVisible(true);
			}
		});
		StartupManager.getStartupManager().connectToUT();
		UpdateManager.getInstance().checkForAutoUpdates();
	}
}
