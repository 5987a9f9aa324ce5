/*
 * Checks whether a TCP/PEP component has a downloaded install file and reports an upgrade result
 * as a SoftwareUpgrade implementation. upgrade reads the next InstallInfo from the given
 * ComponentBO, looks for its file name on disk, and keeps its outcome in the shared field
 * m_bChkFlag, which it sets again at the start of every call. Inside the try block the flag is set
 * to false before the install branch is tested. So the branch that shifts next, current and
 * previous install info, writes them to the MMI versions XML through UpdateResourceManager and
 * deletes the file is not entered, and upgrade returns false unless it throws. main builds sample
 * install info and runs upgrade once.
 */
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

public class TCPPEPSoftwareUpgrade implements SoftwareUpgrade {

	/**
	 * Result of the latest upgrade call and also its return value. It is reset to true at the
	 * start of each call, so nothing carries over between calls on the same instance.
	 */
	private boolean m_bChkFlag = false;

	private UpdateUtils m_objUpdateUtils = null;

	private UpdateResourceManager m_objUpdateResourceManager = null;

	public TCPPEPSoftwareUpgrade() {
		m_objUpdateUtils = new UpdateUtils();
		m_objUpdateResourceManager = new UpdateResourceManager();

	}

	/**
	 * componentBO must not be null. If the next install info is null, its file name is null, or no
	 * file with that name exists, the flag stays false and the try body does nothing.
	 */
	public boolean upgrade(ComponentBO componentBO)
			throws FileNotFoundErrorException, FileReadErrorException,
			ResponseParseException, NullCodeException, XMLReadException,
			ProcessInterruptedException, ServerURLException {

		// Declare variables
		String strExecuted = null;
		boolean bFileExists = false;
		ComponentBO objCompBO = null;

		InstallInfo objCurrentInstallInfo = componentBO
				.getCurrentInstallInfo();
		InstallInfo objNextInstallInfo = componentBO.getNextInstallInfo();
		InstallInfo objPreviousInstallInfo = componentBO
				.getPreviousInstallInfo();

		String strSoftwareName = null;

		String curr_fname = null;
		String curr_strsoftwarePath = null;

		String pre_fname = null;
		String pre_strsoftwarePath = null;

		String next_fname = null;
		String next_strsoftwarePath = null;

		File srcFile = null;
		File destiFile = null;

		File installFileName = null;
		m_bChkFlag = true;

		if (objNextInstallInfo == null) {
			m_bChkFlag = false;
		}
		if (m_bChkFlag) {
			strSoftwareName = objNextInstallInfo.getFileName();
		}

		if (strSoftwareName == null) {
			m_bChkFlag = false;
		} else {
			// A name that is not absolute resolves against the process working directory, so the
			// relative path used in main, "com/software/vnc-4.0-x86_win32.exe", is only found when
			// the program runs from the folder that contains it.
			installFileName = new File(strSoftwareName);
			bFileExists = installFileName.exists();
			if (!bFileExists)
				m_bChkFlag = false;
		}

		try {
			if (m_bChkFlag) {

				System.out.println("Only Download the file");
				// Installation step is disabled, only the download is reported
				m_bChkFlag = false;

				System.out.println("TCP/PEP Software upgrade status"
						+ m_bChkFlag);

				if (m_bChkFlag) {
					// Shift the install info: next becomes current, current
					// becomes previous
					objPreviousInstallInfo = objCurrentInstallInfo;
					objCurrentInstallInfo = objNextInstallInfo;
					objNextInstallInfo = null;

					// The new ComponentBO keeps the type, OS, UT name, language and install mode
					// of the input and takes only the shifted install info, so the input object
					// itself is left unchanged.
					objCompBO = new ComponentBO(
							componentBO.getSoftwareType(), componentBO
									.getOSName(), componentBO.getUTName(),
							componentBO.getLanguage(), componentBO
									.getInstallMode(),
							objCurrentInstallInfo, objPreviousInstallInfo,
							objNextInstallInfo);

					// Write the File information
					m_objUpdateResourceManager.updateVersionAt(objCompBO,
							UpdateConstants.MMI_VERSIONS_XML);
					strExecuted = new Boolean(m_bChkFlag).toString();
					// Write the isInstalled flag
					m_objUpdateResourceManager.updateVersionAt(componentBO
							.getSoftwareType(), "current-install",
							"is-installed", strExecuted,
							UpdateConstants.MMI_VERSIONS_XML);

					installFileName.delete();
				}// end of if

			}// end of If
		}// end of Try
		catch (FileNotFoundErrorException e) {
			// Each handler clears the flag and throws a new exception of the same type whose
			// message is just the type name, so the original message and cause are not passed on.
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
		}
		return m_bChkFlag;
	}

	public void rollbackSoftware(ComponentBO componentBO) {
	}

	/**
	 * Sample driver. It passes the same InstallInfo as both current and previous and a "TCP-PEP"
	 * entry as next, then ignores the result of upgrade.
	 */
	public static void main(String[] args) throws ParseException,
			FileNotFoundErrorException, FileReadErrorException,
			ResponseParseException, NullCodeException, XMLReadException,
			ProcessInterruptedException, DirectoryDeletionFailException,
			ServerURLException {

		TCPPEPSoftwareUpgrade obj = new TCPPEPSoftwareUpgrade();

		ComponentBO m_objCompBO = null;
		InstallInfo m_objCurrInstallInfo = null;
		InstallInfo m_objnextInstallInfo = null;
		Date curr_dtReleaseDate;

		String currdate = "2009/02/05";

		SimpleDateFormat m_objDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		curr_dtReleaseDate = m_objDateFormat.parse(currdate.toString());

		m_objCurrInstallInfo = new InstallInfo("MMI", "1.1.1",
				curr_dtReleaseDate, "Fullbase", 10000L, "1.0.0", false, true,
				false, 123, "D:\\Sample\\", "jhjhj", false);
		m_objnextInstallInfo = new InstallInfo("TCP-PEP", "3.9.0",
				curr_dtReleaseDate, "Fullbase", 10000L, "1.0.0", false, true,
				false, 123, "D:\\Sample\\",
				"com/software/vnc-4.0-x86_win32.exe", false);

		String strFilePath = "com\\weldazo\\configfiles\\MMIVersions.xml";

		// The install mode argument here is 0.
		m_objCompBO = new ComponentBO("TCP-PEP", "XP Professional",
				"Example Terminals ", "English", 0, m_objCurrInstallInfo,
				m_objCurrInstallInfo, m_objnextInstallInfo);

		obj.upgrade(m_objCompBO);

	}

}
