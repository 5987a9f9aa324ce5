package com.weldazo.update.bo;

/**
 * Device and connection state written out by toXMLString. The name, OS, language, version and
 * firmware fields are fixed at construction. The connection flags, PEP state and client IP can
 * change through the update methods.
 */
public class SystemInfo {
	
	private String m_strCGMIResponse;
	private String m_strCGMMResponse;
	private String m_strCGMRResponse;
	private String m_strIMSIResponse;
	private String m_strMyIP;
	
	/**
	 * Not set by the constructor, so it stays null until updatePEPVersion is called, and the XML
	 * then shows "null".
	 */
	private String m_strTCPPEPVersion;
	
	private boolean m_bUTConnectStatus = false;
	private boolean m_bTCPPEPSupport = false;
	/**
	 * Not a constructor parameter, so it stays false until updateDataConnectionStatus is called.
	 */
	private boolean m_bDataConnectStatus = false;
	/**
	 * Not a constructor parameter, so it stays false until updatePEPEnabled is called.
	 */
	private boolean m_bTCPPEPEnabled = false;
	
	/**
	 * The constructor always overwrites these empty defaults, so a null argument still leaves the
	 * field null.
	 */
	private String m_strName = "";
	private String m_strOSId = "";
	private String m_strLanguageId = "";
	private String m_strVersion = "";
	private String m_strFirmwareVersion = "";
	
	public SystemInfo( String cgmiResponse,
					   String cgmmResponse,
					   String cgmrResponse,
					   String imsiResponse, String myIP,
					   boolean isTCPPEPSupport,
					   boolean isUTConnected,
					  String name,
					  String osId,
					  String languageId,
					  String version, 
					  String firmwareVersion) {
		
		m_strCGMIResponse = cgmiResponse;
		m_strCGMMResponse = cgmmResponse;
		m_strCGMRResponse = cgmrResponse;
		m_strIMSIResponse = imsiResponse;
		m_strMyIP = myIP;
		m_bTCPPEPSupport = isTCPPEPSupport;
		m_bUTConnectStatus = isUTConnected;
		
		m_strName = name;
		m_strOSId = osId;
		m_strLanguageId = languageId;
		m_strVersion = version;
		m_strFirmwareVersion = firmwareVersion;
	}
	/**
	 * @return Returns the m_strCGMMResponse.
	 */
	public String getCGMMResponse() {
		return m_strCGMMResponse;
	}
	/**
	 * @return Returns the m_strCGMRResponse.
	 */
	public String getCGMRResponse() {
		return m_strCGMRResponse;
	}
	/**
	 * @return Returns the m_strCGMIResponse.
	 */
	public String getCGMIResponse() {
		return m_strCGMIResponse;
	}
	/**
	 * @return Returns the m_strIMSIResponse.
	 */
	public String getIMSIResponse() {
		return m_strIMSIResponse;
	}
	
	/**
	 * @return Returns the m_strMyIP.
	 */
	public String getMyIP() {
		return m_strMyIP;
	}
	/**
	 * @return Returns True if the UT is connected.
	 */
	
	public boolean isUTConnected() {
		return m_bUTConnectStatus;
	}
	/**
	 * @return Returns True if Data Connection is ON.
	 */
	public boolean isDataConnectionOn() {
		return m_bDataConnectStatus;
	}
	/**
	 * @return Returns the m_bTCPPEPSupport.
	 */
	public boolean isTCPPEPSupported() {
		return m_bTCPPEPSupport;
	}
	
	/**
	 * @return Returns the m_bTCPPEPEnabled.
	 */
	public boolean isTCPPEPEnabled() {
		return m_bTCPPEPEnabled;
	}
	/**
	 * @return Returns the m_strTCPPEPVersion.
	 */
	public String getTCPPEPVersion() {
		return m_strTCPPEPVersion;
	}
	
