package com.weldazo.update.service;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.update.service.connection.FTPConnection;
import com.weldazo.update.ui.UpdateConstants;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

/**
 * This class represents Hughes Network system Software installation.
 * @see com.weldazo.exception.FileReadErrorException
 * @see com.weldazo.exception.PropertyFileValueMissingException
 * @see com.weldazo.update.service.connection.FTPConnection
 * @see com.weldazo.update.ui.UpdateConstants
 * @see com.weldazo.update.service.UpdateUtils
 */
public class HNSInstaller {
	/**
	 * Both fields stay null if the constructor's lookups throw, because that exception is only
	 * printed.
	 */
	LogController m_logController = null;
	UpdateUtils m_objUpdateUtils = null;

	/**
	 * Constructor
	 */
	public HNSInstaller() {
		try {
			m_logController = LogController.getLogController();
			m_objUpdateUtils = new UpdateUtils();
		} catch (Exception e) {
			e.printStackTrace();
		} // end of catch
	} // end of default constructor

	/**
	 * This method is Uploading files for HughesNetworkSystem to the UT by
	 * checking whether UT is in boot mode or in normal mode
	 * @param filePath
	 * @return boolean status
	 */
	public boolean upgradeSoftware(String filePath) {
		boolean isUTInBOOTMode = false;
		boolean checkFlag = false;
		boolean status = false;
		try {
			m_logController
					.addLogMsg(
							"event",
							"info",
							"HNS Terminal upgrading ::Upgrading the Terminal software, Sending \"at\" to check whether UT is in 'boot' mode or in 'normal' mode ");
			// performAction("AT") is used to know whether UT is in boot mode or
			// normal mode
			status = ActionManager.getActionManager().performAction("AT");
			// Only ActionManager.isTimeout decides boot mode. A false result without a timeout
			// still takes the normal-mode path below.
			if (status) {
				m_logController
						.addLogMsg(
								"event",
								"info",
								"HNS Terminal upgrading ::received response for \"at\" is OK, So UT is in normal mode");
			} // end of if
			// if timeout is happened for the performAction("AT"), it is
			// understood that the UT is in boot mode.
			if (ActionManager.isTimeout) {
				// UT is in boot mode
				isUTInBOOTMode = true;
				// In boot mode the files are uploaded without stopping traffic or rebooting; the
				// log asks for a manual reboot instead.
				m_logController
						.addLogMsg(
								"event",
								"info",
								"HNS Terminal upgrading ::didn't get response for \"at\", So assuming UT is in 'boot' mode ");
				// upload the files to UT
				checkFlag = uploadSoftware(filePath);
				// if the checkFlag is false, it will report error to the user
				// saying that "Failed to upgrade the Terminal software"
				if (!checkFlag) {
					m_logController
							.addLogMsg("event", "info",
									"HNS Terminal upgrading :Failed to upgrade the Terminal software");
				} // end of if
				// if the checkFlag is true, it will report info saying
				// "Terminal software has been upgraded successfully, Need to
				// reboot the terminal"
				else {
					m_logController
							.addLogMsg(
									"event",
									"info",
									"HNS Terminal upgrading :Terminal software has been upgraded successfully, Need to reboot the terminal");
				} // end of else
			} // end of outer if
			// UT is not in boot mode, it is in normal mode.
			if (!isUTInBOOTMode) {
				// if UT stops receiving further traffic
				if (requestUTToStopRxTraffic()) {
					m_logController
							.addLogMsg(
									"event",
									"info",
									"Update Functionality ::received response for \"at\" is OK, So UT is in normal mode");
					// upload the files to UT
					checkFlag = uploadSoftware(filePath);
					// if checkFlag is false, report error to user saying
					// "Failed to upgrade the Terminal software"
					if (!checkFlag) {
						m_logController
								.addLogMsg("event", "info",
										"HNS Terminal upgrading :Failed to upgrade the Terminal software");
					}// end of if
					// if checkFlag is true, report info saying
					// "Terminal software has been upgraded successfully,
					// rebooting the terminal"
					else {
						// The reboot result replaces checkFlag, so a failed reboot makes the
						// method return false even though the files were uploaded.
						m_logController
								.addLogMsg(
										"event",
										"info",
										"HNS Terminal upgrading :Terminal software has been upgraded successfully, rebooting the terminal");
						// reboot the MT by sending request to the UT
						checkFlag = rebootMT();
						// if the checkFlag is false, the terminal has to be
						// rebooted by hand to complete the upgrade process
						if (!checkFlag) {
							m_logController
									.addLogMsg(
											"event",
											"info",
											"HNS Terminal upgrading ::Failed to reboot the Termial, please reboot the terminal to complete the Termial upgrade proces");
						}// end of if
						// if checkFlag is true, that means MT is rebooted.
						else {
							m_logController
									.addLogMsg(
											"event",
											"info",
											"HNS Terminal upgrading ::Terminal has been rebooted successfully after upgrading the software");
						} // end of else
					} // end of else
				} // end of outer if
				// if requestUTToStopRxTraffic() is false, report the error to
				// the user saying "Failed to Upgrade the terminal software"
				else {
					m_logController
							.addLogMsg("event", "info",
									"HNS Terminal upgrading ::Failed to Upgrade the terminal software,at+cfun=4,0 is not success");
					checkFlag = false;
				} // end of else
			} // end of if
		} // end of try
		catch (TimeOutException e) {
			// Every terminal or connection failure is logged and turned into a false result; none
			// of them reach the caller.
			m_logController.addLogMsg("event", "info",
					"HNS Terminal upgrading :Failed to upgrade the Terminal software");
			checkFlag = false;
		} // end of catch
		catch (UTStateErrorException utseEx) {
			m_logController.addLogMsg("event", "info",
					"HNS Terminal upgrading :Failed to upgrade the Terminal software");
			checkFlag = false;
		} // end of catch
		catch (UTStateFatalException utsfEx) {
			m_logController.addLogMsg("event", "info",
					"HNS Terminal upgrading :Failed to upgrade the Terminal software");
			checkFlag = false;
		} // end of catch
		catch (ConnectionException cEx) {
			m_logController.addLogMsg("event", "info",
					"HNS Terminal upgrading :Failed to upgrade the Terminal software");
			checkFlag = false;
		} // end of catch
		catch (BusinessException be) {
			m_logController.addLogMsg("event", "info",
					"HNS Terminal upgrading :Failed to upgrade the Terminal software");
			checkFlag = false;
		} // end of catch
		return checkFlag;
	} // end of upgradeSoftware(String filePath) method

