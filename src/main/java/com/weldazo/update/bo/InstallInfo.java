/*
 * Describes one release of a software type: its version, release date, description, size and
 * prerequisite version. It also holds flags for installed, downloaded, reboot needed and copy to
 * the UT, plus an install type, install path and file name. Every value is fixed by the
 * constructor and can only be read back through getters. Some getters use names that differ from
 * their fields.
 */
package com.weldazo.update.bo;

import java.util.Date;

public class InstallInfo {
	
	private String m_strSoftwareType;
	private String m_strVersionNumber;
	private Date m_dtReleaseDate;
	private String m_strReleaseDesc;
	private String m_strPrerequisiteVersion;
	private boolean m_bInstallStatus;
	private boolean m_bDownloadStatus;
	private boolean m_bRebootCriteria;
	private int m_nInstallType;
	private String m_strInstallPath;
	private String m_strFileName;
	/**
	 * This field is set from the constructor's last parameter, status, and is read back through
	 * shouldCopyToUT.
	 */
	private boolean m_bFTPStatus;
	
	private long m_lReleaseSize;
	
	/**
	 * Arguments are positional, and releaseSize is fifth, between releaseDesc and
	 * prerequisiteVersion. The three booleans installStatus, downloadStatus and rebootCriteria
	 * come in a row. Swapping arguments of the same type still compiles and silently stores the
	 * wrong values.
	 */
	public InstallInfo(String softwareType, String versionNumber, 
					   Date releaseDate, String releaseDesc, long releaseSize, String prerequisiteVersion, 
					   boolean installStatus, boolean downloadStatus, boolean rebootCriteria,
					   int installType, String installPath, String fileName, boolean status) {
		this.m_strSoftwareType = softwareType;
		this.m_strVersionNumber = versionNumber;
		// The Date object is kept as passed, not copied. Any later change the caller makes to it
		// also shows through getReleaseDate.
		this.m_dtReleaseDate = releaseDate;
		this.m_strReleaseDesc = releaseDesc;
		this.m_lReleaseSize = releaseSize;
		this.m_strPrerequisiteVersion = prerequisiteVersion;
		this.m_bInstallStatus = installStatus;
		this.m_bDownloadStatus = downloadStatus;
		this.m_bRebootCriteria = rebootCriteria;
		this.m_nInstallType = installType;
		this.m_strInstallPath = installPath;
		this.m_strFileName = fileName;
		this.m_bFTPStatus = status;
		
	}
	
	public String getSwType() {
		return m_strSoftwareType;
	}
	
	public String getVersionNumber() {
		return m_strVersionNumber;
	}
	
	public Date getReleaseDate() {
		return m_dtReleaseDate;
	}
	
	public String getReleaseDesc() {
		return m_strReleaseDesc;
	}
	
	public String getPreRequisiteVer() {
		return m_strPrerequisiteVersion;
	}
	
	public boolean isInstalled() {
		return m_bInstallStatus;
	}
	
	public boolean isDownloaded() {
		return m_bDownloadStatus;
	}
	
	public boolean requiresReboot() {
		return m_bRebootCriteria;
	}
	
	public int getInstallType() {
		return m_nInstallType;
	}
	
	public String getInstallPath() {
		return m_strInstallPath;
	}
	
	public String getFileName() {
		return m_strFileName;
	}
	
	public boolean shouldCopyToUT() {
		return m_bFTPStatus;
	}
	
	public long getReleaseSize() {
		return m_lReleaseSize;
	}
}
