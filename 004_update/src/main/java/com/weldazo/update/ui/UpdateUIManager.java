package com.weldazo.update.ui;

import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.CompInfoOptBO;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.StaticInfoOptBO;
import com.weldazo.update.bo.UpdateErrorBO;
import com.weldazo.update.service.UpdateManager;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * This is the Manager Class for the Update UI package Which manages the Update
 * UIs for brand independent updates. Entire business logic for Displaying GUI,
 * Parsing Responses and displaying the appropriate forms are taken care in this
 * Class.
 */

public class UpdateUIManager 
{
    /** UpdateManger instance */
	private static UpdateManager m_objUpdateManager = null;   
	/** Error information shall be cached in the Error BO */
    private UpdateErrorBO m_objErrorBO = null;                
    /** Component details in OPT is cached in this OPT response BO */
    private CompInfoOptBO m_objCompOptBO = null;             
    /** Response Object contained List of Versions and CIDs from UTs */
    private ResponseTO m_objResponseTO = null;               
    /** List of components */
    private List m_lstComponentList = null;                 
    /** boolean variables for Notify methods */
    private boolean m_bTxnStatus = false;                    
    /* Integer Transaction ID to identify for CFU,CFUT, Go Istalnow invocation */
    private int m_iTxnID = 0;                                
    /* UpdateUIManager instance */
    private static UpdateUIManager m_objUpdateUIMgr = null;
    /* Static Information fetched within POST request after collect CID from all UTs. */
    private StaticInfoOptBO m_objStaticInfoBO = null;
    /** Versions and availability UI **/
    private VersionsAndAvailabilityUI m_objVersionsAvailabilityUI=null;
    
    /** Constants*/
    public static final String CHECK_FOR_UPDATE= "Check for Updates";
    public static final String VERSION_AVAIL= "Versions and availability";
    public static final String CHECK_FOR_STATIC_UPDATE= "Check for static updates";
    
    //neutral screen
    private static UpdateNeutralScreen m_objUpdateNeutralScreen=null;

    /**
     * getInstance() method returns UpdateUIManager instance
     * 
     * @return
     */
    public static synchronized UpdateUIManager getInstance()
    {
    	if (m_objUpdateUIMgr == null)
        {
    		m_objUpdateUIMgr = new UpdateUIManager();
        }
    	
    	//neutral screen
    	initNeutralScreen();
    	
    	// m_objUpdateManager is static and assigned in the constructor, so it is set by the time
    	// this runs.
    	m_objUpdateManager.init(m_objUpdateUIMgr);
    	
        return m_objUpdateUIMgr;
    }

    /**
     * Refusing clone keeps the single instance the only one.
     */
    public Object clone() throws CloneNotSupportedException
    {
       throw new CloneNotSupportedException(); 
    }

    
    /**
     * Constructor : Instantiates the UpdateManager
     */
    private UpdateUIManager()
    {
    	m_objUpdateManager = UpdateManager.getInstance();
    }
    /* Shows the neutral screen when no terminal is connected.
     * 
    */
    private static void initNeutralScreen()
    {
       	boolean isUTConnect = StartupManager.getStartupManager().isConnectedToUT();
       	
       	// equalsIgnoreCase means this text also matches VERSION_AVAIL despite the different case.
       	if(!VersionsAndAvailabilityUIListener.strChkVerAvail.equalsIgnoreCase("Versions and Availability"))
       	{
	    	// The neutral screen is shown only when no terminal is connected and
	    	// CheckForUpdatesUIListener.bconnAvail is false.
	    	if((isUTConnect==false)&&(CheckForUpdatesUIListener.bconnAvail==false))    	
	    		m_objUpdateNeutralScreen = new UpdateNeutralScreen();   	    	
    	}
    	
    }
   