	/**
	 * This method is for requesting UT to stop receiving
	 * traffic from MT
	 * @return boolean
	 * @throws UTStateErrorException
	 * @throws UTStateFatalException
	 * @throws TimeOutException
	 * @throws ConnectionException
	 * @throws BusinessException
	 */
	private boolean requestUTToStopRxTraffic() throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException,
			BusinessException {
		boolean utStop = true;
		// reboot parameters "4", "0" (at+cfun=4,0)
		ResetBO reset = new ResetBO("4", "0");
		// Both this method and rebootMT perform the same "reboot_ut" action. They differ only in
		// the parameters stored on the shared CIFDataModelBO just before it, here "4","0" and
		// there "0","1".
		CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(reset);
		utStop = ActionManager.getActionManager().performAction("reboot_ut");
		return utStop;
	} // end of requestUTToStopRxTraffic() method

	/**
	 * This method is for rebooting the MT to complete the software upgradation
	 * process
	 * @return boolean whether MT rebooted successfully or not
	 * @throws UTStateErrorException
	 * @throws UTStateFatalException
	 * @throws TimeOutException
	 * @throws ConnectionException
	 * @throws BusinessException
	 */
	private boolean rebootMT() throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException,
			BusinessException {
		boolean rebootMT = true;
		// reboot parameters "0", "1"
		ResetBO reset = new ResetBO("0", "1");
		CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(reset);
		rebootMT = ActionManager.getActionManager().performAction("reboot_ut");
		return rebootMT;
	} // end of rebootMT() method

