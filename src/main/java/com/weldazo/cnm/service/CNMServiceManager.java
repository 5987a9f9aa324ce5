package com.weldazo.cnm.service;

import com.weldazo.commonlib.UTResponse;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.service.StartupServiceProcessor;

/**
 * Connection manager (CNM) of the terminal: state of its data connection.
 */
public class CNMServiceManager
{
	private static CNMServiceManager m_objCNMServiceManager = new CNMServiceManager();

	private CNMServiceManager()
	{
	}

	/**
	 * @return the singleton
	 */
	public static CNMServiceManager getCNMServiceManagerInstance()
	{
		return m_objCNMServiceManager;
	}

	/**
	 * Asks the terminal whether a data connection (PDP context) is active.
	 * @return true if the terminal reports an active context
	 */
	public boolean isDataConnectionOpened()
	{
		if (!StartupManager.getStartupManager().isConnectedToUT())
		{
			return false;
		}
		try
		{
			UTResponse objResponse = new StartupServiceProcessor().process("CGACT?", null);
			return !objResponse.hasErrors() && objResponse.getResponse().matches("(?s).*\\+CGACT: *\\d+, *1.*");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
}
