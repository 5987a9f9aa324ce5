/*
 * Applies a firmware upgrade described by a ComponentBO to the connected terminal and records the
 * new version. upgrade compares the terminal's manufacturer from InfoHandler with the component's
 * UT name, and requires a next install file that exists on disk. It then either runs HNSInstaller,
 * loaded by reflection, or, for three manufacturers it recognizes by name, only shows a dialog.
 * When the flag is still set and no dialog was shown, the install history is shifted and written
 * to MMIVersions.xml. The result is kept in the instance field m_bChkFlag, which each call resets
 * to true.
 */
package com.weldazo.update.service;

import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.InitializationException;
import com.weldazo.exception.InvalidAccessException;
import com.weldazo.exception.NoClassFoundException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.startup.bo.UTInfoObject;
import com.weldazo.startup.service.InfoHandler;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.VersionsAndAvailabilityUI;

import java.io.File;

import javax.swing.JOptionPane;

public class FirmwareSoftwareUpgrade implements SoftwareUpgrade {

	/**
	 * Running success flag for upgrade: each failed check clears it, and its final value is
	 * returned, so after a call it also holds the last result.
	 */
	private boolean m_bChkFlag = false;

	private static final String m_strInstaller = "Installer";

	private UpdateResourceManager m_objUpdateResourceManager = null;

	private static final String MSG1_INSTALL_FIRMWARE = "msg1_FirmwareInstall";
	private static final String MSG2_INSTALL_FIRMWARE = "msg2_FirmwareInstall";

	public FirmwareSoftwareUpgrade() {
		m_objUpdateResourceManager = new UpdateResourceManager();
	}

