/*
 * Wraps sun.net.ftp.FtpClient to upload one file taken from a zip archive to an FTP server. A
 * caller creates it with a transfer mode and sets host and credentials. It then calls loginServer
 * to connect, log in and apply the mode, followed by cd and sendFile, and finally closeServer. The
 * int-returning calls give 0 on success and -1 on failure instead of throwing, and connection or
 * login failures are also shown in dialogs over the launch pad window.
 */
package com.weldazo.update.service.connection;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.service.UpdateUtils;
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.UpdateConstants;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.ImageIcon;

import sun.net.TelnetOutputStream;
import sun.net.ftp.FtpClient;

public class FTPConnection {

	LogController m_logController ;
	private FtpClient ftpClient;
	private String strHost = "";
	private String strUser = "";
	private String strPass = "";
	private int iPort = 21;
	/**
	 * 0 selects ASCII transfers in setMode; any other value selects binary.
	 */
	private int iMode = 0;

	public FTPConnection(int iMode) {
		try{
			m_logController = LogController.getLogController();
		}catch(Exception e){
			
		}
		ftpClient = new FtpClient();
		this.iMode = iMode;
	}

	public void setHost(String strHost, int iPort) {
		this.strHost = strHost;
		this.iPort = iPort;
	}

	public void setPass(String strUser, String strPass) {
		this.strUser = strUser;
		this.strPass = strPass;
	}

	/**
	 * Binary-mode errors are swallowed, so only an ASCII-mode failure reaches the caller, where
	 * loginServer treats it as a failed login.
	 */
	public void setMode() throws IOException {
		if (iMode == 0) {
			ftpClient.ascii();
		} else {
			try{
				ftpClient.binary();
			}catch(Exception e){
				
			}
		}
	}

	public int loginServer() {
		MessageConstants messageConstants = MessageConstants.getInstance();
		ImageIcon erricon = new ImageIcon(ResourceManager
        .getResourceManager()
        .getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
		int iRet = -1;
		String strMessage = "";
		// The message text is fetched before connecting. If that lookup throws one of the
		// messaging exceptions, openServer is never called, serverIsOpen stays false and -1 is
		// returned without a dialog.
		try {
			strMessage = MessageController.getMessage("UPD_027");
			ftpClient.openServer(strHost, iPort);
		} catch (IOException ioe) {
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
					.getMainFrame(), strMessage + strHost, messageConstants
					.getMapValue("msgMessage"),
					1,
					new ImageIcon(ResourceManager.getResourceManager()
							.getResourceURL(
									"com/weldazo/startup/resource/images/Error.gif")));
			return iRet;
		} catch (NullCodeException e) {
			
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			
			e.printStackTrace();
		} catch (ResourceFileNotFoundException e) {
			
			e.printStackTrace();
		}

		// iRet becomes 0 only once login and setMode have both succeeded.
		if (ftpClient.serverIsOpen()) {
			try {
				ftpClient.login(strUser, strPass);
				setMode();
				iRet = 0;
			} catch (IOException e) {
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
						.getMainFrame(),messageConstants
						.getMapValue("msgAuthentication"),messageConstants
								.getMapValue("msgMessage"), 1, 
								erricon);
				return iRet;
			}
		}
		return iRet;
	}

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
	 * strFilePath names a zip archive whose file name contains a dot. For "pkg.zip" the archive is
	 * unpacked into the Software/pkg folder under the fixed local path, and strFileName is read
	 * from there and stored under the same name in the current remote directory.
	 */
	public int sendFile(String strFilePath, String strFileName) throws FileReadErrorException {
		int iRet = 0;
		int iValue = 0;
		RandomAccessFile localFile = null;
		TelnetOutputStream telnetOutput = null;
		DataOutputStream dataOutput = null;
		String strTempPath = null;
		try {			
						
			String zipFolder = new File(strFilePath).getName();
			// With no dot, lastIndexOf returns -1 and substring throws
			// StringIndexOutOfBoundsException, which the IOException handler does not catch.
			zipFolder = zipFolder.substring(0, zipFolder.lastIndexOf('.'));
			strTempPath ="C:/InmarsatData/Inmarsat/Software/"
						+ zipFolder
						+ UpdateConstants.FILE_SEPARATOR;
			new UpdateUtils().unzip(strFilePath,strTempPath);
			
			localFile = new RandomAccessFile(strTempPath+strFileName, "r");
			localFile.seek(0L);
			telnetOutput = ftpClient.put(strFileName);

			dataOutput = new DataOutputStream(telnetOutput);
			// Copies one byte per pass until the file pointer reaches the file length.
			while (localFile.getFilePointer() < localFile.length()) {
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
			
		} catch (IOException e) {
			iRet = -1;
					
		} 
		
		// The five-second pause runs after every attempt, failed or not, before the result is
		// returned.
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
		}
		
		return iRet;
	}

	/**
	 * Changes the remote directory that sendFile uploads into.
	 */
	public int cd(String strPath) {
		int iRet = 0;
		try {
			ftpClient.cd(strPath);
		} catch (IOException e) {
			iRet = -1;
		}
		return iRet;
	}

}
