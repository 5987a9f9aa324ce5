/*
 * Upgrades the terminal software over FTP. upgradeSoftware first probes the terminal with an AT
 * request: a timeout is taken to mean boot mode, and the file is uploaded at once. Any reply means
 * normal mode, so it first asks the terminal to stop with CFUN 4,0, uploads, and then reboots it
 * with CFUN 0,1. uploadSoftware reads the target directories and file names from one properties
 * file and the FTP login from another, then uses FTPConnection on Windows and MacFTP elsewhere.
 * Each outcome is logged through LogController and reported as a boolean, with checked exceptions
 * from the terminal requests turned into false.
 */
package com.weldazo.update.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.startup.service.StartupServiceProcessor;

import java.io.IOException;
import java.util.Properties;

public class HNSInstaller {
	/**
	 * Both fields are set in the constructor; if that throws, the error is only printed and the
	 * fields stay null.
	 */
	LogController m_logController = null;
	UpdateUtils m_objUpdateUtils = null;

	public HNSInstaller() {
		try {
			m_logController = LogController.getLogController();
			m_objUpdateUtils = new UpdateUtils();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only when the upload succeeded and, in normal mode, the reboot request also
	 * succeeded; a successful upload whose reboot fails therefore returns false.
	 */
	public boolean upgradeSoftware(String filePath) {
		StartupServiceProcessor serviceProcess = new StartupServiceProcessor();
		boolean isUTInBOOTMode = false;
		boolean checkFlag = false;

		try {
			m_logController.addLogMsg("event",
					"info", "HNS Terminal upgrading ::"
							+ "Upgrading the Terminal software, "
							+ "Sending \"at\" to check whether UT is in 'boot' mode or in 'normal' mode ");

			UTResponse atResponse = null;
			String strWriteAT = null;

			try {
				strWriteAT = null;
				// A null request string is passed to ATFunctionHandler as the probe.
				atResponse = new ATFunctionHandler().processRequest(strWriteAT);

				// A reply with errors is just not logged; it still counts as normal mode, because
				// only a timeout sets isUTInBOOTMode.
				if (!atResponse.hasErrors()) {
					// UT is in normal mode
					m_logController.addLogMsg("event",
							"info",
							"HNS Terminal upgrading ::"
									+ "received response for \"at\" is OK, So "
									+ "UT is in normal mode");

				}

			} catch (TimeOutException toEx) {
				// This inner catch handles only the probe's timeout; in boot mode the terminal is
				// neither stopped nor rebooted here, and the success message says a reboot is
				// needed.
				isUTInBOOTMode = true;
				m_logController.addLogMsg(
						"event",
						"info",
						"HNS Terminal upgrading ::"
								+ "didn't get response for \"at\", So assuming UT is in 'boot' mode ");

				checkFlag = uploadSoftware(filePath);

				if (!checkFlag) {
					m_logController.addLogMsg("event",
							"info",
							"HNS Terminal upgrading :"
									+ "Failed to upgrade the Terminal software");
				} else {
					m_logController.addLogMsg(
							"event",
							"info",
							"HNS Terminal upgrading :"
									+ "Terminal software has been upgraded successfully, "
									+ "Need to reboot the terminal");
				}
			}

			if (!isUTInBOOTMode) {
				// UT in normal mode, request it to stop
				// Rx Traffic
				// at+cfun=<fun>[,<rst>] - Terminal functionality state
				boolean utStop = requestUTToStopRxTraffic();
				// The upload runs only after the terminal accepts the stop request; if it refuses,
				// nothing is sent and the method returns false.
				if (utStop) {
					m_logController.addLogMsg("event",
							"info",
							"Update Functionality ::"
									+ "received response for \"at\" is OK, So "
									+ "UT is in normal mode");

					checkFlag = uploadSoftware(filePath);

					if (!checkFlag) {
						m_logController.addLogMsg("event",
								"info",
								"HNS Terminal upgrading :"
										+ "Failed to upgrade the Terminal software");
					} else {
						m_logController
								.addLogMsg(
										"event",
										"info",
										"HNS Terminal upgrading :"
												+ "Terminal software has been upgraded successfully, "
												+ "rebooting the terminal");

						// checkFlag is overwritten with the reboot result, so from here it no
						// longer reports the upload alone.
						checkFlag = rebootMT();

						if (!checkFlag) {
							m_logController
									.addLogMsg(
											"event",
											"info",
											"HNS Terminal upgrading ::"
													+ "Failed to reboot the Termial, "
													+ "please reboot the terminal to complete the Termial upgrade proces");
						} else {
							m_logController
									.addLogMsg(
											"event",
											"info",
											"HNS Terminal upgrading ::"
													+ "Terminal has been rebooted successfully after upgrading the software");
						}
					}
				} else {
					m_logController.addLogMsg("event",
							"info",
							"HNS Terminal upgrading ::"
									+ "Failed to Upgrade the terminal software,"
									+ "at+cfun=4,0 is not success");
					checkFlag = false;

				}
			}

		} catch (TimeOutException e) {
			// Timeouts caught here come from the CFUN requests, not from the probe, which has its
			// own handler above; every failure caught at this level is logged the same way and
			// gives false.
			m_logController.addLogMsg("event",
					"info",
					"HNS Terminal upgrading :"
							+ "Failed to upgrade the Terminal software");

			checkFlag = false;
		} catch (UTStateErrorException utseEx) {
			m_logController.addLogMsg("event",
					"info",
					"HNS Terminal upgrading :"
							+ "Failed to upgrade the Terminal software");

			checkFlag = false;
		} catch (UTStateFatalException utsfEx) {
			m_logController.addLogMsg("event",
					"info",
					"HNS Terminal upgrading :"
							+ "Failed to upgrade the Terminal software");
			checkFlag = false;

		} catch (ConnectionException cEx) {
			m_logController.addLogMsg("event",
					"info",
					"HNS Terminal upgrading :"
							+ "Failed to upgrade the Terminal software");

			checkFlag = false;

		} catch (BusinessException be) {
			m_logController.addLogMsg("event",
					"info",
					"HNS Terminal upgrading :"
							+ "Failed to upgrade the Terminal software");

			checkFlag = false;

		}
		return checkFlag;

	}

	/**
	 * Sends CFUN with arguments 4 and 0 through StartupServiceProcessor and returns true unless
	 * the response reports errors; state, timeout and connection failures propagate to
	 * upgradeSoftware.
	 */
	private boolean requestUTToStopRxTraffic() throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException,
			BusinessException {
		boolean utStop = true;

		UTResponse utResponse = null;

		// at+cfun=4,0 - Terminal functionality state
		ResetBO reset = new ResetBO("4", "0");

		StartupServiceProcessor serviceProcess = new StartupServiceProcessor();

		utResponse = serviceProcess.process("CFUN", reset);

		if (utResponse.hasErrors()) {
			utStop = false;
		}

		return utStop;

	}

	/**
	 * Same pattern as the stop request but with arguments 0 and 1; returns true unless the
	 * response reports errors.
	 */
	private boolean rebootMT() throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException,
			BusinessException {
		boolean rebootMT = true;

		// at+cfun=0,1 - Terminal functionality state
		ResetBO reset = new ResetBO("0", "1");

		StartupServiceProcessor serviceProcess = new StartupServiceProcessor();

		UTResponse utResponse = serviceProcess.process("CFUN", reset);
		if (utResponse.hasErrors()) {
			rebootMT = false;
		}

		return rebootMT;
	}

	/**
	 * Uploads the given file to the UT as the checksum file (into the
	 * configured HNS directory) and as the bgan binary (into the configured
	 * bin directory).
	 * 
	 * @param filePath
	 *            path of the file to upload
	 * 
	 * @return boolean value (true) if uploads successfully else false
	 */
	private boolean uploadSoftware(String filePath) {
		// isUploaded acts as a stage gate: each stage below runs only while it is still true, and
		// the first stage that fails clears it so the later ones are skipped.
		String ipAddress = null;
		String portNumber = null;
		String userName = null;
		String password = null;

		String HNSDir = null;
		String HNSCheckSumFile = null;
		String HNSBin = null;
		String HNSBgan = null;

		MacFTP macftp = null;
		boolean isUploaded = false;
		int portNo = 0;
		int status = 0;

		String osName = null;
		Properties propHNSConfig = null;
		Properties propFTPConfig = null;
		try {

			propHNSConfig = new Properties();
			propHNSConfig = m_objUpdateUtils
					.readPropertyFile("com/weldazo/configfiles/HNSConfig.properties");

			// All four keys are trimmed; read or missing-value errors from UpdateUtils are logged
			// as a missing or corrupted config file and stop the upload.
			HNSDir = propHNSConfig.getProperty("HNSDIR")
					.trim();
			HNSCheckSumFile = propHNSConfig
					.getProperty("HNSCHECKSUM").trim();
			HNSBin = propHNSConfig.getProperty("HNSBIN")
					.trim();
			HNSBgan = propHNSConfig.getProperty("HNSBGAN")
					.trim();

			m_logController.addLogMsg("debug",
					"info", getClass().getName() + ":"
							+ "HNSDir " + HNSDir);
			m_logController.addLogMsg("debug",
					"info", getClass().getName() + ":"
							+ "HNSCheckSumFile " + HNSCheckSumFile);
			m_logController.addLogMsg("debug",
					"info", getClass().getName() + ":"
							+ "HNSBin " + HNSBin);
			m_logController.addLogMsg("debug",
					"info", getClass().getName() + ":"
							+ "HNSBgan " + HNSBgan);

			isUploaded = true;
		} catch (FileReadErrorException e) {

			m_logController.addLogMsg("event",
					"info",
					"HNS Terminal upgrading ::"
							+ "HNS upload config file is not present/corrupted");
			e.printStackTrace();
			isUploaded = false;
		} catch (PropertyFileValueMissingException e) {

			m_logController.addLogMsg("event",
					"info",
					"HNS Terminal upgrading ::"
							+ "HNS upload config file is not present/corrupted");
			e.printStackTrace();
			isUploaded = false;
		} finally {

			propHNSConfig = null;
		}

		if (isUploaded) {
			try {

				propFTPConfig = new Properties();
				propFTPConfig = m_objUpdateUtils
						.readPropertyFile("com/weldazo/configfiles/HNSFTPDetails.properties");

				// Host, port, user and password come from a second file, which is read only after
				// the directory settings were read without error.
				ipAddress = propFTPConfig.getProperty("IP")
						.trim();
				portNumber = propFTPConfig
						.getProperty("PORT").trim();
				userName = propFTPConfig
						.getProperty("USER").trim();
				password = propFTPConfig
						.getProperty("PWD").trim();

				m_logController.addLogMsg("debug",
						"info", getClass().getName() + ":"
								+ "IPAddress " + ipAddress + " PORT "
								+ portNumber);
				m_logController.addLogMsg("debug",
						"info", getClass().getName() + ":"
								+ "USER " + userName);
				// The password is written to the debug log only as asterisks.
				m_logController.addLogMsg("debug",
						"info", getClass().getName() + ":"
								+ "PWD " + "****");

				isUploaded = true;

			} catch (FileReadErrorException e) {

				m_logController
						.addLogMsg(
								"event",
								"info",
								"HNS Terminal upgrading ::"
										+ "FTP details config file is not present/corrupted");
				e.printStackTrace();
				isUploaded = false;
			} catch (PropertyFileValueMissingException e) {

				m_logController
						.addLogMsg(
								"event",
								"info",
								"HNS Terminal upgrading ::"
										+ "FTP details config file is not present/corrupted");
				e.printStackTrace();
				isUploaded = false;
			} finally {

				propFTPConfig = null;
			}
		}

		if (isUploaded) {
			try {
				// A port that is not a whole number stops the upload before any connection is
				// made.
				portNo = Integer.parseInt(portNumber);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				isUploaded = false;
			}
		}

		// Any OS name containing "windows", compared in lower case, takes the FTPConnection path;
		// all others use MacFTP.
		osName = System.getProperty("os.name").toLowerCase();

		if (isUploaded) {
			if (osName.indexOf("windows") != -1) {

				FTPConnection ftpClient = new FTPConnection(
						1, ipAddress, portNo,
						userName, password);

				// A login status other than 0 counts as failure, yet closeServer below is still
				// called.
				int iStatus = ftpClient.loginServer();

				if (iStatus != 0) {
					m_logController.addLogMsg("event",
							"info",
							"HNS Terminal upgrading ::"
									+ "Failed to Login FTP");
					isUploaded = false;
				}

				if (isUploaded) {
					try {
						ftpClient.setMode();
					} catch (IOException e) {
						e.printStackTrace();
						isUploaded = false;
					}
				}

				if (isUploaded) {
					m_logController.addLogMsg(
							"event",
							"info",
							"HNS Terminal upgrading ::"
									+ "Uploading checksum.txt into /tffs0/ directory");

					// cd and sendFile share one status: a nonzero cd skips the send, and only -1
					// marks the stage failed, so another nonzero value keeps isUploaded true.
					status = ftpClient.cd(HNSDir);

					if (status == 0) {
						// The same local file is sent here under the checksum name and, in the
						// next stage, under the bgan name in the bin directory.
						status = ftpClient.sendFile(filePath, HNSCheckSumFile);
					}

					m_logController.addLogMsg("event",
							"info",
							"The status of the upload checksum.txt " + status);
					if (status == -1) {
						isUploaded = false;
					}
				}

				if (isUploaded) {
					m_logController
							.addLogMsg(
									"event",
									"info",
									"HNS Terminal upgrading ::"
											+ "Uploading bgan.bin into /tffs0/bin/ directory");

					status = ftpClient.cd(HNSBin);

					if (status == 0) {
						status = ftpClient.sendFile(filePath, HNSBgan);
					}

					m_logController.addLogMsg("event",
							"info",
							"The status of the upload bgan.bin " + status);
					if (status == -1) {
						isUploaded = false;
					}
				}
				// Reached after the FTPConnection stages whether they succeeded or not.
				ftpClient.closeServer();
			} else {

				// The non-Windows client gets no port, directory or remote file name; its putFile
				// result becomes the method's result.
				macftp = new MacFTP(ipAddress, userName, password);
				boolean isFTPOpen = macftp.connect();
				isUploaded = isFTPOpen;
				if (isFTPOpen) {
					isUploaded = macftp.putFile(filePath);
					macftp.close();
				}
				try {
					// The thread pauses for 40 000 ms after the MacFTP attempt, whether or not the
					// connection opened.
					Thread.currentThread().sleep(40000);
				} catch (Exception ex) {

					ex.printStackTrace();
				}
			}
		}
		return isUploaded;
	}
}
