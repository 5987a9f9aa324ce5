package com.weldazo.security.service;

import com.weldazo.security.bo.SessionInfo;
import com.weldazo.update.service.UpdateUtils;

import java.util.Properties;

/**
 * Holds the session of the LaunchPad user, set up from the LaunchPad settings.
 */
public class SecurityManager
{
	/** LaunchPad settings file */
	public static final String SETTINGS_FILE = "com/mmi/config/LaunchPad.properties";

	private static SecurityManager m_objSecurityManager = null;

	private SessionInfo m_objSessionInfo = null;

	private SecurityManager()
	{
		Properties objProp = new Properties();
		try
		{
			objProp = new UpdateUtils().readPropertyFile(SETTINGS_FILE);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		m_objSessionInfo = new SessionInfo(objProp.getProperty("Language", "en"), objProp.getProperty("InterfaceType", "LAN"),
				Boolean.parseBoolean(objProp.getProperty("TCPPEPEnabled")));
	}

	/**
	 * Returns the singleton.
	 * @return the security manager
	 */
	public static synchronized SecurityManager getSecurityManager()
	{
		if (m_objSecurityManager == null)
		{
			m_objSecurityManager = new SecurityManager();
		}
		return m_objSecurityManager;
	}

	/**
	 * @return the current session
	 */
	public SessionInfo getSessionInfo()
	{
		return m_objSessionInfo;
	}
}
