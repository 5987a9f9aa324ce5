package com.weldazo.update.bo;

/**
 * One available upgrade image for a software type, with its version, prerequisite version, size,
 * checksum, and download and install status.
 */
public class UpgradeImage {

	private String m_strSwType;
	private String m_strVersionNo;
	private int m_nInstallType;
	private String m_strPreReqVersion;
	private long m_lImageSize;
	private String m_strReleaseDesc;
	private String m_strURL;
	private String m_strCheckSum;
	
	/**
	 * Both flags start as the constructor gives them and change only through the update methods.
	 * Nothing ties them together, so installed may be true while downloaded is false.
	 */
	private boolean m_bDownloadFlag = false;
	private boolean m_bInstallFlag = false;
	
	/**
	 * The URL is the seventh argument, after the release description, and the checksum follows it.
	 */
	public UpgradeImage(String swType, String versionNo, int installType, 
						String preReqVersion, long imageSize, String releaseDesc, 
						String m_strurl, String checkSum, boolean downloadFlag, boolean installFlag){
		
		this.m_strSwType = swType;
		this.m_strVersionNo = versionNo;
		this.m_nInstallType = installType;
		this.m_strPreReqVersion = preReqVersion;
		this.m_lImageSize = imageSize;
		this.m_strReleaseDesc = releaseDesc;
		this.m_strURL = m_strurl;
		this.m_strCheckSum = checkSum;
		this.m_bDownloadFlag = downloadFlag;
		this.m_bInstallFlag = installFlag;
	}
	
	public String getSwType() {
		return m_strSwType;
	}
	
	public String getVersionNum() {
		return m_strVersionNo;
	}
	
	/**
	 * @return Returns True if the install type is 0 (full base image), False otherwise.
	 */
	public boolean isFullBase() {
		// Only 0 gives true. Type 1 and any other value give false, so an unknown install type
		// counts as not a full base image.
		boolean isFullBase = false;
		if ( m_nInstallType == 0 )
			isFullBase = true;
		else if ( m_nInstallType == 1 )
			isFullBase = false;
		return isFullBase;
	}
	
	/**
	 * @return Returns the m_strPreReqVersion.
	 */
	public String getPreReqVersion() {
		return m_strPreReqVersion;
	}
	/**
	 * @return Returns the m_lImageSize.
	 */
	public long getImageSize() {
		return m_lImageSize;
	}
	/**
	 * @return Returns the m_strReleaseDesc.
	 */
	public String getReleaseDesc() {
		return m_strReleaseDesc;
	}
	/**
	 * @return Returns the m_strURL.
	 */
	public String getURL() {
		return m_strURL;
	}
	
	/**
	 * @return Returns the m_strCheckSum.
	 */
	public String getCheckSum() {
		return m_strCheckSum;
	}
	/**
	 * @return Returns True if Image was downloaded successfully , else False Value is
	 * 		returned.
	 */
	public boolean isDownloaded() {
		return m_bDownloadFlag;
	}
	/**
	 * @return Returns True if Image was Installed successfully , else False Value is
	 * 		returned.
	 */
	public boolean isInstalled() {
		return m_bInstallFlag;
	}
	/**
	 * Updates the Download status of the Update.
	 * @param dwnldStat download status that needs to be updated.
	 */
	public void updateDownloadedStatus(boolean dwnldStat) {
		m_bDownloadFlag = dwnldStat;
	}
	
	/**
	 * Updates the installed status of the Update.
	 * @param instStat installed status that needs to be updated.
	 */
	public void updateInstalledStatus(boolean instStat) {
		m_bInstallFlag = instStat;
	}
	
}
