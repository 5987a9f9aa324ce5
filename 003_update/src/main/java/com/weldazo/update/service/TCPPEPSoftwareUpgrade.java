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

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * TCPPEPSoftwareUpgrade class used for TCP/PEP component. The upgrade only
 * checks that the package file of the next version exists; the installation
 * step is bypassed, so the version in MMIVersions.xml is not updated.
 * 
 * 
 */
public class TCPPEPSoftwareUpgrade implements SoftwareUpgrade {

	/**
	 * Holds the result of the latest upgrade call; upgrade sets it to true before its checks, so
	 * the value from an earlier call is not carried over.
	 */
	private boolean m_bChkFlag = false;
	private UpdateUtils m_objUpdateUtils = null;
	private UpdateResourceManager m_objUpdateResourceManager = null;

	/**
	 * Constructor
	 */
	public TCPPEPSoftwareUpgrade() {
		m_objUpdateUtils = new UpdateUtils();
		m_objUpdateResourceManager = new UpdateResourceManager();
	}

	/**
	 * Upgrades the TCP/PEP software with the next version. It checks that the
	 * package file of the next version exists; the installation itself is
	 * bypassed.
	 * 
	 * @param componentBO
	 *            component bean object
	 * @throws FileReadErrorException
	 * @throws ResponseParseException
	 * @throws NullCodeException
	 * @throws XMLReadException
	 * @throws ServerURLException
	 */
	public boolean upgrade(ComponentBO componentBO)
			throws FileNotFoundErrorException, FileReadErrorException,
			ResponseParseException, NullCodeException, XMLReadException,
			ProcessInterruptedException, ServerURLException {

		String strExecuted = null; // To update the execution status
		boolean bFileExists = false; // flag to see weather file already exists
		ComponentBO objCompBO = null; // Componentbo object

		// to get the info of current install and next upgrade
		InstallInfo objCurrentInstallInfo = componentBO.getCurrentInstallInfo();
		InstallInfo objNextInstallInfo = componentBO.getNextInstallInfo();
		InstallInfo objPreviousInstallInfo = componentBO
				.getPreviousInstallInfo();

		String strSoftwareName = null; // file name of the next install

		String curr_fname = null; // version
		String curr_strsoftwarePath = null; // path of software

		String pre_fname = null; // version
		String pre_strsoftwarePath = null; // path of software

		String next_fname = null;
		String next_strsoftwarePath = null;

		File srcFile = null;
		File destiFile = null;
		File installFileName = null;

		// function starts here by setting the status to true
		m_bChkFlag = true;
		// No next install info means there is nothing to upgrade; the method returns false rather
		// than throwing.
		if (objNextInstallInfo == null) {
			m_bChkFlag = false;
		}
		// below check used to check the downloaded file exists at desired
		// destination path
		if (m_bChkFlag) {
			strSoftwareName = objNextInstallInfo.getFileName();
		}

		// Reached with a null name either when the next install info is missing or when it has no
		// file name; both fail the upgrade.
		if (strSoftwareName == null) {
			m_bChkFlag = false;
		} else {

			// A relative file name is resolved against the working directory of the process.
			installFileName = new File(strSoftwareName);
			bFileExists = installFileName.exists();

			// If the file is not available on the specified path, the upgrade
			// fails.

			if (!bFileExists) {
				m_bChkFlag = false;
			}

		}

		try {
			// below block would install the package and update the version
			if (m_bChkFlag) {
				System.out.println("Only Download the file");

				// It is bypassed for checking
				m_bChkFlag = false;

				// get the status of installation

				System.out.println("TCP/PEP Software upgrade status"
						+ m_bChkFlag);
				// if installation is success ,then update the version of
				// software
				if (m_bChkFlag) {

					// Order matters here: previous must take the current info before current is
					// overwritten with the next one, and next is then cleared.
					objPreviousInstallInfo = objCurrentInstallInfo;
					objCurrentInstallInfo = objNextInstallInfo;
					objNextInstallInfo = null;
					objCompBO = new ComponentBO(componentBO.getSoftwareType(),
							componentBO.getOSName(), componentBO.getUTName(),
							componentBO.getLanguage(),
							componentBO.getInstallMode(),
							objCurrentInstallInfo, objPreviousInstallInfo,
							objNextInstallInfo);

					m_objUpdateResourceManager.updateVersionAt(objCompBO,
							"com/weldazo/configfiles/MMIVersions.xml");

					// Always "true" here, since this branch only runs when the flag is set.
					strExecuted = new Boolean(m_bChkFlag).toString();
					// The version record is written before the is-installed flag, and the package
					// file is deleted only after both writes, so a failed write leaves the file in
					// place.
					m_objUpdateResourceManager.updateVersionAt(componentBO
							.getSoftwareType(), "current-install",
							"is-installed", strExecuted,
							"com/weldazo/configfiles/MMIVersions.xml");
					// to delete the downloaded file

					installFileName.delete();
				}
			}
			// catches all exceptions & throws them
		} catch (FileNotFoundErrorException e) {
			// Each handler clears the flag and rethrows a new exception of the same type, so only
			// the type name reaches the caller, not the original message.
			m_bChkFlag = false;
			throw new FileNotFoundErrorException("FileNotFoundErrorException");
		}

		catch (FileReadErrorException e) {
			m_bChkFlag = false;
			throw new FileReadErrorException("FileReadErrorException");
		}

		catch (ResponseParseException e) {
			m_bChkFlag = false;
			throw new ResponseParseException("ResponseParseException");
		}

		catch (NullCodeException e) {
			m_bChkFlag = false;
			throw new NullCodeException("NullCodeException");
		}

		catch (XMLReadException e) {
			m_bChkFlag = false;
			throw new XMLReadException("XMLReadException");
		}

		catch (ProcessInterruptedException e) {
			m_bChkFlag = false;
			throw new ProcessInterruptedException("ProcessInterruptedException");
		}

		// Always false when reached: each path above either fails a check or clears the flag in
		// the bypassed step, so only an exception gives a different outcome.
		return m_bChkFlag;
	}

	/**
	 * Performs rollback the TCP/PEP software to previous version
	 * 
	 * @param componentBO
	 *            component bean object
	 */

	public void rollbackSoftware(ComponentBO componentBO) {

	}

	/**
	 * Main Method to test the TCPPEPsoftwareUpgrade class
	 * 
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
		String currdate = "2009/02/05";
		SimpleDateFormat m_objDateFormat = new SimpleDateFormat("yyyy/mm/dd");

		Date curr_dtReleaseDate = null;

		curr_dtReleaseDate = m_objDateFormat.parse(currdate.toString());

		m_objCurrInstallInfo = new InstallInfo("MMI", "1.1.1",
				curr_dtReleaseDate, "Fullbase", 10000L, "1.0.0", false, true,
				false, 123, "D:\\Work\\", "jhjhj", false);
		m_objnextInstallInfo = new InstallInfo("TCP-PEP", "3.9.0",
				curr_dtReleaseDate, "Fullbase", 10000L, "1.0.0", false, true,
				false, 123, "D:\\Work\\", "com/software/vnc-4.0-x86_win32.exe",
				false);
		String strFilePath = "com\\weldazo\\configfiles\\MMIVersions.xml";

		// The same install info is passed as both current and previous.
		m_objCompBO = new ComponentBO("TCP-PEP", "XP Professional",
				"Thrane & Thrane ", "English", 0, m_objCurrInstallInfo,
				m_objCurrInstallInfo, m_objnextInstallInfo);
		obj.upgrade(m_objCompBO);

	}

}