    /**
     * This method is the interface between the UIs and the Manager. This method
     * depending on the menu name loads the appropriate component and returns
     * the transaction status.
     * 
     * @param menuName
     * @return
     */
    public boolean displayGUI(String menuName)
    {
    	//CFU
        /** Check for updates component */
    	m_objUpdateManager.updateMMIVersion();
    	
    	// Names are compared case-sensitively with the constants. An unknown name only returns the
    	// last stored status.
    	if(menuName.equals(UpdateUIManager.CHECK_FOR_UPDATE))
        {
            m_objCompOptBO = m_objUpdateManager.getCompOptInfo();
            if(m_objCompOptBO!=null)
            {
            	CheckForUpdatesUI objCheckForUpdate = new CheckForUpdatesUI();
                objCheckForUpdate.display(m_objCompOptBO);
                // display is expected to lead to notify. getUpdateDetails reads the status and
                // transaction ID that notify stored.
                getUpdateDetails();
            }
        }
    	
    	//Version and Availibity
    	if(menuName.equals(UpdateUIManager.VERSION_AVAIL))
        {
            
    		m_lstComponentList = m_objUpdateManager.getComponents();
            
            if(m_lstComponentList!=null)
            {
                m_objResponseTO = m_objUpdateManager.getResponseDetails(m_lstComponentList);
                VersionsAndAvailabilityUI objVersionsAvailabilityUI= new VersionsAndAvailabilityUI();
                // This branch does not call getUpdateDetails, so its errors are not shown here.
                objVersionsAvailabilityUI.display(m_objResponseTO);
            }
                                
        }
    	
    	//CFUST
    	if(menuName.equals(UpdateUIManager.CHECK_FOR_STATIC_UPDATE))
        {
            m_objStaticInfoBO = m_objUpdateManager.getStaticOptInfo();
            if(m_objStaticInfoBO != null)
            {
            	CheckForStaticInfoUI objCheckForStaticUpdate = new CheckForStaticInfoUI();
                objCheckForStaticUpdate.display(m_objStaticInfoBO);
                getUpdateDetails();
            }
        }
    	    	    	
        // This is whatever notify last set. It is left unchanged if no notify happened during this
        // call.
        return m_bTxnStatus;
    }
    
    /**
     * This method is called by the UpdateManager to notify the completion of
     * a transaction.
     * 
     * @param txnID
     * @param txnStat
     */
    public void notify(int txnID,boolean txnStat)
    {
    	m_iTxnID = txnID;
    	m_bTxnStatus = txnStat;    	
    }
    
    /**
     * Displays the versions and availability on success, or the error
     * message on failure.
     */
    private void getUpdateDetails()
    {
    	ImageIcon erricon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
    	
    	if(m_bTxnStatus)
    	{
    		//VerAvailResUI = 3; VersionAndAvail = 4;
    		if(m_iTxnID==UpdateConstants.CHECK_COMP_UPDATE_TXN_ID || m_iTxnID==UpdateConstants.CHECK_STATIC_UPDATE_TXN_ID)
    		{
    			m_objResponseTO = m_objUpdateManager.getResponseDetails();
                
    			m_objVersionsAvailabilityUI= new VersionsAndAvailabilityUI();    			
                
                m_objVersionsAvailabilityUI.display(m_objResponseTO);
                // Resetting the ID stops a later call without a new notify from showing the
                // versions again.
                m_iTxnID = 0;
    		}    		
    	}
    	else
    	{
    		m_objErrorBO = m_objUpdateManager.getErrorStat();
    		if(m_objErrorBO != null)
    		{
    			JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),m_objErrorBO.getErrorMsg(),m_objErrorBO.getErrorCode(),JOptionPane.ERROR_MESSAGE,erricon);
    			
    			// Clearing the error shows each error once.
    			m_objUpdateManager.setErrorStat(null);
    		}
    	}
    }
    
    public static void main(String[] args)
    {
        UpdateUIManager   updateUIManager = UpdateUIManager.getInstance();
        updateUIManager.displayGUI("Check for Updates");
    }
}
