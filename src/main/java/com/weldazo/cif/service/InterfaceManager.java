package com.weldazo.cif.service;

import com.weldazo.security.service.SecurityManager;
import com.weldazo.update.service.UpdateUtils;

/**
 * Configuration of the interface to the terminal.
 */
public class InterfaceManager
{
	private static InterfaceManager m_objInterfaceManager = null;

	private int m_nTimeOut = 3000;

	private InterfaceManager()
	{
		try
		{
			m_nTimeOut = Integer.parseInt(new UpdateUtils().readPropertyFile(SecurityManager.SETTINGS_FILE).getProperty("ATTimeOut", "3000"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns the singleton.
	 * @return the interface manager
	 */
	public static synchronized InterfaceManager getInstance()
	{
		if (m_objInterfaceManager == null)
		{
			m_objInterfaceManager = new InterfaceManager();
		}
		return m_objInterfaceManager;
	}

	/**
	 * Returns how long to wait for the answer to a command.
	 * @param command the command, e.g. "AT"
	 * @return the time out in milliseconds
	 */
	public int getTimeOutPeriod(String command)
	{
		return m_nTimeOut;
	}
}
