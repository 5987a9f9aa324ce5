/*
 * Coordinates updates for installed software components and static data files. It keeps the
 * component list read from the MMI versions XML, asks the update server what is available,
 * downloads and checksums images, copies or installs them, and writes the outcome back to the XML
 * and property files. getInstance returns one shared instance. init must run first, because it
 * stores the UI manager that the notify calls use and loads the property tables that later lookups
 * read. Operations report success through notify with a transaction id and leave their latest
 * failure in m_objUpdateErrorBO. After their writes, download, installSoftware, updateMMIVersion
 * and updateMMIComponents call loadComponents, so getComponent reads the stored state.
 */
package com.weldazo.update.service;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.cnm.service.CNMServiceManager;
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
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.pep.service.MACPEPResponseUpdate;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.pep.service.PEPResponseUpdate;
import com.weldazo.resourcemgt.ResourceManager;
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
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.UpdateConstants;
import com.weldazo.update.ui.UpdateUIManager;
import com.weldazo.update.ui.VersionsAndAvailabilityUI;
import com.weldazo.ut.UTDetails;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * This class provides the access to all operations available to update the software using online server.
 */
public class UpdateManager 
{

	/**
	 * Obtained in the constructor. If LogController.getLogController throws IOException, the
	 * exception is only printed and this stays null, yet updateSysInfo and checkForUpdatesNow log
	 * through it.
	 */
	private LogController m_LogController;

	/**
	 * To load how many days we need to print the message to the use for this updation
	 */
	private int nExtendedPropmtAfterDays = 0, nPropmtAfterDays = 0; 

	/**
	 * Reads and rewrites the MMI versions XML and the opted-info property files for this class.
	 * Component status changes reach disk only through this object.
	 */
	private UpdateResourceManager m_objUpdResManager = null;

	/**
	 * Reads and writes property files and checks CRCs for downloads. It also copies files and
	 * deletes directories.
	 */
	private UpdateUtils m_objUpdateUtils = null;

	/**
	 * Set by init, or fetched by checkForAutoUpdates when still null. Every notify call goes
	 * through it, so loadComponents and the check, download and opted-info methods need init to
	 * have run first.
	 */
	private UpdateUIManager m_objUpdateUIMgr = null;

	/**
	 * Scratch slot that createComponentTO and getResponseDetails(List) overwrite on each loop
	 * pass. Afterwards it holds whichever component was processed last, not a selected one.
	 */
	private ComponentBO m_objComponentBO = null;

	/**
	 * Performs the HTTP status request for component and static checks, and the file transfer for
	 * both download overloads.
	 */
	private DownloadManager m_objDownloadManager = null;

	/**
	 * Latest error, replaced by each generateErrorBO call. Callers read it through getErrorStat
	 * and clear it with setErrorStat(null). download(StaticInfoBO) tests it for null so that an
	 * earlier, more specific error is kept.
	 */
	private UpdateErrorBO m_objUpdateErrorBO = null;

	/**
	 * Built by the long updateSysInfo overload, which prepareSystemInfo calls. It is sent inside
	 * every RequestBO built here, and updateSysInfo(String) needs it to exist already.
	 */
	private SystemInfo m_objSystemInfo = null;

	/**
	 * Last response produced by checkForUpdatesNow, checkForStaticUpdates, checkForUpdates or
	 * getResponseDetails(List). A failed server call leaves the previous value in place.
	 */
	private ResponseTO m_objResponseTO = null;

	/**
	 * Request sent by the most recent status check, holding the system info, request mode,
	 * component list and static-info list.
	 */
	private RequestBO m_objRequestBO = null;

	/**
	 * Opted-in component choices loaded by loadComponents. updateCheckedInfo writes the file but
	 * does not replace this object until the next reload.
	 */
	private CompInfoOptBO m_objCompInfoOptBO = null;

	/**
	 * Opted-in static-data choices loaded by loadComponents. They are refreshed from file the same
	 * way as the component choices.
	 */
	private StaticInfoOptBO m_objStaticInfoOptBO = null;

	/**
	 * Maps a fixed key such as "TerminalSoftware" to the software type name used when building
	 * placeholder and refreshed components. It is null until loadComponents reads it successfully.
	 */
	private Properties m_objPropSoftwareType = null;

	/**
	 * Supplies the "UpdateServerURL" value to every check and download. It is filled by
	 * loadComponents.
	 */
	private Properties m_objPropServerURL = null;

	private Properties m_objPropStaticInfo = null;

	/**
	 * Component list parsed from the MMI versions XML. loadComponents assigns a new list rather
	 * than changing this one, so a loop already iterating keeps its own view.
	 */
	private List m_componentBOList = null;

	/**
	 * ComponentTO list built for the last request; the server sees components in this form.
	 */
	private List m_componentTOList = null;

	/**
	 * True only when prepareSystemInfo finds the accelerator installed, active, and switched on in
	 * the session. When it is installed but not active, the previous value is kept.
	 */
	private boolean m_bTCPPEPEnabled = false;

	/**
	 * True when nPEPInstalled was 1 during prepareSystemInfo, false when it was zero or less.
	 */
	private boolean m_bTCPPEPSupported = false;

	/**
	 * Cached result of StartupManager.isConnectedToUT, refreshed by updateMMIComponents and
	 * prepareSystemInfo. It decides whether UT details come from the model or from stored CGMI
	 * text.
	 */
	private boolean m_bUTConnectionStat = false;

	/**
	 * Read from CNMServiceManager in prepareSystemInfo, then forced to false when the UT is not
	 * connected.
	 */
	private boolean m_bDataConnectionActive = false;

	/**
	 * Lazily created shared instance, guarded by the synchronized getInstance.
	 */
	private static UpdateManager m_objUpdateManager = null;

	/**
	 * Request mode sent in RequestBO. Component checks and getResponseDetails(List) set 0, and
	 * static-data checks set 1.
	 */
	private int m_iRequestMode = 0;

	/**
	 * Local path of the last downloaded component image: the fixed software folder plus the file
	 * name taken from the image URL.
	 */
	private String m_strFilePath = "";

	/**
	 * UT name written into refreshed and placeholder components. updateMMIComponents sets it from
	 * the model when connected, or from the CGMI response otherwise.
	 */
	public static String m_strUTName="";

	/**
	 * Argument list for generateErrorBO. Methods create it, add a file name and set it back to
	 * null before returning. Nested calls such as loadComponents also reset it, so it is often
	 * null when a later error is generated.
	 */
	private List<String>  m_lstErrorList = null;

	/**
	 * Set by updateSysInfo(String, String) or prepareSystemInfo. When the UT is not connected, it
	 * stands in for the UT name.
	 */
	private String strCGMIResponse = null;

	/**
	 * Second value from updateSysInfo(String, String), or the brand name from UTDetails when
	 * connected. It is passed on as the CGMM field of SystemInfo.
	 */
	private String strCGMMResponse = null;

	/** Stores the MMIVERSION_FILE value */
	private static final String MMI_FILE = "MMIVersions.xml";

	/** Stores the COMPINFO_FILE value */
	private static final String COMPINFO_FILE = "ComponentOptInfo.properties";

	/** Stores the STATICINFO_FILE value */
	private static final String STATICINFO_FILE = "StaticOptInfo.properties";

	/** Stores the SoftwareType file value */
	private static final String SOFTEARE_TYPE = "SoftwareType.properties";

	/** Stores the SERVER_URL_FILE value */
	private static final String SERVER_URL_FILE = "ServerURL.properties";

	/** Stores the STATIC_INFO_FILE value */
	private static final String STATIC_INFO_FILE = "StaticInfo.properties";

	/** Stores the SYS_CONFIG_FILE value */
	private static final String SYS_CONFIG_FILE = "SysConfig.conf";

	/** Stores the MMI_UPDATE_FILE value */
	private static final String MMI_UPDATE_FILE = "MMIUpdate.properties";

	/** Stores the Subscriber Identity */
	private String strSubsIdentity = "0";

	/** Stores the Revision */
	private String strRevision = "Neutral";

	/** Stores the Current Software */
	public static String strCurrentSoftware = ""; 

	/** Stores the TCP-PEP installed status */
	private int nPEPInstalled = 0;

	/** Stores the Update Requested */
	private boolean isUpdateReq = false;

	/** Dialog shown while checking for updates */
	private JDialog m_objCheckingUpdatesDialog = null; 

	/** Stores the Installation Date */
	private Date objInstallationDate = null;

	/** Stores the Extended Time */
	private int nExtendedTime = 0;

	/** Stores the Days */
	private int nDays = 0;

	/**Holds the string new status*/
	private String strNewStatus = "";

	/**
	 * One worker thread for checkForAutoUpdates. Checks submitted to it run one at a time, in
	 * submission order, off the caller's thread.
	 */
	private ExecutorService es = Executors.newSingleThreadExecutor();

	/** Constant used to retrieve the message from MessageConstants */
	MessageConstants messageConstants = MessageConstants.getInstance();

	/**
	 * Returns singleToneObject.
	 * 
	 * @return UpdateManager
	 * 
	 */
	public static synchronized UpdateManager getInstance() 
	{
		// Synchronization on the class makes two first callers share one instance instead of
		// creating two.
		if (m_objUpdateManager == null) 
		{
			m_objUpdateManager = new UpdateManager();
		}
		return m_objUpdateManager;
	}

	/**
	 * Clones the UpdateManager object.
	 * 
	 * @return Object
	 * 
	 */
	public Object clone() throws CloneNotSupportedException 
	{
		// Refusing clones keeps the single-instance rule intact.
		throw new CloneNotSupportedException();
	}

