/*
 * Collects constants for the update module: configuration file paths, tag and key names, component
 * types, registry check keys, transaction ids, download folders and classpath resource names.
 * Values built from FILE_SEPARATOR are computed when the interface is initialized, because
 * File.separator is not a compile-time constant. Plain string and int literals are compile-time
 * constants that the compiler copies into each class that uses them, so changing one means
 * recompiling those classes.
 */
package com.weldazo.update.ui;

import java.io.File;

/**
 * To Store Constants Used in Update Module
 * 
 *
 */
public interface UpdateConstants
{
	/**
	 * File.separator is a backslash on Windows and a slash elsewhere, so SERVERURL_DETAILS becomes
	 * com\mmi\config\ServerURL.properties on Windows and com/mmi/config/ServerURL.properties on
	 * other systems.
	 */
	public static final String FILE_SEPARATOR = File.separator;
	// Files Constants
	public static final String SERVERURL_DETAILS = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"ServerURL.properties";
	public static final String COMPONENT_CONFIG = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"ComponentOptInfo.properties";
	public static final String MMI_VERSIONS_XML = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"MMIVersions.xml";
	public static final String FTP_DETAILS = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"HNSFTPDetails.properties";
	public static final String HNS_CONFIG = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"HNSConfig.properties";

	/**
	 * Unlike the config paths above, this classpath resource name uses literal slashes, because
	 * class-loader resource names are slash-separated on every platform.
	 */
	public static final String SEP = "com/weldazo/update/event/SEP.gif";
	
	public static final String SYS_CONF_FILE_PATH = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"SysConfig.conf";
	
	public static final String MMI_UPDATE_FILE_PATH = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"MMIUpdate.properties";
	
	//Tag Constants
	public static final String NEXT_FLAG="NextInstall";
	public static final String SERVER_URL = "UpdateServerURL";
	public static final String COMPONENTS = "components";
	public static final String COMPONENT = "component";
	public static final String SOFTWARE_TYPE = "software-type";
	public static final String OS = "os";
	public static final String UT = "ut";
	public static final String LANGUAGE_ID = "language-id";
	public static final String CURRENT_INSTALL = "current-install";
	public static final String PREVIOUS_INSTALL = "previous-install";
	public static final String NEXT_INSTALL = "next-install";
	public static final String INSTALLER_TYPE = "install-type";
	public static final String INSTALLER_PATH = "installer-path"; 
	public static final String VERSION_NO = "version-number";
	public static final String IS_INSTALLED = "is-installed";
	public static final String IS_DOWNLOADED = "is-downloaded";
	public static final String RELEASE_SIZE = "release-size";
	public static final String PRE_VER = "prerequisite-version";
	public static final String REQ_REBOOT = "require-reboot";
	public static final String FILE_NAME = "file-name";
	public static final String FTP_STATUS = "ftp-status";
	public static final String RELEASE_DESC = "release-desc";
	public static final String COPY_MODE = "copy-mode";
	public static final String RELEASE_DATE = "release-date";
	/**
	 * os.name is the standard Java system property key for the operating system name. Its value on
	 * Windows starts with a capital W and WINDOWS is lowercase, so a match needs lowercasing or a
	 * case-insensitive comparison.
	 */
	public static final String OS_NAME = "os.name";
	public static final String WINDOWS = "windows";
	public static final String CHECKSUM = "checksum";
	
	/* Replacing Static Information */
	public static final String URI = "URI";
	public static final String VENDOR_NAME = "Vendor";
	public static final String STATICINFO = "StaticInfo";
	public static final String REQUEST_CODE = "RequestCode";
	public static final String DESC = "desc";
	public static final String FILE_SIZE = "fileSize";
	public static final String FILE_TIME_STAMP = "fileTimeStamp";
	
	
	public static final String STANDARD_INDENT = "\t";
	// Component Type
	public static final String LP = "LaunchPad";
	public static final String FIRMWARE = "TerminalSoftware";
	public static final String OTHERS = "Others";
	public static final String TCPPEP = "TCP-PEP";
	public static final String LPHELP = "LaunchPadHelp";
	public static final String FB = "FB";	
	// Class Paths
	public static final String UPDATE_SERVICE_CLASSPATH = "com.weldazo.update.service.";
	// Check Registry Constants
	public static final String CHECK_FIRMWARE = "CheckFirmware";
	public static final String CHECK_BGAN = "CheckBGAN";
	public static final String CHECK_TCPACC = "CheckTCPAccelerator";
	public static final String CHECK_OTHERS = "Check3rdPartySw";
	public static final String CHECK_LP_HELP = "CheckLaunchPadHelp";
	public static final String UTPROFILE_REQ = "UTProfileRequired";
	public static final String SIMIMAGE_REQ = "SIMImageRequired";
	public static final String DEVICEDRIVER_REQ = "DeviceDriverRequired";
	public static final String RLK_REQ = "RLKRequired";
	public static final String SOFTWARETYPE_LIST = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"SoftwareType.properties";
	