	public boolean upgrade(ComponentBO componentBO)
			throws FileNotFoundErrorException, InvalidAccessException,
			InitializationException, NoClassFoundException, XMLReadException,
			FileReadErrorException, ServerURLException {
		String strUTFromCompBO = null;
		String strCurrentUT = null;
		String strSoftwareName = null;
		String strUTClassName = null;

		UTInfoObject objUTInfo = null;

		InstallInfo objCurrentInstallInfo = null;
		InstallInfo objNextInstallInfo = null;
		InstallInfo objPreviousInstallInfo = null;
		boolean fileExists = false;

		Class utClass = null;
		HNSInstaller objHNS = null;
		boolean bUpdated = false;

		ComponentBO objCompBO = null;

		File installFileName = null;

		m_bChkFlag = true;

		int flag = -1;

		try {

			MessageConstants messageConstants = MessageConstants.getInstance();

			objCurrentInstallInfo = componentBO.getCurrentInstallInfo();
			objNextInstallInfo = componentBO.getNextInstallInfo();
			objPreviousInstallInfo = componentBO.getPreviousInstallInfo();

			strUTFromCompBO = componentBO.getUTName();

			objUTInfo = InfoHandler.getCurrentUTInfo();

			strCurrentUT = objUTInfo.getManuName();
			System.out.println("CurrentUT :" + strCurrentUT);

			// Any manufacturer name containing either spelling is reduced to "Nera" so it can
			// match the component's UT name ignoring case.
			if (strCurrentUT.contains("NERA")) {
				strCurrentUT = "Nera";
			} else if (strCurrentUT.contains("Nera")) {
				strCurrentUT = "Nera";
			}
			System.out.println("strUTFromCompBO :" + strUTFromCompBO);
			// A missing next install info clears the flag here and leaves strSoftwareName null, so
			// the file check below fails too.
			if (!(strUTFromCompBO.equalsIgnoreCase(strCurrentUT))
					|| (objNextInstallInfo == null)) {
				m_bChkFlag = false;
			}

			if (m_bChkFlag) {
				strSoftwareName = objNextInstallInfo.getFileName();
			}

			if (strSoftwareName == null) {
				m_bChkFlag = false;
			} else {
				// The next install file name is used as a local path; if no file is there, the
				// flag is cleared and nothing is installed.
				installFileName = new File(strSoftwareName);
				fileExists = installFileName.exists();
				if (!fileExists) {
					m_bChkFlag = false;
				}
			}

			if (m_bChkFlag) {
				if (strCurrentUT.equalsIgnoreCase("Thrane & Thrane")) {
					strCurrentUT = "TT";
				}

				// The long manufacturer name was shortened to "TT" just above so this one test
				// covers it; these three get no automatic install here and keep the flag true.
				if (strCurrentUT.equalsIgnoreCase("TT")
						|| strCurrentUT.equalsIgnoreCase("AddValue")
						|| strCurrentUT.equalsIgnoreCase("Nera")) {
					m_bChkFlag = true;
				} else {
					// HNS..............................................
					strUTClassName = strCurrentUT + m_strInstaller;

					utClass = Class
							.forName("com.weldazo.update.service." + strUTClassName);

					// Only HNSInstaller is run; any other class found by the name is loaded but
					// not invoked, so the flag stays true and bUpdated, which marks that an
					// installer ran, stays false.
					if (utClass.equals(HNSInstaller.class)) {
						objHNS = (HNSInstaller) utClass.newInstance();
						m_bChkFlag = objHNS.upgradeSoftware(strSoftwareName);
						bUpdated = true;
					}
				}

				// Taken for a component named AddValue or NERA whatever the flag is, and for the
				// long manufacturer name only while the flag is set; the message joins the UT
				// name, two text resources and the install file name.
				if ((m_bChkFlag && strUTFromCompBO
						.equalsIgnoreCase("Thrane & Thrane"))
						|| (strUTFromCompBO
								.equalsIgnoreCase("AddValue") || strUTFromCompBO
								.equalsIgnoreCase("NERA"))) {
					String strMessage = componentBO.getUTName()
							+ " "
							+ messageConstants.getMapValue(MSG1_INSTALL_FIRMWARE)
							+ componentBO.getNextInstallInfo().getFileName()
							+ messageConstants.getMapValue(MSG2_INSTALL_FIRMWARE);

					flag = JOptionPane.showConfirmDialog(
							VersionsAndAvailabilityUI.m_objContainerDialog,
							strMessage, "Information",
							JOptionPane.DEFAULT_OPTION);
				} else if (m_bChkFlag) { // a failed upgrade keeps the firmware file and the versions
					// The versions rotate: current becomes previous, next becomes current and next
					// is emptied, and a new ComponentBO carrying them is written to the versions
					// file.
					objPreviousInstallInfo = objCurrentInstallInfo;
					objCurrentInstallInfo = objNextInstallInfo;
					objNextInstallInfo = null;

					objCompBO = new ComponentBO(componentBO.getSoftwareType(),
							componentBO.getOSName(), componentBO.getUTName(),
							componentBO.getLanguage(),
							componentBO.getInstallMode(),
							objCurrentInstallInfo, objPreviousInstallInfo,
							objNextInstallInfo);

					m_objUpdateResourceManager
							.updateVersionAt(objCompBO,
									"com/weldazo/configfiles/MMIVersions.xml");

					// is-installed under current-install becomes "true" only when an installer
					// ran, and only then is the firmware file deleted.
					String strExecuted = new Boolean(bUpdated).toString();
					m_objUpdateResourceManager.updateVersionAt(componentBO
							.getSoftwareType(),
							"current-install",
							"is-installed",
							strExecuted,
							"com/weldazo/configfiles/MMIVersions.xml");

					if (bUpdated) {
						installFileName.delete();
					}
				}
			} // ---- if(m_bChkFlag)
		} catch (ClassNotFoundException e) {
			m_bChkFlag = false;

			throw new NoClassFoundException("NoClassFoundException");

		} catch (InstantiationException e) {
			m_bChkFlag = false;

			throw new InitializationException("InitializationException");

		} catch (IllegalAccessException e) {
			m_bChkFlag = false;

			throw new InvalidAccessException("InvalidAccessException");
		} catch (XMLReadException e) {
			m_bChkFlag = false;

			throw new XMLReadException("XMLReadException");
		} catch (FileReadErrorException e) {
			m_bChkFlag = false;

			throw new FileReadErrorException("FileReadErrorException");
		}
		return m_bChkFlag;
	}

	public void rollbackSoftware(ComponentBO componentBO) {
	}

	/**
	 * Loads an installer class by its simple name and, if it is one of three known installer
	 * types, creates it and calls upgradeSoftware; failures are only printed.
	 */
	public static void main(String[] args) {
		String strUTClassName = "TTInstaller";
		try {
			Class utClass = Class
					.forName("com.weldazo.update.service." + strUTClassName);

			if (utClass.equals(HNSInstaller.class)) {
				HNSInstaller objHNS = (HNSInstaller) utClass.newInstance();
				objHNS.upgradeSoftware("");
			} else if (utClass.equals(TTInstaller.class)) {
				System.out.println("instance created..." + strUTClassName);
				TTInstaller objTT = (TTInstaller) utClass
						.newInstance();
				System.out.println("instance created..." + objTT.getClass());
				objTT.upgradeSoftware("");
			} else if (utClass.equals(AddValueInstaller.class)) {
				AddValueInstaller objAddValue = (AddValueInstaller) utClass
						.newInstance();
				objAddValue.upgradeSoftware("");
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();

		} catch (InstantiationException e) {
			e.printStackTrace();

		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

	}

}
