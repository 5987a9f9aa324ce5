package com.weldazo.update.service;

import com.weldazo.exception.DirectoryDeletionFailException;
import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.NullCodeException;
import com.weldazo.exception.ProcessInterruptedException;
import com.weldazo.exception.ResponseParseException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.ui.UpdateConstants;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class is used to upgrade TCP-PEP software using Setup.
 * 
 * 
 */
public class TCPPEPSoftwareUpgrade implements SoftwareUpgrade {
	
	/**
	 * This attribute of type boolean is used to hold the Boolean object status.
	 */
	private boolean m_bChkFlag = false;
	
	/**
	 * This attribute of type UpdateUtils is used to hold the Instance of UpdateUtils class.
	 */
	private UpdateUtils m_objUpdateUtils = null;	
	
	/**
	 * This attribute of type UpdateResourceManager is used to hold the 
	 *    Instance of UpdateResourceManager class.
	 */
	private UpdateResourceManager m_objUpdateResourceManager = null;

	/**
	 * Constructor of TCPPEPSoftwareUpgrade class.
	 */
	public TCPPEPSoftwareUpgrade() {
		m_objUpdateUtils = new UpdateUtils();
		m_objUpdateResourceManager = new UpdateResourceManager();

	}
	
	/**
	 * This method is used to upgrade the TCPPEP software through setup.
	 * 
	 * @param p_objTCPPEPSwBO  This is instance of ComponentBO class.
	 * 
	 * @return m_bChkFlag : Boolean status of work done.
	 * 
	 * @throws FileNotFoundErrorException  Thrown if thers is no setup to install software.
	 * @throws FileReadErrorException      Thrown if error occur to read a file.
	 * @throws ResponseParseException      Thrown to get TCPPEP software name.
	 * @throws ProcessInterruptedException Process is been interuppted during execution.
	 */
	public boolean upgrade(ComponentBO p_objTCPPEPSwBO)
			throws FileNotFoundErrorException, FileReadErrorException,
			ResponseParseException, NullCodeException, XMLReadException,
			ProcessInterruptedException, ServerURLException, 
			DirectoryDeletionFailException {
		String strSoftwareName = null;
		String strExecuted = null;
		boolean bFileExists = false;
		
		ComponentBO objCompBO = null;
		// The component must not be null, since its getters are called before any check.
		InstallInfo objCurrentInstallInfo = p_objTCPPEPSwBO.getCurrentInstallInfo ();
		InstallInfo objNextInstallInfo = p_objTCPPEPSwBO.getNextInstallInfo ();
		InstallInfo objPreviousInstallInfo = p_objTCPPEPSwBO.getPreviousInstallInfo ();

		String curr_fname = null;
		String curr_strsoftwarePath =null;
		String pre_fname =null;
		String pre_strsoftwarePath =null;
		String next_fname =null;
		String next_strsoftwarePath =null;
		File srcFile =null;
		File destiFile =null;
		File installFileName =null;
		// The status is an instance field reset on every call, and each check below can only clear
		// it, so one failed check gives false.
		m_bChkFlag = true;

		try {
			if (objNextInstallInfo == null)
				m_bChkFlag = false;
			
			// This guard keeps a null next install info from being dereferenced; the name then
			// stays null and the check below clears the flag.
			if (m_bChkFlag)
				strSoftwareName = objNextInstallInfo.getFileName ();
			if (strSoftwareName == null)
				m_bChkFlag = false;
			else {
				// A relative file name resolves against the process working directory, and a
				// missing file only clears the flag rather than throwing.
				installFileName = new File(strSoftwareName);
				bFileExists = installFileName.exists ();
				if (!bFileExists)
					m_bChkFlag = false;
			}

			if (m_bChkFlag) {
				System.out.println("Only Download the file");
			// The software is only downloaded, not installed
			 m_bChkFlag = false;			
			// The flag is cleared just above, so this always reports false and callers treat the
			// setup as downloaded only, never as installed.
			System.out.println("TCP/PEP Software upgrade status"+m_bChkFlag);
			 if(m_bChkFlag){
				 // Update the version info if the operation is successful
				 
				 objPreviousInstallInfo = objCurrentInstallInfo;				 
				 objCurrentInstallInfo = objNextInstallInfo;
				 objNextInstallInfo = null;
				
				 // The versions shift one step: current becomes previous, next becomes current,
				 // and next becomes empty.
				 objCompBO = new ComponentBO(p_objTCPPEPSwBO.getSoftwareType(),
						 					p_objTCPPEPSwBO.getOSName(),
						 					p_objTCPPEPSwBO.getUTName(),
						 					p_objTCPPEPSwBO.getLanguage(),
						 					p_objTCPPEPSwBO.getInstallMode(),
						 					objCurrentInstallInfo, objPreviousInstallInfo,
						 					objNextInstallInfo);
				 
				 m_objUpdateResourceManager.updateVersionAt(objCompBO, UpdateConstants.MMI_VERSIONS_XML);
				 // The installed state is stored as the text "true" or "false".
				 strExecuted = new Boolean(m_bChkFlag).toString();
				 
				 // Updating Status of the Execution 
				 m_objUpdateResourceManager.updateVersionAt(
						 p_objTCPPEPSwBO.getSoftwareType(), "current-install","is-installed",
						 strExecuted,UpdateConstants.MMI_VERSIONS_XML);
				 installFileName.delete();
			 }
		}// software exist or not
		}catch (FileNotFoundErrorException e) {
		m_bChkFlag = false;
		throw new FileNotFoundErrorException("FileNotFoundErrorException");
		} catch (FileReadErrorException e) {
		m_bChkFlag = false;
		throw new FileReadErrorException("FileReadErrorException");
		} catch (ResponseParseException e) {
		m_bChkFlag = false;
		throw new ResponseParseException("ResponseParseException");
		} catch (NullCodeException e) {
		m_bChkFlag = false;
		throw new NullCodeException("NullCodeException");
		} catch (XMLReadException e) {
		m_bChkFlag = false;
		throw new XMLReadException("XMLReadException");
		} catch (ProcessInterruptedException e) {
		m_bChkFlag = false;
		throw new ProcessInterruptedException("ProcessInterruptedException");			
		} catch (DirectoryDeletionFailException e) {
			m_bChkFlag = false;
			throw new DirectoryDeletionFailException("DirectoryDeletionFailException");
		} 
		return m_bChkFlag;
	}
	
