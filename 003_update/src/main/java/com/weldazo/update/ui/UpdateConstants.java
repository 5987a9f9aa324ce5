package com.weldazo.update.ui;

/**
 * Names shared by the update module: resource paths relative to a root with "/" separators, XML
 * tag and attribute names, property keys, component names and transaction ids. The SIM and
 * UTProfile source paths lie under SOFTWARE_DOWNLOAD_PATH and must be kept in step with it.
 * SOFTWARE_DOWNLOAD_PATH, SRC_ZIP_FILEPATH_SIM, SRC_ZIP_FILEPATH_UTP and
 * MAC_SOFTWARE_DOWNLOAD_PATH are not final, so they can be reassigned at run time, and any value
 * copied earlier keeps the old path. All other fields are compile-time constants that the compiler
 * inlines into classes using them, so changing one requires recompiling those classes. The
 * transaction ids are distinct values 1 to 6, and FTP_SEND_ERROR (-1) lies outside that range.
 * SIMPLE_DATEFORMAT gives a two-digit day, a month abbreviation in the formatter's locale and a
 * four-digit year, joined by hyphens.
 */
public class UpdateConstants {
    
    /** File Separator 	. */
    public static final String FILE_SEPARATOR = "/";
    
    /** Server config details. */
    public static final String SERVERURL_DETAILS = "com/weldazo/configfiles/ServerURL.properties";
      
    /** Component config file. */
    public static final String COMPONENT_CONFIG = "com/weldazo/configfiles/ComponentOptInfo.properties";

    /** MMI version Xml. File path . */
    public static final String MMI_VERSIONS_XML = "com/weldazo/configfiles/MMIVersions.xml";

    /** FTP details. */
    public static final String FTP_DETAILS = "com/weldazo/configfiles/HNSFTPDetails.properties";

    /** HNS config file. */
    public static final String HNS_CONFIG = "com/weldazo/configfiles/HNSConfig.properties";
    
    /** SEP image file path. */
    public static final String SEP = "com/weldazo/update/event/SEP.gif";
    
    /** SysConfig file path. */
    public static final String SYS_CONF_FILE_PATH = "com/weldazo/configfiles/SysConfig.conf";
    
    /** MMIUpdate properties file path. */
    public static final String MMI_UPDATE_FILE_PATH = "com/weldazo/configfiles/MMIUpdate.properties";
    
    /** next refers to next flag. */
    public static final String NEXT_FLAG = "NextInstall";
     /**  server URL. */
    public static final String SERVER_URL = "UpdateServerURL";
    
    /** Deafult components. */
    public static final String COMPONENTS = "components";
     
    /** component. */
    public static final String COMPONENT = "component";
      
    /** software-type  */
    public static final String SOFTWARE_TYPE = "software-type";
      
    /** os.  */
    public static final String OS = "os";
      
    /** ut.  */
    public static final String UT = "ut";
      
    /** language-id. */
    public static final String LANGUAGE_ID = "language-id";
    
    /** current-install. */
    public static final String CURRENT_INSTALL = "current-install";
    
    /** previous-install. */
    public static final String PREVIOUS_INSTALL = "previous-install";
    
    /** next-install. */
    public static final String NEXT_INSTALL = "next-install";
    
    /** install-type. */
    public static final String INSTALLER_TYPE = "install-type";
    
    /** installer-path. */
    public static final String INSTALLER_PATH = "installer-path";
    
    /** version-number. */
    public static final String VERSION_NO = "version-number";

    /** is-installed. */
    public static final String IS_INSTALLED = "is-installed";
    
    /** is-downloaded. */
    public static final String IS_DOWNLOADED = "is-downloaded";
    
    /** release-size. */
    public static final String RELEASE_SIZE = "release-size";
    
    /** prerequisite-version. */
    public static final String PRE_VER = "prerequisite-version";

    /** require-reboot. */
    public static final String REQ_REBOOT = "require-reboot";
    
    /** file-name. */
    public static final String FILE_NAME = "file-name";
    
    /** ftp-status. */
    public static final String FTP_STATUS = "ftp-status";
    
    /** release-desc. */
    public static final String RELEASE_DESC = "release-desc";

    /** copy-mode. */
    public static final String COPY_MODE = "copy-mode";
    
    /** release-date. */
    public static final String RELEASE_DATE = "release-date";
    
    /** OS name property. */
    public static final String OS_NAME = "os.name";
    
    /** windows platform as OS. */
    public static final String WINDOWS = "windows";
    
    /** checksum attribute. */
    public static final String CHECKSUM = "checksum";
    
    /** URI tag. */
    public static final String URI = "URI";
    
    /** vendor name tag. */
    public static final String VENDOR_NAME = "Vendor";
    
    /** StaticInfo name tag. */
    public static final String STATICINFO  = "StaticInfo";
    
    /** RequestCode name tag. */
    public static final String REQUEST_CODE = "RequestCode";
    
    /** desc name tag. */
    public static final String DESC = "desc";
    
    /** fileSize name tag. */
    public static final String FILE_SIZE = "fileSize";
    
    /** fileTimeStamp name tag. */
    public static final String FILE_TIME_STAMP = "fileTimeStamp";
 
     /** STANDARD_INDENT. */
    public static final String STANDARD_INDENT = "\t";
    
    /** MMI . */
    public static final String MMI = "LaunchPad";
    
    /** FIRMWARE . */
    public static final String FIRMWARE = "TerminalSoftware";
    
    /** TCPPEP . */
    public static final String TCPPEP = "TCP-PEP";

