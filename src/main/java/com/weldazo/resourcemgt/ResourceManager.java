package com.weldazo.resourcemgt;

import java.net.URL;

/**
 * Resolves the resources of LaunchPad (images) on the class path.
 */
public class ResourceManager
{
	private static ResourceManager m_objResourceManager = null;

	private ResourceManager()
	{
	}

	/**
	 * Returns the singleton.
	 * @return the resource manager
	 */
	public static synchronized ResourceManager getResourceManager()
	{
		if (m_objResourceManager == null)
		{
			m_objResourceManager = new ResourceManager();
		}
		return m_objResourceManager;
	}

	/**
	 * Returns the URL of a class path resource.
	 * @param classpathPath path of the resource, e.g. "com/weldazo/startup/resource/images/Error.gif"
	 * @return the URL, or null if there is no such resource
	 */
	public URL getResourceURL(String classpathPath)
	{
		return ClassLoader.getSystemResource(classpathPath);
	}
}
