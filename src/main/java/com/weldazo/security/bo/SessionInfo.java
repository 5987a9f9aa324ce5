package com.weldazo.security.bo;

/**
 * Data of the current LaunchPad session: language, terminal, interface and
 * TCP acceleration.
 */
public class SessionInfo
{
	private String m_strLanguageCode = null;

	private String m_strUTName = "";

	private String m_strInterfaceType = null;

	private boolean m_bTcpPepStatus = false;

	/**
	 * Creates the session.
	 * @param languageCode language of the screens, e.g. "en"
	 * @param interfaceType interface to the terminal, "LAN" or "Serial"
	 * @param tcpPepStatus true if TCP acceleration is enabled
	 */
	public SessionInfo(String languageCode, String interfaceType, boolean tcpPepStatus)
	{
		m_strLanguageCode = languageCode;
		m_strInterfaceType = interfaceType;
		m_bTcpPepStatus = tcpPepStatus;
	}

	/**
	 * @return the language code of the session
	 */
	public String getLanguageCode()
	{
		return m_strLanguageCode;
	}

	/**
	 * @return the manufacturer of the connected terminal, empty if none
	 */
	public String getUTName()
	{
		return m_strUTName;
	}

	/**
	 * @param utName the manufacturer of the connected terminal
	 */
	public void setUTName(String utName)
	{
		m_strUTName = utName;
	}

	/**
	 * @return the interface to the terminal
	 */
	public String getInterfaceType()
	{
		return m_strInterfaceType;
	}

	/**
	 * @return true if TCP acceleration is enabled for the session
	 */
	public boolean isTcpPepStatus()
	{
		return m_bTcpPepStatus;
	}
}
