package com.weldazo.update.bo;

/**
 * Business object to store the static information check options selected 
 * by the user. Updating one option clears all the others.
 * 
 */
public class StaticInfoOptBO {

    /**
     * Use this to store the UT Profile option.
     */
    private boolean    m_bUTProfileReq;
    
    /**
     * Use this to store the SIM Image option.
     */
    private boolean    m_bSIMImagReq;
    
    /**
     * Use this to store the Device Driver option.
     */
    private boolean m_bDevDrvReq;
    
    /**
     * Use this to store RLK option.
     */
    private boolean m_bRLK;
    
    
    /**
     * Constructor to initialize member data
     * @param UTProfileReq - whether UT Profile option is selected or not
     * @param SIMImagReq - whether SIM Image option is selected or not
     * @param devDrvReq - whether Device Driver is select or not.
     * @param bRLK - whether RLK selected or not.
     */
    public StaticInfoOptBO(boolean UTProfileReq, boolean SIMImagReq, boolean devDrvReq, boolean bRLK) {
        // The constructor does not apply the one-option rule, so any combination, including
        // several true, can exist until the first update call.
        m_bUTProfileReq = UTProfileReq;
        m_bSIMImagReq = SIMImagReq;
        m_bDevDrvReq = devDrvReq;
        m_bRLK = bRLK;
    }
    
    /**
     * Used to identify the UT Profile option is checked or not.
     * @return true if checked otherwise false.
     */
    public boolean isProfileOpted() {
        return m_bUTProfileReq;
    }
    
    /**
     * Used to find whether image was opted or not 
     * @return true if checked otherwise false.
     */
    public boolean isImageOpted() {
        return m_bSIMImagReq;
    }
    
    /**
     * Used to find whether device driver was opted or not 
     * @return true if checked otherwise false.
     */
    public boolean isDevDrvOpted() {
        return m_bDevDrvReq;
    }
    
    /**
     * Used to find whether RLK option has been selected or not.
     * @return true if checked otherwise false
     */
    public boolean isRLKOpted() {
        return m_bRLK;
    }
    
    
    /**
     * Use this method to update profile option.
     * @param utProfileReq new UT Profile option state
     */
    public void updateProfileStat(boolean utProfileReq) {
        // Each update sets its own option and clears the other three, so at most one option is
        // true afterwards. Passing false leaves every option cleared.
        m_bUTProfileReq = utProfileReq;
        m_bSIMImagReq = false;
        m_bDevDrvReq = false;
        m_bRLK = false;
    }
    
    /**
     * Use this method to update image option.
     * @param simImagReq new SIM Image option state
     */
    public void updateImageStat(boolean simImagReq) {
        // Switching to the image option discards an earlier profile, driver or RLK choice.
        m_bSIMImagReq = simImagReq;
        m_bUTProfileReq = false;
        m_bDevDrvReq = false;
        m_bRLK = false;
    }
    /**
     * Use this method to update device driver option.
     * @param devDrvReq new Device Driver option state
     */
    public void updateDevDrvStat(boolean devDrvReq) {
        m_bDevDrvReq = devDrvReq;
        m_bUTProfileReq = false;
        m_bSIMImagReq = false;
        m_bRLK = false;
    }
    
    /**
     * Use this method to update RLK option.
     * @param bRLK - whether RLK option selected or not.
     */
    public void updateRLK(boolean bRLK) {
        // RLK follows the same rule: selecting it clears the profile, image and driver options.
        m_bRLK = bRLK;
        m_bSIMImagReq = false;
        m_bDevDrvReq = false;
        m_bUTProfileReq = false;
    }
    
    /**
     * Used to find whether any of the options is checked.
     * @return true if anything checked otherwise false.
     */
    public boolean isAnythingChecked() {
        
        boolean any1Checked =  false;
        // After any update this reduces to the value last passed to that update, since the other
        // three are false.
        if ( isProfileOpted() || isImageOpted() || isDevDrvOpted() || isRLKOpted() ) {
            any1Checked = true;
        }
        return any1Checked;
    }
}
