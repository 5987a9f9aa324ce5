package com.weldazo.update.bo;

/**
 * Holds five independent component check boxes. Unlike StaticInfoOptBO, each update method touches
 * only its own flag, so any mix of them may be set at once.
 */
public class CompInfoOptBO {
	private boolean m_bChkBGAN = false;
	private boolean m_bChkTCPAcc = false;
	private boolean m_bChkFirmware = false;
	private boolean m_bChkHelpFile = false;
	private boolean m_bChkOthers = false;
	
	/**
	 * Mind the parameter order: firmware comes first, then BGAN, TCP accelerator, others, and the
	 * help file last. This differs from the field order.
	 */
	public CompInfoOptBO(boolean chkFirmware, boolean chkBGAN, boolean chkTCPAcc, boolean chkOthers, boolean chkHelp ) {
		m_bChkBGAN = chkBGAN;
		m_bChkTCPAcc = chkTCPAcc;
		m_bChkFirmware = chkFirmware;
		m_bChkOthers = chkOthers;
		m_bChkHelpFile = chkHelp;
	}
	
	/**
	 * Returns True , If the corresponding CheckBox has been Checked, Else False
	 * @return
	 */
	public boolean isBGANChecked() {
		return m_bChkBGAN;
	}
	/** Returns True , If the corresponding CheckBox has been Checked, Else False
	 * @return
	 */
	public boolean isTCPAcceleratorChecked() {
		return m_bChkTCPAcc;
	}
	/** Returns True , If the corresponding CheckBox has been Checked, Else False
	 * @return
	 */
	public boolean isFirmwareChecked() {
		return m_bChkFirmware;
	}
	
	/** Returns True , If the corresponding CheckBox has been Checked, Else False
	 * @return
	 */
	public boolean isHelpFileChecked() {
		return m_bChkHelpFile;
	}
	/** Returns True , If the corresponding CheckBox has been Checked, Else False
	 * @return
	 */
	public boolean is3rdPartySwChecked() {
		return m_bChkOthers;
	}
	
	/**
	 * If the Firmware CheckBox has been cliked is Updated
	 * @param chkFirmware
	 */
	public void updateFirmaware(boolean chkFirmware) {
		m_bChkFirmware = chkFirmware;
	}
	
	/**
	 * If the HelpFile CheckBox has been cliked is Updated
	 * @param bChkHelpFile
	 */
	public void updateHelpFile(boolean bChkHelpFile) {
		m_bChkHelpFile = bChkHelpFile;
	}
	
	/**
	 * If the TCP Accelerator CheckBox has been cliked is Updated
	 * @param chkTCPAcc
	 */
	public void updateTCPAccelerator(boolean chkTCPAcc) {
		m_bChkTCPAcc = chkTCPAcc;
	}
	
	/**
	 * If the BGAN CheckBox has been cliked is Updated
	 * @param chkBGAN
	 */
	public void updateBGAN(boolean chkBGAN) {
		m_bChkBGAN = chkBGAN;
	}
	
	/**
	 * If the 3rd Party Software CheckBox has been cliked is Updated
	 * @param chkOthers
	 */
	public void update3rdPartySw(boolean chkOthers) {
		m_bChkOthers = chkOthers;
	}

	/**
	 * True when at least one of the five flags is set. When all are false, nothing was selected.
	 */
	public boolean isAnythingChecked()
	{
	 	boolean any1Checked = false;
	 	 if ( isBGANChecked() ||
	 	 		isFirmwareChecked() || isTCPAcceleratorChecked() ||
				is3rdPartySwChecked() ||  isHelpFileChecked() ) 
	 	 	 any1Checked = true;
		return any1Checked ;
	}
}
