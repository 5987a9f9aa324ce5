package com.weldazo.commonlib;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.startup.service.StartupServiceProcessor;
import com.weldazo.update.service.ATFunctionHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the named terminal actions through their FunctionHandlers: "AT" asks
 * the terminal whether it answers; "reboot_ut" sends AT+CFUN with the
 * parameters that CIFDataModelBO.setRebootUTParams holds.
 */
public class ActionManager
{
	/** true when the last action got no answer in time */
	public static volatile boolean isTimeout = false;

	private static ActionManager m_objActionManager = null;

	private Map m_mapHandlers = new HashMap();

	private ActionManager()
	{
		m_mapHandlers.put("AT", new ATFunctionHandler());
		m_mapHandlers.put("reboot_ut", new FunctionHandler()
		{
			public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException
			{
				return new StartupServiceProcessor().process("CFUN", CIFDataModelBO.getCIFDataModelBO().getRebootUTParams());
			}
		});
	}

	/**
	 * Returns the singleton.
	 * @return the action manager
	 */
	public static synchronized ActionManager getActionManager()
	{
		if (m_objActionManager == null)
		{
			m_objActionManager = new ActionManager();
		}
		return m_objActionManager;
	}

	/**
	 * Runs an action on the terminal.
	 * @param action name of the action, "AT" or "reboot_ut"
	 * @return true if the terminal answered OK; false on an error or no answer (isTimeout)
	 */
	public boolean performAction(String action) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException, BusinessException
	{
		isTimeout = false;
		try
		{
			return !((FunctionHandler) m_mapHandlers.get(action)).processRequest(null).hasErrors();
		}
		catch (TimeOutException e)
		{
			isTimeout = true;
			return false;
		}
	}
}
