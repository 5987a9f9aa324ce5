package com.weldazo.resourcemgt;

import com.weldazo.update.service.UpdateUtils;

import java.io.FileNotFoundException;
import java.util.Map;

/**
 * Provides the texts of the LaunchPad screens, read from one properties file
 * per screen on the class path.
 */
public class ScreenResourceManager
{
	/** Folder of the screen files on the class path */
	public static final String SCREEN_PATH = "com/mmi/resourcemgt/screen/";

	/**
	 * Creates the screen resource loader.
	 */
	public ScreenResourceManager()
	{
	}

	/**
	 * Returns the texts of a screen, by key.
	 * @param screenName name of the screen, e.g. "CheckForUpdates"
	 * @return map of the screen texts
	 * @throws FileNotFoundException if the screen has no file
	 */
	public static Map getScreenElements(String screenName) throws FileNotFoundException
	{
		try
		{
			return new UpdateUtils().readPropertyFile(SCREEN_PATH + screenName + ".properties");
		}
		catch (Exception e)
		{
			throw new FileNotFoundException(SCREEN_PATH + screenName + ".properties");
		}
	}
}
