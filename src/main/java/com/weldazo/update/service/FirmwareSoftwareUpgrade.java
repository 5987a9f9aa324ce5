/*
 * Checks whether a downloaded terminal firmware file fits the connected terminal and, for
 * terminals that need one, runs an installer class. upgrade compares the component's terminal name
 * with UpdateManager.m_strUTName and requires a recorded next install whose file exists. It then
 * either shows an information dialog for the TT, AddValue and Nera terminals or loads
 * "<name>Installer" by reflection. On the installer path it shifts the component's install records
 * and writes them to the versions XML. m_bChkFlag carries the outcome through each step and is the
 * value upgrade returns.
 */
package com.weldazo.update.service;

import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.InitializationException;
import com.weldazo.exception.InvalidAccessException;
import com.weldazo.exception.NoClassFoundException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.UpdateConstants;
import com.weldazo.update.ui.VersionsAndAvailabilityUI;

import java.io.File;

import javax.swing.JOptionPane;

/**
 * This class is for upgrading the software of AddValue, Nera and Thrane&Thrane Terminals.
 * @see SoftwareUpgrade
 *
 */
public class FirmwareSoftwareUpgrade implements SoftwareUpgrade {

	/**
	 * Outcome flag, set to true at the start of each upgrade call and cleared by any failed check
	 * or exception.
	 */
	private boolean m_bChkFlag = false;

	/**
	 * Suffix joined to the terminal name to form the installer class name that is loaded by
	 * reflection.
	 */
	private static final String m_strInstaller = "Installer";

	private UpdateResourceManager m_objUpdateResourceManager = null;

	/**
	 * Constructor for the m_objUpdateResourceManager
	 */
	public FirmwareSoftwareUpgrade() {
		m_objUpdateResourceManager = new UpdateResourceManager();
	}

	/**
	 * Keys looked up in MessageConstants; the dialog text is the UT name, the first message, the
	 * file name, then the second message.
	 */
	private static final String MSG1_INSTALL_FIRMWARE = "msg1_FirmwareInstall";
	private static final String MSG2_INSTALL_FIRMWARE = "msg2_FirmwareInstall";
	private String strUTFromCompBO = null;
	private MessageConstants messageConstants = null;
	private String strCurrentUT = null;
	private File installFileName = null;
	LaunchPadModel launchPadModel = LaunchPadModel.getLaunchPadModel();

