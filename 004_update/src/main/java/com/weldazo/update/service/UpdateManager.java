/*
 * Acts as a singleton front end for software updates. It reads component versions from the
 * versions XML and several property files, asks a remote update server about new component images
 * or static files, downloads and checks them, records install state, and reports each outcome to
 * an UpdateUIManager through notify with a transaction id. init has to run first: it stores the UI
 * manager, fills the property maps and m_componentBOList in loadComponents, rewrites the terminal,
 * TCP-PEP and Others entries, and builds the SystemInfo that every request carries. Checked
 * failures are caught and turned into an UpdateErrorBO by generateErrorBO; the method then returns
 * false or null, and callers read the error through getErrorStat. After each write to the versions
 * XML the component list is rebuilt from the file.
 */
package com.weldazo.update.service;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.exception.CopyFailException;
import com.weldazo.exception.DirectoryDeletionFailException;
import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.HTTPConnectionFailureException;
import com.weldazo.exception.InitializationException;
import com.weldazo.exception.InvalidAccessException;
import com.weldazo.exception.InvalidAlgorithmException;
import com.weldazo.exception.NoClassFoundException;
import com.weldazo.exception.NullCodeException;
import com.weldazo.exception.ProcessExecutionFailureException;
import com.weldazo.exception.ProcessInterruptedException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.exception.RemoteServiceFailureException;
import com.weldazo.exception.ResponseParseException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.WrongArgumentException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.pep.service.MACPEPResponseUpdate;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.pep.service.PEPResponseUpdate;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.CompInfoOptBO;
import com.weldazo.update.bo.CompUpgrade;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.ComponentTO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.RequestBO;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.StaticInfoBO;
import com.weldazo.update.bo.StaticInfoOptBO;
import com.weldazo.update.bo.SystemInfo;
import com.weldazo.update.bo.UpdateErrorBO;
import com.weldazo.update.bo.UpgradeImage;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.ui.UpdateConstants;
import com.weldazo.update.ui.UpdateUIManager;
import com.weldazo.ut.UTDetails;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * UpdateManager class is the facade for the Update module. Triggers requests based on the user
 * option.
 */
public class UpdateManager {

	/**
	 * Reads and writes the versions XML and the opted-info property files for every method that
	 * touches stored component data.
	 */
	private UpdateResourceManager	m_objUpdResManager			= null;
	/**
	 * Helper for property-file reads and writes, CRC checks, file copy, delete and file-name
	 * extraction.
	 */
	private UpdateUtils				m_objUpdateUtils			= null;
	private UpdateUIManager			m_objUpdateUIMgr			= null;
	/**
	 * Scratch reference that createComponentTO and getResponseDetails overwrite on each loop pass,
	 * so after either call it points at the last component handled.
	 */
	private ComponentBO				m_objComponentBO			= null;
	private DownloadManager			m_objDownloadManager		= null;
	/**
	 * Holds the most recent error built by generateErrorBO. Successful calls do not clear it, so
	 * it can still show an older failure; only setErrorStat replaces it from outside.
	 */
	private UpdateErrorBO			m_objUpdateErrorBO			= null;
	/**
	 * Built by updateSysInfo during init and embedded in every RequestBO sent to the server; null
	 * until prepareSystemInfo has run.
	 */
	private SystemInfo				m_objSystemInfo				= null;
	/**
	 * Last response, written by getResponseDetails(List), checkForUpdatesNow,
	 * checkForStaticUpdates and checkForUpdates, and read back through getResponseDetails().
	 */
	private ResponseTO				m_objResponseTO				= null;
	private RequestBO				m_objRequestBO				= null;
	private CompInfoOptBO			m_objCompInfoOptBO			= null;
	private StaticInfoOptBO			m_objStaticInfoOptBO		= null;
	/**
	 * Maps component keys such as "LaunchPad" or "TCP-PEP" to the software-type strings used when
	 * new ComponentBO entries are created. If its read fails, it keeps the value from the previous
	 * load, which is null on the first load.
	 */
	private Properties				m_objPropSoftwareType		= null;
	/**
	 * Supplies the "UpdateServerURL" entry that is passed to the download manager for every check
	 * and download.
	 */
	private Properties				m_objPropServerURL			= null;
	private Properties				m_objPropStaticInfo			= null;
	/**
	 * Components as last read from the versions XML. getComponent searches it, and loadComponents
	 * replaces it after each change to the file. It becomes null when the XML cannot be read.
	 */
	private List					m_componentBOList			= null;
	/**
	 * Component transfer objects for the request being built; replaced on every check.
	 */
	private List					m_componentTOList			= null;
	/**
	 * Set in prepareSystemInfo only when PEP is installed and active, and only to true when the
	 * session reports TCP-PEP status on.
	 */
	private boolean					m_bTCPPEPEnabled			= false;
	private boolean					m_bTCPPEPSupported			= false;
	/**
	 * Refreshed from StartupManager in both updateMMIComponents and prepareSystemInfo; it decides
	 * whether UT details come from the launch-pad model or from the stored CGMI response.
	 */
	private boolean					m_bUTConnectionStat			= false;
	/**
	 * True when the connection manager reports at least one open PDP context; false whenever the
	 * UT is not connected.
	 */
	private boolean					m_bDataConnectionActive		= false;

	/**
	 * Lazily created by getInstance; there is no other way to obtain an instance, because the
	 * constructor is private.
	 */
	private static UpdateManager	m_objUpdateManager			= null;
	/**
	 * Open PDP contexts returned by the connection manager; only its emptiness is used.
	 */
	private Map						m_mapDataConnectionMap		= null;
	private ConnectionManager		m_objConnectionManager		= null;
	
	/**
	 * 0 for component checks and 1 for static-information checks; copied into each RequestBO and
	 * set again at the start of each check method.
	 */
	private int m_iRequestMode = 0;
	/**
	 * Local path of the last downloaded component image, built in download(UpgradeImage) from the
	 * file name in the image URL.
	 */
	private String m_strFilePath = "";
	/**
	 * Public and static. Set in updateMMIComponents to the UT manufacturer name when connected, or
	 * to the stored CGMI response otherwise, and used as the UT name in placeholder components.
	 */
	public static String   m_strUTName               = "";
	/**
	 * Shared scratch list that most methods create, fill with the name of the file involved and
	 * reset to null. Methods that never create it pass whatever it currently holds, usually null,
	 * to generateErrorBO.
	 */
	private List <String> m_lstErrorList             = null;
	/**
	 * Stored by updateSysInfo(String, String) or, when the UT is connected, by prepareSystemInfo;
	 * used as the UT name whenever the UT is not connected.
	 */
	private String strCGMIResponse = null;
	private String strCGMMResponse = null;
	
	private static final String LOG_FILE_INFO ="Check log file";
	/**
	 * These file names are only labels put into the error list; the paths actually read and
	 * written come from UpdateConstants.
	 */
	private static final String  MMI_FILE = "MMIVersions.xml";
	private static final String COMPINFO_FILE = "ComponentOptInfo.properties";
	private static final String STATICINFO_FILE = "StaticOptInfo.properties";
	private static final String SOFTEARE_TYPE = "SoftwareType.properties";
	private static final String SERVER_URL_FILE = "ServerURL.properties";
	private static final String STATIC_INFO_FILE = "StaticInfo.properties";
	private static final String SYS_CONFIG_FILE = "SysConfig.conf";
	private static final String MMI_UPDATE_FILE = "MMIUpdate.properties";
	/**
	 * Stays "0" unless prepareSystemInfo runs with the UT connected, in which case it takes the
	 * IMSI number from SMSManager.
	 */
	private String 				 strSubsIdentity	= "0";
	/**
	 * Passed as the cgmr value of SystemInfo; stays "Neutral" unless the UT is connected, when it
	 * becomes the UT revision number.
	 */
	private String               strRevision         = "Neutral";
	/**
	 * Public and static; set to the software name on each full updateSysInfo call.
	 */
	public static String  strCurrentSoftware       = "" ;
	/**
	 * Snapshot of MACPEPResponseUpdate.PEPInstalled taken in init. A value of 1 takes the
	 * installed branches and values of 0 or below take the not-installed branches. Any other
	 * value, such as 2, takes neither, so no TCP-PEP entry is written and the PEP flags keep their
	 * previous values.
	 */
	private int nPEPInstalled = 0;

	
	public static synchronized UpdateManager getInstance()
	{
		
		// Synchronized lazy creation; the instance it returns still needs init before its
		// data-driven methods work.
		if (m_objUpdateManager == null)
			m_objUpdateManager = new UpdateManager();

		return m_objUpdateManager;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Always throws, so the singleton cannot be duplicated through clone.
		throw new CloneNotSupportedException();
	}

	private UpdateManager()
	{
		// Only the helpers are created here; all data fields stay null until init.
		m_objUpdateUtils = new UpdateUtils();
		m_objUpdResManager = new UpdateResourceManager();
		m_objDownloadManager = new DownloadManager();
	}
	/**
	 * <pre>
	 * 
	 * Loads static opted info, component opted info, component info to ComponentBO
	 * 
	 * </pre>
	 */
	public void init(UpdateUIManager objUpdateUIManager)
	{
		
		
		//to get the instance of the update ui manager
		m_objUpdateUIMgr = objUpdateUIManager;
	
		// The order matters. loadComponents fills the property maps that updateMMIComponents
		// reads. updateMMIComponents rewrites the versions XML and reloads the list.
		// prepareSystemInfo then reads that reloaded list to build SystemInfo.
		m_componentBOList = loadComponents();
		// Read once; later changes to the static PEP flag are not seen until init runs again.
		nPEPInstalled = MACPEPResponseUpdate.PEPInstalled;
		updateMMIComponents();
		prepareSystemInfo();
	}

	/*
	 * For a given software type returns appropriate ComponentBO object
	 */
	public ComponentBO getComponent(String softwareType)
	{
		// Linear search returning the first component whose software type equals the argument, or
		// null if none does. A null argument throws because equals is called on it, and the list
		// must already be loaded by init.
		ComponentBO componentBO = null;
		ComponentBO objComponentBO = null;
		//to check whether componentBOList contains the requested softwaretyp or not
		Iterator listIterator = m_componentBOList.iterator();
		while(listIterator.hasNext())
		{
			componentBO = (ComponentBO)listIterator.next();
			// Exact, case-sensitive comparison, so "TCP-PEP" and "tcp-pep" are different types.
			if(softwareType.equals(componentBO.getSoftwareType()))
			{
				objComponentBO = componentBO;
				break;                                    /*if true breaks from the loop*/
			}	
		}	
		return objComponentBO;
	}

	/**
	 * <pre>
	 * 
	 *  retrieve the Files Name From XMLName to get the Components.
	 * 
	 * </pre>
	 */
	public List getComponents()
	{
		// On an XML read failure this returns null, so loadComponents can leave m_componentBOList
		// null. The UI is notified with COMPINFO_TXN_ID either way.
		List componentBOList = null;
		m_lstErrorList = new ArrayList<String>();
		boolean isComponent = false;
		
		try
		{
			// Reads every component entry of the versions XML into ComponentBO objects.
			componentBOList = m_objUpdResManager.readVersionDetail(UpdateConstants.MMI_VERSIONS_XML);
			isComponent = true;
		} 	
		catch (XMLReadException e)
		{
			isComponent = false;
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_014", m_lstErrorList);		
		} 
		// Cleared here and not by the callers, so a list built by loadComponents before this call
		// is discarded.
		m_lstErrorList=null;
		/*notifies the ui manager whether the components were read*/
		m_objUpdateUIMgr.notify(UpdateConstants.COMPINFO_TXN_ID, isComponent);
		return componentBOList;
	}

