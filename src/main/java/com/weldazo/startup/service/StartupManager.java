package com.weldazo.startup.service;

import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.connection.LanConnection;
import com.weldazo.cif.service.connection.SerialConnection;
import com.weldazo.log.service.LogController;
import com.weldazo.model.KeyValuePairImpl;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.update.service.UpdateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Startup service of LaunchPad: connects to the terminal that the settings
 * name and keeps its identity; gives the list of known terminal brands.
 */
public class StartupManager
{
	/** Data file of the known terminal brands */
	public static final String BRAND_LIST_FILE = "com/weldazo/startup/resource/BrandList.properties";

	private static StartupManager m_objStartupManager = null;

	private boolean m_bConnectedToUT = false;

	private StartupManager()
	{
	}

	/**
	 * Returns the singleton.
	 * @return the startup manager
	 */
	public static synchronized StartupManager getStartupManager()
	{
		if (m_objStartupManager == null)
		{
			m_objStartupManager = new StartupManager();
		}
		return m_objStartupManager;
	}

	/**
	 * @return true while a terminal is connected
	 */
	public boolean isConnectedToUT()
	{
		return m_bConnectedToUT;
	}

	/**
	 * Returns the known terminal brands.
	 * @return list of KeyValuePairImpl: key is the brand id, value the brand name
	 */
	public List getBrandList()
	{
		List lstBrands = new ArrayList();
		try
		{
			Iterator objIterator = new UpdateUtils().readPropertyFile(BRAND_LIST_FILE).entrySet().iterator();
			while (objIterator.hasNext())
			{
				Map.Entry objEntry = (Map.Entry) objIterator.next();
				lstBrands.add(new KeyValuePairImpl((String) objEntry.getKey(), (String) objEntry.getValue()));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return lstBrands;
	}

	/**
	 * Connects to the terminal that the settings name, over LAN (UTHost, UTPort)
	 * or a serial port (SerialPort), and asks its identity: AT+CGMI, AT+CGMM,
	 * AT+CGMR, AT+CGSN and AT+CIMI.
	 * @return true if the terminal is connected and answered
	 */
	public synchronized boolean connectToUT()
	{
		SessionInfo objSessionInfo = SecurityManager.getSecurityManager().getSessionInfo();
		m_bConnectedToUT = false;
		try
		{
			Properties objProp = new UpdateUtils().readPropertyFile(SecurityManager.SETTINGS_FILE);
			if ("Serial".equalsIgnoreCase(objSessionInfo.getInterfaceType()))
			{
				UTContext.setConnection(new SerialConnection(objProp.getProperty("SerialPort")));
			}
			else
			{
				UTContext.setConnection(new LanConnection(objProp.getProperty("UTHost"), Integer.parseInt(objProp.getProperty("UTPort"))));
			}
			StartupServiceProcessor objProcessor = new StartupServiceProcessor();
			String strManufacturer = objProcessor.process("CGMI", null).getResponse();
			LaunchPadModel.getLaunchPadModel().setUTIdentity(strManufacturer, objProcessor.process("CGMM", null).getResponse(),
					objProcessor.process("CGMR", null).getResponse(), objProcessor.process("CGSN", null).getResponse());
			SMSManager.getObj().setIMSINumber(objProcessor.process("CIMI", null).getResponse());
			objSessionInfo.setUTName(strManufacturer);
			m_bConnectedToUT = strManufacturer != null;
			LogController.getLogController().addLogMsg("event", "info", "StartupManager: connected to " + strManufacturer);
		}
		catch (Exception e)
		{
			System.out.println("StartupManager: no terminal connected: " + e);
			UTContext.setConnection(null);
		}
		return m_bConnectedToUT;
	}
}
