package com.weldazo.update.bo;

/**
 * Business object to store the compatibility information check options selected 
 * by the user
 * 
 */
public class CompInfoOptBO {
    
    /**
     * Use this to store the bgan option.
     */
    private boolean   m_bChkBGAN;
    
    /**
     * Use this to store tcp accelerator option.
     */
    private boolean   m_bChkTCPAcc;
    
    /**
     * Use this to store the firmware option.
     */
    private boolean   m_bChkFirmware;
    
    /**
     * Constructor to initialize member data
     * @param chkFirmware - whether Upgrade Firmware option is selected or not
     * @param chkBGAN - whether BGAN option is selected or not
     * @param chkTCPAcc - whether TCPAccelerator option is selected or not 
     */
    public CompInfoOptBO(boolean chkFirmware,
            boolean chkBGAN, boolean chkTCPAcc) {
        // The parameters arrive as firmware, BGAN, TCP accelerator, which is not the field order.
        // Since all three are boolean, a swapped argument still compiles and silently selects the
        // wrong option.
        m_bChkBGAN = chkBGAN;
        m_bChkTCPAcc = chkTCPAcc;
        m_bChkFirmware = chkFirmware;
    }
    
    /**
     * Used to identify the bgan option is checked or not.
     * @return true if checked otherwise false.
     */
    public boolean isBGANChecked() {
        return m_bChkBGAN;
    }
    
    /**
     * Used to find whether TCP Accelerator card selected or not 
     * @return true if checked otherwise false.
     */
    public boolean isTCPAcceleratorChecked() {
        return m_bChkTCPAcc;
    }
    
    /**
     * Used to find whether Firmware selected or not 
     * @return true if checked otherwise false.
     */
    public boolean isFirmwareChecked() {
        return m_bChkFirmware;
    }
    
    /**
     * Use this method to update firmware option.
     * @param chkFirmware new Upgrade Firmware option state
     */
    public void updateFirmaware(boolean chkFirmware) {
        // Each option is independent here: updating one leaves the other two as they were, unlike
        // the static information options.
        m_bChkFirmware = chkFirmware;
    }
    
    /**
     * Use this method to update tcp accelerator selected or not.
     * @param chkTCPAcc new tcp accelerator status.
     */
    public void updateTCPAccelerator(boolean chkTCPAcc) {
        m_bChkTCPAcc = chkTCPAcc;
    }
    
    
    /**
     * Use this method to update bgan option.
     * @param chkBGAN new bgan option state
     */
    public void updateBGAN(boolean chkBGAN) {
        m_bChkBGAN = chkBGAN;
    }   
    
    /**
     * Used to find whether any of the options is checked.
     * @return true if anything checked otherwise false.
     */
    public boolean isAnythingChecked() {
        
        boolean any1Checked =  false;
        // True when at least one of the three options is set; all three false gives false.
        if ( isBGANChecked() || isFirmwareChecked() || isTCPAcceleratorChecked() ) {
            any1Checked = true;
        }
        return any1Checked;
    }
}