    /** update service class path. */
    public static final String UPDATE_SERVICE_CLASSPATH = "com.weldazo.update.service.";
    
    /** Check Firmware. */
    public static final String CHECK_FIRMWARE = "CheckFirmware";
    
    /** Check BGAN. */
    public static final String CHECK_BGAN = "CheckBGAN";
    
    /** Check TCP Accelerator. */
    public static final String CHECK_TCPACC ="CheckTCPAccelerator";
    
    /** Check UTProfile Required. */
    public static final String UTPROFILE_REQ = "UTProfileRequired";
    
    /** SIMImage Required. */
    public static final String SIMIMAGE_REQ = "SIMImageRequired";
    
    /** DeviceDriver Required. */
    public static final String DEVICEDRIVER_REQ = "DeviceDriverRequired";
    
    /** RLK Required. */
    public static final String RLK_REQ = "RLKRequired";

    /** The software Type list file path. */
    public static final String SOFTWARETYPE_LIST = "com/weldazo/configfiles/SoftwareType.properties";
       
    /** The Static Info file path. */
    public static final String STATIC_INFO = "com/weldazo/configfiles/StaticInfo.properties";
    
    /** Static Opt info config file. */
    public static final String STATIC_CONFIG = "com/weldazo/configfiles/StaticOptInfo.properties";
    
    /** SimpleDateFormat. */
    public static final String SIMPLE_DATEFORMAT = "dd-MMM-yyyy";
    
    /** Error property file name. */
    public static final String ERROR_FILE_NAME = "MMIMessages";
    
    /** HTTP GET method. */
    public static final String GET = "GET";
    
    /** Checksum algorithm. */
    public static final String CHKSUM_ALGO = "MD5";

    /** RLK string. */
    public static final String RLK = "RLK";
    
    /** SIM string. */
    public static final String SIM = "SIM";
    
    /** UTProfile string. */
    public static final String UTP = "UTP";
    
    /** Driver string. */
    public static final String DRV = "Driver";

    /** The SIM Filter string. */
    public static final String SIMFilter = "SIMFilter";

    /** 
     * The upgrade string.
     */
    public static final String UPGRADE = "upgrade";

    /** 
     * The request mode string.
     */
    public static final String REQUEST_MODE = "requestMode";
    
     /** Transaction id for component info. */
    public static final int COMPINFO_TXN_ID = 1;

     /** Transaction id for static info. */
    public static final int STATICINFO_TXN_ID = 2;

     /** Transaction id for checking component updates. */    
    public static final int CHECK_COMP_UPDATE_TXN_ID = 3;

     /** Transaction id for checking static updates. */    
    public static final int CHECK_STATIC_UPDATE_TXN_ID = 4;

     /** Transaction id for downloading components. */    
    public static final int DOWNLOAD_COMP_TXN_ID = 5;

     /** Transaction id for downloading static info. */    
    public static final int DOWNLOAD_STATIC_TXN_ID = 6;
    
    /** SOFTWARE DOWNLOAD PATH. */
    public static String SOFTWARE_DOWNLOAD_PATH = "C:/ProgramData/Inmarsat/Software/";
    
    /** FTP send error signal. */
    public static final int FTP_SEND_ERROR = -1;

    /** This is the path from where the SIM Image zip file will be extracted.*/
    public static String SRC_ZIP_FILEPATH_SIM = "C:/ProgramData/Inmarsat/Software/SIMImages/";

    /** This is the path from where the UTProfile zip file will be extracted.*/
    public static String SRC_ZIP_FILEPATH_UTP = "C:/ProgramData/Inmarsat/Software/UTProfiles/";

    /** Destination path for vendor service logos. */
    public static final String DEST_FILEPATH_SERVICELOGO = "com/weldazo/startup/resource/images/services_logos/";
            
    /** Destination path for vendor support logos. */
    public static final String DEST_FILEPATH_SUPPORTLOGO = "com/weldazo/util/resource/";
            
    /** This is the path to where the UTProfile xml will be extracted. */
    public static final String DEST_FILEPATH_UTP_XML = "com/weldazo/utprofiles/";
    
    /** This is the path to where the UTProfile properties will be extracted. */
    public static final String DEST_FILEPATH_UTP_PROP = "com/weldazo/configfiles/";
    
    /** Satellite configuration file path. */
    public static final String SATELLITE_CONFIG_FILE_PATH = "com/weldazo/configfiles/SatelliteConfiguration_en.properties";

    /** Win MMI registry path. */
    public static final String WIN_MMI_REGISTRY_FILEPATH = "C:/ProgramData/Inmarsat/LaunchpadRegistry/MMI_registry.ini";

    /** Mac MMI registry path. */
    public static final String MAC_MMI_REGISTRY_FILEPATH = "/Inmarsat/LaunchpadRegistry/MMI_registry.ini";
    
    /** Thrane Manufacturer. */
    public static final String THRANE_AND_THRANE = "Thrane & Thrane";
            
    /** TT. */
    public static final String TT = "TT";
            
    /** Terminal type AddValue. */
    public static final String ADDVALUE = "AddValue";

    /** Terminal type nera. */
    public static final String NERA = "NERA";
    
    /** Terminal type nera. */
    public static final String Nera = "Nera";

    /** MAC SOFTWARE DOWNLOAD PATH. */
    public static String MAC_SOFTWARE_DOWNLOAD_PATH = "/Inmarsat/Software/";
    
    /** LOCALE_ENGLISH. */
    public static final String LOCALE_ENGLISH = "en";
}
