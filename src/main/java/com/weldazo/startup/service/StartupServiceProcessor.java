package com.weldazo.startup.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.telephony.service.utility.Timer;

/**
 * Runs the named AT command services on the terminal: the service "CFUN" with
 * its ResetBO sends AT+CFUN=fun,rst; a service without parameters such as
 * "CGMI" sends AT+CGMI.
 */
public class StartupServiceProcessor
{
	/**
	 * Sends the command of a service and waits for the answer of the terminal.
	 * @param service name of the service, e.g. "CFUN", "CGMI" or "CGACT?"
	 * @param params parameters of the service, or null
	 * @return the answer: its text without the final OK, or the error
	 */
	public UTResponse process(String service, ResetBO params) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException
	{
		String strCommand = "AT+" + service + (params == null ? "" : "=" + params);
		long lEnd = System.currentTimeMillis() + InterfaceManager.getInstance().getTimeOutPeriod(service);
		UTState objState = UTContext.requestToSend();
		while (objState.isBusy() && System.currentTimeMillis() < lEnd)
		{
			sleep();
			objState = UTContext.requestToSend();
		}
		if (objState.isFatal())
		{
			throw new UTStateFatalException("MMI_9011");
		}
		if (!objState.isIdle())
		{
			throw new UTStateErrorException("MMI_9010");
		}
		ResponseProcessor.register(strCommand);
		objState.sendData(strCommand);
		while (!ResponseProcessor.hasResponseCome())
		{
			if (System.currentTimeMillis() > lEnd)
			{
				UTContext.notify("IDLE");
				ResponseProcessor.responseTimedOut(true);
				throw new TimeOutException("MMI_9012");
			}
			sleep();
		}
		String strResponse = ResponseProcessor.getResponse().trim();
		if (strResponse.endsWith("OK"))
		{
			return new UTResponse(strResponse.substring(0, strResponse.length() - 2).trim(), null);
		}
		return new UTResponse(null, strResponse);
	}

	private void sleep()
	{
		try
		{
			Thread.sleep(Timer.getSleepPeriod());
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
}