	//Static Info Constants
	public static final String STATIC_INFO = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"StaticInfo.properties";
	public static final String STATIC_CONFIG = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"StaticOptInfo.properties";
	

	// formatting
	public static final String SIMPLE_DATEFORMAT = "dd-MMM-yyyy";
	
	public static final String ERROR_FILE_NAME = "MMIMessages";
	public static final String GET = "GET";
	/**
	 * MD5 is an algorithm name that the standard MessageDigest.getInstance accepts.
	 */
	public static final String CHKSUM_ALGO = "MD5";
	public static final String RLK = "RLK";
	public static final String SIM = "SIM";
	public static final String UTP = "UTP";
	public static final String DRV = "Driver";
	public static final String UPGRADE = "upgrade";
	public static final String REQUEST_MODE="requestMode";
	// Transaction Code 
	public static final int COMPINFO_TXN_ID = 1;
	/**
	 * The six transaction ids run from 1 to 6 and pair a component variant with a static variant
	 * at each step: 1 and 2 for info, 3 and 4 for update checks, 5 and 6 for downloads.
	 */
	public static final int STATICINFO_TXN_ID = 2;
	public static final int CHECK_COMP_UPDATE_TXN_ID = 3;
	public static final int CHECK_STATIC_UPDATE_TXN_ID = 4;
	public static final int DOWNLOAD_COMP_TXN_ID= 5;
	public static final int DOWNLOAD_STATIC_TXN_ID= 6;
	
	/* FTP Transfer Constants */	
	public static final String SOFTWARE_DOWNLOAD_PATH = "C:/InmarsatData/Inmarsat/Software/";
	/**
	 * The Windows download folder starts with a drive letter, while this folder and the three
	 * below are rooted at /. All of them end with a slash, so a file name can be appended
	 * directly.
	 */
	public static final String MAC_SOFTWARE_DOWNLOAD_PATH = "/Inmarsat/Software/";
	public static final String SRC_ZIP_FILEPATH_SIM = "/Inmarsat/Software/SIMImages/";
	public static final String SRC_ZIP_FILEPATH_UTP = "/Inmarsat/Software/UTProfiles/";
	public static final String SRC_FILEPATH_DRIVER = "/Inmarsat/Software/Drivers/";
	public static final int FTP_SEND_ERROR = -1;
	
	public static final String THRANE_AND_THRANE = "Thrane & Thrane";
	public static final String TT = "TT";
	public static final String ADDVALUE = "AddValue";
	public static final String NERA = "NERA";
	public static final String Nera = "Nera";
	/**
	 * LoadingProgressBar loads this through the system class loader, so it also uses literal
	 * slashes.
	 */
	public static final String LOADING_PRGBAR_IMGPATH = "com/weldazo/update/resource/loading_progressgbar.gif";
	
	public static final String LOCALE_ENGLISH="en";
	// File Path Constants
	public static final String CHKUPDATES_FILEPATH="com/weldazo/update/resource/config/checkUpdates.properties";
	public static final String FORMAT_HELP_ZIP_FILEPPATH="com/weldazo/update/resource/config/updateConfig.properties";
	/**
	 * Unlike the two resource paths above, this one is joined with FILE_SEPARATOR, so on Windows
	 * it contains backslashes.
	 */
	public static final String LANGUAGE_DISPLAY_FILEPATH="com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"resourcemgt"+FILE_SEPARATOR+"screen"+FILE_SEPARATOR+"Languages.properties";
}
