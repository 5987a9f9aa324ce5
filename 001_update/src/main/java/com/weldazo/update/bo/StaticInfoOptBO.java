package com.weldazo.update.bo;

/**
 * Holds which one of three static info options is chosen. The constructor may set several at once,
 * but each update method clears the other two, so after any update at most one option is true.
 */
public class StaticInfoOptBO {
	private boolean m_bUTProfileReq = false;
	private boolean m_bSIMImagReq = false;
	private boolean m_bDevDrvReq = false;
	
	public StaticInfoOptBO(boolean UTProfileReq, 
							boolean SIMImagReq,
							boolean devDrvReq){
		m_bUTProfileReq = UTProfileReq;
		m_bSIMImagReq = SIMImagReq;
		m_bDevDrvReq = devDrvReq;
	}
	
	/** Returns True , If the corresponding CheckBox has been Checked, Else False
	 * @return
	 */
	public boolean isProfileOpted() {
		return m_bUTProfileReq;
	}
	/** Returns True , If the corresponding CheckBox has been Checked, Else False
	 * @return
	 */
	public boolean isImageOpted() {
		return m_bSIMImagReq;
	}
	
	/** Returns True , If the corresponding CheckBox has been Checked, Else False
	 * @return
	 */
	public boolean isDevDrvOpted() {
		return m_bDevDrvReq;
	}
	
	/**
	 * If the Profile CheckBox has been cliked is Updated
	 * @param UTProfileReq
	 */
	public void updateProfileStat(boolean UTProfileReq) {
		m_bUTProfileReq = UTProfileReq;
		// Clearing the other two keeps the choice exclusive. Passing false here leaves all three
		// false.
		m_bSIMImagReq = false;
		m_bDevDrvReq = false;
	}
	
	/**
	 * If the Device Driver CheckBox has been cliked is Updated
	 * @param DevDrvReq
	 */
	public void updateDevDrvStat(boolean DevDrvReq) {
		m_bDevDrvReq = DevDrvReq;
		m_bUTProfileReq = false;
		m_bSIMImagReq = false;
	}
	
	/**
	 * If the SIM Image CheckBox has been cliked is Updated
	 * @param SIMImagReq
	 */
	public void updateImageStat(boolean SIMImagReq){
		m_bSIMImagReq = SIMImagReq;
		m_bUTProfileReq = false;
		m_bDevDrvReq = false;
	}
	
	/**
	 * False only when all three flags are false, e.g. right after an update method was given
	 * false.
	 */
	public boolean isAnythingChecked()
	{
		
	 	boolean any1Checked = false;
	 	 if ( isProfileOpted() || isImageOpted() ||
	 	 		isDevDrvOpted() ) 
	 	 	 any1Checked = true;
		return any1Checked ;

	}

}