	/**
	 * Private constructor used to prevent multiple object of this class.
	 * 
	 */
	private UpdateManager() 
	{
		// Created before anything else because loadComponents and getLanguage-style helpers need
		// it for property reads.
		this.m_objUpdateUtils = new UpdateUtils();
		try 
		{
			this.m_LogController = LogController.getLogController();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		// The resource and download managers are created here, but nothing is loaded until init
		// supplies the UI manager.
		m_objUpdResManager = new UpdateResourceManager();
		m_objDownloadManager = new DownloadManager();
	}

	/**
	 * This method call all resource and object creation method.
	 * 
	 */
	public void init(UpdateUIManager objUpdateUIManager) 
	{
		// Must be stored before loadComponents, because getCompOptInfo, getStaticOptInfo and
		// getComponents each call m_objUpdateUIMgr.notify.
		m_objUpdateUIMgr = objUpdateUIManager;
		m_componentBOList = loadComponents();
		// Captured before updateMMIComponents and prepareSystemInfo, which both branch on 1 versus
		// zero or less.
		nPEPInstalled =  MACPEPResponseUpdate.PEPInstalled;
		// Needs the software-type table from the loadComponents call just made. It rewrites the
		// XML and reloads the list.
		updateMMIComponents();
		// Runs last so it reads the refreshed component list, and it ends by building
		// m_objSystemInfo.
		prepareSystemInfo();
	}

	/**
	 * Retrieves ComponentBO for the specified softwareType.
	 * 
	 * @param softwareType
	 *            type of software
	 * @return object of type ComponentBO
	 * 
	 */
	public ComponentBO getComponent(String softwareType) 
	{
		// Linear search with a case-sensitive match on software type. It returns null when no
		// component matches.
		ComponentBO componentBO = null;
		ComponentBO objComponentBO = null;
		Iterator listIterator = m_componentBOList.iterator();
		while (listIterator.hasNext()) 
		{
			componentBO = (ComponentBO) listIterator.next();
			// "FB" in any case is mapped to "LaunchPadHelp" before comparing, so
			// getComponent("fb") finds the help component. Once remapped, the value stays remapped
			// for the rest of the loop.
			if(softwareType.equalsIgnoreCase("FB"))
				softwareType = "LaunchPadHelp";

			if (softwareType.equals(componentBO.getSoftwareType())) 
			{
				objComponentBO = componentBO;
				break;
			}
		}
		return objComponentBO;
	}

	/**
	 * Retrieves all the ComponentBO object type available.
	 * 
	 * @return object of type List
	 * 
	 */
	public List getComponents()
	{
		List componentBOList = null;
		m_lstErrorList = new ArrayList<String>();
		boolean isComponent = false; 

		try 
		{
			// Parses the MMI versions XML. On XMLReadException the method returns null and records
			// UPD_014 with the file name.
			componentBOList = m_objUpdResManager.readVersionDetail(UpdateConstants.MMI_VERSIONS_XML);
			isComponent = true; 
		}catch (XMLReadException e) 
		{
			isComponent = false; 
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_014", m_lstErrorList);
		}
		m_lstErrorList = null;
		// The UI is told the result under COMPINFO_TXN_ID whether or not the read succeeded.
		m_objUpdateUIMgr.notify(UpdateConstants.COMPINFO_TXN_ID, isComponent);
		return componentBOList;
	}

	/**
	 * Installs the new software based on the installation mode.
	 * 
	 * @param objComponentBO
	 *            software to be installed
	 * @return true if installation is successful
	 */
	public boolean installSoftware(ComponentBO objComponentBO) 
	{
		SoftwareUpgrade m_objSoftwareUpgrade = null;
		boolean bInstalled = false;
		// InstallFactory chooses the installer for the component's software type. upgrade then
		// performs the install and reports true or false.
		InstallFactory m_objInstallFactory = InstallFactory.getInstallFactory();
		try 
		{
			m_objSoftwareUpgrade = m_objInstallFactory.getInstaller(objComponentBO.getSoftwareType(), objComponentBO);
			bInstalled = m_objSoftwareUpgrade.upgrade(objComponentBO);

			if (bInstalled == true)
			{
				// The list is reloaded only after a successful upgrade, since that is when the XML
				// is expected to change.
				m_componentBOList = loadComponents();
			} else 
			{
				// A false result without an exception is recorded as UPD_019.
				generateErrorBO("UPD_019", m_lstErrorList);
			}
		} catch (NoClassFoundException e) 
		{
			generateErrorBO("UPD_020", m_lstErrorList);
		} catch (InitializationException e)
		{
			generateErrorBO("UPD_021", m_lstErrorList);
		} catch (InvalidAccessException e)
		{
			generateErrorBO("UPD_022", m_lstErrorList);
		} catch (FileNotFoundErrorException e) 
		{
			generateErrorBO("UPD_001", m_lstErrorList);
		} catch (FileReadErrorException e) 
		{
			// File-read, XML and server-URL failures get a fresh list holding the MMI file name.
			// The other codes pass m_lstErrorList as it stands, which is usually null.
			m_lstErrorList = new ArrayList<String>();
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} catch (ResponseParseException e)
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
			generateErrorBO("UPD_003", m_lstErrorList);
		} catch (InstantiationException e)
		{
			// The reflection failures and directory-deletion failure are only printed. bInstalled
			// stays false and no error object is created.
			e.printStackTrace();
		} catch (IllegalAccessException e)
		{
			e.printStackTrace();
		} catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		} 
		catch (DirectoryDeletionFailException e)
		{
			e.printStackTrace();
		}
		m_lstErrorList = null;			
		return bInstalled;
	}


	/**
	 * Updates the installation status for the particular component with the
	 * given ComponentBO after installation
	 * 
	 * @param componentBO
	 *            software object with updated installation status
	 * @return true if operation is success
	 */
	public boolean updateComponentStatus(ComponentBO componentBO) 
	{
		boolean isUpdateComponentStatus = false;
		try 
		{
			// Writes the whole component, including current, previous and next install info, into
			// the XML. The in-memory list is not reloaded here; download calls loadComponents
			// right after.
			m_objUpdResManager.updateVersionAt(componentBO, UpdateConstants.MMI_VERSIONS_XML);
			isUpdateComponentStatus = true;
		} catch (XMLReadException e) 
		{
			m_lstErrorList =  new ArrayList<String>();
			isUpdateComponentStatus = false;
			m_lstErrorList.add(MMI_FILE);
			generateErrorBO("UPD_014", m_lstErrorList);
		} 
		catch (FileReadErrorException e)
		{
			m_lstErrorList =  new ArrayList<String>();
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
	 * Updates the installation status for the particular component with the
	 * given parameters after installation
	 * 
	 * @param componentName
	 *            component name of the software
	 * @param parentTag
	 *            name of the parent tag
	 * @param tagName
	 *            name of the tag
	 * @param value
	 *            value to be set
	 * 
	 * @return true if operation is success
	 */
	public boolean updateComponentStatus(String componentName,String parentTag, String tagName,String value) 
	{
		boolean isUpdateComponentStatus = false;
		m_lstErrorList = new ArrayList<String>();
		try 
		{
			// Changes one tag under parentTag for the named component. For example,
			// updateMMIVersion sets is-installed under current-install to "true".
			m_objUpdResManager.updateVersionAt(componentName,
					parentTag,tagName,value, UpdateConstants.MMI_VERSIONS_XML);
			isUpdateComponentStatus = true;
		} catch (XMLReadException e) 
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
	 * Retrieves the Component Opted Info object.
	 * 
	 * @return object of CompInfoOptBO.
	 * 
	 */
	public CompInfoOptBO getCompOptInfo()
	{
		return m_objCompInfoOptBO;
	}

	/**
	 * Retrieves the Static Opted Info Object.
	 * 
	 * @return object of StaticInfoOptBO.
	 * 
	 */
	public StaticInfoOptBO getStaticOptInfo()
	{
		return m_objStaticInfoOptBO;
	}

	/**
	 * Retrieves the Component Opted Info object from properties file.
	 * 
	 * @return object of type CompInfoOptBO
	 * 
	 */
	public CompInfoOptBO getCompOptInfo(String fileName) 
	{
		CompInfoOptBO objCompInfoOptBO = null;
		m_lstErrorList = new ArrayList<String>();
		boolean isCompInfoLoaded = false;
		try 
		{
			// On success the opted component choices come back. Each failure adds the file name
			// and records UPD_002, UPD_009 or UPD_018, and the method returns null.
			objCompInfoOptBO = m_objUpdResManager.getCompOptedInfo(fileName);
			isCompInfoLoaded = true;
		} catch (FileReadErrorException e) 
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
		// Notifies under COMPINFO_TXN_ID. This runs inside loadComponents as well, which is why
		// init sets the UI manager first.
		m_objUpdateUIMgr.notify(UpdateConstants.COMPINFO_TXN_ID, isCompInfoLoaded);
		return objCompInfoOptBO;
	}

	/**
	 * Retrieves the Static Opted Info Object from properties file.
	 * 
	 * @return object of type StaticInfoOptBO
	 * 
	 */
	public StaticInfoOptBO getStaticOptInfo(String fileName)
	{
		StaticInfoOptBO objStaticInfoOptBO = null;
		m_lstErrorList = new ArrayList<String>();
		boolean isStaticInfoLoaded = false;
		try 
		{
			// Works like getCompOptInfo but for static choices. Failures record the static-info
			// file name, and the UI is notified under STATICINFO_TXN_ID.
			objStaticInfoOptBO = m_objUpdResManager.getStaticOptedInfo(fileName);
			isStaticInfoLoaded = true;
		} catch (FileReadErrorException e)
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
		m_objUpdateUIMgr.notify(UpdateConstants.STATICINFO_TXN_ID, isStaticInfoLoaded);
		return objStaticInfoOptBO;
	}

	/**
	 * Retrieves the ResponseTO object
	 * 
	 * @return responseTO
	 */
	public ResponseTO getResponseDetails() 
	{
		return m_objResponseTO;
	}

	/**
	 * Updates the Component Opted Info object after user's customisation.
	 * 
	 * @param objCompInfoOptBO
	 *            is used to update the component opted information
	 * @return true if operation is success, otherwise false.
	 */
	public boolean updateCheckedInfo(CompInfoOptBO objCompInfoOptBO) 
	{
		boolean isUpdateCompInfoOptBO = false;
		m_lstErrorList = new ArrayList<String>();
		try 
		{
			// Persists the user's component choices to COMPONENT_CONFIG. m_objCompInfoOptBO keeps
			// the old object until loadComponents runs again.
			m_objUpdResManager.updateCompOptedInfo(objCompInfoOptBO, UpdateConstants.COMPONENT_CONFIG);
			isUpdateCompInfoOptBO =  true;
		} catch (FileReadErrorException e) 
		{
			isUpdateCompInfoOptBO = false;
			m_lstErrorList.add(COMPINFO_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} catch (FileNotFoundErrorException e)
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
		m_objUpdateUIMgr.notify(UpdateConstants.COMPINFO_TXN_ID, isUpdateCompInfoOptBO);
		return isUpdateCompInfoOptBO;
	}

	/**
	 * Updates the StaticInfo object after user's customisation.
	 * 
	 * @param objStaticInfoOptBO
	 *            is used to update the static information
	 * @return true if operation is success, otherwise false.
	 */
	public boolean updateCheckedInfo(StaticInfoOptBO objStaticInfoOptBO) 
	{
		boolean isUpdateStaticInfoOptBO = false;
		m_lstErrorList = new ArrayList<String>();
		try 
		{
			// Persists the static choices to STATIC_CONFIG. A missing file gives UPD_001, a read
			// failure UPD_002, and a missing property value UPD_009.
			m_objUpdResManager.updateStaticOptedInfo(objStaticInfoOptBO, UpdateConstants.STATIC_CONFIG);
			isUpdateStaticInfoOptBO = true;
		} catch (FileReadErrorException e)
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
	 * Creates list of object of type ComponentTO from list of object of type ComponentBO
	 * 
	 * @param componentBOList
	 *            list of object of type ComponentBO
	 * 
	 * @return list of object of type ComponentTO
	 */
	private List createComponentTO(List componentBOList) 
	{
		ComponentTO objComponentTO = null;
		String strVersionNum =  null;
		List componentTOList = new ArrayList();
		String strSwType ="";
		for (int i = 0; i < componentBOList.size(); i++) 
		{
			// Each ComponentBO becomes a ComponentTO carrying type, OS, language and current
			// version. A component with no current install info sends an empty version.
			m_objComponentBO = (ComponentBO) componentBOList.get(i);

			strVersionNum ="";
			if(m_objComponentBO.getCurrentInstallInfo()!=null)
				strVersionNum =  m_objComponentBO.getCurrentInstallInfo().getVersionNumber();

			strSwType =m_objComponentBO.getSoftwareType();
			// The help component is sent as type "FB", and an empty version becomes "0.0.0". For
			// example, a help entry with no version yields ComponentTO("FB", os, language,
			// "0.0.0").
			if(strSwType.equalsIgnoreCase("LaunchPadHelp"))
			{
				strSwType ="FB";
				if(strVersionNum.trim().equalsIgnoreCase(""))
					strVersionNum ="0.0.0";
			}
			objComponentTO = new ComponentTO(strSwType,m_objComponentBO.getOSName(),
					m_objComponentBO.getLanguage(),strVersionNum);
			componentTOList.add(objComponentTO);
		}
		return componentTOList;
	}

	/**
	 * Loads all the properties so that it can be used later.
	 * 
	 * @return componentBOList
	 */
	private List loadComponents()  
	{
		List componentBOList = null;
		m_lstErrorList = new ArrayList<String>();
		try 
		{
			// The two property reads are independent, so a failure on the first still lets the
			// second run. The later failure then overwrites the error object.
			m_objPropSoftwareType = m_objUpdateUtils.readPropertyFile(UpdateConstants.SOFTWARETYPE_LIST);
		} catch (FileReadErrorException e) 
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
		} catch (FileReadErrorException e) 
		{
			m_lstErrorList.add(SERVER_URL_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		}
		catch (PropertyFileValueMissingException e)
		{
			m_lstErrorList.add(SERVER_URL_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
		}
		// These three calls each notify the UI and reset m_lstErrorList to null, so callers must
		// not count on their own error list surviving a reload.
		m_objCompInfoOptBO = getCompOptInfo(UpdateConstants.COMPONENT_CONFIG);
		m_objStaticInfoOptBO = getStaticOptInfo(UpdateConstants.STATIC_CONFIG);
		componentBOList = getComponents();
		m_lstErrorList = null;
		return componentBOList;
	}

	/**
	 * Updates the system information like CGMI,CGMM,CGMR,etc.,
	 * 
	 * @param cgmiResponse is used to update the CGMI response
	 * @param cgmmResponse is used to update the CGMM response
	 * @param cgmrResponse is used to update the CGMR response
	 * @param imsiResponse is used to update the IMSI response
	 * @param myIP is used to update the MyIP
	 * @param isUTConnected is used to update the UT is currently connected or not
	 * @param isDataConnectionStatus is used to update the connection is currently active or not
	 * @param isTCPEnabled is used to update the TCP is currently active or not
	 * @param isTCPPEPSupport tcp pep support available or not
	 * @param strTCPPEPVer tcp pep version
	 * @param strName software type
	 * @param strOSId operating system id
	 * @param strLanguageId language id
	 * @param strVersion version number
	 * @param strFirmwareVersion firmware version number
	 */
	public void updateSysInfo(String cgmiResponse, String cgmmResponse,String cgmrResponse, 
			String imsiResponse, String myIP, boolean isUTConnected, 
			boolean isDataConnectionStatus, boolean isTCPEnabled, boolean isTCPPEPSupport,
			String strTCPPEPVer, String strName, String strOSId, String strLanguageId, String strVersion, String strFirmwareVersion) 
	{
		// Starts from the JVM data model, "32" or "64", and then refines it for the operating
		// system.
		String strOSVersion = System.getProperty("sun.arch.data.model");
		String wow64Arch = System.getenv("PROCESSOR_ARCHITEW6432");
		m_LogController.addLogMsg("event", "info", "UpdateManager.updatesystemInfo() >>> OS architecture by model :: "+strOSVersion);
		m_LogController.addLogMsg("event", "info", "UpdateManager.updatesystemInfo() >>> OS architecture by PROCESSOR_ARCHITEW6432 :: "+wow64Arch);

		if(System.getProperty("os.name").contains("Windows"))
		{
			// A 32-bit JVM on 64-bit Windows sees PROCESSOR_ARCHITEW6432, so its presence forces
			// "64" even when the JVM reported "32".
			if(wow64Arch != null)
				strOSVersion = "64";
		}else if(System.getProperty("os.name").contains("Mac")){
			m_LogController.addLogMsg("event", "info", "UpdateManager.updatesystemInfo() >>> in else");
			try
			{
				Runtime r = Runtime.getRuntime();
				// On macOS, uname -m is run and waited for before reading. Output such as "x86_64"
				// or "arm64" contains "64" and gives "64"; anything else gives "32". If the
				// command fails, the JVM value is kept.
				Process p = r.exec("uname -m");
				p.waitFor();
				BufferedReader b = new BufferedReader(
						new InputStreamReader(p.getInputStream()));
				String line = b.readLine();				
				strOSVersion = line.contains("64") ? "64" : "32";
			}catch(Exception e)
			{
				m_LogController.addLogMsg("event", "info", "UpdateManager.updatesystemInfo() >>> exception occured"+e.getMessage());
			}
		}
		// For example, an OS id of "Windows" on a 64-bit machine becomes "Windows_64".
		strOSId = strOSId + "_"+strOSVersion;

		m_LogController.addLogMsg("event", "info", "UpdateManager.updatesystemInfo() >>> strOSId :: "+strOSId);

		m_objSystemInfo = new SystemInfo(cgmiResponse, cgmmResponse,cgmrResponse, 
				imsiResponse, myIP, isTCPPEPSupport, isUTConnected,strName, strOSId, strLanguageId, 
				strVersion,strFirmwareVersion);
		// Data connection, accelerator state and accelerator version are set after construction
		// because the constructor does not take them.
		m_objSystemInfo.updateDataConnectionStatus(isDataConnectionStatus);
		m_objSystemInfo.updatePEPEnabled(isTCPEnabled);
		m_objSystemInfo.updatePEPVersion(strTCPPEPVer);
		// Exposed statically so other code can read which software type this system info
		// describes.
		strCurrentSoftware = strName;

	} 

	/**
	 * Updates the system information like myIP.
	 * 
	 * @param myIP is the IP value to be updated
	 * @return true if operation is success
	 */
	public boolean updateSysInfo(String myIP) 
	{
		// Needs m_objSystemInfo from an earlier full updateSysInfo. The method returns true
		// whenever it does not throw.
		m_objSystemInfo.updateMyIP(myIP);
		return true;
	} 

	/**
	 * Updates the system information like CGMI and CGMM.
	 * 
	 * @param cgmi 
	 * @param cgmm
	 */
	public void updateSysInfo(String cgmi,String cgmm)
	{
		// Only stores the values. updateMMIComponents and prepareSystemInfo use the CGMI value as
		// the UT name when the UT is not connected.
		strCGMIResponse = cgmi;
		strCGMMResponse = cgmm;
	}


	/**
	 * Updates the LaunchPad version after installation.
	 * 
	 * @return true if operation is success
	 */
	public boolean updateInstallStatus() 
	{
		boolean isUpdated = false;
		String strKey = "";
		String strValue = "";
		String strVersionNo = "";
		ComponentBO componentBO = null;
		InstallInfo currentInstallInfo = null;
		Properties properties = null;

		m_lstErrorList = new ArrayList<String>();
		try 
		{
			// Reads the installed version of the "LaunchPad" component from the loaded list, so
			// the list must already hold that component with current install info.
			componentBO = getComponent("LaunchPad");
			currentInstallInfo = componentBO.getCurrentInstallInfo();
			strVersionNo = currentInstallInfo.getVersionNumber();

			Map map = new HashMap();
			// A single "Version" entry is written. The loop lets more key/value pairs be added to
			// this map without changing the write code.
			map.put("Version", strVersionNo);

			properties = m_objUpdateUtils.readPropertyFile(UpdateConstants.SYS_CONF_FILE_PATH);
			Set keySet = map.keySet();
			Iterator iterator = keySet.iterator();
			while (iterator.hasNext()) 
			{
				strKey = iterator.next().toString();
				strValue = (String) map.get(strKey);
				// Both halves are stored transformed: the key through getMessageDigest and the
				// value through Encrypt.encryptPass. A later lookup finds the entry only if it
				// transforms "Version" the same way.
				strKey = getMessageDigest(strKey);				
				strValue = Encrypt.encryptPass(strValue);
				properties.put(strKey, strValue);
			}
			// Rewrites the whole system config file with the merged properties. Its return value
			// becomes the result.
			isUpdated = m_objUpdateUtils.updatePropertyFile(properties,UpdateConstants.SYS_CONF_FILE_PATH);
		} catch (FileReadErrorException e) 
		{
			isUpdated = false;
			m_lstErrorList.add(SYS_CONFIG_FILE);
			generateErrorBO("UPD_002", m_lstErrorList);
		} catch (PropertyFileValueMissingException e) {
			isUpdated = false;
			m_lstErrorList.add(SYS_CONFIG_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);
		} catch (FileNotFoundErrorException e) 
		{
			isUpdated = false;
			m_lstErrorList.add(SYS_CONFIG_FILE);
			generateErrorBO("UPD_001", m_lstErrorList);

		}
		m_lstErrorList = null;
		return isUpdated;
	} 

	/**
	 * returns a message digest of key for searching the property
	 * 
	 * @param str key string value
	 * @return string message digest of the key
	 */
	private String getMessageDigest(String str) 
	{
		// Runs PasswordEncryptor over the characters and turns the resulting array straight into a
		// String used as a property key.
		PasswordEncryptor passwordEncryptor = PasswordEncryptor.getPasswordEncryptor();
		char[] arrEncrypted = passwordEncryptor.encrypt(str.toCharArray());
		return new String(arrEncrypted);
	}


	/**
	 * Checks the status of the specified checking options on the update server.
	 * 
	 * @param objCompInfoOptBO
	 *            selected checking option
	 * @param objPanel 
	 * @return true if check is successful
	 */
	public boolean checkForUpdatesNow(CompInfoOptBO objCompInfoOptBO,JPanel objPanel)
	{
		boolean bCheckForUpdatesNow = false;
		boolean bIsBGAN = false; 
		boolean bIsFirware = false;
		boolean bIsTCPPEP = false;
		boolean bIsOtherSw = false;
		boolean bIsLPHelp = false;

		ComponentBO objCompBO = null;
		StaticInfoBO objStaticInfoBO = null;
		String strSoftwareType= "";
		// Mode 0 marks a component check. getResponseDetails(List) sets it to 0 again if it runs.
		m_iRequestMode = 0;
		List lstComponentBO = new ArrayList();
		List staticInfoBOList =new ArrayList();
		List lstComponentBOList = new ArrayList();
		ResponseTO objResponseTO= null, objDwStatResponseTO=null;
		String strOSName = "";
		String strLangId = "";
		String strLangName = "";

		// OS name and display language are read up front for any placeholder components built
		// below.
		strOSName=System.getProperty("os.name");
		strLangId=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
		strLangName=getLanguage(strLangId);

		// Each checked option sorts its matching component into one of two lists. If the next
		// install is already downloaded, the component goes to lstComponentBOList and is answered
		// locally. Otherwise it goes to lstComponentBO to be asked of the server.
		Iterator iterator =  m_componentBOList.iterator();
		while (iterator.hasNext())
		{
			ComponentBO componentBO  = (ComponentBO) iterator.next();
			if(objCompInfoOptBO.isBGANChecked())
			{
				if(componentBO.getSoftwareType().equals("LaunchPad"))
				{
					bIsBGAN = true;
					if(componentBO.getNextInstallInfo()!=null && componentBO.getNextInstallInfo().isDownloaded())
					{
						if(componentBO.getNextInstallInfo().isDownloaded())
							lstComponentBOList.add(componentBO);
					}
					else
						lstComponentBO.add(componentBO);
				}
			}
			if(objCompInfoOptBO.isFirmwareChecked())
			{
				if(componentBO.getSoftwareType().equals("TerminalSoftware"))
				{
					bIsFirware = true;
					if(componentBO.getNextInstallInfo()!=null && componentBO.getNextInstallInfo().isDownloaded())
					{
						if(componentBO.getNextInstallInfo().isDownloaded())
							lstComponentBOList.add(componentBO);
					}
					else
						lstComponentBO.add(componentBO);
				}
			}
			if(objCompInfoOptBO.isTCPAcceleratorChecked())
			{
				if(componentBO.getSoftwareType().equals("TCP-PEP"))
				{
					bIsTCPPEP = true;
					if(componentBO.getNextInstallInfo()!=null && componentBO.getNextInstallInfo().isDownloaded())
					{
						if(componentBO.getNextInstallInfo().isDownloaded())
							lstComponentBOList.add(componentBO);
					}
					else
						lstComponentBO.add(componentBO);
				}
			}
			if(objCompInfoOptBO.is3rdPartySwChecked())
			{
				if(componentBO.getSoftwareType().equals("Others"))
				{
					bIsOtherSw = true;
					if(componentBO.getNextInstallInfo()!=null && componentBO.getNextInstallInfo().isDownloaded())
					{
						if(componentBO.getNextInstallInfo().isDownloaded())
							lstComponentBOList.add(componentBO);
					}
					else
						lstComponentBO.add(componentBO);
				}
			}
			if(objCompInfoOptBO.isHelpFileChecked())
			{
				if(componentBO.getSoftwareType().equals("LaunchPadHelp"))
				{
					bIsLPHelp = true;
					if(componentBO.getNextInstallInfo()!=null && componentBO.getNextInstallInfo().isDownloaded())
					{
						if(componentBO.getNextInstallInfo().isDownloaded())
							lstComponentBOList.add(componentBO);
					}
					else
						lstComponentBO.add(componentBO);

				}
			}
		}
		// A checked option with no matching component gets a placeholder with no install info, so
		// the server is still asked about it. updateMMIComponents then rewrites the XML and
		// reloads the list, but the placeholder itself is not added to that list.
		if(objCompInfoOptBO.isBGANChecked() && !bIsBGAN)
		{
			strSoftwareType= (String)m_objPropSoftwareType.get("LaunchPad"); 
			objCompBO = new ComponentBO(strSoftwareType,strOSName,m_strUTName,strLangName,
					0,null,null,null);
			lstComponentBO.add(objCompBO);
			updateMMIComponents();
		}

		if(objCompInfoOptBO.isFirmwareChecked() && !bIsFirware)
		{
			strSoftwareType= (String)m_objPropSoftwareType.get("TerminalSoftware"); 
			objCompBO = new ComponentBO(strSoftwareType,strOSName,m_strUTName,strLangName,
					0,null,null,null);
			lstComponentBO.add(objCompBO);
			updateMMIComponents();
		}
		if(objCompInfoOptBO.isTCPAcceleratorChecked() && !bIsTCPPEP)
		{
			strSoftwareType= (String)m_objPropSoftwareType.get("TCP-PEP"); 
			objCompBO = new ComponentBO(strSoftwareType,strOSName,m_strUTName,strLangName,
					0,null,null,null);
			lstComponentBO.add(objCompBO);
			updateMMIComponents();
		}
		if(objCompInfoOptBO.is3rdPartySwChecked() && !bIsOtherSw)
		{
			strSoftwareType= (String)m_objPropSoftwareType.get("Others"); 
			objCompBO = new ComponentBO(strSoftwareType,strOSName,m_strUTName,strLangName,
					0,null,null,null);
			lstComponentBO.add(objCompBO);
			updateMMIComponents();
		}
		if(objCompInfoOptBO.isHelpFileChecked() && !bIsLPHelp)
		{
			strSoftwareType= (String)m_objPropSoftwareType.get("LaunchPadHelp");
			// The help placeholder is given type "FB" directly. createComponentTO leaves it as
			// "FB" with an empty version, because it has no install info.
			objCompBO = new ComponentBO("FB",strOSName,m_strUTName,strLangName,
					0,null,null,null);
			lstComponentBO.add(objCompBO);		
			updateMMIComponents();
		}
		// Example: if the "LaunchPad" next install is downloaded and "TerminalSoftware" has none,
		// the first is answered here and the second goes to the server. mergeResponseTO then
		// combines both.
		if(lstComponentBOList.size() != 0)
			objResponseTO = getResponseDetails(lstComponentBOList);

		if(lstComponentBO.size()!=0)
		{
			// Component checks send one blank static entry so the static-info list is never empty.
			objStaticInfoBO = new StaticInfoBO("","","",0,"","","");
			m_componentTOList = createComponentTO(lstComponentBO);
			staticInfoBOList.add(objStaticInfoBO);
			m_objRequestBO = new RequestBO(m_objSystemInfo,m_iRequestMode,m_componentTOList,staticInfoBOList);
			String serverURL =  (String)m_objPropServerURL.get("UpdateServerURL");
			m_LogController.addLogMsg("event", "info", "UpdateManager.checkForUpdatesNow() >>> serverURL"+serverURL);
			try 
			{
				// The panel is passed so the download manager can show progress. Any failure below
				// leaves objDwStatResponseTO null and records the matching code.
				objDwStatResponseTO = m_objDownloadManager.downloadStatus(m_objRequestBO,serverURL,objPanel);
				bCheckForUpdatesNow = true;
			} catch (HTTPConnectionFailureException e1) 
			{
				bCheckForUpdatesNow = false;
				generateErrorBO("UPD_006", m_lstErrorList);
			} catch (ServerURLException e1) 
			{
				bCheckForUpdatesNow = false;
				generateErrorBO("UPD_003", m_lstErrorList);
			}catch (WrongArgumentException e) 
			{
				bCheckForUpdatesNow = false;
				generateErrorBO("UPD_016", m_lstErrorList);
			}catch (RemoteServiceFailureException e) 
			{
				bCheckForUpdatesNow = false;
				generateErrorBO("UPD_005", m_lstErrorList);
			}
			catch (XMLReadException e1) 
			{
				bCheckForUpdatesNow = false;
				generateErrorBO("UPD_014", m_lstErrorList);
			}catch (ProcessExecutionFailureException e) 
			{
				bCheckForUpdatesNow = false;
				generateErrorBO("UPD_024", m_lstErrorList);
			}
			m_lstErrorList = null;

			// Local and server answers are merged even after a failure. In that case only the
			// local upgrades, or a null list, remain.
			m_objResponseTO = mergeResponseTO(objResponseTO,objDwStatResponseTO);
		}
		else
		{
			// Nothing needed the server, so the check counts as successful. The response is null
			// when no option was checked.
			bCheckForUpdatesNow = true;
			m_objResponseTO = objResponseTO;
		}
		m_objUpdateUIMgr.notify(UpdateConstants.CHECK_COMP_UPDATE_TXN_ID, bCheckForUpdatesNow);	
		return bCheckForUpdatesNow;
	} 
	private ResponseTO mergeResponseTO(ResponseTO objResponseTO, ResponseTO objDwStatResponseTO) 
	{
		ResponseTO objNewResponseTO = null;
		List lstCompUpgradeList = null;
		List lstStaticInfoList = null;
		CompUpgrade objCompUpgrade = null;
		StaticInfoBO objStaticInfoBO = null;
		int iRequestMode = 0;
		// The request mode follows the server's flag: 1 when it reports static info requested,
		// otherwise 0. Static info comes only from the server response.
		if(objDwStatResponseTO!=null)
		{
			if(objDwStatResponseTO.isStaticInfoRequested())
				iRequestMode = 1;
			else
				iRequestMode = 0;
			lstCompUpgradeList = objDwStatResponseTO.getComponents();
			lstStaticInfoList =  objDwStatResponseTO.getStaticInfo();
		}
		if(objResponseTO!=null)
		{
			// Local upgrades are appended to the server's component list. For example, 2 server
			// entries plus 1 local entry give 3, with the server's entries first.
			if(lstCompUpgradeList!=null)
			{ 
				Iterator it =  objResponseTO.getComponents().iterator();
				while(it.hasNext())
				{
					objCompUpgrade =(CompUpgrade) it.next();
					lstCompUpgradeList.add(objCompUpgrade);
				}
			}
			else
			{
				lstCompUpgradeList = objResponseTO.getComponents();
			}
		}
		// When neither response exists, the result has a null component list, mode 0 and null
		// static info.
		objNewResponseTO = new ResponseTO(lstCompUpgradeList, iRequestMode, lstStaticInfoList);
		return objNewResponseTO;
	}
	/**
	 * This method is used to check for any static data updates like MMI map updates, UTP update, UTP Map updates
	 * 
	 * @param objStaticInfoOptBO StaticInfoOptBO object
	 * @return true or false
	 */
	public boolean checkForStaticUpdates(StaticInfoOptBO objStaticInfoOptBO,JPanel objPanel)
	{
		boolean bIsCheckForStaticUpdates = false;
		List lstStaticInfoBOList = new ArrayList();
		StaticInfoBO objStaticInfoBO = null; 
		List lstComponentBO = new ArrayList();
		ComponentBO objCompBO = null;
		// Mode 1 marks a static-data check.
		m_iRequestMode =1;

		// Each opted option adds one request entry coded "SIM", "UTP", "Driver" or "RLK". With
		// none opted, the list is sent empty.
		if (objStaticInfoOptBO.isImageOpted())
		{
			objStaticInfoBO = new StaticInfoBO("SIM","", "", 0,"","","");
			lstStaticInfoBOList.add(objStaticInfoBO);	
		}
		if (objStaticInfoOptBO.isProfileOpted())
		{

			objStaticInfoBO = new StaticInfoBO("UTP","", "", 0,"","","");
			lstStaticInfoBOList.add(objStaticInfoBO);	
		}
		if (objStaticInfoOptBO.isDevDrvOpted())
		{
			objStaticInfoBO = new StaticInfoBO("Driver","", "", 0,"","","");
			lstStaticInfoBOList.add(objStaticInfoBO);	
		}
		if (objStaticInfoOptBO.isRLKOpted())
		{
			objStaticInfoBO = new StaticInfoBO("RLK","", "", 0,"","","");
			lstStaticInfoBOList.add(objStaticInfoBO);	
		}

		// A blank component is sent so the request still carries one ComponentTO, with empty type
		// and version.
		objCompBO = new ComponentBO("","","","",0,null,null,null);
		lstComponentBO.add(objCompBO);
		m_componentTOList = createComponentTO(lstComponentBO);
		m_objRequestBO = new RequestBO(m_objSystemInfo,m_iRequestMode,m_componentTOList,lstStaticInfoBOList);
		String serverURL =  (String)m_objPropServerURL.get("UpdateServerURL");
		try 
		{
			// The server's answer replaces m_objResponseTO only on success. After a failure,
			// getResponseDetails() still returns the earlier response.
			m_objResponseTO = m_objDownloadManager.downloadStatus(m_objRequestBO,serverURL,objPanel);
			bIsCheckForStaticUpdates = true;
		} catch (HTTPConnectionFailureException e1) 
		{
			bIsCheckForStaticUpdates = false;
			generateErrorBO("UPD_006", m_lstErrorList);
		} catch (ServerURLException e1) 
		{
			bIsCheckForStaticUpdates = false;
			generateErrorBO("UPD_003", m_lstErrorList);
		}catch (WrongArgumentException e) 
		{
			bIsCheckForStaticUpdates = false;
			generateErrorBO("UPD_016", m_lstErrorList);
		}catch (RemoteServiceFailureException e) 
		{
			bIsCheckForStaticUpdates = false;
			generateErrorBO("UPD_005", m_lstErrorList);
		}
		catch (XMLReadException e1) 
		{
			bIsCheckForStaticUpdates = false;
			generateErrorBO("UPD_014", m_lstErrorList);
		}catch (ProcessExecutionFailureException e) 
		{
			bIsCheckForStaticUpdates = false;
			generateErrorBO("UPD_024", m_lstErrorList);
		}

		m_lstErrorList = null;
		// Reported under CHECK_STATIC_UPDATE_TXN_ID. The same failure-to-code mapping as the
		// component check applies.
		m_objUpdateUIMgr.notify(UpdateConstants.CHECK_STATIC_UPDATE_TXN_ID, bIsCheckForStaticUpdates);
		return bIsCheckForStaticUpdates;
	}

	/**
	 * This method is used to check for any static data updates like MMI map updates, UTP update, UTP Map updates
	 * 
	 * @param requestCode request code
	 * @param fileName File URL
	 * @param fileSize Length of the file
	 * @param timeStamp Timestamp of the file
	 * 
	 * @return true or false
	 */
	public boolean checkForUpdates(String requestCode, String fileName, String fileSize, String timeStamp)
	{
		boolean bIsCheckForUpdates = false;
		List lstStaticInfoBOList = new ArrayList();
		List lstComponentBO = new ArrayList();
		ComponentBO objCompBO = null;
		m_iRequestMode =1;
		String serverURL = "";

		// The size must be a decimal number. A non-numeric value makes Long.parseLong throw
		// NumberFormatException, which propagates to the caller.
		StaticInfoBO  objStaticInfoBO = new StaticInfoBO(requestCode,"", fileName, Long.parseLong(fileSize),timeStamp,"","");
		lstStaticInfoBOList.add(objStaticInfoBO);

		objCompBO = new ComponentBO("","","","",0,null,null,null);
		lstComponentBO.add(objCompBO);
		m_componentTOList = createComponentTO(lstComponentBO);
		m_objRequestBO = new RequestBO(m_objSystemInfo,m_iRequestMode,m_componentTOList,lstStaticInfoBOList);
		serverURL =  (String)m_objPropServerURL.get("UpdateServerURL");
		try 
		{
			// No panel is passed here, and the method sends no UI notification. Callers use the
			// return value and getResponseDetails().
			m_objResponseTO = m_objDownloadManager.downloadStatus(m_objRequestBO,serverURL,null);
			bIsCheckForUpdates = true;
		} catch (HTTPConnectionFailureException e1) 
		{
			bIsCheckForUpdates = false;
			generateErrorBO("UPD_006", m_lstErrorList);
		} catch (ServerURLException e1) 
		{
			bIsCheckForUpdates = false;
			generateErrorBO("UPD_003", m_lstErrorList);
		}catch (WrongArgumentException e) 
		{
			bIsCheckForUpdates = false;
			generateErrorBO("UPD_016", m_lstErrorList);
		}catch (RemoteServiceFailureException e) 
		{
			bIsCheckForUpdates = false;
			generateErrorBO("UPD_005", m_lstErrorList);
		}
		catch (XMLReadException e1) 
		{
			bIsCheckForUpdates = false;
			generateErrorBO("UPD_014", m_lstErrorList);
		}catch (ProcessExecutionFailureException e) 
		{
			bIsCheckForUpdates = false;
			generateErrorBO("UPD_024", m_lstErrorList);
		}

		m_lstErrorList = null;
		return bIsCheckForUpdates;
	}

	/**
	 * Retrieves the error stat during checking.
	 * 
	 * @return object of type UpdateErrorBO.
	 * 
	 */
	public UpdateErrorBO getErrorStat() 
	{
		return m_objUpdateErrorBO;
	}

	/**
	 * Callers pass null after showing an error, so the next check starts with no stale error.
	 */
	public void setErrorStat(UpdateErrorBO updateErrorBO) 
	{
		this.m_objUpdateErrorBO = updateErrorBO;
	}

	/**
	 * Retrieves the Response details after checking the status of the specified checking options on the update server.
	 * 
	 * @param componentList
	 *            list of software to be downloaded
	 * @return ResponseTO object
	 */
	public ResponseTO getResponseDetails(List componentList) 
	{
		CompUpgrade objCompUpgrade = null;
		UpgradeImage objUpgradeImage = null;
		InstallInfo objCurrentInstallInfo = null;
		InstallInfo objNextInstallInfo = null;
		List lstCompUpgradeList = new ArrayList();
		List lstUpgradeImageList= null;
		List lstStaticInfoBOList = null;
		// Builds the answer from local install info alone, without contacting the server, and
		// marks it as a component response.
		m_iRequestMode = 0;

		for (int i = 0; i < componentList.size(); i++) 
		{
			lstUpgradeImageList = new ArrayList();

			m_objComponentBO = (ComponentBO) componentList.get(i);
			objCurrentInstallInfo = m_objComponentBO.getCurrentInstallInfo();
			objNextInstallInfo = m_objComponentBO.getNextInstallInfo();
			// A downloaded next install takes priority, then the current install. A component with
			// neither gets an image with empty fields and false flags.
			if(objNextInstallInfo!=null && objNextInstallInfo.isDownloaded())
			{
				objUpgradeImage = new UpgradeImage(m_objComponentBO.getSoftwareType(),objNextInstallInfo.getVersionNumber(),
						objNextInstallInfo.getInstallType(), objNextInstallInfo.getPreRequisiteVer(),
						objNextInstallInfo.getReleaseSize(),
						objNextInstallInfo.getReleaseDesc(),objNextInstallInfo.getFileName(),"",objNextInstallInfo.isDownloaded(),objNextInstallInfo.isInstalled());
			}
			else if(objCurrentInstallInfo!=null)
			{
				objUpgradeImage = new UpgradeImage(m_objComponentBO.getSoftwareType(),objCurrentInstallInfo.getVersionNumber(),
						objCurrentInstallInfo.getInstallType(), objCurrentInstallInfo.getPreRequisiteVer(),
						objCurrentInstallInfo.getReleaseSize(),
						objCurrentInstallInfo.getReleaseDesc(),objCurrentInstallInfo.getFileName(),"",objCurrentInstallInfo.isDownloaded(),objCurrentInstallInfo.isInstalled());
			}
			else
				objUpgradeImage = new UpgradeImage("","",0, "",0,"","","",false,false);

			lstUpgradeImageList.add(objUpgradeImage);
			// Each component produces one CompUpgrade holding exactly one image.
			objCompUpgrade = new CompUpgrade(m_objComponentBO.getSoftwareType(), lstUpgradeImageList);
			lstCompUpgradeList.add(objCompUpgrade);
		}
		// The result is also stored in m_objResponseTO, so getResponseDetails() returns it until
		// the next check.
		m_objResponseTO = new ResponseTO(lstCompUpgradeList, m_iRequestMode, lstStaticInfoBOList);
		return m_objResponseTO;
	}

	/**
	 * Downloads the software from the update server.
	 * 
	 * @param downloadImage
	 *            downloadImage to be downloaded
	 * @param panel 
	 * @return true if download is successful
	 */
	public boolean download(UpgradeImage downloadImage, JPanel panel) 
	{
		boolean bIsDownloaded = false;
		boolean bIsUpdateComponentStatus = false;
		boolean bIsCheckSumEqual = false;
		ComponentBO objCompBO = null;
		ComponentBO objUpdateCompBO = null;
		InstallInfo objNextInstallInfo = null;
		File file =  null;
		String strInstallPath = ""; 
		try 
		{
			String serverURL =  (String)m_objPropServerURL.get("UpdateServerURL");
			// The image is fetched relative to the server URL, with its expected size passed for
			// progress.
			bIsDownloaded = m_objDownloadManager.downloadSoftware(
					serverURL, downloadImage.getURL(),
					downloadImage.getImageSize(), panel);

			String strFullPath =  downloadImage.getURL();
			System.out.println("strFullPath = " + strFullPath);
			// The file name is whatever follows the last backslash in the URL. For example,
			// "dir\\pkg.zip" gives "pkg.zip". With no backslash, the index is -1 and the whole URL
			// is kept.
			int index = strFullPath.lastIndexOf("\\");
			m_strFilePath = downloadImage.getURL().substring(index+1);
			m_strFilePath = "/Inmarsat/Software/"+m_strFilePath;
			if (bIsDownloaded) 
			{
				// The CRC is checked only after a successful transfer. A failed transfer leaves
				// bIsCheckSumEqual false, and that also leads to UPD_025 below.
				bIsCheckSumEqual = m_objUpdateUtils.checkCRC(
						m_strFilePath, downloadImage.getCheckSum());
			}
			file = new File(m_strFilePath);
			if (!bIsCheckSumEqual)
			{
				generateErrorBO("UPD_025", m_lstErrorList);
			}
			if (bIsCheckSumEqual) 
			{
				String strSWType = downloadImage.getSwType();
				// "FB" images are stored under the help component's type so that getComponent
				// finds it.
				if(strSWType.equalsIgnoreCase("FB"))
					strSWType = "LaunchPadHelp";

				objCompBO = getComponent(strSWType);
				objNextInstallInfo = objCompBO.getNextInstallInfo();
				int iInstallType ;
				// A full-base image is install type 0, and anything else is 1.
				if(downloadImage.isFullBase())
					iInstallType = 0;
				else
					iInstallType = 1;
				// The existing install path is carried over so the later install targets the same
				// place. Without one, the path stays empty.
				if(objCompBO.getCurrentInstallInfo()!=null && objCompBO.getCurrentInstallInfo().getInstallPath()!=null)
					strInstallPath = objCompBO.getCurrentInstallInfo().getInstallPath();

				// The new next-install record points at the downloaded file and is dated now. The
				// current and previous records are copied unchanged into the updated component.
				objNextInstallInfo = new InstallInfo(strSWType,downloadImage.getVersionNum(), 
						new Date(), downloadImage.getReleaseDesc(),
						downloadImage.getImageSize(), downloadImage
						.getPreReqVersion(), false, true,
						true,iInstallType,strInstallPath,m_strFilePath,false);

				objUpdateCompBO = new ComponentBO(strSWType,
						objCompBO.getOSName(), objCompBO.getUTName(),
						objCompBO.getLanguage(), objCompBO
						.getInstallMode(), objCompBO
						.getCurrentInstallInfo(), objCompBO
						.getPreviousInstallInfo(), objNextInstallInfo);
			}
		} catch (FileReadErrorException e) 
		{
			generateErrorBO("UPD_002", m_lstErrorList);
		} catch (InvalidAlgorithmException e) 
		{
			generateErrorBO("UPD_015", m_lstErrorList);
		} catch (FileNotFoundErrorException e) 
		{
			generateErrorBO("UPD_001", m_lstErrorList);
		} catch (RemoteServiceFailureException e) 
		{
			generateErrorBO("UPD_005", m_lstErrorList);
		}catch (PropertyFileValueMissingException e) 
		{
			generateErrorBO("UPD_002", m_lstErrorList);
		}

		if(objUpdateCompBO!=null)
		{
			// The XML is written, then reloaded so that getComponent sees the new next install.
			bIsUpdateComponentStatus = updateComponentStatus(objUpdateCompBO);
			m_componentBOList = loadComponents();		
		}
		// When the image was not recorded, the downloaded file is deleted so no unrecorded file is
		// left behind. A deletion failure records UPD_011.
		if (!bIsUpdateComponentStatus) 
		{
			try 
			{
				m_objUpdateUtils.deleteDir(file);
			} catch (DirectoryDeletionFailException e) 
			{
				generateErrorBO("UPD_011", m_lstErrorList);
			}		
		}
		// The UI hears whether the component status was stored, not merely whether the transfer
		// worked.
		m_objUpdateUIMgr.notify(UpdateConstants.DOWNLOAD_COMP_TXN_ID, bIsUpdateComponentStatus);	
		return bIsUpdateComponentStatus;
	}

	/**
	 * Downloads the given software from the update server.
	 * 
	 * @param staticInfoBO StaticInfoBO object
	 * @param panel 
	 * @return true if download is successful
	 */
	public boolean download(StaticInfoBO staticInfoBO, JPanel panel) 
	{
		boolean bIsDownloaded = false;
		boolean bIsCopied = false;
		String srcFile = "", destPath="";
		File file =  null;
		// The session language code picks which localized properties file an "RLK" download
		// replaces.
		String strLocale = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo(). getLanguageCode(); 

		try 
		{
			String serverURL = (String) m_objPropServerURL.get("UpdateServerURL");
			// The transfer lands in the download folder under its URL file name. It is copied from
			// there, and the folder copy is deleted at the end.
			srcFile = UpdateConstants.MAC_SOFTWARE_DOWNLOAD_PATH+m_objUpdateUtils.getFileName(staticInfoBO.getURL());
			file = new File(srcFile);
			bIsDownloaded = m_objDownloadManager.downloadSoftware(serverURL,staticInfoBO.getURL(),staticInfoBO.getFileSize(),panel);

			if (bIsDownloaded) 
			{
				if(staticInfoBO.getRequestCode().equals("RLK"))
				{
					// For language code xx, the target is the SatelliteConfiguration_xx.properties
					// resource file.
					destPath = "com/weldazo/configfiles/SatelliteConfiguration"+"_"+strLocale+".properties"; 
				}
				else
				{
					// "SIM" and "UTP" go to their zip folders, and any other code, such as
					// "Driver", goes to the driver folder. The URL file name is appended, and
					// missing parent folders are created first.
					destPath = (staticInfoBO.getRequestCode().equals("SIM") ? UpdateConstants.SRC_ZIP_FILEPATH_SIM : staticInfoBO.getRequestCode().equals("UTP")
							? UpdateConstants.SRC_ZIP_FILEPATH_UTP : UpdateConstants.SRC_FILEPATH_DRIVER) + m_objUpdateUtils.getFileName(staticInfoBO.getURL());
					new File(destPath).getParentFile().mkdirs();
				}
				bIsCopied = m_objUpdateUtils.copyFile(new File(srcFile),new File(destPath));
				// A successful driver copy still stores UPD_023 in the error slot, so callers
				// reading getErrorStat receive that message as well.
				if(staticInfoBO.getRequestCode().equals("Driver") && bIsCopied)
				{
					generateErrorBO("UPD_023", m_lstErrorList);
				}
			}
		} catch (FileReadErrorException e)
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
			// A copy failure names the source file in a fresh list and records UPD_007.
			m_lstErrorList = new ArrayList<String>();
			m_lstErrorList.add(srcFile);
			generateErrorBO("UPD_007", m_lstErrorList);
		} 
		catch (PropertyFileValueMissingException e)
		{
			generateErrorBO("UPD_002", m_lstErrorList);
		}
		m_lstErrorList = null;
		try
		{
			// The downloaded source is removed whether or not the copy succeeded.
			if(file.exists())
			{
				m_objUpdateUtils.deleteDir(file);
			}
		} catch (DirectoryDeletionFailException e)
		{
			// A deletion failure is recorded as UPD_008 only if no error is stored yet, so the
			// first problem stays visible.
			if (m_objUpdateErrorBO == null)
			{
				generateErrorBO("UPD_008", m_lstErrorList);
			}
		}

		// Success here means the file reached its destination.
		m_objUpdateUIMgr.notify(UpdateConstants.DOWNLOAD_STATIC_TXN_ID,bIsCopied);
		return bIsCopied;
	} 

	/**
	 * Generates error bo from the error code specified along with list of objects.
	 * 
	 * @param errorCode to be displayed
	 * @param errorList list of objects to be displayed
	 */
	private void generateErrorBO(String errorCode,List errorList) 
	{  

		String strErrString = null;
		try 
		{
			// The list only chooses a branch. Both branches look the code up in the MMIMessages
			// bundle and store a new UpdateErrorBO. A lookup failure is printed and leaves the
			// previous error in place.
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
		} catch (InvalidKeyException e)
		{
			e.printStackTrace();
		} catch (ResourceFileNotFoundException e)
		{
			e.printStackTrace();
		}catch (com.weldazo.messaging.exception.NullCodeException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Updates the information of the LaunchPad after installation.
	 * 
	 * @return true if installation is successful
	 */
	public boolean updateMMIVersion() 
	{
		Properties objProp = null;
		String strNextinstall =  null;
		String strInstallStatus = "true";
		String strUpdateStatus  = "false";
		ComponentBO objComponentBO = null;
		InstallInfo objCurrentInstallInfo = null;
		InstallInfo objNextInstallInfo = null;
		InstallInfo objPreviousInstallInfo = null;
		ComponentBO objCompBO = null;
		boolean isUpdated = false;
		m_lstErrorList = new ArrayList<String>();
		try 
		{
			objProp  =  m_objUpdateUtils.readPropertyFile(UpdateConstants.MMI_UPDATE_FILE_PATH);

			// The "NextInstall" flag, written as the text "true", means a downloaded version
			// should become current on this run.
			strNextinstall =  objProp.get("NextInstall").toString();
			if (strNextinstall.equals(strInstallStatus))
			{
				// Reached through the shared instance, which is this same object when it was
				// created through getInstance.
				objComponentBO = m_objUpdateManager.getComponent("LaunchPad");
				if(objComponentBO !=null)
				{
					if(objComponentBO.getNextInstallInfo() != null)
					{
						objNextInstallInfo = objComponentBO.getNextInstallInfo() ;
						if(objNextInstallInfo.isDownloaded())
						{
							objCurrentInstallInfo = objComponentBO.getCurrentInstallInfo();
							objPreviousInstallInfo = objComponentBO.getPreviousInstallInfo();

							// The records shift down one place: the current install becomes
							// previous, the downloaded next becomes current, and next is cleared.
							// For example, current 1.0 with next 1.1 becomes previous 1.0, current
							// 1.1 and no next.
							objPreviousInstallInfo = objCurrentInstallInfo;

							objCurrentInstallInfo = objNextInstallInfo;
							objNextInstallInfo = null;

							objCompBO = new ComponentBO(objComponentBO.getSoftwareType(),
									objComponentBO.getOSName(),
									objComponentBO.getUTName(),
									objComponentBO.getLanguage(),
									objComponentBO.getInstallMode(),
									objCurrentInstallInfo,
									objPreviousInstallInfo,
									objNextInstallInfo);
							// The whole component is written first. A second write then sets
							// is-installed under current-install to "true".
							m_objUpdResManager.updateVersionAt(objCompBO, UpdateConstants.MMI_VERSIONS_XML);
							m_objUpdResManager.updateVersionAt(objComponentBO.getSoftwareType(),
									"current-install","is-installed", strInstallStatus,
									UpdateConstants.MMI_VERSIONS_XML);

							// The flag is reset to "false" so the shift runs once. The list is
							// reloaded only when the property file was saved.
							objProp.put("NextInstall", strUpdateStatus);
							isUpdated = m_objUpdateUtils.updatePropertyFile(objProp,UpdateConstants.MMI_UPDATE_FILE_PATH);
							if (isUpdated) 
							{
								m_componentBOList = loadComponents();
							}
						}
					}
				}
			}
		} catch (FileReadErrorException e)
		{
			isUpdated = false;
			m_lstErrorList.add(MMI_UPDATE_FILE);

			generateErrorBO("UPD_002", m_lstErrorList);

		} catch (PropertyFileValueMissingException e) 
		{
			isUpdated = false;
			m_lstErrorList.add(MMI_UPDATE_FILE);
			generateErrorBO("UPD_009", m_lstErrorList);


		} catch (XMLReadException e) 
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
	public static String getLanguage(String langId)
	{
		UpdateUtils objUpdateUtils = new UpdateUtils();
		String strLangName = "";
		Properties objProp = null;
		try 
		{
			// The language display file maps language codes to names. The result is null for an
			// unknown code and empty when the file cannot be read.
			objProp = objUpdateUtils.readPropertyFile(UpdateConstants.LANGUAGE_DISPLAY_FILEPATH);
			strLangName = objProp.getProperty(langId);
			System.out.println("----------- Language is -----------  "+strLangName);
		} catch (FileReadErrorException e) 
		{
			e.printStackTrace();
		}
		catch (PropertyFileValueMissingException e) 
		{
			e.printStackTrace();
		} 
		return strLangName ;
	}

	/**
	 * Refreshes the version details of the terminal software, TCP-PEP, other software and
	 * LaunchPad help components and reloads the component list.
	 */
	private void updateMMIComponents() 
	{
		ComponentBO tcpComponentBO =  null;
		ComponentBO tcpUpdateComponentBO =  null;
		InstallInfo tcpCurrentInstallInfo = null;
		InstallInfo tcpNextInstallInfo = null;
		InstallInfo tcpPreviousInstallInfo = null;

		ComponentBO firmwareComponentBO =  null;
		ComponentBO otherComponentBO = null;
		ComponentBO firmwareUpdateComponentBO =  null;
		InstallInfo firmwareCurrentInstallInfo = null;
		InstallInfo firmwareNextInstallInfo = null;
		InstallInfo firmwarePreviousInstallInfo = null;

		ComponentBO otherUpdateComponentBO =  null;
		InstallInfo otherCurrentInstallInfo = null;
		InstallInfo otherNextInstallInfo = null;
		InstallInfo otherPreviousInstallInfo = null;

		ComponentBO lpHelpComponentBO =  null;
		ComponentBO lpHelpUpdateComponentBO =  null;
		InstallInfo lpHelpCurrentInstallInfo = null;
		InstallInfo lpHelpNextInstallInfo = null;
		InstallInfo lpHelpPreviousInstallInfo = null;

		String  strPEPVersion          = "";
		String  strOSName              = "";
		String  strLangId              = "";
		String  strLangName            = "";
		String  strFirmWareVersion     = "";
		String  strTCPSoftwareType     = "";
		String  strFirmwareSoftwareType = "";
		String	strOtherSoftwareType = "";
		String	strLPHelpSoftwareType = "";

		String strOtherVersion = "";
		String strLPHelpVersion	= "";

		List lstUpdateList = new ArrayList();

		// Refreshed on every call, since the connection can change between checks.
		m_bUTConnectionStat = StartupManager.getStartupManager().isConnectedToUT();

		strOSName = System.getProperty("os.name");
		strLangId = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo(). getLanguageCode();
		strLangName = getLanguage(strLangId);

		if(m_bUTConnectionStat)
		{
			m_strUTName = LaunchPadModel.getLaunchPadModel().getUtManufactureName();
			// When connected, the firmware version is derived from the session UT name plus the
			// model's revision and model name. When not connected, it stays an empty string.
			strFirmWareVersion = UpdateUtils.getVersionNumber(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName(), LaunchPadModel.getLaunchPadModel().getUtRevisionNumber(), LaunchPadModel.getLaunchPadModel().getUtModelName());
		}
		else
		{
			m_strUTName = strCGMIResponse;
		}
		// The "LaunchPad" entry is passed on unchanged, and every other entry is rebuilt below.
		lstUpdateList.add(getComponent("LaunchPad"));

		firmwareComponentBO = getComponent("TerminalSoftware");
		strFirmwareSoftwareType		= (String) m_objPropSoftwareType.get("TerminalSoftware");

		// Both branches build the same current record. Previous and next records are kept only
		// when the component already exists.
		if (firmwareComponentBO != null) 
		{
			if (firmwareComponentBO.getPreviousInstallInfo() != null) 
			{
				firmwarePreviousInstallInfo = firmwareComponentBO.getPreviousInstallInfo();
			}
			if (firmwareComponentBO.getNextInstallInfo() != null) 
			{
				firmwareNextInstallInfo = firmwareComponentBO.getNextInstallInfo();
			}

			firmwareCurrentInstallInfo = new InstallInfo(strFirmwareSoftwareType, strFirmWareVersion,new Date(), "", 0,"0.0.0", true, true, true, 0, "", "", false);
			firmwareUpdateComponentBO  = new ComponentBO(strFirmwareSoftwareType,strOSName, m_strUTName, strLangName, 0,firmwareCurrentInstallInfo,firmwarePreviousInstallInfo,firmwareNextInstallInfo);   
		}
		else if (firmwareComponentBO == null) 
		{
			firmwareCurrentInstallInfo = new InstallInfo(strFirmwareSoftwareType, strFirmWareVersion,new Date(), "", 0,"0.0.0", true, true, true,0, "", "", false);
			firmwareUpdateComponentBO = new ComponentBO(strFirmwareSoftwareType,strOSName, m_strUTName, strLangName, 0,firmwareCurrentInstallInfo,firmwarePreviousInstallInfo,firmwareNextInstallInfo);
		} 
		lstUpdateList.add(firmwareUpdateComponentBO);

		tcpComponentBO = getComponent("TCP-PEP");
		strTCPSoftwareType	= (String) m_objPropSoftwareType.get("TCP-PEP");
		strPEPVersion       = getTCPPEPVersion();

		// An installed accelerator is written with true install flags and a missing one with
		// false, both using the current PEP version. A value above 1 adds no accelerator entry at
		// all.
		if(nPEPInstalled==1)
		{
			System.out.println("Inside TCP/PEP Installed"+PEPResponseUpdate.PEPInstalled);
			if (tcpComponentBO != null && tcpComponentBO.getNextInstallInfo() != null) 
			{
				tcpNextInstallInfo = tcpComponentBO.getNextInstallInfo();
			} 
			if (tcpComponentBO != null && tcpComponentBO.getPreviousInstallInfo() != null) 
			{
				tcpPreviousInstallInfo = tcpComponentBO.getPreviousInstallInfo();
			} 

			tcpCurrentInstallInfo = new InstallInfo(strTCPSoftwareType, strPEPVersion,new Date(), "", 0, "0.0", true, true, true, 0, "", "", false);
			tcpUpdateComponentBO = new ComponentBO(strTCPSoftwareType,strOSName, m_strUTName, strLangName, 0,tcpCurrentInstallInfo, tcpPreviousInstallInfo,tcpNextInstallInfo);

			lstUpdateList.add(tcpUpdateComponentBO);
		} 
		else if(nPEPInstalled<=0)
		{
			System.out.println("Inside TCP/PEP Not Installed"+PEPResponseUpdate.PEPInstalled);
			if (tcpComponentBO != null && tcpComponentBO.getNextInstallInfo() != null) 
			{
				tcpNextInstallInfo = tcpComponentBO.getNextInstallInfo();
			} 
			if (tcpComponentBO != null && tcpComponentBO.getPreviousInstallInfo() != null) 
			{
				tcpPreviousInstallInfo = tcpComponentBO.getPreviousInstallInfo();
			} 

			tcpCurrentInstallInfo = new InstallInfo(strTCPSoftwareType, strPEPVersion,new Date(), "", 0, "0.0", false, false, true, 0, "", "", false);
			tcpUpdateComponentBO = new ComponentBO(strTCPSoftwareType,strOSName, m_strUTName, strLangName, 0,tcpCurrentInstallInfo, tcpPreviousInstallInfo,tcpNextInstallInfo);
			lstUpdateList.add(tcpUpdateComponentBO);
		}

		// Other Software Component
		otherComponentBO = getComponent("Others");
		strOtherSoftwareType = (String) m_objPropSoftwareType.get("Others");

		if(otherComponentBO != null)
		{
			if (otherComponentBO.getPreviousInstallInfo() != null) 
			{
				otherPreviousInstallInfo = otherComponentBO.getPreviousInstallInfo();
			}
			if (otherComponentBO.getNextInstallInfo() != null) 
			{
				otherNextInstallInfo = otherComponentBO.getNextInstallInfo();
			}

			// The other-software entry always gets an empty version and a current date, keeping
			// any previous and next records.
			otherCurrentInstallInfo = new InstallInfo(strOtherSoftwareType, strOtherVersion,new Date(), "", 0,"0.0.0", true, true, true, 0, "", "", false);
			otherUpdateComponentBO  = new ComponentBO(strOtherSoftwareType,strOSName, m_strUTName, strLangName, 0,otherCurrentInstallInfo,otherPreviousInstallInfo,otherNextInstallInfo);   
		}
		else if(otherComponentBO == null)
		{
			otherCurrentInstallInfo = new InstallInfo(strOtherSoftwareType, strOtherVersion,new Date(), "", 0,"0.0.0", true, true, true,0, "", "", false);
			otherUpdateComponentBO = new ComponentBO(strOtherSoftwareType,strOSName, m_strUTName, strLangName, 0,otherCurrentInstallInfo,otherPreviousInstallInfo,otherNextInstallInfo);
		}
		lstUpdateList.add(otherUpdateComponentBO);

		// LaunchPad Help
		lpHelpComponentBO = getComponent("LaunchPadHelp");
		strLPHelpSoftwareType	 = (String)m_objPropSoftwareType.get("LaunchPadHelp");

		if(lpHelpComponentBO != null)
		{
			if (lpHelpComponentBO.getPreviousInstallInfo() != null) 
			{
				lpHelpPreviousInstallInfo = lpHelpComponentBO.getPreviousInstallInfo();
			}
			if (lpHelpComponentBO.getNextInstallInfo() != null) 
			{
				lpHelpNextInstallInfo = lpHelpComponentBO.getNextInstallInfo();
			}

			// An existing help component gets version "0.0.1". A newly added one gets an empty
			// version.
			lpHelpCurrentInstallInfo = new InstallInfo(strLPHelpSoftwareType, "0.0.1", new Date(), "", 0,"0.0.0", true, true, true, 0, "", "", false);
			lpHelpUpdateComponentBO  = new ComponentBO(strLPHelpSoftwareType,strOSName, m_strUTName, strLangName, 0,lpHelpCurrentInstallInfo,lpHelpPreviousInstallInfo,lpHelpNextInstallInfo);   
		}
		else if(lpHelpComponentBO == null)
		{
			lpHelpCurrentInstallInfo = new InstallInfo(strLPHelpSoftwareType,strLPHelpVersion, new Date(),"", 0,"0.0.0", true, true, true,0, "", "", false);
			lpHelpUpdateComponentBO = new ComponentBO(strLPHelpSoftwareType,strOSName, m_strUTName, strLangName, 0,lpHelpCurrentInstallInfo,lpHelpPreviousInstallInfo,lpHelpNextInstallInfo);
		}
		lstUpdateList.add(lpHelpUpdateComponentBO);
		try 
		{
			// The rebuilt list replaces the stored component details. The reload that follows
			// makes the new entries visible to getComponent.
			m_objUpdResManager.updateVersionDetail(lstUpdateList,UpdateConstants.MMI_VERSIONS_XML);
		} catch (FileNotFoundErrorException e) 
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
		m_componentBOList = loadComponents();   
	} 

	private void prepareSystemInfo()
	{
		String strHostAddress = "";
		String strPEPVersion = "";
		String strName = "";
		String strOSId = "";
		String strLangId = "";
		String strVersion = "";
		String strFirmwareVersion = "";
		String strUTName ="";
		ComponentBO componentBO =  null;
		ComponentBO updateComponentBO =  null;
		//Setting UT connection stat
		m_bUTConnectionStat = StartupManager.getStartupManager().isConnectedToUT();
		try 
		{
			// A local address that cannot be resolved records UPD_017, and an empty address is
			// sent.
			InetAddress addr = InetAddress.getLocalHost();
			strHostAddress = addr.getHostAddress();
		} 
		catch (UnknownHostException e) 
		{
			generateErrorBO("UPD_017", m_lstErrorList);
		}
		//Setting tCP-PEP
		strPEPVersion = getTCPPEPVersion();

		// With the accelerator installed, the interface is initialized unless it already reports
		// an error. The session's setting is read only while it is active.
		if(nPEPInstalled==1)
		{
			m_bTCPPEPSupported = true;
			PEPInterfaceManager pepIntf=PEPInterfaceManager.getInstance();
			if(!pepIntf.hasError())
				pepIntf.initialize();

			if(PEPInterfaceManager.PEPActive)
			{
				SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
				if(sessionInfo.isTcpPepStatus())
					m_bTCPPEPEnabled = true;
				else
					m_bTCPPEPEnabled = false;
			}
		} 
		else if(nPEPInstalled<=0)
		{
			m_bTCPPEPEnabled = false;
			m_bTCPPEPSupported = false;
		}
		System.out.println("strPEPVersion"+strPEPVersion);
		//Setting data connection
		m_bDataConnectionActive = CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened();
		System.err.println("m_bDataConnectionActive ::::::: " + m_bDataConnectionActive);
		if(m_bUTConnectionStat)
		{
			System.out.println("getRevision()"+LaunchPadModel.getLaunchPadModel().getUtRevisionNumber());
			System.out.println(LaunchPadModel.getLaunchPadModel().getUtModelName());
			System.out.println(LaunchPadModel.getLaunchPadModel().getUtManufactureName());
			System.out.println(LaunchPadModel.getLaunchPadModel().getUtSerialNumber());

			System.out.println("UT Version number"+LaunchPadModel.getLaunchPadModel().getUtRevisionNumber());

			// UT details come from the model and the IMSI from SMSManager. When the UT is not
			// connected, the revision and IMSI keep earlier or default values, "Neutral" and "0".
			strUTName=LaunchPadModel.getLaunchPadModel().getUtManufactureName();
			strCGMIResponse = LaunchPadModel.getLaunchPadModel().getUtManufactureName();
			strCGMMResponse = UTDetails.getDetails().getBrandName();
			strRevision = LaunchPadModel.getLaunchPadModel().getUtRevisionNumber();
			strSubsIdentity = SMSManager.getObj().getIMSINumber();
		}
		else
		{
			m_bDataConnectionActive = false; 
			strUTName = strCGMIResponse;
		}

		// The "LaunchPad" entry supplies the name, OS, language and version. The
		// "TerminalSoftware" entry supplies the firmware version and overrides the UT name when
		// its version is set.
		if(m_componentBOList != null )
		{
			Iterator it = m_componentBOList.iterator();
			while(it.hasNext())
			{
				componentBO =(ComponentBO) it.next();
				if(componentBO != null )
				{
					if(componentBO.getSoftwareType().equals("LaunchPad"))
					{
						strName = componentBO.getSoftwareType();
						strOSId = componentBO.getOSName();
						strLangId = componentBO.getLanguage();
						if(componentBO.getCurrentInstallInfo() != null && componentBO.getCurrentInstallInfo().getVersionNumber() != null)
						{
							strVersion = componentBO.getCurrentInstallInfo().getVersionNumber();
						}
					}
					if(componentBO.getSoftwareType().equals("TerminalSoftware"))
					{

						if(componentBO.getCurrentInstallInfo() != null && componentBO.getCurrentInstallInfo().getVersionNumber() != null)
						{
							strFirmwareVersion =componentBO.getCurrentInstallInfo().getVersionNumber();
							strUTName = componentBO.getUTName();
						}
					}
				}
			}
		}

		// The chosen UT name is written into each component's "ut" tag, so all entries agree.
		if(m_componentBOList != null )
		{
			Iterator it = m_componentBOList.iterator();
			while(it.hasNext())
			{
				updateComponentBO =(ComponentBO) it.next();
				if(updateComponentBO != null )
				{
					try 
					{
						m_objUpdResManager.updateVersionAt(updateComponentBO.getSoftwareType(),"component", "ut", strUTName, UpdateConstants.MMI_VERSIONS_XML);
					} catch (XMLReadException e) 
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
		// Reloads the components after the tag writes, then builds m_objSystemInfo from everything
		// gathered.
		m_componentBOList = loadComponents();   
		updateSysInfo(strCGMIResponse, strCGMMResponse, strRevision,strSubsIdentity, strHostAddress,m_bUTConnectionStat, m_bDataConnectionActive,
				m_bTCPPEPEnabled, m_bTCPPEPSupported, strPEPVersion,strName, strOSId, strLangId, strVersion, strFirmwareVersion);    
	}

	public static void main(String args[]) throws ParseException
	{

		// Only creates the shared instance and parses a sample date in dd/MM/yyyy form. The parsed
		// value is discarded.
		getInstance();
		Calendar.getInstance();
		String strDate = "15/07/2011";
		System.out.println("Installation Date :: "+strDate);
		SimpleDateFormat m_objDateFormat 		= new SimpleDateFormat ("dd/MM/yyyy");

		m_objDateFormat.parse(strDate);
	}

	private static String getTCPPEPVersion() 
	{
		String strPEPVersion        = "";
		// Negative parts are clamped to zero. For example, major -1 and minor 3 give "0.3".
		int iMajor = MACPEPResponseUpdate.majorversion;
		if(iMajor < 0 )
			iMajor = 0;
		int iMinor = MACPEPResponseUpdate.minorversion ;
		if(iMinor < 0)
			iMinor= 0;
		strPEPVersion = Integer.toString(iMajor)+"."+Integer.toString(iMinor);
		return strPEPVersion;
	} 

	public void checkForAutoUpdates() 
	{
		boolean isCheckedYesterday = true;
		// The prompt is considered only while a data connection is open. Otherwise nothing
		// happens.
		boolean isConnAvailable = CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened();
		System.out.println("------------------ Auto Update ----------------------");
		System.out.println("Is Connection Available ::: "+isConnAvailable);

		String strDate 					= "", strStatus = "";
		String strDays 					= "";
		SimpleDateFormat m_objDateFormat 		= new SimpleDateFormat ("dd/MM/yyyy");
		Date objLastChkedDate = null;
		boolean result = true;
		FutureTask<Boolean> fTask = null;
		boolean isUpdateReg = true; 
		if(isConnAvailable)
		{
			try 
			{
				// The prompt settings come from checkUpdates.properties. A missing numeric value
				// makes parseInt throw NumberFormatException, which is not caught here.
				Properties objProp = m_objUpdateUtils.readPropertyFile("com/weldazo/update/resource/config/checkUpdates.properties");
				strDate = objProp.getProperty("LastCheckPromptDate");
				nDays = Integer.parseInt(objProp.getProperty("CheckAfterDays").toString());
				strStatus = objProp.getProperty("Status");
				nExtendedTime = Integer.parseInt(objProp.getProperty("ExtendedTime"));
				nExtendedPropmtAfterDays = Integer.parseInt(objProp.getProperty("ExtendedPromptAfterDays"));
				nPropmtAfterDays=  Integer.parseInt(objProp.getProperty("PromptAfterDays"));

				System.out.println("Previous Status ::: "+strStatus);
				System.out.println("Last prompt date ::: "+strDate);

				// After "Not now", the stored date is compared against the extended prompt
				// interval minus one day. Any other status keeps isCheckedYesterday true.
				if(strStatus.equals("Not now"))
				{
					objLastChkedDate 	= m_objDateFormat.parse(strDate);
					isCheckedYesterday = m_objUpdateUtils.compareDate(objLastChkedDate, nExtendedPropmtAfterDays - 1);
				}
				// isUpdateReq is set once a prompt is shown, so this instance prompts at most
				// once.
				if(!isUpdateReq() && isCheckedYesterday)
				{
					ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));

					if(m_objUpdateUIMgr == null)
						m_objUpdateUIMgr = UpdateUIManager.getInstance();

					ComponentBO 		objComponentBO 		= getComponent("LaunchPad");
					Date objReleaseDate =objComponentBO.getCurrentInstallInfo().getReleaseDate();

					// The current release date is tested against nExtendedTime. If that passes and
					// a next install exists, the next install's release date must pass too, and
					// that date is remembered as the installation date.
					boolean isReleaseMonthOld = m_objUpdateUtils.compareDate(objReleaseDate, nExtendedTime);
					objInstallationDate =objReleaseDate;
					InstallInfo objNextInstallInfo	= objComponentBO.getNextInstallInfo();
					if(isReleaseMonthOld && objNextInstallInfo != null)
					{
						Date objNxtInstInfoRelDate = objNextInstallInfo.getReleaseDate();
						isReleaseMonthOld = m_objUpdateUtils.compareDate(objNxtInstInfoRelDate, nExtendedTime);
						objInstallationDate = objNxtInstInfoRelDate;
					}
					if(isReleaseMonthOld)
					{
						String strMsgChkForUpdates  =messageConstants.getMapValue("msgFirstrun");
						String strConfirmation =messageConstants.getMapValue("confirmation");
						Object[] options1 ={LaunchPadMain.commonValuesMap.get("ok"), messageConstants.getMapValue("btnNotNow") ,messageConstants.getMapValue("btnNever")};
						// The button index follows options1: 0 is OK, 1 is Not now, 2 is Never.
						// Closing the dialog returns -1, which takes the default branch.
						int iResult = JOptionPane.showOptionDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), strMsgChkForUpdates,
								strConfirmation,JOptionPane.YES_NO_CANCEL_OPTION,
								JOptionPane.QUESTION_MESSAGE, icon, options1, options1[0]);
						setUpdateReq(true);

						switch(iResult)
						{
						case 0: // When user Selects "OK" Button
							strNewStatus = "OK";
							// The dialog thread starts first, so the modal progress window is up
							// while the check runs on the executor.
							displayProgressBar();
							fTask = new FutureTask<Boolean>(new Runnable() 
							{
								public void run() 
								{
									if(m_objCheckingUpdatesDialog != null)
										m_objCheckingUpdatesDialog.requestFocus();

									CompInfoOptBO   objCompInfoOptBO 	= new CompInfoOptBO(true, true, true,true, true);
									System.out.println("Checking for updates...................");
									// All five options are checked, and a throwaway panel receives
									// the progress display.
									boolean isUpdatesAvailable = checkForUpdatesNow(objCompInfoOptBO,new JPanel());
									System.out.println("Is Updates Available :::: "+isUpdatesAvailable);
									if (isUpdatesAvailable)
									{
										ResponseTO objResponseTO = getResponseDetails();
										m_objCheckingUpdatesDialog.dispose();
										new VersionsAndAvailabilityUI().display(objResponseTO);
										ComponentBO objCompoBO = getComponent("LaunchPad");
										// With no next install after the check, the status becomes
										// "Not now" with a CheckAfterDays wait. Otherwise the
										// release-age limit becomes CheckAfterDays and the wait
										// becomes PromptAfterDays.
										if (objCompoBO.getNextInstallInfo() == null) 
										{
											strNewStatus = "Not now";
											nExtendedPropmtAfterDays = nDays;
										}else{
											nExtendedTime = nDays;
											nExtendedPropmtAfterDays = nPropmtAfterDays;
										}

									}else
									{
										// On failure, the stored error is shown, then cleared with
										// setErrorStat(null) so it does not reappear later.
										ImageIcon erricon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
										UpdateErrorBO m_objErrorBO = getErrorStat();
										if (m_objErrorBO != null) 
										{
											m_objCheckingUpdatesDialog.dispose();
											JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),m_objErrorBO.getErrorMsg(),m_objErrorBO.getErrorCode(),JOptionPane.ERROR_MESSAGE, erricon);
											setErrorStat(null);
										}
									}
								} 
							}, result);
							// get blocks this thread until the task ends. It returns the preset
							// result, true at this point, and also makes the field changes inside
							// the task visible before they are saved.
							es.submit(fTask);
							if(fTask != null)
								result = fTask.get().booleanValue();
							break;

						case 1: // When user Selects "Not now" Button
							strNewStatus = "Not now"; 
							// "Not now" waits PromptAfterDays before the next prompt.
							nExtendedPropmtAfterDays = nPropmtAfterDays;
							break;

						case 2: // When user Selects "Never" Button
							strNewStatus = "Never";
							// "Never" lengthens the release-age limit. For example, ExtendedTime
							// 30 and CheckAfterDays 15 become 45.
							nExtendedTime += nDays;
							break;


						default:
							// A closed dialog skips saving, so the stored status and dates stay as
							// they were.
							result = false;
						}

						System.out.println("Current Status ::: "+strNewStatus);
						
						if(result)
						{
							// Saves the new status with today as the prompt date, along with the
							// two updated intervals.
							objProp.put("Status", strNewStatus);
							objProp.put("LastCheckPromptDate", m_objUpdateUtils.getCurrentDate());
							objProp.put("ExtendedPromptAfterDays",String.valueOf(nExtendedPropmtAfterDays));
							objProp.put("ExtendedTime",String.valueOf(nExtendedTime)); 
							// java.io.File resolves this relative path against the process working
							// directory.
							FileOutputStream fo = new FileOutputStream(new File ("com/weldazo/update/resource/config/checkUpdates.properties"));
							objProp.store(fo, null);
							fo.close();
						}
					}
				}
			}catch (FileReadErrorException e) 
			{
				m_lstErrorList = new ArrayList<String>();
				m_lstErrorList.add("checkUpdates.properties");
				isUpdateReg = false;
				generateErrorBO("UPD_002", m_lstErrorList);
			} catch (PropertyFileValueMissingException e)
			{
				m_lstErrorList = new ArrayList<String>();
				m_lstErrorList.add("checkUpdates.properties");
				isUpdateReg = false;
				generateErrorBO("UPD_009", m_lstErrorList);
			}
			catch (ParseException e) 
			{
				generateErrorBO("UPD_013", m_lstErrorList);
				isUpdateReg = false;
			} catch (IOException e) 
			{
				generateErrorBO("UPD_002", m_lstErrorList);
				isUpdateReg = false;
			} catch (InterruptedException e) 
			{
				generateErrorBO("UPD_012", m_lstErrorList);
				isUpdateReg = false;
			}
			catch (ExecutionException e) 
			{
				generateErrorBO("UPD_010", m_lstErrorList);
				isUpdateReg = false;
			}
		}
		System.out.println("---------------------------------------------------");
	}
	/**
	 * @return the isUpdateReq
	 */
	private boolean isUpdateReq()
	{
		// Shared between checkForAutoUpdates calls on this one instance.
		return isUpdateReq;
	}

	/**
	 * @param isUpdateReq the isUpdateReq to set
	 */
	private void setUpdateReq(boolean isUpdateReq) 
	{
		this.isUpdateReq = isUpdateReq;
	}
	private void displayProgressBar()
	{
		// Built on its own thread because a modal dialog's setVisible blocks until dispose is
		// called. The auto-update task disposes it.
		Thread objProgressBarThread = new Thread(new Runnable() 
		{
			public void run() 
			{
				JPanel panel  = null;
				JLabel loadingLabel = null;
				JLabel promptLabel = null;
				Toolkit toolkit = null;
				Dimension dimension = null;
				int nScreenHeight , nScreenWidht;

			 	m_objCheckingUpdatesDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
			 	m_objCheckingUpdatesDialog.setTitle(messageConstants.getMapValue("msgStatusCheck"));
			 	m_objCheckingUpdatesDialog.setLayout(null);
			 	m_objCheckingUpdatesDialog.setModal(true);
			 	m_objCheckingUpdatesDialog.setResizable(false);

				toolkit = Toolkit.getDefaultToolkit();
				dimension = toolkit.getScreenSize();
				nScreenHeight = (int) dimension.getHeight();
				nScreenWidht = (int) dimension.getWidth();
				int nFrameHeight = 90;
				int nFrameWidth = 250;
				m_objCheckingUpdatesDialog.setSize(nFrameWidth , nFrameHeight);
				// Centered on the screen. For example, a 1920x1080 screen places the 250x90 dialog
				// at (835, 495).
				m_objCheckingUpdatesDialog.setLocation((nScreenWidht - nFrameWidth)/2,(nScreenHeight - nFrameHeight)/2);


				panel = new JPanel();
				panel.setBackground(Color.WHITE);	
				panel.setBounds(0 ,0, nFrameWidth, nFrameHeight);
				panel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
				loadingLabel = new JLabel();
				loadingLabel.setIcon(new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/gps/resource/image/loading.gif")));

				loadingLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
				loadingLabel.setHorizontalAlignment(SwingConstants.LEFT);

				promptLabel = new JLabel("<html>"+messageConstants.getMapValue("msgStatusCheck")+"</html>");

				panel.add(loadingLabel);
				panel.add(promptLabel);
				// The close button does nothing, so only dispose removes the dialog.
				m_objCheckingUpdatesDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
				m_objCheckingUpdatesDialog.add(panel);
				m_objCheckingUpdatesDialog.setVisible(true); 
			}
		});
		objProgressBarThread.start();

	}

	public List <File> getZipFiles(String filename)
	{
		List <File> lstFileNames = new ArrayList <File>();
		try{
			File objfile = new File(filename);
			String strZipFileName = objfile.getName();
			String destinationname = ""; 
			// Entries are extracted under the fixed software folder, inside a subfolder named
			// after the zip.
			destinationname = "/Inmarsat/Software/";

			byte[] buf = new byte[1024];
			ZipInputStream zipinputstream = null;
			zipinputstream = new ZipInputStream(
					new FileInputStream(objfile));
			ZipEntry zipentry = zipinputstream.getNextEntry();
			if(zipentry != null){
				// For example, "pkg.zip" gives the subfolder "pkg". A name without ".zip" makes
				// substring throw, the catch below prints it, and the empty list is returned.
				String strFileName = strZipFileName.substring(0,strZipFileName.indexOf(".zip"));
				File obj = new File(destinationname+strFileName);
				if(obj.exists())
					obj.delete();
				obj.mkdir();
				destinationname = destinationname+strFileName+File.separator;
			}
			while (zipentry != null) 
			{ 
				//for each entry to be extracted
				String entryName = zipentry.getName();

				// macOS metadata entries are skipped without being written.
				if(entryName.contains("__MACOSX/"))
				{
					zipentry = zipinputstream.getNextEntry();
				}
				else
				{

					System.out.println("entryname "+entryName);
					// An entry whose canonical path falls outside the destination, such as one
					// containing "../", is skipped.
					if(!isInsideFolder(new File(destinationname), new File(destinationname+entryName)))
					{
						zipinputstream.closeEntry();
						zipentry = zipinputstream.getNextEntry();
						continue;
					}
					// a folder entry is made in the destination
					if(zipentry.isDirectory())
					{
						new File(destinationname+entryName).mkdirs();
						zipinputstream.closeEntry();
						zipentry = zipinputstream.getNextEntry();
						continue;
					}
					// The returned list holds entry names relative to the zip, not the extracted
					// destination paths.
					File newFile = new File(entryName);
					lstFileNames.add(newFile);
					String directory = newFile.getParent();
					
					if(directory != null)
					{
						// Parent folders are created for entries whose folders had no directory
						// entry of their own.
						new File(destinationname+directory).mkdirs();
					}
					
					FileOutputStream fileoutputstream = new FileOutputStream(
							destinationname+entryName);
					int n;
					// Copies in 1024-byte blocks until read returns -1 at the end of the entry.
					while ((n = zipinputstream.read(buf, 0, 1024)) > -1) 
					{
						fileoutputstream.write(buf, 0, n);
					}
					fileoutputstream.close();
					zipinputstream.closeEntry();
					zipentry = zipinputstream.getNextEntry();
				}
			}
			zipinputstream.close();
			return lstFileNames;
		}catch(Exception e){
			e.printStackTrace();
		}
		return lstFileNames;
	}

	static boolean isInsideFolder(File folder, File file) throws IOException
	{
		// Canonical paths resolve "..". Adding a separator stops a sibling such as "/x/outside"
		// from matching the base "/x/out". The base folder itself also counts as inside.
		String strBase = folder.getCanonicalPath();
		String strPath = file.getCanonicalPath();
		String strPrefix = strBase.endsWith(File.separator) ? strBase : strBase + File.separator;
		return strPath.equals(strBase) || strPath.startsWith(strPrefix);
	}


}
