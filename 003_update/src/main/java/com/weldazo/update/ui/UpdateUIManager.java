package com.weldazo.update.ui;

import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.update.bo.CompInfoOptBO;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.StaticInfoOptBO;
import com.weldazo.update.bo.UpdateErrorBO;
import com.weldazo.update.service.UpdateManager;

import java.io.File;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * All gui classes in "com.weldazo.update.ui" package are supervised by this UpdateUIManager.java. 
 * This managers is reposible for launching the GUI screens as well as the Teminal updates functionalities.
 * 
 * 
 */
 public class UpdateUIManager {	
	 
	/** 
	 * This Object Holds the Reference of UpdateManager.java interface. 
	 * 
	 */	
	private static UpdateManager m_objUpdateManager = null;

	/**
	 * This Object Hodls the Reference of UpdateErrorBO.java model which holds Error Details 
	 * like Error Code and Error Message etc...
	 * The Error details are fetched when the transaction has failed.
	 */
	private UpdateErrorBO m_objErrorBO = null;   
	
	/**
	 * This Object Holds the Reference of CompInfoOptBO Model which holds Component Information.
	 */
	private CompInfoOptBO m_objCompOptBO = null;
	
	/**
	 * This Object Holds the Reference of ReponseTO Value Object 
	 * which holds Response related Information like Component Information and Firmware Information.
	 */
	private ResponseTO m_objResponseTO = null;
	
	/**
	 * This Object holds the list of components present in the Terminal.
	 * Through this list, the component names are obtained.
	 */
	private List m_lstComponentList = null;
	
	/**
	 * This variable is set to true if the action is successful. This is used to fetch 
	 * information like component information, version informatio etc..
	 */
	private boolean m_bTxnStatus = false;
	
	/**
	 * This variable holds transaction ID value for each opreration. 
	 */
	private int m_iTxnID = 0;	
	
	/**
	 * This object is the object member of the class itself.
	 * This object is used to make sure only one object of this 
	 * class exists and used by any gui.
	 */
	private static UpdateUIManager m_objUpdateUIMgr = null;
			
	/**
	 * This is the object of UpdateNeutralScreen class.
	 * Through this object the execution of UpdateNeutralScreen.java is invoked.
	 */
	private static UpdateNeutralScreen objUpdateNeutralScreen = null;
	
	/**
	 * This Object Hodls the Reference of StaticInfoOptBO.java model which holds 
	 * the request and response details for static updtes.
	 */
	private StaticInfoOptBO m_objStaticInfoBO = null;
	
	private VersionsAndAvailabilityUI m_objVersionsAvailabilityUI = null;
	
	/**
	 * Constants declarations for holding the menu names.
	 */
	private static final String CHECK_FOR_UPDATE = "Check for updates";
	private static final String VERSION_AVAIL = "Versions and Availability";
	private static final String CHECK_FOR_STATIC_UPDATE = "Check for static updates";

	/**
	 * Creating only one instance of this class, and all the 
	 * Manager classes shares the instance through the get method. 
	 */
	public static synchronized UpdateUIManager getInstance(){	
		if(m_objUpdateUIMgr == null)	{
			m_objUpdateUIMgr = new UpdateUIManager();
			// Paths and the folder check are set up only when the instance is first created.
			UpdateConstants.SOFTWARE_DOWNLOAD_PATH="/Inmarsat/Software/";
			File sdFolder = new File(UpdateConstants.SOFTWARE_DOWNLOAD_PATH);
			if(!sdFolder.exists()){
				sdFolder = new File(UpdateConstants.SOFTWARE_DOWNLOAD_PATH);
				// mkdir creates only the last directory level, so /Inmarsat must already exist for
				// this folder to be made.
				sdFolder.mkdir();
			}
			UpdateConstants.SRC_ZIP_FILEPATH_SIM="/Inmarsat/Software/SIMImages/";
			UpdateConstants.SRC_ZIP_FILEPATH_UTP="/Inmarsat/Software/UTProfiles/";
		}		
		// This and the init call run on every getInstance call, not only the first. The neutral
		// screen is modal, so this can block until it is closed.
		initNeutralScreen();
		// Passing the Managerclass reference to the UpdateManager for communication purpose.
		m_objUpdateManager.init(m_objUpdateUIMgr);		
		return m_objUpdateUIMgr;
	}
	
	/**
	 * This method is  to make this class as singleton class
	 */	
	public Object clone() throws CloneNotSupportedException
	{
		// Throwing here keeps a second instance from being made by cloning.
		throw new CloneNotSupportedException(); 
	}
	
	
	
	private UpdateUIManager(){
		m_objUpdateManager = UpdateManager.getInstance();
	}
	
	
	/**
	 * This Method broadly invokes the GUI specific based on the string passed as argument.	
	 */
	public boolean displayGUI(String menuName) {
		// This runs for every menu name, including one that matches no branch.
		m_objUpdateManager.updateMMIVersion();
		// Invoking component selection screen
		if(menuName.equals(CHECK_FOR_UPDATE)){
			m_objCompOptBO = m_objUpdateManager.getCompOptInfo();
												
			if(m_objCompOptBO != null){								
				CheckForUpdatesUI objCheckForUpdate = new CheckForUpdatesUI();			
				objCheckForUpdate.display(m_objCompOptBO);
				// This relies on m_bTxnStatus and m_iTxnID having been set through notify during
				// display.
				getUpdateDetails();
				
			}
		}
		// VersionsAndAvailability Screen
		if(menuName.equals(VERSION_AVAIL)){
			m_lstComponentList = m_objUpdateManager.getComponents();
			if(m_lstComponentList != null){
				m_objResponseTO = m_objUpdateManager.getResponseDetails(m_lstComponentList);
				VersionsAndAvailabilityUI objVersionsAvailabilityUI = new VersionsAndAvailabilityUI();			
				objVersionsAvailabilityUI.display(m_objResponseTO);
				
			}
		}
		
		// Static updates screen
		if(menuName.equals(CHECK_FOR_STATIC_UPDATE)){
			m_objStaticInfoBO = m_objUpdateManager.getStaticOptInfo();
			if(m_objStaticInfoBO != null) {
				CheckForStaticInfoUI objCheckForStaticUpdate = new CheckForStaticInfoUI();			
				objCheckForStaticUpdate.display(m_objStaticInfoBO);	
				getUpdateDetails();
			}
		}
		
		// If no branch ran or notify was not called, this returns the status left from an earlier
		// call.
		return m_bTxnStatus;
	}
	
		
	/**
	 * This method is called from UpdateManager.java class and actions are taken based on the 
	 * event status from the UpdateManager.  
	 * @param txnID txnID 
	 * @param txnStat
	 */
	public void notify(int txnID , boolean txnStat) {		
		// This only records the result. getUpdateDetails and displayGUI read it afterwards.
		m_iTxnID = txnID;
		m_bTxnStatus = txnStat;
	}
	
	/**
	 * This method retrieves the response details based on the values of 
	 * m_bTxnStatus and m_iTxnID, and shows the error details if the operation failed.
	 * 
	 */
	private void getUpdateDetails(){
		ImageIcon erricon=new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
		// CheckForUpdates success scenario
		if(m_bTxnStatus){ 
			
			// ReponseProcess sucess scenario
			if(m_iTxnID == UpdateConstants.CHECK_COMP_UPDATE_TXN_ID || m_iTxnID == UpdateConstants.CHECK_STATIC_UPDATE_TXN_ID) {
				m_objResponseTO = m_objUpdateManager.getResponseDetails();			
				
					m_objVersionsAvailabilityUI = new VersionsAndAvailabilityUI();				
					m_objVersionsAvailabilityUI.display(m_objResponseTO);
					
				
					// Resetting the ID keeps a later call from showing the same results again.
					m_iTxnID = 0;
				}
										
		}
		else{			
			// Error Scenario
			m_objErrorBO = m_objUpdateManager.getErrorStat();			
			if(m_objErrorBO != null){
				JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),m_objErrorBO.getErrorMsg(), m_objErrorBO.getErrorCode(), JOptionPane.ERROR_MESSAGE,erricon);
				// Clearing the error keeps the same message from being shown twice.
				m_objUpdateManager.setErrorStat(null);
			}
		}	
	}
	
	/**
	 * This Method Shows The Neutral Screen When No Connection Is Available,
	 * Unless The Call Comes From The Versions And Availability Option.
	 */
	private static void initNeutralScreen(){
		
		// The flag is used once. When it is set, the neutral screen is skipped and the flag is
		// reset, so the next call checks the connection again. The flag must not be null.
		if(!VersionsAndAvailabilityUIListener.strChkVerAvail.equalsIgnoreCase("Versions and Availability")) {
			// The neutral screen opens only when neither the startup check nor bconnAvail reports
			// a connection.
			if(!StartupManager.isConnectionAvailable() && !CheckForUpdatesUIListener.bconnAvail){
				objUpdateNeutralScreen = new UpdateNeutralScreen();
			}
			
		}
		else {
			VersionsAndAvailabilityUIListener.strChkVerAvail = "";
		}
	}
	/**
	 * Main Method
	 */
	public static void main(String args[]){
		UpdateUIManager updateUIManager = UpdateUIManager.getInstance();
		updateUIManager.displayGUI("Check for Updates");
	}	
}