	/**
	 * <pre>
	 * 
	 *  Handles the installation
	 * 
	 * </pre>
	 */
	public boolean installSoftware(ComponentBO objComponentBO)
	{
		// The factory chooses the installer from the component's software type, and upgrade does
		// the actual install; a true result causes the component list to be reloaded.
		SoftwareUpgrade m_objSoftwareUpgrade = null;
		boolean bInstalled = false;
		InstallFactory m_objInstallFactory = InstallFactory.getInstallFactory();
		
		try
		{
			// Reflection failures from the factory are caught below and only printed; no
			// UpdateErrorBO is stored for them, so getErrorStat keeps whatever error was stored
			// before.
			m_objSoftwareUpgrade = m_objInstallFactory.getInstaller(objComponentBO.getSoftwareType(),objComponentBO);
			bInstalled = m_objSoftwareUpgrade.upgrade(objComponentBO);
			
			/*if the installation is sucess updates the componentBoList with the latest information*/
			if(bInstalled)
			{
				// Reloaded so getComponent reflects the versions the installer wrote.
				m_componentBOList = loadComponents();
			}
			else
			{
			  // A false result from upgrade without an exception is reported under its own code.
			  generateErrorBO("UPD_019", m_lstErrorList);
			}	
		} 
		catch (NoClassFoundException e) 
		{
			generateErrorBO("UPD_020", m_lstErrorList);	
		 
		} 
		catch (InitializationException e)
		{
			generateErrorBO("UPD_021", m_lstErrorList);
			
		}
		catch (InvalidAccessException e)
		{
			generateErrorBO("UPD_022", m_lstErrorList);
		
		} 
		catch (FileNotFoundErrorException e)
		{
			generateErrorBO("UPD_001", m_lstErrorList);
			
		}
		catch (FileReadErrorException e)
		{
			// A fresh list naming the versions file is built only for the exceptions tied to that
			// file; the other catches pass the field as it stands.
			m_lstErrorList = new ArrayList<String>();
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
			
		}
		catch (ResponseParseException e)
		{
			generateErrorBO("UPD_013", m_lstErrorList);
		} 
		 catch (NullCodeException e)
		 {
			generateErrorBO("UPD_018", m_lstErrorList);
		 } 
		 catch (XMLReadException e)
		{
			 m_lstErrorList = new ArrayList<String>();
			 m_lstErrorList.add(MMI_FILE);
			 generateErrorBO("UPD_014", m_lstErrorList);
			
			
		} catch (ProcessInterruptedException e)
		{
			generateErrorBO("UPD_012", m_lstErrorList);
		} 
		 catch (ServerURLException e) 
		 {
			 m_lstErrorList = new ArrayList<String>();
			 m_lstErrorList.add(MMI_FILE);
			 generateErrorBO("UPD_003",m_lstErrorList);
				
		} catch (InstantiationException e)
		{
			e.printStackTrace();
		} catch (IllegalAccessException e)
		{
			e.printStackTrace();
		} catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		// Reset so the next method starts without leftover file names.
		m_lstErrorList = null;
		return bInstalled;
	}

	/**
	 * <pre>
	 * 
	 * Updates the component info in the object UpdateBO
	 * 
	 * </pre>
	 * 
	 * @param componentBO
	 */
	public boolean updateComponentStatus(ComponentBO componentBO)
	{
		// Writes the whole component, including its current, previous and next install records,
		// into the versions XML. It does not reload m_componentBOList; download calls
		// loadComponents afterwards.
		boolean isUpdateComponentStatus = false;
		
		try
		{
			//uses update component status to update componentBO info in the xml
			m_objUpdResManager.updateVersionAt(componentBO, UpdateConstants.MMI_VERSIONS_XML);
			isUpdateComponentStatus = true;
		} 
		catch (XMLReadException e)
		{
			m_lstErrorList = new ArrayList<String>();
			isUpdateComponentStatus = false;
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_014", m_lstErrorList);
		} 
		catch (FileReadErrorException e)
		{
			m_lstErrorList = new ArrayList<String>();
			isUpdateComponentStatus = false;
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} 
		catch (ServerURLException e)
		{
			m_lstErrorList = new ArrayList<String>();
			isUpdateComponentStatus = false;
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_003", m_lstErrorList);
		}
		m_lstErrorList = null;
		return isUpdateComponentStatus;
	}
	
	/**
	 * <pre>
	 * 
	 * Updates a single tag of the given component in the versions xml
	 * 
	 * </pre>
	 */
	public boolean updateComponentStatus( String componentName,String parentTag, String tagName, String value)
	{
		// Edits one value addressed by component name, parent tag and tag name, the same kind of
		// call updateMMIVersion and prepareSystemInfo make directly on the resource manager, for
		// example setting is-installed under current-install to "true".
		boolean isUpdateComponentStatus = false;
		m_lstErrorList = new ArrayList<String>();
		
		try
		{
			//uses update component status to update componentBO info in the xml
			m_objUpdResManager.updateVersionAt(componentName,parentTag,tagName,value,UpdateConstants.MMI_VERSIONS_XML);
			isUpdateComponentStatus = true;
		} 
		catch (XMLReadException e)
		{
			isUpdateComponentStatus = false;
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_014", m_lstErrorList);
		} 
		catch (FileReadErrorException e)
		{
			isUpdateComponentStatus = false;
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} 
		m_lstErrorList = null;
		return isUpdateComponentStatus;
	}

	/**
	 * <pre>
	 * 
	 * gets CompInfoOptBO
	 * 
	 * </pre>
	 */
	public CompInfoOptBO getCompOptInfo()	
	{
		// Returns the copy cached by the last loadComponents; the String overload rereads the
		// file.
		return m_objCompInfoOptBO;
	}

	/**
	 * <pre>
	 * 
	 *  gets StaticInfoOptBO
	 * 
	 * </pre>
	 */
	public StaticInfoOptBO getStaticOptInfo()
	{
		// Cached copy from the last loadComponents; it is not refreshed by updateCheckedInfo.
		return m_objStaticInfoOptBO;
	}
	
