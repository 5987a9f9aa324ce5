package com.weldazo.update.ui;

import java.io.File;

/**
 * This interface contains all constants, which are shared among
 * other classes of the Update Component.
 *
 */
public interface UpdateConstants {

	/**
	 * Fields in an interface are implicitly public static final. The separator depends on the
	 * platform, so the config paths below are relative paths such as
	 * com\mmi\config\ServerURL.properties on Windows and com/mmi/config/ServerURL.properties
	 * elsewhere.
	 */
	final String FILE_SEPARATOR = File.separator;

	// Property File Paths
	final String SERVERURL_DETAILS = "com" + FILE_SEPARATOR
			+ "mmi" + FILE_SEPARATOR
			+ "config" + FILE_SEPARATOR
			+ "ServerURL.properties";

	/**
	 * Qualifying FILE_SEPARATOR with the interface name gives the same value as the unqualified
	 * use above.
	 */
	final String COMPONENT_CONFIG = "com" + UpdateConstants.FILE_SEPARATOR
                                    + "mmi" + UpdateConstants.FILE_SEPARATOR
                                    + "config" + UpdateConstants.FILE_SEPARATOR
                                    + "ComponentOptInfo.properties";
            
        //To check available mmi versions
         final String MMI_VERSIONS_XML = "com" + UpdateConstants.FILE_SEPARATOR
                                    + "mmi" + UpdateConstants.FILE_SEPARATOR
                                    + "config" + UpdateConstants.FILE_SEPARATOR
                                    + "MMIVersions.xml";
            
        final String FTP_DETAILS = "com" + UpdateConstants.FILE_SEPARATOR
                                    + "mmi" + UpdateConstants.FILE_SEPARATOR
                                    + "config" + UpdateConstants.FILE_SEPARATOR
                                    + "HNSFTPDetails.properties";
        
        final String HNS_CONFIG = "com" + UpdateConstants.FILE_SEPARATOR
                                    + "mmi" + UpdateConstants.FILE_SEPARATOR
                                    + "config" + UpdateConstants.FILE_SEPARATOR
                                    + "HNSConfig.properties";
        
        /**
         * This path uses '/' instead of FILE_SEPARATOR, so the string is the same on every
         * platform, as class-path resource names require.
         */
        final String SEP = "com/weldazo/update/event/SEP.gif"; //Image File
        
        // Path for SysConfig.conf file
        final String SYS_CONF_FILE_PATH  ="com"+FILE_SEPARATOR
        									+"mmi"+FILE_SEPARATOR
        									+"config"+FILE_SEPARATOR
        									+"SysConfig.conf";
        
        final String MMI_UPDATE_FILE_PATH = "com"+FILE_SEPARATOR
											+"mmi"+FILE_SEPARATOR
											+"config"+FILE_SEPARATOR
											+"MMIUpdate.properties";

        // Key String that will be used in HashMap to determine the next install flag
        final String NEXT_FLAG = "NextInstall";

        // Key String that will be used in HashMap to store the Server URL
        final String SERVER_URL = "UpdateServerURL";

        //Key String that will be used as a tag name for locating
	// the "components" element in the SOAPElement
        final String COMPONENTS = "components";

        //Key String that will be used as a tag name for locating
	//the "component" element within the "components" element
        final String COMPONENT = "component";

        //Reference String that will be used as a tag name for locating
        //the "software-type" element within the "component" element
        final String SOFTWARE_TYPE = "software-type";

        //Key String that will be used as a tag name for locating
        //the "os" element within the "component" element
        final String OS = "os";

        //Key String that will be used as a tag name for locating the
	//"ut" element within the "component" element
        final String UT = "ut";

       

        //Key String that will be used as a tag name for locating the
        //"language-id" element within the "component" element
        final String LANGUAGE_ID = "language-id";


	/**
	 * Tag names are matched exactly, so these values must keep their hyphenated lower-case
	 * spelling.
	 */
	final String CURRENT_INSTALL = "current-install";

	final String PREVIOUS_INSTALL = "previous-install";

	final String NEXT_INSTALL = "next-install";

        //Key String that will be used as a tag name for locating the
        //"install-type" element within the "next-install" element
	final String INSTALLER_TYPE = "install-type";

        //Key String that will be used as a tag name for locating the
        //"installer-path" element within the "next-install" element
	final String INSTALLER_PATH = "installer-path";

        //Key String that will be used as a tag name for locating the
        //"version-number" element within the "next-install" element
	final String VERSION_NO = "version-number";

        //Key String that will be used as a tag name for locating the
        //"is-installed" element within the "next-install" element
	final String IS_INSTALLED = "is-installed";

       //Key String that will be used as a tag name for locating the
        //"is-downloaded" element within the "next-install" element
	final String IS_DOWNLOADED = "is-downloaded";

        //Key String that will be used as a tag name for locating the
        //"release-size" element within the "next-install" element
	final String RELEASE_SIZE = "release-size";

        //Key String that will be used as a tag name for locating the
        //"prerequisite-version" element within the "next-install" element
	final String PRE_VER = "prerequisite-version";

        //Key String that will be used as a tag name for locating the
        //"require-reboot" element within the "next-install" element
  
	final String REQ_REBOOT = "require-reboot";

        //Key String that will be used as a tag name for locating the
        //"file-name" element within the "next-install" element
	final String FILE_NAME = "file-name";

        //Key String that will be used as a tag name for locating the
        //"ftp-status" element within the "next-install" element
	final String FTP_STATUS = "ftp-status";


         //Key String that will be used as a tag name for locating the
        //"release-desc" element within the "next-install" element
	final String RELEASE_DESC = "release-desc";

