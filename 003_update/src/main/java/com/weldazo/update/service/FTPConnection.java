package com.weldazo.update.service;

import com.weldazo.exception.FileReadErrorException;
import com.weldazo.log.service.LogController;
import com.weldazo.update.ui.UpdateConstants;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import sun.net.TelnetOutputStream;
import sun.net.ftp.FtpClient;

public class FTPConnection {
	private FtpClient ftpClient;
	private String strHost = "";
	private String strUser = "";
	private String strPass = "";
	private int iPort = 21;
	private int iMode = 0;
	LogController m_logController;
	

	/**
	 * Constructor to get the UID and PWD and URL for FTP connection.
	 * @param iMode
	 * @param strHost
	 * @param iPort
	 * @param strUser
	 * @param strPass
	 */
	public FTPConnection(int iMode, String strHost, int iPort, String strUser,
            			String strPass) {
         
        // If the log controller can't be obtained, the error is dropped and m_logController stays
        // null, and sendFile uses it after an upload.
        try {
        	 m_logController  = LogController.getLogController();
        } catch(Exception e) {
        	
        }
        ftpClient = new FtpClient();
        this.iMode = iMode;
        this.strHost = strHost;
        this.iPort = iPort;
        this.strUser = strUser;
        this.strPass = strPass;
        
    }

	/**
	 * Set Mode: ASCII for mode 0, binary otherwise
	 * @throws IOException if any FTP error happen.
	 */
	public void setMode() throws IOException {
		if (iMode == 0) {
			ftpClient.ascii();
		} else {
			// A failure switching to binary is ignored, and loginServer still returns 0.
			try {
				ftpClient.binary();
			} catch(Exception e) {
				return;
			}
		}
	}

	/**
	 * Log in to Server based on UID and PWD and, returns error code -1, if fails.
	 * @return SUCCESS (0) or ERROR (-1)
	 */
	public int loginServer() {
		// Returns 0 only after the server opened, login succeeded and the mode was set; otherwise
		// -1.
		int iRet = -1;
        
		try {
			ftpClient.openServer(strHost, iPort);			
		} catch(IOException ioe) {
			return iRet;
		}
		if ( ftpClient.serverIsOpen() ) {
			try { 
				ftpClient.login(strUser, strPass);
				setMode();
				iRet = 0;
			} catch (IOException e) { 
				return iRet;
			}
		}
		return iRet;
	}

	/**
	 * Close the Server connection
	 * @return SUCCESS (0) or ERROR (-1)
	 */
	public int closeServer() {
		int iRet = 0;
		try {
			ftpClient.closeServer();
		} catch (IOException e) {
			iRet = -1;
		}
		return iRet;
	}

	/**
	 * Unzip the given archive and send one of its files to the server
	 * @param strFilePath  Full path of the zip file
	 * @param strFileName  Name of the file inside the archive to send
	 * @return           SUCCESS (0) or ERROR (-1)
	 */
	public int sendFile(String strFilePath, String strFileName) {
		int iRet = 0;
		int iValue = 0;
		RandomAccessFile localFile  = null;
		 TelnetOutputStream telnetOutput = null;
		
		DataOutputStream dataOutput = null;

		String destFilePath = null;
		
		try {
			/*
			 * Removing the extension from the file name
			 */

			String zipFolderName = new File(strFilePath).getName();
			// Drops the last extension, for example "pkg.zip" becomes "pkg", which names the
			// folder the archive is unzipped into.
			zipFolderName = zipFolderName.substring(0, zipFolderName
					.lastIndexOf('.'));
			
			destFilePath = UpdateConstants.SOFTWARE_DOWNLOAD_PATH+ zipFolderName + "/";

			/*
			 * Unzip the file
			 */

			new UpdateUtils().unzip(strFilePath,
					destFilePath);

			localFile = new RandomAccessFile(destFilePath + strFileName, "r");
			localFile.seek(0);
			
			// The file is stored under the same name in the server's current directory, which cd
			// sets.
			telnetOutput  = ftpClient.put(strFileName);
			
			dataOutput =  new DataOutputStream(telnetOutput);
			// The copy runs one byte at a time until the end of the local file.
			while(localFile.getFilePointer() < localFile.length()  ) {
				
				 iValue = localFile.read();
				 
				 dataOutput.write(iValue);
			}
			telnetOutput.flush();
			telnetOutput.close();
			m_logController.addLogMsg("event", "info", "In FTPConnection, closed the telnetOutPutStream telnetOutput.close() ");
			
			localFile.close();
			dataOutput.flush();
			dataOutput.close();
			m_logController.addLogMsg("event", "info", "In FTPConnection, closed the dataOutputStream dataOutput.close(); ");
			
		} catch(IOException e) {
			iRet = -1;
		} catch (FileReadErrorException e) {
			System.out.println("exception : "+e);
			iRet = -1;
			}
		
		
		
		try {
			// There is a 5-second pause after every send, whether it succeeded or failed.
			Thread.sleep(5000);
		} catch(InterruptedException ie) {

		}
			
		return iRet;
	}

	/**
	 * change dir in server which are send message	
	 * @param strPath Path file to change
	 * @return SUCCESS (0) or ERROR (-1)
	 */
	public int cd(String strPath) {
		int iRet = 0;
		try {
			ftpClient.cd(strPath);
		}catch (IOException e) {
			iRet = -1;
		}
		return iRet;
	}

}
