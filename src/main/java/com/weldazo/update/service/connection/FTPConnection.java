/*
 * Wraps an FtpClient from the JDK's internal FTP package so the update service can connect, log
 * in, change directory and upload one file. A caller constructs it with a transfer mode, then
 * calls setHost and setPass before loginServer, which connects, logs in and applies the mode
 * through setMode. After that, cd and sendFile act on the open session, and closeServer ends it.
 * sendFile first unzips a local archive into a fixed software folder named after the archive, then
 * streams one named file from that folder to the server. Failures are mostly reported by returning
 * -1 rather than by throwing.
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
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import sun.net.ftp.FtpClient;
import sun.net.ftp.FtpClientProvider;
import sun.net.ftp.FtpProtocolException;

public class FTPConnection {

	/**
	 * Stays null if getLogController throws in the constructor.
	 */
	LogController m_logController=null ;

	private FtpClient ftpClient;

	private String strHost = "";

	private String strUser = "";

	private String strPass = "";

	/**
	 * Starts as the client's default port and is replaced by setHost.
	 */
	private int iPort = 0;

	/**
	 * 0 selects ASCII transfers in setMode, and any other value selects binary.
	 */
	private int iMode = 0;

	public FTPConnection(int iMode)
	{
		try
		{
			m_logController = LogController.getLogController();
		}
		catch (Exception logException)
		{
		}
		// The provider builds the client, and the client's default port seeds iPort, so setHost
		// only needs to override it when the server uses another port.
		FtpClientProvider ftpProvider = FtpClientProvider.provider();
		ftpClient = ftpProvider.createFtpClient();
		iPort = ftpClient.defaultPort();
		this.iMode = iMode;
	}

	public void setHost(String strHost, int iPort)
	{
		this.strHost = strHost;
		this.iPort = iPort;
	}

	public void setPass(String strUser, String strPass)
	{
		this.strUser = strUser;
		this.strPass = strPass;
	}

	//Sets the network data transfer mode to "Binary" or "ASCII".

	public void setMode() throws IOException
	{
		try
		{
			if (iMode == 0)
			{
				ftpClient.setAsciiType();
			}
			else
			{
				ftpClient.setBinaryType();
			}

		}
		catch (Exception errEnable)
		{
			// Any error from the client is dropped here, so the session keeps whatever type the
			// server had and loginServer still reports success.
			return;
		}
	}

	public int loginServer()
	{
		MessageConstants messageConstants = MessageConstants.getInstance();
		final ImageIcon erricon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
		// Stays -1 unless login returns normally, so every path that fails to connect or log in
		// reports -1.
		int iRet = -1;
		String strMessage = "";
		//Connect to the host set with the setHost
		try
		{
			// The connect-failure text is looked up first so that the IOException dialog can
			// append the host to it. If the lookup throws a messaging exception, connect is
			// skipped, the trace is printed, and the isConnected check below decides the result.
			strMessage = MessageController.getMessage("UPD_027");
			
			InetSocketAddress socketAddress = new InetSocketAddress(strHost,
					iPort);
			try {
				// A protocol error here is only printed, and the isConnected test below then
				// decides whether login is tried.
				ftpClient.connect(socketAddress);
			} catch (FtpProtocolException e1) {
				e1.printStackTrace();
			}
		}
		catch (IOException ioe)
		{
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), strMessage+ strHost,
					messageConstants.getMapValue("msgMessage"),
					JOptionPane.INFORMATION_MESSAGE, new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
			return iRet;
		} catch (NullCodeException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (ResourceFileNotFoundException e) {
			e.printStackTrace();
		}
		
		// Login is attempted only on a live connection; otherwise the method falls through and
		// returns -1.
		if (ftpClient.isConnected())
		{

			//Examine whether the host is successfully connected to
			//the FTP Server or not;
			//If yes, login/passwd the FTP Server

			try
			{
				ftpClient.login(strUser, strPass.toCharArray());
				// Set as soon as login returns and before setMode, which swallows its own errors,
				// so the result stays 0 once authenticated.
				iRet = 0;

				setMode();
			}
			catch (IOException ioe)
			{
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants.getMapValue("msgAuthentication"),
						messageConstants.getMapValue("msgMessage"),
						JOptionPane.INFORMATION_MESSAGE, erricon);
				// A failed login shows the authentication dialog and returns -1. A protocol error
				// from login is caught below and also leaves -1.
				return iRet;
			} catch (FtpProtocolException e) {
				e.printStackTrace();
			}
		}
		return iRet;
	}

	public int closeServer()
	{
		int iRet = 0;
		try
		{
			ftpClient.close();
		}
		catch (IOException err)
		{
			iRet = -1;
		}
		return iRet;
	}

	public int sendFile(String strFilePath, String strFileName)
			throws FileReadErrorException
	{
		int iRet = 0;
		int iValue = 0;
		RandomAccessFile localFile = null;
		OutputStream outputstreamOutput = null;
		DataOutputStream dataOutput = null;
		String destFilePath=null;
		try
		{
			// Builds the extraction folder from the archive's name without its extension. For
			// example, "Pkg.zip" gives "Pkg", followed by FILE_SEPARATOR. A name with no dot makes
			// substring throw an unchecked exception, which is not caught here.
			String zipFolderName=new File(strFilePath).getName();
			zipFolderName=zipFolderName.substring(0,zipFolderName.lastIndexOf('.'));
			destFilePath = "C:/InmarsatData/Inmarsat/Software/"+ zipFolderName+ UpdateConstants.FILE_SEPARATOR;
			new UpdateUtils().unzip(strFilePath, destFilePath);
			
			// Reads the named file from the folder just extracted, so strFileName must be a path
			// inside the archive.
			localFile = new RandomAccessFile(destFilePath+strFileName, "r");
						
			localFile.seek(0);
			
			// Stores the file under strFileName in the server's current directory, which cd sets.
			outputstreamOutput = ftpClient.putFileStream(strFileName);
			dataOutput = new DataOutputStream(outputstreamOutput);
			
			// Copies one byte per call; each read advances the file pointer until it reaches the
			// length.
			while (localFile.getFilePointer() < localFile.length())
			{
				iValue = localFile.read();
				dataOutput.write(iValue);
			}
			
			outputstreamOutput.flush();
			// The data stream must be closed before completePending, because the server sends its
			// transfer reply only after it sees the end of the data.
			outputstreamOutput.close();
			// the server's reply to the upload
			ftpClient.completePending();
			
			m_logController.addLogMsg("event", "info", "In FTPConnection, closed the telnetOutPutStream telnetOutput.close() ");
			
			localFile.close();
			dataOutput.flush();
			dataOutput.close();
			m_logController.addLogMsg("event", "info", "In FTPConnection, closed the dataOutputStream dataOutput.close(); ");
		}
		catch (FtpProtocolException e)
		{
			e.printStackTrace();
			iRet = -1;
		}
		catch (IOException err)
		{
			// Any IOException, including one from unzip or from opening the local file, turns into
			// -1.
			iRet = -1;
		}
		
		try {
			// Pauses five seconds after every attempt, whether it succeeded or failed, and ignores
			// interruption.
			Thread.sleep(5000);
		} catch (InterruptedException e1) {
		}
		return iRet;
	}

	public int cd(String strPath)
	{
		int iRet = 0;
		try
		{
			// A protocol or I/O failure, such as a missing directory, returns -1, while success
			// returns 0.
			ftpClient.changeDirectory(strPath);
		} 
		catch (FtpProtocolException e)
		{
			e.printStackTrace();
			iRet = -1;
		}
		catch (IOException err)
		{
			iRet = -1;
		}
		return iRet;
	}

}