	/**
	 * <pre>
	 * 
	 *  retrieve the Files Name From Property Name to get the optional Information.
	 * 
	 * </pre>
	 * 
	 * @param fileName
	 */
	public CompInfoOptBO getCompOptInfo(String fileName)
	{
		// Returns null when the file cannot be read, a value is missing or a null code is raised.
		// Each failure is stored under its own code, and the UI is notified with COMPINFO_TXN_ID
		// in every case, including when loadComponents runs during init.
		CompInfoOptBO objCompInfoOptBO = null;
		m_lstErrorList = new ArrayList<String>();
		boolean isCompInfoLoaded = false;
		
		try
		{
			//reads the opted component info from the given properties file
			objCompInfoOptBO = m_objUpdResManager.getCompOptedInfo(fileName);
			isCompInfoLoaded = true;
		} 
		catch (FileReadErrorException e)
		{
			isCompInfoLoaded = false;
			m_lstErrorList.add(COMPINFO_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} 
		catch (PropertyFileValueMissingException e)
		{
			isCompInfoLoaded = false;
			m_lstErrorList.add(COMPINFO_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
		}
		 catch (NullCodeException e)
		 {
			 isCompInfoLoaded = false;
			 m_lstErrorList.add(COMPINFO_FILE);
			 generateErrorBO("UPD_018", m_lstErrorList);
		}
		m_lstErrorList = null;
		/*notify the ui manager whether the component opted info was loaded*/
		m_objUpdateUIMgr.notify(UpdateConstants.COMPINFO_TXN_ID, isCompInfoLoaded);
		return objCompInfoOptBO;
	}

	/**
	 * <pre>
	 * 
	 * Retrieves optional static information from properties file
	 * 
	 * </pre>
	 * 
	 * @param fileName
	 * @return StaticInfoOptBO
	 */
	public StaticInfoOptBO getStaticOptInfo(String fileName)
	{
		// Same pattern as getCompOptInfo but for static options; it notifies with
		// STATICINFO_TXN_ID and returns null on failure.
		StaticInfoOptBO objStaticInfoOptBO = null;
		m_lstErrorList = new ArrayList<String>(); 
		boolean isStaticInfoLoaded = false;

		try
		{
			//fetches optional static information from the given properties file
			objStaticInfoOptBO = m_objUpdResManager.getStaticOptedInfo(fileName);
			isStaticInfoLoaded = true;
		} 
		catch (FileReadErrorException e)
		{
			isStaticInfoLoaded = false;
			m_lstErrorList.add(STATICINFO_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} 
		catch (PropertyFileValueMissingException e) 
		{
			isStaticInfoLoaded = false;
			m_lstErrorList.add(STATICINFO_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
		}
		catch (NullCodeException e)
		{
			isStaticInfoLoaded = false;
			m_lstErrorList.add(STATICINFO_FILE);
			generateErrorBO("UPD_018", m_lstErrorList);
	    }
		m_lstErrorList = null;
		//notify the ui manager whether the static opted info was loaded
		m_objUpdateUIMgr.notify(UpdateConstants.STATICINFO_TXN_ID, isStaticInfoLoaded);
		return objStaticInfoOptBO;
	}

	/**
	 * <pre>
	 * 
	 * Gets the ResponseBO data object
	 * 
	 * </pre>
	 */
	public ResponseTO getResponseDetails()
	{
		return m_objResponseTO;
	}
	
	/**
	 * <pre>
	 * Updates the checked Optional Information to property file
	 * </pre>
	 * 
	 * @param objCompInfoOptBO
	 */
	public boolean updateCheckedInfo(CompInfoOptBO objCompInfoOptBO)
	{
	   // Writes the opted component options to the component config file only. m_objCompInfoOptBO
	   // keeps the old values until loadComponents runs again.
	   boolean isUpdateCompInfoOptBO = false;
	   m_lstErrorList = new ArrayList<String>();
	   try
	   {
		   //updates the checked optional information in the component config property file
		   m_objUpdResManager.updateCompOptedInfo(objCompInfoOptBO,UpdateConstants.COMPONENT_CONFIG);
		   isUpdateCompInfoOptBO = true;
	   } 
	   catch (FileReadErrorException e)
	   {
		   isUpdateCompInfoOptBO = false;
		   m_lstErrorList.add(COMPINFO_FILE);
		   generateErrorBO("UPD_002", m_lstErrorList);
	   } 
	   catch (FileNotFoundErrorException e)
	   {
		   isUpdateCompInfoOptBO = false;
		   m_lstErrorList.add(COMPINFO_FILE);
		   generateErrorBO("UPD_001", m_lstErrorList);
		  
	   }
	   catch (PropertyFileValueMissingException e)
	   {
		   isUpdateCompInfoOptBO = false;
		    m_lstErrorList.add(COMPINFO_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
	   }
	   m_lstErrorList = null;
	   // Notifies the UI with the write result under the component-options transaction id.
	   m_objUpdateUIMgr.notify(UpdateConstants.COMPINFO_TXN_ID, isUpdateCompInfoOptBO);
	   return isUpdateCompInfoOptBO;
	}

	/**
	 * <pre>
	 * 
	 * Updates the checked Optional Information to property file
	 * 
	 * </pre>
	 * 
	 * @param objStaticInfoOptBO
	 */
	public boolean updateCheckedInfo(StaticInfoOptBO objStaticInfoOptBO)
	{
	   // Writes the static options to the static config file; the cached m_objStaticInfoOptBO is
	   // not changed here.
	   boolean isUpdateStaticInfoOptBO = false;
	   m_lstErrorList = new ArrayList<String>();
	   try
	   {
		   //updates the checked static optional information in the static config property file
		   m_objUpdResManager.updateStaticOptedInfo(objStaticInfoOptBO,UpdateConstants.STATIC_CONFIG);
		   isUpdateStaticInfoOptBO = true;
	   } 
	   catch (FileReadErrorException e)
	   {
		   isUpdateStaticInfoOptBO = false;
		   m_lstErrorList.add(STATICINFO_FILE);
		   generateErrorBO("UPD_002", m_lstErrorList);
	   }  
	   catch (FileNotFoundErrorException e)
	   {
		   isUpdateStaticInfoOptBO = false;
		   m_lstErrorList.add(STATICINFO_FILE);
		   generateErrorBO("UPD_001", m_lstErrorList);
	   } 
	   catch (PropertyFileValueMissingException e)
	   {
		   isUpdateStaticInfoOptBO = false;
		   m_lstErrorList.add(STATICINFO_FILE);
		   generateErrorBO("UPD_009", m_lstErrorList);
	   }
	   m_lstErrorList = null;
	   m_objUpdateUIMgr.notify(UpdateConstants.STATICINFO_TXN_ID, isUpdateStaticInfoOptBO);
	   return isUpdateStaticInfoOptBO;
	}

	/**
	 * <pre>
	 * Holds ComponentTO as a List
	 * </pre>
	 * 
	 * @param componentBOList
	 * @return List
	 */
	private List createComponentTO(List componentBOList)
	{
		// Builds one ComponentTO per ComponentBO, carrying type, OS, language and current version.
		// A component with no current install record, such as a placeholder built with null
		// install infos, is sent with version "".
		ComponentTO objComponentTO = null;
		String strVersionNum       = null;
		List componentTOList = new ArrayList();
		//To add componentBo list to ComponentTO list
		for (int i=0; i<componentBOList.size(); i++)
		{
			// Uses the shared field as the loop variable, so it is left pointing at the last
			// component in the list.
			m_objComponentBO = (ComponentBO)componentBOList.get(i);
			strVersionNum       = "";
			
			//gettting applicable current software version for transmitting to the service
			if(m_objComponentBO.getCurrentInstallInfo()!= null)
			{
			   strVersionNum    = m_objComponentBO.getCurrentInstallInfo().getVersionNumber();
			}
			objComponentTO = new ComponentTO(m_objComponentBO.getSoftwareType(), m_objComponentBO.getOSName(),
					m_objComponentBO.getLanguage(), strVersionNum);

			componentTOList.add(objComponentTO);
		}
		return componentTOList;
	}

	/**
	 * <pre>
	 * 
	 * Loads static opted info, component opted info, component info to ComponentBO
	 * 
	 * </pre>
	 * 
	 * @return List
	 */
	private List loadComponents()
	{
		 // Each of the three property reads has its own try, so one failing file does not stop the
		 // others. A failed read leaves that property field unchanged and stores an error, and a
		 // later failure overwrites an earlier one in m_objUpdateErrorBO.
		 List componentBOList = null;
		 m_lstErrorList = new ArrayList<String>();
		 
		try
		{ 
			 // Software-type map read first; updateMMIComponents and checkForUpdatesNow depend on
			 // it.
			 m_objPropSoftwareType = m_objUpdateUtils.readPropertyFile(UpdateConstants.SOFTWARETYPE_LIST);
		} 
		
		catch(FileReadErrorException fileReadErrorException)
		{
			m_lstErrorList.add(SOFTEARE_TYPE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} 
		catch (PropertyFileValueMissingException e) 
		{
			m_lstErrorList.add(SOFTEARE_TYPE);
			generateErrorBO("UPD_009", m_lstErrorList);
		}
	
		try
		{	
			m_objPropServerURL = m_objUpdateUtils.readPropertyFile(UpdateConstants.SERVERURL_DETAILS);
		} 
		catch (FileReadErrorException e) 
		{
			m_lstErrorList.add(SERVER_URL_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} 
		catch (PropertyFileValueMissingException e)  
		{
			m_lstErrorList.add(SERVER_URL_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
		}
	
		try
		{	
			m_objPropStaticInfo = m_objUpdateUtils.readPropertyFile(UpdateConstants.STATIC_INFO);
		} 
		catch (FileReadErrorException e) 
		{
			m_lstErrorList.add(STATIC_INFO_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} 
		catch (PropertyFileValueMissingException e)  
		{
			m_lstErrorList.add(STATIC_INFO_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
		}
		//invokes an internal method to fetch the complete opted component info from properties file
		m_objCompInfoOptBO = getCompOptInfo(UpdateConstants.COMPONENT_CONFIG);
	   //invoke an internal method to fetch optional information pertaining to static information
 	   m_objStaticInfoOptBO = getStaticOptInfo(UpdateConstants.STATIC_CONFIG);
	   // May be null if the versions XML cannot be read; prepareSystemInfo checks for that, but
	   // getComponent and checkForUpdatesNow iterate without a check.
	   componentBOList = getComponents();
	   m_lstErrorList = null;
	   
	   return componentBOList;
	}

	/**
	 * <pre>
	 * Set values to the respective System Information
	 * </pre>
	 */
	public void updateSysInfo(String cgmiResponse, String cgmmResponse,String cgmrResponse,String imsiResponse,
			String myIP,boolean isUTConnected,boolean isDataConnectionStatus,boolean isTCPEnabled,
			boolean isTCPPEPSupport,String strTCPPEPVer, String strName,String strOSId, 
			String strLanguageId,String strVersion,String strFirmwareVersion)
	{
		// Note the argument order: the TCP-PEP support flag goes before the UT connection flag in
		// the SystemInfo constructor. The data connection state, PEP enabled flag and PEP version
		// are applied afterwards through update calls. Any IP set earlier through
		// updateSysInfo(String) is replaced.
		m_objSystemInfo = new SystemInfo(cgmiResponse,cgmmResponse,cgmrResponse,imsiResponse,myIP,
				isTCPPEPSupport,isUTConnected,strName,strOSId,strLanguageId,strVersion,strFirmwareVersion);
		m_objSystemInfo.updateDataConnectionStatus(isDataConnectionStatus);
		m_objSystemInfo.updatePEPEnabled(isTCPEnabled);
		m_objSystemInfo.updatePEPVersion(strTCPPEPVer);
		strCurrentSoftware = strName;
	}

	/**
	 * <pre>
	 * To Update Ip Address in the system information
	 * </pre>
	 * 
	 * @param myIP
	 * @return boolean
	 */
	public boolean updateSysInfo(String myIP)
	{
		// Needs the SystemInfo built during init; it changes only the IP inside it and always
		// returns true.
		m_objSystemInfo.updateMyIP(myIP);
		
		return true;
	}
		
	/*
	 * Stores the CGMI and CGMM responses
	 */
	public void updateSysInfo(String cgmi, String cgmm) 
	{
		// Only stores the values; they take effect when updateMMIComponents or prepareSystemInfo
		// next run with the UT not connected, since a connected UT replaces them.
		strCGMIResponse = cgmi;
		strCGMMResponse = cgmm;
		
	}
		
	/**
	 * <pre>
	 * 
	 * To Update Install Status in Config Files
	 * </pre>
	 * 
	 * @return boolean
	 */
	public boolean updateInstallStatus()
	{
		// Writes the LaunchPad current version into the system config file under a transformed key
		// with an encrypted value. If the LaunchPad entry or its current install record is
		// missing, a NullPointerException escapes, because only file exceptions are caught.
		boolean isUpdated          = false;
		String strKey              = "";
		String strValue            = "";
		String strVersionNo        = "";
		ComponentBO componentBO    = null;
		InstallInfo currentInstallInfo  = null;
		Properties properties = null;
		m_lstErrorList             = new ArrayList<String>();
		
		try 
		{
			componentBO = getComponent("LaunchPad");	
			currentInstallInfo = componentBO.getCurrentInstallInfo();
			strVersionNo = currentInstallInfo.getVersionNumber();
			// The map holds the single entry "Version"; the loop below transforms each key and
			// value before storing it.
			Map map = new HashMap();
			map.put("Version", strVersionNo); 
			properties = m_objUpdateUtils.readPropertyFile(UpdateConstants.SYS_CONF_FILE_PATH);
			Set keySet = map.keySet();
			Iterator iterator = keySet.iterator();
		
			while(iterator.hasNext())
			{
				strKey = iterator.next().toString();
				strValue = (String)map.get(strKey);
				// Keys are stored in transformed form, so a reader must apply the same transform
				// to "Version" to find the entry; the value goes through Encrypt.encryptPass.
				strKey = getMessageDigest(strKey);
				strValue = Encrypt.encryptPass(strValue);
				properties.put(strKey, strValue);
			}
			// The whole property set, including entries that were already present, is written back
			// to the file.
			isUpdated = m_objUpdateUtils.updatePropertyFile(properties,UpdateConstants.SYS_CONF_FILE_PATH);
		} 
		catch (FileReadErrorException e)
		{
			isUpdated = false;
			m_lstErrorList.add(SYS_CONFIG_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} 
		catch (PropertyFileValueMissingException e)
		{
			isUpdated = false;
			m_lstErrorList.add(SYS_CONFIG_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
		} 
		catch (FileNotFoundErrorException e) 
		{
			isUpdated = false;
			m_lstErrorList.add(SYS_CONFIG_FILE);
			generateErrorBO("UPD_001", m_lstErrorList);
		}
		m_lstErrorList = null;
		return isUpdated;
	}
	
	/**
	 * <pre>
	 * 
	 * digest the key
	 * 
	 * </pre>
	 * 
	 * @param str
	 * @return String
	 */
	private String getMessageDigest(String str)
	{
		// Converts the string to characters, lets the PasswordEncryptor singleton transform them,
		// and wraps the resulting characters into a new String.
		PasswordEncryptor passwordEncryptor = PasswordEncryptor.getPasswordEncryptor();
		char arrEncrypted[] = passwordEncryptor.encrypt(str.toCharArray());

		return (new String(arrEncrypted));
	}

	/**
	 * <pre>
	 * To check whether software updates are available
	 * 
	 * </pre>
	 * 
	 * @param objCompInfoOptBO
	 * @param objPanel
	 * @return boolean
	 */
	public boolean checkForUpdatesNow(CompInfoOptBO objCompInfoOptBO,JPanel objPanel)
	{
		// Splits the opted components into two lists. Components whose next install is already
		// downloaded go to lstComponentBOList and are answered locally by getResponseDetails. The
		// rest, plus placeholders for opted types missing from the versions XML, go to
		// lstComponentBO and are sent to the server. For example, with LaunchPad downloaded and
		// firmware not, LaunchPad is answered locally and firmware is sent in the request.
		boolean bCheckForUpdatesNow        = false;
		boolean bIsBGAN					   = false;
		boolean bIsFirware				   = false;
		boolean bIsTCPPEP				   = false;
		boolean bIsOtherSw				   = false;
		
		ComponentBO objCompBO                 = null;
		StaticInfoBO objStaticInfoBO          = null;
		String strSoftwareType                = "";
		// Component checks always use request mode 0.
		m_iRequestMode                        = 0;
		List lstComponentBO                   = new ArrayList();
		List staticInfoBOList                 = new ArrayList();
		List lstComponentBOList               = new ArrayList();
		ResponseTO objResponseTO              = null;
		ResponseTO objDwStatResponseTO        = null;
	    String                   strOSName = "";
		String                   strLangId  = "";
		String                   strLangName = "";
		// OS and session language are only used for placeholder components built when an opted
		// type has no entry in the XML.
		strOSName      = System.getProperty("os.name");
		SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		strLangId      = sessionInfo.getLanguageCode();
		strLangName    = getLanguage(strLangId);
		
		// The list is read as loaded; no XML write happens inside this loop, so it is not replaced
		// while the iterator runs.
		Iterator iterator = m_componentBOList.iterator();
		
		while(iterator.hasNext())
		{
			ComponentBO componentBO = (ComponentBO)iterator.next();
			
			/*if bgan checked, then check the corresponding component wheather optional launchpad is downloaded,
			 * if so install launchpad otherwise only check for downloads*/
			if(objCompInfoOptBO.isBGANChecked() && componentBO.getSoftwareType().equals("LaunchPad"))
			{
				// Records that the opted type exists in the list, so the placeholder step below
				// skips it.
				bIsBGAN = true;
				if (componentBO.getNextInstallInfo() != null && componentBO.getNextInstallInfo().isDownloaded())
				{
					if(componentBO.getNextInstallInfo().isDownloaded())
					{
						lstComponentBOList.add(componentBO);
					}
				}	
				else
				{
					lstComponentBO.add(componentBO);
				}	
			}
			/*if firmware checked, then check the corresponding component wheather optional firmware is downloaded,
			 * if so install firmware otherwise only check for downloads*/
			if(objCompInfoOptBO.isFirmwareChecked() && componentBO.getSoftwareType().equals("TerminalSoftware"))
			{
				bIsFirware = true;
				if (componentBO.getNextInstallInfo() != null && componentBO.getNextInstallInfo().isDownloaded())
				{
					if(componentBO.getNextInstallInfo().isDownloaded())
					{
						lstComponentBOList.add(componentBO);
					}
				}	
				else
				{
					lstComponentBO.add(componentBO);
				}	
			}
			/*if tcppep checked, then check the corresponding component wheather optional tcppep is downloaded,
			 * if so install tcppep otherwise only check for downloads*/	
			if(objCompInfoOptBO.isTCPAcceleratorChecked() && componentBO.getSoftwareType().equals("TCP-PEP"))
			{
				bIsTCPPEP = true;
				if (componentBO.getNextInstallInfo() != null && componentBO.getNextInstallInfo().isDownloaded())
				{
					if(componentBO.getNextInstallInfo().isDownloaded())
					{
						lstComponentBOList.add(componentBO);
					}
				}	
				else
				{
					lstComponentBO.add(componentBO);
				}	
			}
			/*if thirdparty sw checked, then check the corresponding component wheather optional 3rd party is downloaded,
			 * if so install 3rd party otherwise only check for downloads*/
			if(objCompInfoOptBO.is3rdPartySwChecked() && componentBO.getSoftwareType().equals("Others"))
			{
				bIsOtherSw = true;
				if (componentBO.getNextInstallInfo() != null && componentBO.getNextInstallInfo().isDownloaded())
				{
					if(componentBO.getNextInstallInfo().isDownloaded())
					{
						lstComponentBOList.add(componentBO);
					}
				}	
				else
				{
					lstComponentBO.add(componentBO);
				}	
			}			
		}
		// Each opted type with no stored entry gets a placeholder whose type is the value mapped
		// in SoftwareType.properties, with no install records, so its request carries version "".
		// updateMMIComponents then rewrites the XML and reloads m_componentBOList.
		if(objCompInfoOptBO.isBGANChecked() && !bIsBGAN)
		{
			strSoftwareType = (String)m_objPropSoftwareType.get("LaunchPad");
		
			objCompBO = new ComponentBO(strSoftwareType, strOSName,m_strUTName , strLangName, 0, null, null, null);
			lstComponentBO.add(objCompBO);
			updateMMIComponents();
		}
		if(objCompInfoOptBO.isFirmwareChecked() && !bIsFirware)
		{
			strSoftwareType = (String)m_objPropSoftwareType.get("TerminalSoftware");
		
			objCompBO = new ComponentBO(strSoftwareType, strOSName, m_strUTName, strLangName, 0, null, null, null);
			lstComponentBO.add(objCompBO);
			updateMMIComponents();
		}
		if(objCompInfoOptBO.isTCPAcceleratorChecked() && !bIsTCPPEP)
		{
			strSoftwareType = (String)m_objPropSoftwareType.get("TCP-PEP");
	   
			objCompBO = new ComponentBO(strSoftwareType, strOSName, m_strUTName, strLangName, 0, null, null, null);
			lstComponentBO.add(objCompBO);
			updateMMIComponents();
		}
		if(objCompInfoOptBO.is3rdPartySwChecked() && !bIsOtherSw)
		{
			strSoftwareType = (String)m_objPropSoftwareType.get("Others");
		
			objCompBO = new ComponentBO(strSoftwareType, strOSName,m_strUTName , strLangName, 0, null, null, null);
			lstComponentBO.add(objCompBO);
			updateMMIComponents();
		} 
		// The local response from getResponseDetails also sets m_objResponseTO, but that value is
		// replaced by the assignment below.
		if(lstComponentBOList.size()!=0)
		{
			/*if componentList is not null then it should be added with the responseTo*/
			objResponseTO = getResponseDetails(lstComponentBOList);
		}
		if(lstComponentBO.size()!=0)
		{								
			m_componentTOList = createComponentTO(lstComponentBO);
		    // An empty StaticInfoBO keeps the static list non-empty even in a component-only
		    // request.
		    objStaticInfoBO = new StaticInfoBO("", "", "", 0L, "", "", "");
		    staticInfoBOList.add(objStaticInfoBO);
		    /*creating Request BO to send to the server*/
		    m_objRequestBO = new RequestBO(m_objSystemInfo,m_iRequestMode, m_componentTOList,staticInfoBOList);
		    String serverURL = (String) m_objPropServerURL.get("UpdateServerURL");
		    try 
		    {
		    	/*once prepared invokes the download manager to send request XML to Service*/
		    	
			    objDwStatResponseTO = m_objDownloadManager.downloadStatus(m_objRequestBO,serverURL,objPanel);
			    bCheckForUpdatesNow = true;	   
			} 
		    catch (HTTPConnectionFailureException e) 
		    {
			   bCheckForUpdatesNow = false;
			   /*records the Http error for the UIManager*/
			   generateErrorBO("UPD_006", m_lstErrorList);
			 } 
			 catch (ServerURLException e)
			 {
				 bCheckForUpdatesNow = false;
				 generateErrorBO("UPD_003", m_lstErrorList);
			} 
			 catch (WrongArgumentException e) 
			 {
				 bCheckForUpdatesNow = false;
				 generateErrorBO("UPD_016", m_lstErrorList);   
			}
			 catch (RemoteServiceFailureException e)
			 {
			  bCheckForUpdatesNow = false;
			  /*records the remote service error for the UIManager*/
			  generateErrorBO("UPD_005", m_lstErrorList);
			 }
			 catch (XMLReadException e) 
			 {
				 bCheckForUpdatesNow = false;
				 generateErrorBO("UPD_014", m_lstErrorList);
			}
			catch (ProcessExecutionFailureException e)
		   {
			   bCheckForUpdatesNow = false;
			   generateErrorBO("UPD_024", m_lstErrorList);
	      } 
			// Errors in the catches above were stored with whatever list the field held, usually
			// null.
			m_lstErrorList = null;
		    // Merging happens even after a failure. The server part is then null, so the result
		    // holds only the locally answered components, with request mode 0 and no static info.
		    m_objResponseTO = mergeResponseTO(objResponseTO,objDwStatResponseTO); 
		}
		else
		{
			// Nothing needed the server, so the local response, which is null when no opted
			// component was found or added, becomes the result.
			bCheckForUpdatesNow = true;
			m_objResponseTO = objResponseTO;
		}
	   
		// Notifies the UI with the overall result under the component-check transaction id.
		m_objUpdateUIMgr.notify(UpdateConstants.CHECK_COMP_UPDATE_TXN_ID, bCheckForUpdatesNow);
		return bCheckForUpdatesNow;	
	}
	
	/**
	 * <pre>
	 * 
	 * Merge the downloadstatus responseto with the responseto obtained from the local data
	 *  
	 * </pre>
	 *  
	 * @return ResponseTO
	 */
	private ResponseTO mergeResponseTO(ResponseTO objResponseTO, ResponseTO objDwStatResponseTO)
	{
		// Builds one ResponseTO from the server reply and the locally built reply. For example, 2
		// server upgrades plus 1 local upgrade give 3 upgrades, together with the server's static
		// info and request mode.
		ResponseTO objNewResponseTO   = null;
		List lstCompUpgradeList       = null;
		List lstStaticInfoList        = null;
		CompUpgrade objCompUpgrade    = null;
		StaticInfoBO objStaticInfoBO  = null;
		int iRequestMode              = 0;
		
		if(objDwStatResponseTO!=null)
		{
			if(objDwStatResponseTO.isStaticInfoRequested())
			{
				// The mode comes only from the server reply: 1 when it asked for static
				// information, otherwise 0.
				iRequestMode          = 1;
			}
			else
			{
				iRequestMode          = 0;
			}	
			// The local upgrades are appended directly into the list taken from the server reply;
			// no copy is made here.
			lstCompUpgradeList    = objDwStatResponseTO.getComponents();
			lstStaticInfoList     = objDwStatResponseTO.getStaticInfo();
			
		}
		if(objResponseTO!=null)
		{
		  if(lstCompUpgradeList!=null)
			{
				Iterator it = objResponseTO.getComponents().iterator();
				while(it.hasNext())
				{
					objCompUpgrade = (CompUpgrade)it.next();
					lstCompUpgradeList.add(objCompUpgrade);
				}	
			}
			else
			{
				// With no server reply the local component list is used on its own, and the static
				// info stays null.
				lstCompUpgradeList = objResponseTO.getComponents();
			}		
		}
		objNewResponseTO = new ResponseTO(lstCompUpgradeList, iRequestMode, lstStaticInfoList);
		return objNewResponseTO;
	}

	/**
	 * <pre>
	 * 
	 * Check for StaticUpdates 
	 * 
	 * </pre>
	 * 
	 * @param objStaticInfoOptBO
	 * @param objPanel
	 * @return boolean
	 */
	public boolean checkForStaticUpdates(StaticInfoOptBO objStaticInfoOptBO,JPanel objPanel)
	{
		// Asks the server only about static information: one StaticInfoBO per opted kind, with
		// codes "SIM", "UTP" and "Driver". If nothing is opted, an empty static list is sent.
		boolean bIsCheckForStaticUpdates = false;
		List lstStaticInfoBOList = new ArrayList();
		StaticInfoBO objStaticInfoBO = null;
		List lstComponentBO = new ArrayList();
		ComponentBO objCompBO = null;
		// Static checks use request mode 1.
		m_iRequestMode = 1;
		
		if(objStaticInfoOptBO.isImageOpted())
		{ 
			objStaticInfoBO = new StaticInfoBO("SIM" , "", "", 0L, "", "", "");
			lstStaticInfoBOList.add(objStaticInfoBO);
		}
		if(objStaticInfoOptBO.isProfileOpted())
		{
			objStaticInfoBO = new StaticInfoBO("UTP" , "", "", 0L, "", "", "");
			lstStaticInfoBOList.add(objStaticInfoBO);
		}
		if(objStaticInfoOptBO.isDevDrvOpted())
		{
			objStaticInfoBO = new StaticInfoBO("Driver" , "","", 0L, "", "", "");
			lstStaticInfoBOList.add(objStaticInfoBO);
		}
		// A blank component keeps the component list non-empty; its transfer object carries empty
		// strings and version "".
		objCompBO = new ComponentBO("", "", "", "", 0, null, null, null);
		lstComponentBO.add(objCompBO);
		m_componentTOList = createComponentTO(lstComponentBO);
		m_objRequestBO = new RequestBO(m_objSystemInfo,m_iRequestMode, m_componentTOList,lstStaticInfoBOList);
		String serverURL = (String) m_objPropServerURL.get("UpdateServerURL");
		try 
		{
				/*prepared requestbo is passed as the parameter to the download manager to send a request XML*/ 
				m_objResponseTO = m_objDownloadManager.downloadStatus(m_objRequestBO,serverURL,objPanel); 
				bIsCheckForStaticUpdates = true;
		} 
		catch (HTTPConnectionFailureException e) 
		{
			bIsCheckForStaticUpdates = false;
			/*records the Http error for the UIManager*/
			generateErrorBO("UPD_006", m_lstErrorList);
		} 
		catch (ServerURLException e)
		{
			bIsCheckForStaticUpdates = false;
			generateErrorBO("UPD_003", m_lstErrorList);
		} 
		catch (WrongArgumentException e) 
		{
			bIsCheckForStaticUpdates = false;
			generateErrorBO("UPD_016", m_lstErrorList);
		}
		catch (RemoteServiceFailureException e)
		{
		   bIsCheckForStaticUpdates = false;
		   /*records the remote service error for the UIManager*/
		   generateErrorBO("UPD_005", m_lstErrorList);
		} 
		catch (XMLReadException e) 
		{
			  bIsCheckForStaticUpdates = false;
			  generateErrorBO("UPD_014", m_lstErrorList);
		}
		catch (ProcessExecutionFailureException e)
		{
			bIsCheckForStaticUpdates = false;
		    generateErrorBO("UPD_024", m_lstErrorList);
		}
			  // This method never creates the list, so every error above was built with the
			  // field's current value.
			  m_lstErrorList = null;
		 	// Notifies the UI with the result under the static-check transaction id.
		 	m_objUpdateUIMgr.notify(UpdateConstants.CHECK_STATIC_UPDATE_TXN_ID, bIsCheckForStaticUpdates);
		 	return bIsCheckForStaticUpdates;	
	}	
	
	/**
	 * <pre>
	 * 
	 * Check for Updates
	 * 
	 * </pre>
	 * 
	 * @return boolean
	 */
		public boolean checkForUpdates(String requestCode, String fileName,String fileSize,String timeStamp)
		{
		    // Sends a single static-information request built from the caller's code, file name,
		    // size and timestamp, with no progress panel and no UI notification.
		    boolean bIsCheckForUpdates = false;
			List lstStaticInfoBOList = new ArrayList();
			List lstComponentBO = new ArrayList();
			ComponentBO objCompBO = null;
			m_iRequestMode = 1;
			String serverURL = "";
			// The size must be a decimal long, for example "1024" becomes 1024L. A non-numeric
			// value throws NumberFormatException, which is not caught here.
			StaticInfoBO objStaticInfoBO=  new StaticInfoBO(requestCode ,"", fileName, Long.parseLong(fileSize), timeStamp, "", "");
			
				lstStaticInfoBOList.add(objStaticInfoBO);
				objCompBO = new ComponentBO("", "", "", "", 0, null, null, null);
				lstComponentBO.add(objCompBO);
				m_componentTOList = createComponentTO(lstComponentBO);
				m_objRequestBO = new RequestBO(m_objSystemInfo,m_iRequestMode, m_componentTOList,lstStaticInfoBOList);
				serverURL = (String) m_objPropServerURL.get("UpdateServerURL");
			try 
			{
					// A null panel is passed because this check is driven without a UI.
					m_objResponseTO = m_objDownloadManager.downloadStatus(m_objRequestBO,serverURL,null); 
					bIsCheckForUpdates = true;
			} 
			catch (HTTPConnectionFailureException e) 
			{
				bIsCheckForUpdates = false;
				generateErrorBO("UPD_006", m_lstErrorList);
			} 
			catch (ServerURLException e) 
			{
				bIsCheckForUpdates = false;
				generateErrorBO("UPD_003", m_lstErrorList);
			} 
			catch (WrongArgumentException e)
			{
				bIsCheckForUpdates = false;
				generateErrorBO("UPD_016", m_lstErrorList);	
			} 
			catch (RemoteServiceFailureException e)
			{
				bIsCheckForUpdates = false;
				generateErrorBO("UPD_005", m_lstErrorList);
		    }
			catch (XMLReadException e) 
			{
				bIsCheckForUpdates = false;
				generateErrorBO("UPD_014", m_lstErrorList);
			}
			catch (ProcessExecutionFailureException e)
			{
				bIsCheckForUpdates = false;
			    generateErrorBO("UPD_024", m_lstErrorList);
			} 
			m_lstErrorList = null;
		    return bIsCheckForUpdates;
	    }
	/**
	 * <pre>
	 * 
	 *  returns an UpdateErrorBO that contains the information of the error occurred
	 *  
	 * </pre>
	 * 
	 * @return UpdateErrorBO
	 */
		public UpdateErrorBO getErrorStat()
		{
			// Returns the last stored error, or null if none was ever stored; successful calls
			// leave it unchanged.
			return m_objUpdateErrorBO;
		}
		
		/**
		 * <pre>
		 * 
		 * Sets the error status
		 * 
		 * </pre>
		 * 
		 * @param updateErrorBO
		 */
		public void setErrorStat(UpdateErrorBO updateErrorBO)
		{
			// Passing null clears the stored error. download(StaticInfoBO) reports a file-deletion
			// failure only while this field is null.
			m_objUpdateErrorBO = updateErrorBO;
		}
	   /**
	    * <pre>
	    * 
	    * generate response transfer object
	    * 
	    * </pre>
	    * 
	    * @return ResponseTO
	    */
		public ResponseTO getResponseDetails(List componentList)
		   {
			    // Builds, for each component, a CompUpgrade holding one UpgradeImage taken from
			    // the next install record when it is downloaded, otherwise from the current
			    // record, otherwise blank. It also sets request mode 0 and stores the result in
			    // m_objResponseTO.
			    CompUpgrade objCompUpgrade             = null;
			    UpgradeImage objUpgradeImage           = null;
			    InstallInfo objCurrentInstallInfo      = null;
				InstallInfo objNextInstallInfo         = null;
			    List lstCompUpgradeList                = new ArrayList();
				List lstUpgradeImageList               = null;
				List lstStaticInfoBOList               = null;
				m_iRequestMode                         = 0;
				
				/*loop through each of the software component fetched as input argument and set values to 
				 * the next install info*/
				for(int i=0;i<componentList.size(); i++)
				{
					// A new image list per component, so each CompUpgrade holds exactly one image.
					lstUpgradeImageList = new ArrayList();
					m_objComponentBO = (ComponentBO)componentList.get(i);
					objCurrentInstallInfo = m_objComponentBO.getCurrentInstallInfo();
					objNextInstallInfo = m_objComponentBO.getNextInstallInfo();
					/*If NextInstallInfo is downloaded then the information is populated 
					 * with the NextInstallInfo Object, otherwise 
					 * CurrentInstall Info is assigned */
					if(objNextInstallInfo != null && objNextInstallInfo.isDownloaded())
					{
						 objUpgradeImage = new UpgradeImage(m_objComponentBO.getSoftwareType(), 
							objNextInstallInfo.getVersionNumber(), objNextInstallInfo.getInstallType(), 
							objNextInstallInfo.getPreRequisiteVer(), objNextInstallInfo.getReleaseSize(),
								objNextInstallInfo.getReleaseDesc(), objNextInstallInfo.getFileName(), "", 
								objNextInstallInfo.isDownloaded(), objNextInstallInfo.isInstalled());
						 
					} 	
					else if(objCurrentInstallInfo != null)
					{
						 objUpgradeImage = new UpgradeImage(m_objComponentBO.getSoftwareType(), 
				                      objCurrentInstallInfo.getVersionNumber(), objCurrentInstallInfo.getInstallType(), 
				                      objCurrentInstallInfo.getPreRequisiteVer(), objCurrentInstallInfo.getReleaseSize(),
					                  objCurrentInstallInfo.getReleaseDesc(), objCurrentInstallInfo.getFileName(), "", 
				                       objCurrentInstallInfo.isDownloaded(), objCurrentInstallInfo.isInstalled());						 
					}
					else
					{
						 // A component with neither record gets an image with empty strings, size
						 // 0L and both flags false.
						 objUpgradeImage = new UpgradeImage("" ,"", 0, 
						                                    "", 0L, "", "", 
						                                    "", false, false);
					}
					lstUpgradeImageList.add(objUpgradeImage);
					objCompUpgrade = new CompUpgrade(m_objComponentBO.getSoftwareType(), lstUpgradeImageList);
					lstCompUpgradeList.add(objCompUpgrade);
				}
				// Static info is always null in this locally built response.
				m_objResponseTO = new ResponseTO(lstCompUpgradeList, m_iRequestMode, lstStaticInfoBOList);
			
				return m_objResponseTO;
		   }
         
       
	    /**
	     * <pre>
	     * 
	     * call downloadManager to download the update
	     * 
	     * </pre>
	     * 
	     * @param downloadImage
	     * @param panel
	     * @return boolean
	     */
		public boolean download(UpgradeImage downloadImage, JPanel panel)
		{
			// Downloads the image, verifies its CRC and records it as the component's next
			// install. The return value is the result of the versions-XML write, so a failed
			// download, a CRC mismatch or a failed write all return false and delete the local
			// file.
			boolean bIsDownloaded = false;
			boolean bIsUpdateComponentStatus = false;
			boolean bIsCheckSumEqual = false;
			ComponentBO objCompBO = null;
			ComponentBO objUpdateCompBO = null;
			InstallInfo objNextInstallInfo = null;
			File file                      = null;
			String strInstallPath            = "";
			try
			{
				String serverURL = (String)m_objPropServerURL.get("UpdateServerURL");
				//passes the url and size parameters to downloadManager to download the component
				bIsDownloaded = m_objDownloadManager.downloadSoftware(serverURL, downloadImage.getURL(), downloadImage.getImageSize(),panel);
				String strFullPath = downloadImage.getURL();
				System.out.println("strFullPath = "+strFullPath);
				// The file name is the part after the last backslash of the URL; for example a URL
				// ending in "\\pkg\\lp.zip" gives "lp.zip". With no backslash, lastIndexOf gives
				// -1 and the whole URL is used.
				int index = strFullPath.lastIndexOf("\\");
				m_strFilePath = downloadImage.getURL().substring(index+1);
				m_strFilePath = "/Satcom/Software/"+m_strFilePath;
				if (bIsDownloaded)  //to verify checksum
				{
					// The checksum is compared only after a successful download; otherwise
					// bIsCheckSumEqual stays false.
					bIsCheckSumEqual = m_objUpdateUtils.checkCRC(m_strFilePath,downloadImage.getCheckSum());
				}
				file = new File(m_strFilePath);
				if(bIsCheckSumEqual)
				{
					// The image's software type has to match a loaded component; an unknown type
					// makes getComponent return null and the next line throws.
					objCompBO = getComponent(downloadImage.getSwType());
					objNextInstallInfo = objCompBO.getNextInstallInfo();
					int iInstallType = 0;
					// Install type 0 marks a full-base image and 1 any other image.
					if (downloadImage.isFullBase()) 
					{
						iInstallType = 0;
					}
					else 
					{
						iInstallType = 1;
					}
					// The existing install path is carried over when there is one; otherwise it
					// stays "".
					if ((objCompBO.getCurrentInstallInfo() != null) && (objCompBO.getCurrentInstallInfo().getInstallPath() != null))
					{
						strInstallPath = objCompBO.getCurrentInstallInfo().getInstallPath();
					}
					
					//creates InstallInfo objects for the new component 
					objNextInstallInfo = new InstallInfo(downloadImage.getSwType(), downloadImage.getVersionNum(), new Date(), downloadImage.getReleaseDesc()
							                            , downloadImage.getImageSize(), downloadImage.getPreReqVersion(), false, true, 
							                             true,iInstallType, strInstallPath, 
							                             m_strFilePath, false);
					// Only the next install record changes; current and previous records and the
					// other fields are copied from the stored component.
					objUpdateCompBO = new ComponentBO(objCompBO.getSoftwareType(), objCompBO.getOSName()
							             ,objCompBO.getUTName(),objCompBO.getLanguage()
							             , objCompBO.getInstallMode(), objCompBO.getCurrentInstallInfo()
							             , objCompBO.getPreviousInstallInfo(), objNextInstallInfo);
				}
			} 
			catch (FileReadErrorException e) 
			{
				generateErrorBO("UPD_002", m_lstErrorList);
			}
			catch (InvalidAlgorithmException e)
			{
				generateErrorBO("UPD_015", m_lstErrorList);
			}
			catch (FileNotFoundErrorException e)
			{
				generateErrorBO("UPD_001", m_lstErrorList);
			}
			catch (RemoteServiceFailureException e)
			{
				generateErrorBO("UPD_005", m_lstErrorList);
			}
			/*if download sucess, updates the xml value with the installinfo provided*/
			if(objUpdateCompBO!=null)
			{	
				// Writes the updated component and then reloads the list, so getComponent reflects
				// the new next install.
				bIsUpdateComponentStatus = updateComponentStatus(objUpdateCompBO);
				/*updates the componentBOList with the new installInfo object bundled
    			with the componentBo ie objComponentBO*/
				m_componentBOList = loadComponents();
			}
			/*if failure occurs, deletes the downloaded file*/
			if(!bIsUpdateComponentStatus)
			{
				// Runs for every unsuccessful path, including a failed download or CRC check, so
				// no unverified image is left on disk.
				try 
				{
					m_objUpdateUtils.deleteDir(file);
				} 
				catch (DirectoryDeletionFailException e)
				{
					generateErrorBO("UPD_011", m_lstErrorList);
				}
			}
			/*notify the uimanager about the download status*/
			m_objUpdateUIMgr.notify(UpdateConstants.DOWNLOAD_COMP_TXN_ID, bIsUpdateComponentStatus);
			return bIsUpdateComponentStatus;
		}
		
		/**
		 * <pre>
		 * 
		 * Downloads the software and copies the downloaded file to the config folder
		 * and deletes the downloaded one.
		 * 
		 * </pre>
		 * 
		 * @param staticInfoBO
		 * @param panel
		 * @return boolean
		 */
		public boolean download(StaticInfoBO staticInfoBO, JPanel panel)
		{
			// Downloads a static file into a fixed local folder, copies it to a destination chosen
			// by request code, and then deletes the downloaded copy whatever the outcome. The
			// return value is the copy result.
			boolean bIsDownloaded = false;
			boolean bIsCopied = false;
			String srcFile    = "";
			String destPath   = "";
			File file         = null;
			SessionInfo sessionInfo  = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
			String strLocale  = sessionInfo.getLanguageCode();
			try 
			{
				String serverURL = (String)m_objPropServerURL.get("UpdateServerURL");
				// The local source path is fixed before the download, so the cleanup below can
				// find the file even when a later step fails.
				srcFile = "C:/SatcomData/Satcom/Software/" + m_objUpdateUtils.getFileName(staticInfoBO.getURL());
				file = new File(srcFile);
				//downloads the static information and bundles with the static information bo
				bIsDownloaded = m_objDownloadManager.downloadSoftware(serverURL, staticInfoBO.getURL(), staticInfoBO.getFileSize(), panel);
                if(bIsDownloaded)
                {
                	// "RLK" goes to the locale's satellite configuration file, for example locale
                	// "fr" gives SatelliteConfiguration_fr.properties. "SIM" and "UTP" go to their
                	// zip folders, and any other code goes to the driver folder.
                	if(staticInfoBO.getRequestCode().equals("RLK"))
                	{
                		destPath = "com/weldazo/config/SatelliteConfiguration_" + strLocale +".properties" ;
                	}
                	else
                	{
                		// SIM images, UT profiles and drivers go to their own folders
                		destPath = (staticInfoBO.getRequestCode().equals("SIM") ? UpdateConstants.SRC_ZIP_FILEPATH_SIM : staticInfoBO.getRequestCode().equals("UTP")
                				? UpdateConstants.SRC_ZIP_FILEPATH_UTP : UpdateConstants.SRC_FILEPATH_DRIVER) + m_objUpdateUtils.getFileName(staticInfoBO.getURL());
                		// Creates the destination folder for the non-RLK cases; the RLK path gets
                		// no folder creation.
                		new File(destPath).getParentFile().mkdirs();
                	}
                //copies the file to the destination with the help of update utils
				bIsCopied = m_objUpdateUtils.copyFile(new File(srcFile), new File(destPath));
				// UPD_023 is stored after a successful driver copy, so getErrorStat returns a
				// message even though the method returns true.
				if(staticInfoBO.getRequestCode().equals("Driver") && bIsCopied)
				{
					generateErrorBO("UPD_023", m_lstErrorList);
				}	
				}
			} 
			catch (FileReadErrorException e) 
			{
				generateErrorBO("UPD_002", m_lstErrorList);
			}
			catch (FileNotFoundErrorException e) 
			{
				generateErrorBO("UPD_001", m_lstErrorList);
			} 
			catch (RemoteServiceFailureException e) 
			{
				generateErrorBO("UPD_005", m_lstErrorList);
			}
			catch (CopyFailException e) 
			{
				m_lstErrorList = new ArrayList<String>();
				m_lstErrorList.add(srcFile);
				generateErrorBO("UPD_007", m_lstErrorList);
				
			}
			// Reset before cleanup, so the deletion error below is built with a null list.
			m_lstErrorList = null;
			try 
			{
				/*deletes the downloaded file*/
				if (file.exists())
				{
					m_objUpdateUtils.deleteDir(file);
				}
					
			} 
			catch (DirectoryDeletionFailException e) 
			{
				/*if there is no other error generates error code for deletion error*/
				if(m_objUpdateErrorBO == null)
				{
					generateErrorBO("UPD_008", m_lstErrorList);
				}
				
			}
			// Notifies the UI with the copy result under the static-download transaction id.
			m_objUpdateUIMgr.notify(UpdateConstants.DOWNLOAD_STATIC_TXN_ID, bIsCopied);
			return bIsCopied;
		}
		
		/**
		 * <pre>
		 * 
		 * generate error bo
		 * 
		 * </pre>
		 * 
		 * @param errorCode
		 * @param errorList
		 */	
		private void generateErrorBO(String errorCode ,List errorList)
		{
			// Looks up the message for the code in the "MMIMessages" bundle and stores it with the
			// code as the new m_objUpdateErrorBO. The list only selects between two branches that
			// do the same thing; its contents are never read. If the lookup fails, the exception
			// is printed and the previous error stays.
			String strErrString = null;
			try 
			{
	     		if(errorList!=null)
				{
					strErrString = MessageController.getMessage("MMIMessages", errorCode);
					
					m_objUpdateErrorBO = new UpdateErrorBO(errorCode, strErrString);
				}
				else
				{	
					strErrString = MessageController.getMessage("MMIMessages", errorCode);
					
					m_objUpdateErrorBO = new UpdateErrorBO(errorCode, strErrString);
				}
			} 
			catch (InvalidKeyException e)
			{
				e.printStackTrace();
			} 
			catch (ResourceFileNotFoundException e)
			{
				e.printStackTrace();
			} catch (com.weldazo.messaging.exception.NullCodeException e)
			{
				e.printStackTrace();
			}
		}
		/**
		 * <pre>
		 * 
		 * update the mmi version after installation.
		 *  
		 * </pre>
		 * 
		 * @return boolean
		 */
		public boolean updateMMIVersion()
		{
		    // Promotes a downloaded LaunchPad next install to current, but only when the MMI
		    // update file has NextInstall set to "true". It then writes the change, marks the
		    // entry installed, clears the flag and reloads the list.
		    Properties objProp        = null;
			String strNextinstall     = null;
			String strInstallStatus   = "true";
			String strUpdateStatus    = "false";
			ComponentBO objComponentBO           = null;
			InstallInfo objCurrentInstallInfo    = null;
			InstallInfo objNextInstallInfo       = null;
			InstallInfo objPreviousInstallInfo   = null;
			ComponentBO objCompBO                = null;
			boolean isUpdated = false;
			m_lstErrorList = new ArrayList<String>();
			
			try
			{
				objProp = m_objUpdateUtils.readPropertyFile(UpdateConstants.MMI_UPDATE_FILE_PATH);
				// A missing NextInstall entry makes get return null and toString throw; that
				// exception is not among those caught.
				strNextinstall = objProp.get("NextInstall").toString();
				/*checks if the flag equals true or not before updating mmiversion after installation*/
				
				if(strNextinstall.equals(strInstallStatus))
				{
			
					// Goes through the static singleton field, which is this same instance once
					// getInstance has run.
					objComponentBO = m_objUpdateManager.getComponent("LaunchPad");	
					
					if(objComponentBO!=null && objComponentBO.getNextInstallInfo()!=null)
					{
					  objNextInstallInfo    = objComponentBO.getNextInstallInfo();	
					  if(objNextInstallInfo.isDownloaded())
					  {
					    objCurrentInstallInfo = objComponentBO.getCurrentInstallInfo();
					    objPreviousInstallInfo = objComponentBO.getPreviousInstallInfo();
					    // The old current record becomes the previous one, the record read as
					    // previous is dropped, and next becomes null.
					    objPreviousInstallInfo = objCurrentInstallInfo;
					    objCurrentInstallInfo  = objNextInstallInfo;
					    objNextInstallInfo     = null;
					    objCompBO = new ComponentBO(objComponentBO.getSoftwareType(),
							    objComponentBO.getOSName(), objComponentBO.getUTName(), objComponentBO.getLanguage(),
							    objComponentBO.getInstallMode(), objCurrentInstallInfo, objPreviousInstallInfo ,objNextInstallInfo);
					   /*uses update resource manager to update the component status*/
					    m_objUpdResManager.updateVersionAt(objCompBO, UpdateConstants.MMI_VERSIONS_XML);	
					    // Second write: sets is-installed under current-install to "true" for the
					    // promoted entry.
					    m_objUpdResManager.updateVersionAt(objComponentBO.getSoftwareType(),
								"current-install", "is-installed", strInstallStatus, UpdateConstants.MMI_VERSIONS_XML);

					    // Setting the flag to "false" makes the promotion happen once; a later
					    // call finds "false" and does nothing.
					    objProp.put("NextInstall", strUpdateStatus);
					    isUpdated = m_objUpdateUtils.updatePropertyFile(objProp,UpdateConstants.MMI_UPDATE_FILE_PATH);
					    if(isUpdated)
					    {
					     	m_componentBOList = loadComponents();
					    }	
					  }		
					}
				}
			} 
			catch (FileReadErrorException e) 
			{
				isUpdated = false;
				m_lstErrorList.add(MMI_UPDATE_FILE);
				generateErrorBO("UPD_002", m_lstErrorList);
			}
			catch (PropertyFileValueMissingException e) 
			{
				isUpdated = false;
				m_lstErrorList.add(MMI_UPDATE_FILE);
				generateErrorBO("UPD_009", m_lstErrorList);
			} 
			catch (XMLReadException e) 
			{
				isUpdated = false;
				m_lstErrorList.add(MMI_FILE);
				generateErrorBO("UPD_014", m_lstErrorList);
			} 
			catch (FileNotFoundErrorException e)
			{
				isUpdated = false;
				m_lstErrorList.add(MMI_UPDATE_FILE);
				generateErrorBO("UPD_001", m_lstErrorList);
			}
			catch (ServerURLException e)
			{
				isUpdated = false;
				m_lstErrorList.add(MMI_FILE);
				generateErrorBO("UPD_003", m_lstErrorList);
			} 
			m_lstErrorList = null;
			return isUpdated;
		} 
		
		/**
		 * <pre>
		 *
		 * Maps a language code to its language name
		 * 
		 * </pre>
		 * 
		 * @param langId
		 * @return String
		 */
		public static String getLanguage(String langId)
		{
			// Case-insensitive mapping for six codes, for example "FR" gives "French" and "zh_cn"
			// gives "Chinese". Any other code, such as "de", gives "", and a null code throws.
			String  strLangName = "";
			if(langId.equalsIgnoreCase("en"))
			{
				strLangName = "English";
			}
			else if(langId.equalsIgnoreCase("fr"))
			{
				strLangName = "French";
			}
			else if(langId.equalsIgnoreCase("ZH_CN"))
			{
				strLangName = "Chinese";
			}
			else if(langId.equalsIgnoreCase("ru"))
			{
				strLangName = "Russian";
			}
			else if(langId.equalsIgnoreCase("ja"))
			{
				strLangName = "Japanese";
			}
			else if(langId.equalsIgnoreCase("es"))
			{
				strLangName = "Spanish";
			}
			return strLangName;	
		}
	  
		/**
		 * <pre>
		 * 
		 * updates version for firmware, tcppep and other software according to their installation status. 
		 * 
		 * </pre>
		 */
		 
		private void updateMMIComponents()
		{
			
			// Rebuilds the versions entries for TerminalSoftware, TCP-PEP and Others from live
			// state, keeps the stored LaunchPad entry, writes them all with updateVersionDetail
			// and reloads the list. Callers must have loaded the software-type map first.
			ComponentBO tcpComponentBO         = null;
			ComponentBO tcpUpdateComponentBO   = null;
			InstallInfo tcpCurrentInstallInfo  = null;
			InstallInfo tcpNextInstallInfo     = null;
			InstallInfo tcpPreviousInstallInfo  = null;
			
			ComponentBO firmwareComponentBO           = null;
			ComponentBO otherComponentBO              = null;
			ComponentBO firmwareUpdateComponentBO     = null;
			InstallInfo firmwareCurrentInstallInfo    = null;
			InstallInfo firmwareNextInstallInfo       = null;
			InstallInfo firmwarePreviousInstallInfo   = null;
			ComponentBO otherUpdateComponentBO        = null;
			InstallInfo otherCurrentInstallInfo       = null;
			InstallInfo otherNextInstallInfo          = null;
			InstallInfo otherPreviousInstallInfo      = null;
			
			String strPEPVersion    = "";
			String strOSName        = "";
			String strLangId        = "";
			String strLangName      = "";
		    String strFirmWareVersion = "";
			String strTCPSoftwareType  = "";
			String strFirmwareSoftwareType = "" ;
			String strOtherSoftwareType   = "";
			String strOtherVersion        = "";
			List lstUpdateList         = new ArrayList();
			m_bUTConnectionStat  = StartupManager.getStartupManager().isConnectedToUT();
			strOSName = System.getProperty("os.name");
			SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
			strLangId = sessionInfo.getLanguageCode();
			strLangName = getLanguage(strLangId);
			
			//To fetch the UT name
			if (m_bUTConnectionStat)
			{
				m_strUTName = LaunchPadModel.getLaunchPadModel().getUtManufactureName();	
				// Firmware version is known only when the UT is connected; otherwise it stays ""
				// in the new current record.
				strFirmWareVersion = UpdateUtils.getVersionNumber(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName(),LaunchPadModel.getLaunchPadModel().getUtRevisionNumber(),LaunchPadModel.getLaunchPadModel().getUtModelName());
			}
			else
			{		
				// Without a UT connection the stored CGMI response is used as the UT name, which
				// is null if it was never set.
				m_strUTName = strCGMIResponse; 
			}
		
			// The LaunchPad entry is passed through unchanged and is null if the XML has none.
			lstUpdateList.add(getComponent("LaunchPad"));
			firmwareComponentBO = getComponent("TerminalSoftware");
		     strFirmwareSoftwareType = (String)m_objPropSoftwareType.get("TerminalSoftware");
		    
		    // Both branches build the same fresh current record dated now with the firmware
		    // version. Existing previous and next records are kept, and they stay null when there
		    // was no stored entry.
		    if(firmwareComponentBO!=null)
				{
					//To get previous and next installinfo for the componentBo
		    		if(firmwareComponentBO.getPreviousInstallInfo()!=null)
					{
		    			firmwarePreviousInstallInfo = firmwareComponentBO.getPreviousInstallInfo();
					}
		    		if(firmwareComponentBO.getNextInstallInfo()!=null)
					{
		    			firmwareNextInstallInfo = firmwareComponentBO.getNextInstallInfo();
					}
		    		
		    		//creates install info with new values
		    		firmwareCurrentInstallInfo = new InstallInfo(strFirmwareSoftwareType,strFirmWareVersion,
		    				 new Date(), "", 0L, "0.0.0", true, true, true,0
				               , "","", false);
		    		
		    		//creates  new componentBo with CurrentInstallingInfo, NextInstallInfo and PreviousInstallInfo
		    		firmwareUpdateComponentBO = new ComponentBO(strFirmwareSoftwareType, strOSName, m_strUTName, strLangName, 
				    				0, firmwareCurrentInstallInfo, firmwarePreviousInstallInfo, firmwareNextInstallInfo);
				}	
		    	else if(firmwareComponentBO==null)
				{
		    		//creates install info with default values
		    		firmwareCurrentInstallInfo = new InstallInfo(strFirmwareSoftwareType,strFirmWareVersion,
				    				 new Date(), "", 0L, "0.0.0", true, true, true,0
						               , "","", false);
		    		//creates  new componentBo with default values
		    		firmwareUpdateComponentBO = new ComponentBO(strFirmwareSoftwareType, strOSName, m_strUTName, strLangName, 
				    				0, firmwareCurrentInstallInfo, firmwarePreviousInstallInfo, firmwareNextInstallInfo);
				}
		    	lstUpdateList.add(firmwareUpdateComponentBO);
		    	tcpComponentBO = getComponent("TCP-PEP"); 
				strTCPSoftwareType = (String)m_objPropSoftwareType.get("TCP-PEP");
				
				//get version for tcppep from the pep package
                strPEPVersion = getTCPPEPVersion();
                // Installed and not-installed records differ only in the first two flags (true,
                // true versus false, false). Any PEP value other than 1 or at most 0 adds no
                // TCP-PEP entry at all.
                if(nPEPInstalled == 1)
             	{
                	System.out.println("Inside TCP/PEP Installed"+PEPResponseUpdate.PEPInstalled);
            		if((tcpComponentBO!=null) && (tcpComponentBO.getNextInstallInfo()!=null))
    				{
    					//To get next installinfo for the componentBo
    		    		tcpNextInstallInfo = tcpComponentBO.getNextInstallInfo();	
    				}
    		    	if((tcpComponentBO!=null) && (tcpComponentBO.getPreviousInstallInfo()!=null))
    				{
    		    		tcpPreviousInstallInfo = tcpComponentBO.getPreviousInstallInfo();
    				}
    		    	
    		    	//creates install info with new values
    		    	tcpCurrentInstallInfo = new InstallInfo(strTCPSoftwareType,strPEPVersion,   //setcurrentinstallinfo
    				 		new Date(), "", 0L, "0.0", true, true, true,0
				               , "","", false);
                	
    		    	//creates  new componentBo with CurrentInstallingInfo, NextInstallInfo and PreviousInstallInfo
    		    	tcpUpdateComponentBO = new ComponentBO(strTCPSoftwareType, strOSName, m_strUTName, strLangName, 
		    				0, tcpCurrentInstallInfo, tcpPreviousInstallInfo, tcpNextInstallInfo);
    		    	lstUpdateList.add(tcpUpdateComponentBO);     		    				
             	}
                else if (nPEPInstalled <= 0)
            	{
                	System.out.println("Inside TCP/PEP Not Installed"+PEPResponseUpdate.PEPInstalled);
                	if((tcpComponentBO!=null) && (tcpComponentBO.getNextInstallInfo()!=null))
    				{
    					//To get next installinfo for the componentBo
    		    		tcpNextInstallInfo = tcpComponentBO.getNextInstallInfo();	
    				}
    		    	if((tcpComponentBO!=null) && (tcpComponentBO.getPreviousInstallInfo()!=null))
    				{
    		    		tcpPreviousInstallInfo = tcpComponentBO.getPreviousInstallInfo();
    				}
    		    	
    		    	//creates install info marked as not installed
    		    	tcpCurrentInstallInfo = new InstallInfo(strTCPSoftwareType,strPEPVersion,
    		    		   	new Date(), "", 0L, "0.0", false, false, true,0
		 	               , "", "", false);
                	
    		    	//creates  new componentBo with CurrentInstallingInfo, NextInstallInfo and PreviousInstallInfo
    		    	tcpUpdateComponentBO = new ComponentBO(strTCPSoftwareType, strOSName, m_strUTName, strLangName, 
		    				0, tcpCurrentInstallInfo, tcpPreviousInstallInfo, tcpNextInstallInfo);
    		    	lstUpdateList.add(tcpUpdateComponentBO);
            	}
                
                // The Others entry always gets an empty version string; only its previous and next
                // records carry over.
                otherComponentBO = getComponent("Others");
               
                strOtherSoftwareType = (String)m_objPropSoftwareType.get("Others");

        	    if(otherComponentBO!=null)
				{
        	    	//To get previous and next installinfo for the componentBo
		    		if(otherComponentBO.getPreviousInstallInfo()!=null)
					{
		    			otherPreviousInstallInfo = otherComponentBO.getPreviousInstallInfo();
					}
		    		if(otherComponentBO.getNextInstallInfo()!=null)
					{
		    			otherNextInstallInfo = otherComponentBO.getNextInstallInfo();	
					}
		    		//creates install info with new values
		    		otherCurrentInstallInfo = new InstallInfo(strOtherSoftwareType,strOtherVersion,
				    				 new Date(), "", 0L, "0.0.0", 
				    				    true, true, true,0,"","", false);
		    		//creates  new componentBo with CurrentInstallingInfo, NextInstallInfo and PreviousInstallInfo
		    		otherUpdateComponentBO = new ComponentBO(strOtherSoftwareType, strOSName, m_strUTName, strLangName, 
				    				0, otherCurrentInstallInfo, otherPreviousInstallInfo, otherNextInstallInfo);
				}	
		    	else if(otherComponentBO==null)
				{
		    		//creates install info with default values
		    		otherCurrentInstallInfo = new InstallInfo(strOtherSoftwareType,strOtherVersion,
		    				 new Date(), "", 0L, "0.0.0", 
		    				   true, true, true,0,"","", false);
		    		//creates  new componentBo with default values
		    		otherUpdateComponentBO = new ComponentBO(strOtherSoftwareType, strOSName, 
		    				m_strUTName, strLangName, 0, otherCurrentInstallInfo, otherPreviousInstallInfo, otherNextInstallInfo);
				}
		    	lstUpdateList.add(otherUpdateComponentBO);
		    
		    	// One write covers all rebuilt entries; a failure is stored, and the list is still
		    	// reloaded afterwards.
		    	try
				{
		    		/*updates mmi versions with the fetched information*/
		    		m_objUpdResManager.updateVersionDetail(lstUpdateList, UpdateConstants.MMI_VERSIONS_XML);
				} 
				catch (FileNotFoundErrorException e)
				{
					m_lstErrorList = new ArrayList<String>();
					m_lstErrorList.add(MMI_FILE);
					generateErrorBO("UPD_001", m_lstErrorList);
				} 
				catch (XMLReadException e) 
				{
					m_lstErrorList = new ArrayList<String>();
					m_lstErrorList.add(MMI_FILE);
					generateErrorBO("UPD_014", m_lstErrorList);
				}    
			    m_lstErrorList = null;
			    // Reload so the in-memory list matches what was just written, or what is still on
			    // disk if the write failed.
			    m_componentBOList = loadComponents();
		}
		
		/**
		 * <pre>
		 * Prepare System Info
		 * </pre>
		 */
		private void prepareSystemInfo()
		{
			// Gathers host address, PEP state, data-connection state, UT details and stored
			// versions. It writes the resolved UT name into every component's ut tag, reloads the
			// list and finally builds SystemInfo through updateSysInfo.
			String strHostAddress = "";
			String strPEPVersion   = "";
		    String strName  = "";
		    String strOSId  = "";
		    String strLangId = "";
		    String strVersion = "";
		    String strFirmwareVersion = "";
		    String strUTName = "";
		    ComponentBO componentBO         = null;
		    ComponentBO updateComponentBO   = null;
			m_bUTConnectionStat  = StartupManager.getStartupManager().isConnectedToUT();
			try
			{
				//gets host address
				InetAddress addr = InetAddress.getLocalHost();
				strHostAddress = addr.getHostAddress();
			}
			catch (UnknownHostException e)
			{
				// If the local host cannot be resolved, the host address stays "" and an error is
				// stored.
				generateErrorBO("UPD_017", m_lstErrorList);
			}
			
			//get tcppep version from the pep package
			strPEPVersion = getTCPPEPVersion();
			// When PEP is installed it counts as supported. The PEP interface is initialized
			// unless it already reports an error, and enabled is set only while PEPActive is true;
			// if PEP is inactive the enabled flag keeps its earlier value.
			if(nPEPInstalled == 1)
        	{
				 m_bTCPPEPSupported = true ;	
				 PEPInterfaceManager pepIntf = PEPInterfaceManager.getInstance();
		        
	       		 //initialize PEP system to get the PEP SW status
	       		 if(!pepIntf.hasError()) {pepIntf.initialize();};

	       		 if(PEPInterfaceManager.PEPActive)
	       		 {
	       			SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
	       			 if(sessionInfo.isTcpPepStatus())
	    				{
	       				m_bTCPPEPEnabled = true;
	    				}
	    			else
	    				{
	    				m_bTCPPEPEnabled = false;
	    				}
	       		  }
        	}
        	else if (nPEPInstalled <= 0)
	   		{
        		m_bTCPPEPEnabled = false;
        		m_bTCPPEPSupported = false;
	   		}
			System.out.println("strPEPVersion"+strPEPVersion);
			m_objConnectionManager = ConnectionManager.newInstance();
			if(m_bUTConnectionStat)
			{
			   // Any open PDP context counts as an active data connection; an empty map means
			   // none.
			   m_mapDataConnectionMap = m_objConnectionManager.getOpenPDPContexts();
			    
			   if(m_mapDataConnectionMap.isEmpty())
			   {
			       m_bDataConnectionActive = false;
			   }
			   else
			   {
				   m_bDataConnectionActive = true;
			   }
			   System.out.println("getRevision()"+LaunchPadModel.getLaunchPadModel().getUtRevisionNumber());
			   System.out.println(LaunchPadModel.getLaunchPadModel().getUtModelName());
			   System.out.println(LaunchPadModel.getLaunchPadModel().getUtManufactureName());
			   System.out.println(LaunchPadModel.getLaunchPadModel().getUtSerialNumber());
			   System.out.println("UT Version number"+LaunchPadModel.getLaunchPadModel().getUtRevisionNumber());
			   // With a connected UT, the UT name, CGMI, CGMM, revision and IMSI all come from the
			   // live launch-pad model, the UT details and SMS managers.
			   strUTName = LaunchPadModel.getLaunchPadModel().getUtManufactureName();
			   strCGMIResponse = LaunchPadModel.getLaunchPadModel().getUtManufactureName();
			   strCGMMResponse = UTDetails.getDetails().getBrandName();
			   strRevision = LaunchPadModel.getLaunchPadModel().getUtRevisionNumber();
			   strSubsIdentity = SMSManager.getObj().getIMSINumber();
			}
			else
			{
				
			    m_bDataConnectionActive = false;
			    // Not connected: the UT name falls back to the CGMI response stored earlier
			    // through updateSysInfo(String, String).
			    strUTName = strCGMIResponse;
			}
			if ( m_componentBOList != null)
			{
				for( Iterator it=m_componentBOList.iterator();it.hasNext();)
			    {
					componentBO = (ComponentBO) it.next();
					
			        if(componentBO!=null)
				    {
				    	// Name, OS, language and version for SystemInfo come from the LaunchPad
				    	// entry; if none exists they stay "".
				    	if(componentBO.getSoftwareType().equals("LaunchPad"))
				    	{
				    		strName  = componentBO.getSoftwareType();
				    		strOSId  = componentBO.getOSName();
				    		strLangId = componentBO.getLanguage();
						    if(componentBO.getCurrentInstallInfo()!=null &&
				    				componentBO.getCurrentInstallInfo().getVersionNumber()!=null)
					    	{
					    		strVersion     = componentBO.getCurrentInstallInfo().getVersionNumber();
					    	}
				    		
				    	}
					    // A TerminalSoftware entry with a current version supplies the firmware
					    // version and overrides the UT name with the one stored on that entry.
					    if(componentBO.getSoftwareType().equals("TerminalSoftware") &&
					    		componentBO.getCurrentInstallInfo()!=null &&
					    		componentBO.getCurrentInstallInfo().getVersionNumber()!=null)
					    {
					    	strFirmwareVersion = componentBO.getCurrentInstallInfo().getVersionNumber();
					    	strUTName = componentBO.getUTName();
					    }		    
				    }
			    }
			}	
			// The resolved UT name is written into the ut tag under component for every loaded
			// entry, one XML write per component.
			if ( m_componentBOList != null)
			{
				for( Iterator it=m_componentBOList.iterator();it.hasNext();)
			    {
					updateComponentBO = (ComponentBO) it.next();
					
			        if(updateComponentBO!=null)
			        {
			          try 
			          {
					    m_objUpdResManager.updateVersionAt(updateComponentBO.getSoftwareType(), "component", "ut", strUTName, UpdateConstants.MMI_VERSIONS_XML);
					  }
					  catch (XMLReadException e)
					  {
						    m_lstErrorList = new ArrayList<String>();
				       	    m_lstErrorList.add(MMI_FILE);
				       	    generateErrorBO("UPD_014", m_lstErrorList);
					  }
					  catch (FileReadErrorException e) 
					  {
						    m_lstErrorList = new ArrayList<String>();
				       	    m_lstErrorList.add(MMI_FILE);
				       	    generateErrorBO("UPD_002", m_lstErrorList);
					  }
			        }
				}
			   m_lstErrorList = null;
			}
			// Reloaded so the list carries the UT names just written before SystemInfo is built.
			m_componentBOList = loadComponents();
			System.out.println("IMSI Number"+SMSManager.getObj().getIMSINumber());
			// This is the point where SystemInfo is created; the check methods need it for their
			// requests.
			updateSysInfo(strCGMIResponse, strCGMMResponse,strRevision,strSubsIdentity, strHostAddress, m_bUTConnectionStat, m_bDataConnectionActive,
					       m_bTCPPEPEnabled,m_bTCPPEPSupported, strPEPVersion, strName, strOSId, strLangId, strVersion, strFirmwareVersion);
	
		}
	
	/**
	 * <pre>
	 * 
	 * Launcher for this module
	 * 
	 * </pre>
	 * 
	 * @param args
	 */
	public static void main(String[] args) throws ParseException 
	{
		 // Standalone launcher: it installs a hand-built component through the singleton without
		 // calling init, and on failure shows the stored error code and message in an error
		 // dialog.
		 UpdateErrorBO m_objErrorBO =  null;
		 ImageIcon erricon       = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
		UpdateManager objManager = UpdateManager.getInstance();
		ComponentBO objComponentBO = new ComponentBO("Launchpad" , "XP Professional", "Example Terminals ", 
				"English", 0, null, null, null);
		// A false result means getErrorStat should hold the reason, except for reflection
		// failures, which store no error.
		boolean b = objManager.installSoftware(objComponentBO);
		
		if(!b)
		{
			System.out.println("inside");
			
			m_objErrorBO = objManager.getErrorStat();
			
			JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), 
					m_objErrorBO.getErrorMsg(),
					m_objErrorBO.getErrorCode(),
					JOptionPane.ERROR_MESSAGE,erricon);
			   
		}
		
	}

	private static String getTCPPEPVersion() 
	{
		// Negative major or minor values count as 0, for example major 2 and minor -1 give "2.0";
		// the result always has the form "major.minor".
		String strPEPVersion = "";
		int iMajor = MACPEPResponseUpdate.majorversion;
		if(iMajor < 0)
		{
			iMajor = 0;
		}
		int iMinor = MACPEPResponseUpdate.minorversion;
		if(iMinor < 0)
		{
			iMinor = 0;
		}
		strPEPVersion= Integer.toString(iMajor)+"."+Integer.toString(iMinor);
		return strPEPVersion;
	}
}
