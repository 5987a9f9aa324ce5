/*
 * Uploads update files to a terminal over FTP through an FtpBean connection. A caller is expected
 * to construct it with address and credentials, call connect, then putFile with a local directory,
 * and finally close. putFile reads file and directory names from the HNS configuration properties
 * and uploads a checksum file and a binary file. Failures are logged and reported as false rather
 * than thrown.
 */
package com.weldazo.update.service;

import com.weldazo.log.service.LogController;

import ftp.FtpBean;
import ftp.FtpObserver;

import java.util.Properties;

/**
 * This class user to upload the file on terminal
 * In this class user to create FTP connection with termianl to upload a file.
 * 
 *
 */
public class MacFTP implements FtpObserver {
	FtpBean ftp;
	String ipAddress = null;
	String username = null;
	String password = null;
	/**
	 * Runs during field initialization, before the constructor body, and is null if the logger
	 * lookup throws.
	 */
	LogController m_logController = getLogger();
	UpdateUtils m_objUpdateUtils =null;
	

	public MacFTP(String ip, String user, String pass) {
		ipAddress = ip;
		username = user;
		password = pass;

		// Only creates the client; no connection exists until connect() is called.
		ftp = new FtpBean();
		m_objUpdateUtils=  new UpdateUtils();
	}

	/**
	 * This function will create a FTP connection with terminal by using user ID
	 * and Password
	 */
	public boolean connect() {

		boolean isFTPConnOpen = false; 
		try {
			m_logController.addLogMsg("event", "info",
					"Update Functinality ::Opening FTP connection");
			// The flag becomes true only if this call returns without throwing, so any exception
			// yields false.
			ftp.ftpConnect(ipAddress, username, password);
			isFTPConnOpen = true;

		}

		catch (Exception ex) {
			ex.printStackTrace();
			m_logController
					.addLogMsg("event", "info",
							"Update Functinality ::Error while opening FTP connection");
			m_logController.addLogMsg(
					"debug",
					"info",
					this.getClass().getName() + ":" + "Exception"
							+ " while connecting to FTP server");
		}
		return isFTPConnOpen;
	}

	/**
	 * This method used to close the FTP connection
	 * 
	 */
	public void close() {
		try {
			// Errors on close are logged at debug level and not rethrown.
			ftp.close();
		}

		catch (Exception e) {
			m_logController.addLogMsg("debug", "info",
					this.getClass().getName() + ":" + e);
		}

	}

	/**
	 * FtpObserver progress callback, left empty so transfer progress is ignored.
	 */
	public void byteRead(int bytes) {

	}

	/**
	 * This function will upload a file to terminal
	 * @param path
	 * @return true or false
	 */
	public boolean putFile(String path) {
		m_logController.addLogMsg(
				"debug",
				"info",
				this.getClass().getName() + ":"
				+ "The path is: " + path);

		boolean isUploadSuccess = false;
		String HNSDir = null;
		String HNSCheckSumFile = null;
		String HNSBin = null;
		String HNSBgan = null;
		Properties propHNSConfig=null;
		try {
			propHNSConfig= new Properties();
			
			// A missing key makes trim() below throw, which the catch turns into a false result.
			propHNSConfig = m_objUpdateUtils.readPropertyFile(com.weldazo.update.ui.UpdateConstants.HNS_CONFIG);
					
			HNSDir = propHNSConfig.getProperty("HNSDIR").trim();
			HNSCheckSumFile = propHNSConfig.getProperty("HNSCHECKSUM").trim();
			HNSBin = propHNSConfig.getProperty("HNSBIN").trim();
			HNSBgan = propHNSConfig.getProperty("HNSBGAN").trim();
			m_logController
					.addLogMsg("event", "info",
							"Update Functinality ::Uploading checksum.txt into /tffs0/ directory");

			// For example, path "/tmp/pkg" with HNSDIR "tffs0" and HNSCHECKSUM "checksum.txt"
			// sends "/tmp/pkg/checksum.txt" to "/tffs0/checksum.txt".
			ftp.putBinaryFile(path + "/" + HNSCheckSumFile, "/" + HNSDir + "/"
					+ HNSCheckSumFile);
			m_logController
					.addLogMsg("event", "info",
							"Update Functinality ::Uploading bgan.bin into /tffs0/bin directory");
			// Runs only if the checksum upload succeeded, and places the file one level deeper,
			// under the HNSBIN directory.
			ftp.putBinaryFile(path + "/" + HNSBgan, "/" + HNSDir
					+ "/" + HNSBin + "/" + HNSBgan);
			// Reached only after both uploads finish without an exception.
			isUploadSuccess = true;
			propHNSConfig=null;
		}
		catch (Exception ex) {
			m_logController.addLogMsg("event", "error",
					"Update Functinality ::Error while uploading file.");
			m_logController.addLogMsg("debug", "info",
					this.getClass().getName() + ":" + "Exception while putting "
							+ "file on the FTP server");
			ex.printStackTrace();
			propHNSConfig=null;
		}
		finally{
			propHNSConfig=null;
		}
		return isUploadSuccess;
	}

	public void byteWrite(int bytes) {

	}

	private LogController getLogger() {
		LogController logger = null;
		try {
			logger = LogController.getLogController();
		}
		catch (Exception e) {

		}
		return logger;
	}
}