	/**
	 * This method is for Uploading files for HughesNetworkSystem to the UT
	 * @param filePath
	 * @return boolean status
	 * @throws FileReadErrorException
	 */
	private boolean uploadSoftware(String filePath)
			throws FileReadErrorException {
		String ipAddress = null;

		String portNumber = null;

		String userName = null;

		String password = null;

		String HNSDir = null;

		String HNSCheckSumFile = null;

		String HNSBin = null;

		String HNSBgan = null;

		boolean isUploaded = false;

		int portNo = 0;

		int status = 0;

		String osName = null;

		Properties propHNSConfig = null;

		Properties propFTPConfig = null;
		try {

			try {
				propHNSConfig = new java.util.Properties();

				propHNSConfig = m_objUpdateUtils.readPropertyFile(
						UpdateConstants.HNS_CONFIG);

				// A missing key makes getProperty return null, so trim throws
				// NullPointerException, which none of the catches here handle.
				HNSDir = propHNSConfig.getProperty("HNSDIR")
						.trim();
				HNSCheckSumFile = propHNSConfig
						.getProperty("HNSCHECKSUM").trim();
				HNSBin = propHNSConfig.getProperty("HNSBIN").trim();
				HNSBgan = propHNSConfig.getProperty("HNSBGAN")
						.trim();

				// log Properties
				m_logController.addLogMsg("debug", "info", getClass().getName()
						+ ":" + "HNSDir " + HNSDir);
				m_logController.addLogMsg("debug", "info", getClass().getName()
						+ ":" + "HNSCheckSumFile " + HNSCheckSumFile);
				m_logController.addLogMsg("debug", "info", getClass().getName()
						+ ":" + "HNSBin " + HNSBin);
				m_logController.addLogMsg("debug", "info", getClass().getName()
						+ ":" + "HNSBgan " + HNSBgan);
				// isUploaded acts as a running "all steps so far succeeded" flag across config
				// loading, port parsing and the transfer, not only the upload itself.
				isUploaded = true;
				propHNSConfig = null;
			} // end of try
			catch (FileReadErrorException e) {
				m_logController
						.addLogMsg("event", "info",
								"HNS Terminal upgrading ::HNS upload config file is not present/corrupted");
				e.printStackTrace();
				isUploaded = false;
				propHNSConfig = null;

			} // end of catch
			catch (PropertyFileValueMissingException e) {
				m_logController
						.addLogMsg("event", "info",
								"HNS Terminal upgrading ::HNS upload config file is not present/corrupted");
				e.printStackTrace();
				isUploaded = false;
				propHNSConfig = null;

			} // end of catch
		} // end of try
		finally { // cleaning the propHNSConfig object
			propHNSConfig = null;
		} // end of finally
		if (isUploaded) {
			try {
				try {
					propFTPConfig = new java.util.Properties();

					propFTPConfig = m_objUpdateUtils.readPropertyFile(
							UpdateConstants.FTP_DETAILS);

					ipAddress = propFTPConfig.getProperty("IP").trim();
					portNumber = propFTPConfig.getProperty("PORT")
							.trim();
					userName = propFTPConfig.getProperty("USER").trim();
					password = propFTPConfig.getProperty("PWD").trim();

					// log Properties
					m_logController.addLogMsg("debug", "info", getClass().getName()
							+ ":" + "IPAddress " + ipAddress + " PORT "
							+ portNumber);
					m_logController.addLogMsg("debug", "info", getClass().getName()
							+ ":" + "USER " + userName);
					m_logController.addLogMsg("debug", "info", getClass().getName()
							+ ":" + "PWD " + "****");
					isUploaded = true;
					propFTPConfig = null;
				} // end of try
				catch (FileReadErrorException e) {
					m_logController
							.addLogMsg("event", "info",
									"HNS Terminal upgrading ::FTP details config file is not present/corrupted");
					e.printStackTrace();
					isUploaded = false;
					propFTPConfig = null;

				} // end of catch
				catch (PropertyFileValueMissingException e) {
					m_logController
							.addLogMsg("event", "info",
									"HNS Terminal upgrading ::FTP details config file is not present/corrupted");
					e.printStackTrace();
					isUploaded = false;
					propFTPConfig = null;

				} // end of catch
			} // end of try
			finally { // cleaning the propFTPConfig object
				propFTPConfig = null;
			} // end of finally
		} // end of if
		if (isUploaded) {
			try {
				// A non-numeric port stops the upload. portNo is used only on the Windows path.
				portNo = Integer.parseInt(portNumber);
			} // end of try
			catch (NumberFormatException e) {
				e.printStackTrace();
				isUploaded = false;
			} // end of catch
		} // end of if
		// Any os.name that does not contain "windows" takes the MacFTP branch.
		osName = System.getProperty("os.name").toLowerCase();

		if (isUploaded && osName.indexOf("windows") != -1) {
			FTPConnection ftpClient = new FTPConnection(1);
			ftpClient.setHost(ipAddress, portNo);
			ftpClient.setPass(userName, password);

			// Connection performed
			int iStatus = ftpClient.loginServer();
			// loginServer returns 0 on success; any other value stops the transfer.
			if (iStatus != 0) {
				m_logController.addLogMsg("event", "info",
						"HNS Terminal upgrading ::Failed to Login FTP");
				isUploaded = false;
			} // end of inner if
			if (isUploaded) {
				try {
					ftpClient.setMode();
				} // end of try
				catch (IOException e) {
					e.printStackTrace();
					isUploaded = false;
				} // end of catch
			} // end of if
			if (isUploaded) {

				m_logController.addLogMsg("event", "info",
						"HNS Terminal upgrading ::Uploading checksum.txt into /tffs0/ directory");
				status = ftpClient.cd(HNSDir);

				// Only -1 counts as failure. A nonzero cd result other than -1 skips the send but
				// leaves isUploaded true.
				if (status == 0) {
					// The same local file is sent under both remote names, HNSCheckSumFile here
					// and HNSBgan below.
					status = ftpClient.sendFile(filePath, HNSCheckSumFile);
				}
				m_logController.addLogMsg("event", "info",
						"The status of the upload checksum.txt " + status);

				if (status == -1) {
					isUploaded = false;
				} // end of if
			} // end of if
			if (isUploaded) {
				m_logController.addLogMsg("event", "info",
						"HNS Terminal upgrading ::Uploading bgan.bin into /tffs0/bin/ directory");
				status = ftpClient.cd(HNSBin);

				if (status == 0) {
					status = ftpClient.sendFile(filePath, HNSBgan);
				}

				m_logController.addLogMsg("event", "info",
						"The status of the upload bgan.bin " + status);
				if (status == -1) {
					isUploaded = false;
				} // end of if
			} // end of if
			// The connection is closed whenever this branch was entered, including after a failed
			// login.
			ftpClient.closeServer();
		} // end of outer if
		else if (isUploaded) {
			// MacFTP uploads from the unpacked firmware zip
			String zipFolderName = new File(filePath).getName();
			String unzipPath = UpdateConstants.MAC_SOFTWARE_DOWNLOAD_PATH
					+ zipFolderName.substring(0, zipFolderName.lastIndexOf('.')) + UpdateConstants.FILE_SEPARATOR;
			m_objUpdateUtils.unzip(filePath, unzipPath);
			MacFTP macftp = new MacFTP(ipAddress, userName, password);
			boolean isFTPOpen = macftp.connect();
			isUploaded = isFTPOpen;
			if (isFTPOpen) {
				isUploaded = macftp.putFile(unzipPath);
				macftp.close();
			}
			try {
				// The caller is blocked for 40000 ms whether or not the upload succeeded; an
				// interrupt only ends the wait early.
				Thread.sleep(40000);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} // end of else if
		return isUploaded;
	} // end of uploadSoftware(String filePath) method

} // end of HNSInstaller class
