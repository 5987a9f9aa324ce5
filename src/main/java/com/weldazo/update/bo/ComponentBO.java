/*
 * Holds one component's software type, OS name, UT name, language and install mode, plus
 * InstallInfo records for its current, previous and next installs. Every value is set once in the
 * constructor, and the class offers getters only.
 */
package com.weldazo.update.bo;

public class ComponentBO {
	
	private String m_strSoftwareType;
	private String m_strOSName;
	private String m_strUTName;
	private String m_strLanguage;
	private int	   m_nInstallMode;
	/**
	 * The three InstallInfo references are stored unchecked, so each may be null if the caller
	 * passed null. The getters hand them back as stored.
	 */
	private InstallInfo m_currentInstall = null;
	private InstallInfo m_previousInstall = null;
	private InstallInfo m_nextInstall = null;
	
	public ComponentBO (String softwareType, String osName, String utName, 
						String language, int installMode, InstallInfo currInstall,
						InstallInfo previousInstall, InstallInfo nextInstall) {
		m_strSoftwareType = softwareType;
		m_strOSName = osName;
		m_strUTName = utName;
		m_strLanguage = language;
		m_nInstallMode = installMode;
		m_currentInstall = currInstall;
		m_previousInstall = previousInstall;
		m_nextInstall = nextInstall;
	}
	public String getSoftwareType() {
		return m_strSoftwareType;
	}
	
	public String getOSName() {
		return m_strOSName;
	}
	
	public String getUTName() {
		return m_strUTName;
	}
	
	public String getLanguage() {
		return m_strLanguage;
	}
	
	public InstallInfo getCurrentInstallInfo() {
		return m_currentInstall;
	}
	
	public InstallInfo getPreviousInstallInfo() {
		return m_previousInstall;
	}
	
	public InstallInfo getNextInstallInfo() {
		return m_nextInstall;
	}
	
	public int getInstallMode() {
		return m_nInstallMode;
	}
	
}