	/**
	 * This method is for upgrading the Software of the AddValue, Nera and Thrane&Thrane .
	 * @param componentBO
	 *            for reading the TerminalSoftware details
	 * @throws NoClassFoundException
	 *             if respective class can not be found
	 * @throws InstantiationException
	 *             if any Instantiation Exception
	 * @throws InvalidAccessException
	 *             if any user access exception
	 * @throws XMLReadException
	 *             if any xml reading exception
	 */
	public boolean upgrade(ComponentBO componentBO) throws FileNotFoundErrorException,
			InvalidAccessException, InitializationException, NoClassFoundException,
			XMLReadException, FileReadErrorException, ServerURLException, InstantiationException,
			IllegalAccessException, ClassNotFoundException {
		String strUTFromCompBO = null;
		String strCurrentUT = null;
		String strSoftwareName = null;
		String strUTClassName = null;
		InstallInfo objCurrentInstallInfo = null;
		InstallInfo objNextInstallInfo = null;
		InstallInfo objPreviousInstallInfo = null;
		boolean fileExists = false;
		Class utClass = null;
		HNSInstaller objHNS = null;
		boolean bUpdated = false;
		ComponentBO objCompBO = null;
		File installFileName = null;
		 // Set to true here so that an earlier call's result does not carry into this one.
		 m_bChkFlag= true;
		int flag = -1;
		try {
			MessageConstants messageConstants = MessageConstants.getInstance();
			objCurrentInstallInfo = componentBO.getCurrentInstallInfo();
			objNextInstallInfo = componentBO.getNextInstallInfo();
			objPreviousInstallInfo = componentBO.getPreviousInstallInfo();
			strUTFromCompBO = componentBO.getUTName();
			// The connected terminal's name comes from UpdateManager's static field, not from the
			// component.
			strCurrentUT = UpdateManager.m_strUTName;
			String strCurrentSoftware = UpdateManager.strCurrentSoftware;
			System.out.println("CurrentUT :" + strCurrentUT);
			/*#############################  FOR LAUNCHPAD ####################################*/
			if (strCurrentSoftware.equalsIgnoreCase("LaunchPad")) {
				String strMessage = componentBO.getUTName()  + " "
				+ messageConstants.getMapValue(MSG1_INSTALL_FIRMWARE)
				+ componentBO.getNextInstallInfo().getFileName()
				+ messageConstants.getMapValue(MSG2_INSTALL_FIRMWARE);
				flag = JOptionPane
				.showConfirmDialog(
								VersionsAndAvailabilityUI.m_objContainerDialog,
								strMessage,
								"Information",
								JOptionPane.DEFAULT_OPTION);
				return true;
			}
			/*#############################  FOR LAUNCHPAD ####################################*/
			
			if (strCurrentUT.contains("NERA") || strCurrentUT.contains("Nera")) {
				strCurrentUT = "Nera";
			}
			System.out.println("strUTFromCompBO :"+strUTFromCompBO);
			// A terminal mismatch or a missing next install stops the upgrade.
			if (!(strUTFromCompBO.equalsIgnoreCase(strCurrentUT)) || objNextInstallInfo == null) {
				m_bChkFlag = false;
			}
			if (m_bChkFlag) {
				strSoftwareName = objNextInstallInfo.getFileName();
			}
			// strSoftwareName stays null whenever the flag was already cleared, so this branch
			// also catches the earlier failures.
			if (strSoftwareName == null) {
				m_bChkFlag = false;
			} else {
				// A relative file name is resolved against the working directory.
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
				// These three terminals keep the flag true and go on to the dialog below, without
				// any installer.
				if (strCurrentUT.equalsIgnoreCase("TT")
						|| strCurrentUT.equalsIgnoreCase("AddValue")
						|| strCurrentUT.equalsIgnoreCase("Nera")) {
					m_bChkFlag = true;
				} else {
					// other terminals are handled by a "<UT name>Installer" class
					strUTClassName = strCurrentUT + m_strInstaller;
					// For example, "HNS" loads com.weldazo.update.service.HNSInstaller; a name
					// with no matching class throws ClassNotFoundException, which is rethrown
					// below as NoClassFoundException.
					utClass = Class.forName("com.weldazo.update.service" + "."
							+ strUTClassName);
					// Only HNSInstaller runs; any other class that loads leaves the flag true and
					// bUpdated false.
					if (utClass.equals(HNSInstaller.class)) {
						objHNS = (HNSInstaller) utClass.newInstance();
						m_bChkFlag = objHNS.upgradeSoftware(strSoftwareName);
						bUpdated = true;
					}
				}
				// Because && binds tighter than ||, this reads (flag and Thrane & Thrane) or
				// AddValue or NERA, so the last two show the dialog whatever the flag is.
				if(m_bChkFlag && strUTFromCompBO.equalsIgnoreCase("Thrane & Thrane")||strUTFromCompBO.equalsIgnoreCase("AddValue")||strUTFromCompBO.equalsIgnoreCase("NERA"))
				{
					
					String strMessage = componentBO.getUTName()  + " "
					+ messageConstants.getMapValue(MSG1_INSTALL_FIRMWARE)
					+ componentBO.getNextInstallInfo().getFileName()
					+ messageConstants.getMapValue(MSG2_INSTALL_FIRMWARE);
					flag = JOptionPane
					.showConfirmDialog(
									VersionsAndAvailabilityUI.m_objContainerDialog,
									strMessage,
									"Information",
									JOptionPane.DEFAULT_OPTION);
					
				}else if (m_bChkFlag) { // a failed upgrade keeps the firmware file and the versions
				// Rotates the records: previous takes current, current takes next, next is
				// cleared, and the rebuilt component is saved to the MMI versions XML.
				objPreviousInstallInfo = objCurrentInstallInfo;
				objCurrentInstallInfo = objNextInstallInfo;
				objNextInstallInfo = null;
				objCompBO = new ComponentBO(componentBO.getSoftwareType(),
						componentBO.getOSName(), componentBO.getUTName(),
						componentBO.getLanguage(), componentBO.getInstallMode(),
						objCurrentInstallInfo, objPreviousInstallInfo,
						objNextInstallInfo);
				m_objUpdateResourceManager.updateVersionAt(objCompBO, UpdateConstants.MMI_VERSIONS_XML);
				// is-installed becomes "true" only when HNSInstaller actually ran.
				String strExecuted = (new Boolean(bUpdated)).toString();
				m_objUpdateResourceManager.updateVersionAt(componentBO
						.getSoftwareType(), "current-install", "is-installed",
						strExecuted,UpdateConstants.MMI_VERSIONS_XML);
				if (bUpdated) {
					// The firmware file is deleted only after HNSInstaller ran.
					installFileName.delete();
				}
			}}
		} catch (ClassNotFoundException e) {
			// Each catch clears the flag and rethrows as the application's exception type with a
			// fixed message.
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

	/**
	 * This method is for rolling back the Software upgradation of the
	 * AddValue, Nera and Thrane&Thrane if needed.
	 * @param componentBO for reading the TerminalSoftware details
	 */
	public void rollbackSoftware(ComponentBO componentBO) {

	}

	public static void main(String[] args) {

	}

}