         //Key String that will be used as a tag name for locating the
        //"copy-mode" element within the "next-install" element
	final String COPY_MODE = "copy-mode";

	 //Key String that will be used as a tag name for locating the
        //"release-date" element within the "next-install" element
	final String RELEASE_DATE = "release-date";

        //Reference String used to find the OS name of the running user's system
        final String OS_NAME = "os.name";

        //OS name fragment used to detect a Windows system
        final String WINDOWS = "windows";

        
	final String CHECKSUM = "checksum";  
        
        final String URI = "URI";
        final String VENDOR_NAME = "Vendor";
        
        final String STATICINFO = "StaticInfo";
        final String REQUEST_CODE = "RequestCode";
                
        
	final String DESC = "desc";
	final String FILE_SIZE = "fileSize";
	final String FILE_TIME_STAMP = "fileTimeStamp";

	/**
	 * One tab character per indent level.
	 */
	final String STANDARD_INDENT = "\t";
	
	// Constants for Software Types    
	final String LP         = "LaunchPad";
	final String FIRMWARE   = "TerminalSoftware";
    final String OTHERS     = "Others";
    final String TCPPEP     = "TCP-PEP";
    /**
     * The prefix ends with a dot so a simple class name can be appended directly. For example,
     * appending CHECK_FIRMWARE gives com.weldazo.update.service.CheckFirmware.
     */
    final String UPDATE_SERVICE_CLASSPATH   = "com.weldazo.update.service.";   
    final String CHECK_FIRMWARE     = "CheckFirmware";
    final String CHECK_BGAN         = "CheckBGAN";
    final String CHECK_TCPACC       = "CheckTCPAccelerator";
    final String CHECK_OTHERS       = "Check3rdPartySw";    
        
    /**
     * Every config file sits in the same com/mmi/config directory, so moving that directory means
     * changing each of these paths.
     */
    final String SOFTWARETYPE_LIST = "com" + UpdateConstants.FILE_SEPARATOR
                                    + "mmi" + UpdateConstants.FILE_SEPARATOR
                                    + "config" + UpdateConstants.FILE_SEPARATOR
                                    + "SoftwareType.properties";
    final String STATIC_INFO = "com" + UpdateConstants.FILE_SEPARATOR
                                    + "mmi" + UpdateConstants.FILE_SEPARATOR
                                    + "config" + UpdateConstants.FILE_SEPARATOR
                                    + "StaticInfo.properties";
    final String STATIC_CONFIG = "com" + UpdateConstants.FILE_SEPARATOR
                                    + "mmi" + UpdateConstants.FILE_SEPARATOR
                                    + "config" + UpdateConstants.FILE_SEPARATOR
                                    + "StaticOptInfo.properties";
    
    //Date format pattern
        final String SIMPLE_DATEFORMAT = "dd-MMM-yyyy";

        // File name of the properties file that contains the error messages
	final String ERROR_FILE_NAME = "MMIMessages";

        final String RLK = "RLK" ;
        final String SIM="SIM";
        final String UTP="UTP";
        final String DRV="Driver";
                
        final String UTPROFILE_REQ = "UTProfileRequired";   
        final String SIMIMAGE_REQ = "SIMImageRequired";   
        final String DEVICEDRIVER_REQ = "DeviceDriverRequired";   
        
        
	/**
	 * An interface already implies public static final, so stating it from here on has no effect.
	 */
	public static final String UPGRADE = "upgrade";

	public static final String REQUEST_MODE = "requestMode";
	

	public static final String GET = "GET";
	/**
	 * This is the standard algorithm name accepted by java.security.MessageDigest.getInstance. A
	 * checksum can only be compared with one made by the same algorithm.
	 */
	public static final String CHKSUM_ALGO = "MD5";	

        /* Type Constants for the transaction handler */
	public static final int COMPINFO_TXN_ID = 1;
	/**
	 * The transaction ids must stay distinct. They run from 1 to 6, with COMPINFO_TXN_ID as 1.
	 */
	public static final int STATICINFO_TXN_ID = 2;
	public static final int CHECK_COMP_UPDATE_TXN_ID = 3;
	public static final int CHECK_STATIC_UPDATE_TXN_ID = 4;
	public static final int DOWNLOAD_COMP_TXN_ID = 5;
	public static final int DOWNLOAD_STATIC_TXN_ID = 6;


	// For windows 
	public static final String SOFTWARE_DOWNLOAD_PATH = "C:/InmarsatData/Inmarsat/Software/";
	
	// For Mac
	
	public static final String MAC_SOFTWARE_DOWNLOAD_PATH =  "/Inmarsat/Software/";	
	/**
	 * The value is negative, so it stays apart from any result of zero or more.
	 */
	public static final int FTP_SEND_ERROR = -1;
	
		
	public static final String THRANE_AND_THRANE = "Thrane & Thrane";
	public static final String TT = "TT";
	
	public static final String ADDVALUE = "AddValue";
    
    public static final String NERA = "NERA"; 
	/**
	 * This differs from NERA only in case. String.equals treats the two as different, while
	 * equalsIgnoreCase treats them as equal.
	 */
	public static final String Nera =  "Nera" ;          

	/**
	 * Like SEP, this path uses fixed '/' separators so it is the same on every platform.
	 */
	public static final String LOADING_PRGBAR_IMGPATH = "com/weldazo/update/resource/loading_progressgbar.gif";
	/**
	 * An ISO 639 language code, usable with java.util.Locale.
	 */
	public static final String LOCALE_ENGLISH = "en";
	


}