	/**
	 * Sets the bUTConnectStatus to the passed state.
	 * @param UTConStatus The bUTConnectStatus to set.
	 */
	public void updateUTConnetionStatus( boolean UTConStatus ) {
		// Replaces the value given to the constructor.
		m_bUTConnectStatus = UTConStatus;
	}
	
	/**
	 * Sets the Data Connection Status with the passed value.
	 * @param DataConnectStatus The m_bDataConnectStatus to set.
	 */
	public void updateDataConnectionStatus( boolean DataConnectStatus ) {
		m_bDataConnectStatus = DataConnectStatus;
	}
	
	/**
	 * Sets the m_bTCPPEPEnabled to the passed state.
	 * @param TCPPEPEnabled The m_bTCPPEPEnabled to set.
	 */
	public void updatePEPEnabled( boolean TCPPEPEnabled ) {
		m_bTCPPEPEnabled = TCPPEPEnabled;
	}
	
	/**
	 * @param PEPVersion The m_strTCPPEPVersion to set.
	 */
	public void updatePEPVersion( String PEPVersion ) {
		m_strTCPPEPVersion = PEPVersion;
	}
	
	/**
	 * @param MyIp The m_strMyIP to set.
	 */
	public void updateMyIP( String MyIp ) {
		// Replaces the constructor value, and the new IP goes out as ClientIP the next time
		// toXMLString is called.
		m_strMyIP = MyIp;
	}
	
	/**
	 * @return Returns the m_strName.
	 */
	public String getName() {
		return m_strName;
	}
	/**
	 * @return Returns the m_strOSId.
	 */
	public String getOSId() {
		return m_strOSId;
	}
	/**
	 * @return Returns the m_strLanguageId.
	 */
	public String getLanguageId() {
		return m_strLanguageId;
	}
	/**
	 * @return Returns the m_strVersion.
	 */
	public String getVersion() {
		return m_strVersion;
	}
	/**
	 * @return Returns the m_strFirmwareVersion.
	 */
	public String getFirmwareVersion() {
		return m_strFirmwareVersion;
	}
	
	/** Returns the formatted string to be used for check version
	 * @return
	 */
	public String toXMLString() {
		// The element order is fixed: IMSI, CGMI, CGMM, CGMR, client IP, the four boolean flags,
		// the PEP version, then currentSoftware. Booleans print as true or false, and null strings
		// print as "null".
		StringBuffer sb = new StringBuffer ();
		sb.append ("<system_info>");
		sb.append ("<IMSI>" + m_strIMSIResponse + "</IMSI>");
		sb.append ("<CGMI>" + m_strCGMIResponse + "</CGMI>");
		sb.append ("<CGMM>" + m_strCGMMResponse + "</CGMM>");
		sb.append ("<CGMR>" + m_strCGMRResponse + "</CGMR>");
		sb.append ("<ClientIP>" + m_strMyIP + "</ClientIP>");
		sb.append ("<UTConnected>" + m_bUTConnectStatus + "</UTConnected>");
		sb.append ("<DataConnetion>" + m_bDataConnectStatus + "</DataConnetion>");
		sb.append ("<TCPPEPSupport>" + m_bTCPPEPSupport + "</TCPPEPSupport>");
		sb.append ("<TCPPEPEnabled>" + m_bTCPPEPEnabled + "</TCPPEPEnabled>");
		sb.append ("<TCPPEPVersion>" + m_strTCPPEPVersion + "</TCPPEPVersion>");
		
		// currentSoftware nests inside system_info, so it must close before system_info does.
		sb.append ("<currentSoftware>");
		
		sb.append ("<softwarename>" + m_strName + "</softwarename>");
		sb.append ("<os>" + m_strOSId + "</os>");
		sb.append ("<lang_id>" + m_strLanguageId + "</lang_id>");
		sb.append ("<version>" + m_strVersion + "</version>");
		sb.append ("<firmwareVersion>" + m_strFirmwareVersion + "</firmwareVersion>");
		sb.append ("</currentSoftware>");
		
		sb.append ("</system_info>");
	
		return sb.toString();
	}


}