	public void rollbackSoftware(ComponentBO objSoftwareBO){		
		
	}
	

	public static void main(String[] args) throws ParseException, 
	FileNotFoundErrorException, FileReadErrorException, ResponseParseException, 
	NullCodeException,XMLReadException, ProcessInterruptedException, 
	DirectoryDeletionFailException, ServerURLException {
		TCPPEPSoftwareUpgrade obj = new TCPPEPSoftwareUpgrade();
		ComponentBO m_objCompBO = null;
		InstallInfo m_objCurrInstallInfo = null;
		InstallInfo m_objnextInstallInfo = null;
		
		String currdate = "2009/02/05";
		SimpleDateFormat m_objDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		Date curr_dtReleaseDate = m_objDateFormat.parse(currdate.toString());
		
		m_objCurrInstallInfo = new InstallInfo("MMI", "1.1.1", curr_dtReleaseDate,
				   "Fullbase", 10000L, "1.0.0", false, true, false, 123, "D:\\Sample\\", "jhjhj",false);		
		 
		m_objnextInstallInfo = new InstallInfo("TCP-PEP", "3.9.0", curr_dtReleaseDate,
		  "Fullbase", 10000L, "1.0.0", false, true, false, 123, "D:\\Sample\\", "com/software/vnc-4.0-x86_win32.exe",false); 
		
		String strFilePath = "com\\weldazo\\configfiles\\MMIVersions.xml";
		// The sample passes the same install info as both current and previous.
		m_objCompBO = new ComponentBO("TCP-PEP", "XP Professional",
				  "Example Terminals ", "English", 0, m_objCurrInstallInfo, m_objCurrInstallInfo, m_objnextInstallInfo);  
		       obj.upgrade(m_objCompBO);

	}
}
