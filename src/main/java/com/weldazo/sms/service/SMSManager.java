package com.weldazo.sms.service;

/**
 * SMS service of the terminal; keeps the identity of its SIM.
 */
public class SMSManager
{
	private static SMSManager m_objSMSManager = new SMSManager();

	private String m_strIMSINumber = null;

	private SMSManager()
	{
	}

	/**
	 * @return the singleton
	 */
	public static SMSManager getObj()
	{
		return m_objSMSManager;
	}

	/**
	 * @return the IMSI of the SIM in the terminal (AT+CIMI)
	 */
	public String getIMSINumber()
	{
		return m_strIMSINumber;
	}

	/**
	 * @param imsiNumber the IMSI of the SIM in the terminal
	 */
	public void setIMSINumber(String imsiNumber)
	{
		m_strIMSINumber = imsiNumber;
	}
}
