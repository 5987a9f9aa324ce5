/*
 * Stand-in for the FtpBean FTP client library, with the members LaunchPad
 * calls; it hands the work on to Apache Commons Net.
 */
package ftp;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
 * Simple FTP client: connect, upload binary files, close.
 */
public class FtpBean
{
	/** FTP port */
	public static final int FTP_PORT = 21;

	private FTPClient m_objClient = new FTPClient();

	/**
	 * Connects to port 21 of a host and logs in.
	 * @param host the FTP server
	 * @param user user name
	 * @param password password
	 * @throws IOException if the connection or the login fails
	 */
	public void ftpConnect(String host, String user, String password) throws IOException
	{
		m_objClient.connect(host, FTP_PORT);
		if (!m_objClient.login(user, password))
		{
			m_objClient.disconnect();
			throw new IOException("FTP login refused: " + m_objClient.getReplyString());
		}
		m_objClient.enterLocalPassiveMode();
		m_objClient.setFileType(FTP.BINARY_FILE_TYPE);
	}

	/**
	 * Uploads a local file in binary mode.
	 * @param localFile path of the local file
	 * @param remoteFile path on the server
	 * @throws IOException if the upload fails
	 */
	public void putBinaryFile(String localFile, String remoteFile) throws IOException
	{
		InputStream objInput = new FileInputStream(localFile);
		try
		{
			if (!m_objClient.storeFile(remoteFile, objInput))
			{
				throw new IOException("FTP upload refused: " + m_objClient.getReplyString());
			}
		}
		finally
		{
			objInput.close();
		}
	}

	/**
	 * Logs out and closes the connection.
	 * @throws IOException if the connection fails
	 */
	public void close() throws IOException
	{
		m_objClient.logout();
		m_objClient.disconnect();
	}
}
