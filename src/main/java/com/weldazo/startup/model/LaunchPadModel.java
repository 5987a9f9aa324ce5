package com.weldazo.startup.model;

/**
 * Identity of the connected terminal, as it answered at connect time.
 */
public class LaunchPadModel
{
	private static LaunchPadModel m_objLaunchPadModel = null;

	private String m_strUtManufactureName = null;

	private String m_strUtModelName = null;

	private String m_strUtRevisionNumber = null;

	private String m_strUtSerialNumber = null;

	private LaunchPadModel()
	{
	}

	/**
	 * Returns the singleton.
	 * @return the model
	 */
	public static synchronized LaunchPadModel getLaunchPadModel()
	{
		if (m_objLaunchPadModel == null)
		{
			m_objLaunchPadModel = new LaunchPadModel();
		}
		return m_objLaunchPadModel;
	}

	/**
	 * Keeps the identity of the terminal.
	 * @param manufacturer answer to AT+CGMI
	 * @param model answer to AT+CGMM
	 * @param revision answer to AT+CGMR
	 * @param serial answer to AT+CGSN
	 */
	public void setUTIdentity(String manufacturer, String model, String revision, String serial)
	{
		m_strUtManufactureName = manufacturer;
		m_strUtModelName = model;
		m_strUtRevisionNumber = revision;
		m_strUtSerialNumber = serial;
	}

	/**
	 * @return the manufacturer of the terminal (AT+CGMI)
	 */
	public String getUtManufactureName()
	{
		return m_strUtManufactureName;
	}

	/**
	 * @return the model of the terminal (AT+CGMM)
	 */
	public String getUtModelName()
	{
		return m_strUtModelName;
	}

	/**
	 * @return the firmware revision of the terminal (AT+CGMR)
	 */
	public String getUtRevisionNumber()
	{
		return m_strUtRevisionNumber;
	}

	/**
	 * @return the serial number of the terminal (AT+CGSN)
	 */
	public String getUtSerialNumber()
	{
		return m_strUtSerialNumber;
	}
}
