package com.weldazo.update.ui;

import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.CompInfoOptBO;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.StaticInfoOptBO;
import com.weldazo.update.bo.UpdateErrorBO;
import com.weldazo.update.service.UpdateManager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * This class acts as a mediator between the update UI and the update service.
 * The transaction status reported through notify() is returned from displayGUI().
 */
public class UpdateUIManager 
{
	//holds the reference to the update service.
	private static UpdateManager m_objUpdateManager = null;
	private UpdateErrorBO m_objErrorBO = null;
	private CompInfoOptBO m_objCompOptBO = null;
	private ResponseTO m_objResponseTO = null;
	private List m_lstComponentList = null;
	private boolean m_bTxnStatus=false;
	private int m_iTxnID = 0;
	/**
	 * this varable helps in implementing singleton pattern for this class
	 */
	private static UpdateUIManager m_objUpdateUIMgr=null;
	private StaticInfoOptBO m_objStaticInfoBO = null;
	private VersionsAndAvailabilityUI m_objVersionsAvailabilityUI = null;
	public static final String CHECK_FOR_UPDATE = "Check for Updates";
	public static final String VERSION_AVAIL = "Versions and availability";
	public static final String CHECK_FOR_STATIC_UPDATE = "Check for static updates";
	private static UpdateNeutralScreen m_objUpdateNeutralScreen = null;

	
	/**
	 * This method returns the singleton UpdateUIManager object, ensuring that 
	 * only one such object is instantiated.
	 * @return singleton UpdateUIManager object
	 */
	synchronized public static UpdateUIManager getInstance()
	{
		// Runs on every call, not only the first. Each call may open the modal terminal chooser
		// and re-registers this instance with the update manager, all while holding the class
		// lock.
		if(m_objUpdateUIMgr == null)
		{
			m_objUpdateUIMgr = new UpdateUIManager();
		}
		initNeutralScreen();
		m_objUpdateManager.init(m_objUpdateUIMgr);
		return m_objUpdateUIMgr;
	}
	
	/**
	 * non cloneable class
	 */
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException(); 
	}
	
	/**
	 * private constructor
	 *
	 */
	private UpdateUIManager()
	{
		m_objUpdateManager = UpdateManager.getInstance();
	}	
	private static void initNeutralScreen()
	{
		// The chooser opens only when the screen is not for versions and availability, no terminal
		// is connected and bconnAvail is false.
		boolean isUTConnect = StartupManager.getStartupManager().isConnectedToUT();
		if(!VersionsAndAvailabilityUIListener.strChkVerAvail.equalsIgnoreCase(UpdateUIManager.VERSION_AVAIL)
				&& !isUTConnect && !CheckForUpdatesUIListener.bconnAvail)
		{
			m_objUpdateNeutralScreen = new UpdateNeutralScreen();
		}
	}
	/**
	 * This method initiates the update UI for the menu "Check for Updates"
	 * or "Versions and availability".
	 */
	public boolean displayGUI(String menuName)
	{
		// Get the current version of Man Machine Interface
		m_objUpdateManager.updateMMIVersion();
		
		// menuName must match a constant exactly. The returned status is whatever notify last
		// stored, so if nothing reports during this call, an earlier call's status is returned.
		if (menuName.equals(CHECK_FOR_UPDATE))
		{
			m_objCompOptBO = m_objUpdateManager.getCompOptInfo();
			if(m_objCompOptBO != null)
			{
			CheckForUpdatesUI objCheckForUpdate = new CheckForUpdatesUI();
			objCheckForUpdate.display(m_objCompOptBO);
			getUpdateDetails();
			}
		}
		if(menuName.equals(VERSION_AVAIL))
		{
			m_lstComponentList = m_objUpdateManager.getComponents();
			List<ComponentBO> newCompBOList = currentVerAndAvailScreenList(m_lstComponentList);
			if(newCompBOList != null)
			{
				m_objResponseTO = m_objUpdateManager.getResponseDetails(newCompBOList);	
				VersionsAndAvailabilityUI objVersionsAvailabilityUI = new VersionsAndAvailabilityUI();
				objVersionsAvailabilityUI.display(m_objResponseTO);

			}
		}
		if(menuName.equals(CHECK_FOR_STATIC_UPDATE))
		{
			m_objStaticInfoBO = m_objUpdateManager.getStaticOptInfo();
			if(m_objStaticInfoBO != null)
			{
				CheckForStaticInfoUI objCheckForStaticUpdate = new CheckForStaticInfoUI();
				objCheckForStaticUpdate.display(m_objStaticInfoBO);
				getUpdateDetails();
			}
		}
		return m_bTxnStatus;
	}

	/**
	 * this methods remove the LaunchPadHelp List object from the componentlist
	 * @param lstComponentList
	 * @return a copy of the list without the LaunchPadHelp components
	 */
	private List<ComponentBO> currentVerAndAvailScreenList(
			List<ComponentBO> lstComponentList) {
		// The copy is edited while the original is iterated, which avoids
		// ConcurrentModificationException. The type match ignores case.
		String strSoftwareType = "LaunchPadHelp";
		List<ComponentBO> objNewcompoenetBOList = new ArrayList<ComponentBO>();
		objNewcompoenetBOList.addAll(lstComponentList);
		
		for (ComponentBO componentBO : lstComponentList) {
			if(componentBO.getSoftwareType().equalsIgnoreCase(strSoftwareType))
			{
				objNewcompoenetBOList.remove(componentBO);
			}

		}
		return objNewcompoenetBOList;
	}
	/**
	 * This method is a notify method that gets called to notify the calling class about
	 * the successful completion of a job
	 * @param int txnID and boolean status
	 *  
	 */
	public void notify(int txnID, boolean txnStat)
	{
		m_iTxnID=txnID;
		m_bTxnStatus = txnStat;
	}
	private void getUpdateDetails()
	{
		ImageIcon erricon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
		if(m_bTxnStatus)
		{
			// Only the two update transactions open the versions screen. The ID is reset to 0 so a
			// later call does not reopen it. A success with any other ID shows nothing.
			if ((m_iTxnID == UpdateConstants.CHECK_COMP_UPDATE_TXN_ID) || (m_iTxnID == UpdateConstants.CHECK_STATIC_UPDATE_TXN_ID))
			{
				m_objResponseTO = m_objUpdateManager.getResponseDetails();
				m_objVersionsAvailabilityUI = new VersionsAndAvailabilityUI();
				m_objVersionsAvailabilityUI.display(m_objResponseTO);
				m_iTxnID = 0;
			}
		}
		else			
		{
			m_objErrorBO =	m_objUpdateManager.getErrorStat();
			if(m_objErrorBO != null)
			{
				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
						m_objErrorBO.getErrorMsg(), m_objErrorBO.getErrorCode(),
						JOptionPane.ERROR_MESSAGE, erricon);
						// Cleared so the same error is not shown again.
						m_objUpdateManager.setErrorStat(null);
			}
		}
	}
	
	public static void main(String args[])
	{
		UpdateUIManager updateUIManager = UpdateUIManager.getInstance();
		updateUIManager.displayGUI(CHECK_FOR_UPDATE);
	}
}
