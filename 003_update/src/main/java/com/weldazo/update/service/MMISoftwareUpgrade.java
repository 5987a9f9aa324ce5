/*
 * Installs an MMI software update by running the next install file of a ComponentBO through
 * UpdateUtils.executeProcess. The file name must be present and name an existing file; otherwise
 * no process starts and upgrade returns false. The outcome is kept in the instance field
 * m_bChkFlag, reset to true at each call.
 */
package com.weldazo.update.service;

import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.NullCodeException;
import com.weldazo.exception.ProcessInterruptedException;
import com.weldazo.exception.ResponseParseException;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.InstallInfo;

import java.io.File;

public class MMISoftwareUpgrade implements SoftwareUpgrade {

	private boolean m_bChkFlag = false;
	private UpdateUtils m_objUpdateUtils = null;

	public MMISoftwareUpgrade() {
		m_objUpdateUtils = new UpdateUtils();
	}

	public boolean upgrade(ComponentBO componentBO)
			throws FileNotFoundErrorException, FileReadErrorException,
			ResponseParseException, NullCodeException,
			ProcessInterruptedException {

		String strSoftwareName = null;

		boolean bFileExists = false;

		m_bChkFlag = true;

		String curr_fname = null;
		String curr_strsoftwarePath = null;

		String pre_fname = null;
		String pre_strsoftwarePath = null;

		String next_fname = null;
		String next_strsoftwarePath = null;

		File srcFile = null;
		File destiFile = null;

		try {
			InstallInfo objNextInstallInfo = componentBO.getNextInstallInfo();

			// A null next install info clears the flag and leaves strSoftwareName null, so the
			// file check below also yields false.
			if (objNextInstallInfo == null) {
				m_bChkFlag = false;
			}

			if (m_bChkFlag) {
				strSoftwareName = objNextInstallInfo.getFileName();
			}

			if (strSoftwareName == null) {
				m_bChkFlag = false;
			} else {

				bFileExists = new File(strSoftwareName).exists();
				if (!bFileExists) {
					m_bChkFlag = false;
				}
			}

			if (m_bChkFlag) {

				// The process result becomes the return value; failures from it clear the flag and
				// are rethrown as new exceptions carrying only their type name as message.
				m_bChkFlag = m_objUpdateUtils.executeProcess(strSoftwareName);
			}
		} catch (FileNotFoundErrorException e) {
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
		} catch (ProcessInterruptedException e) {
			m_bChkFlag = false;

			throw new ProcessInterruptedException(
					"ProcessInterruptedException");
		}

		return m_bChkFlag;
	}

	public void rollbackSoftware(ComponentBO componentBO) {
	}

}
