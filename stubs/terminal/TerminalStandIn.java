/*
 * Stand-in for the satellite terminal (a device). On 127.0.0.1 it offers:
 *  - its AT command port over TCP (LAN), answering AT, the identity commands
 *    (AT+CGMI, AT+CGMM, AT+CGMR, AT+CGSN, AT+CIMI), AT+CFUN and AT+CGACT?;
 *  - a serial line over TCP for the Serialio stand-in, answering the same
 *    commands plus the Thrane & Thrane login and XMODEM-1K upload (dl 30) and
 *    the AddValue AT+XMODEM1K / AT+FWPROG upload; it checks the CRC-16 of each
 *    block and keeps the bytes it received;
 *  - its FTP service (Apache FtpServer), user admin/admin, with the HNS
 *    folders tffs0 and tffs0/bin.
 * Start: java terminal.TerminalStandIn [ftp folder] [AT port] [serial port] [FTP port]
 */
package terminal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * The terminal stand-in.
 */
public class TerminalStandIn
{
	private static final int STX = 0x02;
	private static final int EOT = 0x04;
	private static final int ACK = 0x06;
	private static final int NAK = 0x15;
	private static final int PAD = 0x1A;

	/** Answer to AT+CGMI */
	public volatile String m_strManufacturer = "HNS";
	/** Answer to AT+CGMM */
	public volatile String m_strModel = "Hughes 9250";
	/** Answer to AT+CGMR */
	public volatile String m_strRevision = "Software: 5.8.0.12, build 3";
	/** Answer to AT+CGSN */
	public volatile String m_strSerial = "354000000000001";
	/** Answer to AT+CIMI */
	public volatile String m_strIMSI = "901112345678901";
	/** true while the data connection (PDP context 1) is active */
	public volatile boolean m_bDataConnection = true;
	/** true in boot mode: no answer on the AT port */
	public volatile boolean m_bBootMode = false;

	/** Commands received, in order */
	public final List<String> m_lstCommands = Collections.synchronizedList(new ArrayList<String>());
	/** Files received by XMODEM-1K, in order */
	public final List<byte[]> m_lstFiles = Collections.synchronizedList(new ArrayList<byte[]>());

	private File m_objFtpHome = null;
	private List<ServerSocket> m_lstSockets = new ArrayList<ServerSocket>();
	private FtpServer m_objFtpServer = null;

	/**
	 * Starts the stand-in.
	 * @param ftpHome folder of the FTP service
	 * @param atPort TCP port of the AT command port
	 * @param serialPort TCP port of the serial line
	 * @param ftpPort TCP port of the FTP service
	 */
	public TerminalStandIn(File ftpHome, int atPort, int serialPort, int ftpPort) throws Exception
	{
		m_objFtpHome = ftpHome;
		new File(ftpHome, "tffs0/bin").mkdirs();
		listen(atPort);
		listen(serialPort);
		FtpServerFactory objServerFactory = new FtpServerFactory();
		ListenerFactory objListenerFactory = new ListenerFactory();
		objListenerFactory.setServerAddress("127.0.0.1");
		objListenerFactory.setPort(ftpPort);
		objServerFactory.addListener("default", objListenerFactory.createListener());
		BaseUser objUser = new BaseUser();
		objUser.setName("admin");
		objUser.setPassword("admin");
		objUser.setHomeDirectory(ftpHome.getAbsolutePath());
		objUser.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
		objServerFactory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
		objServerFactory.getUserManager().save(objUser);
		m_objFtpServer = objServerFactory.createServer();
		m_objFtpServer.start();
	}

	/**
	 * @return the folder of the FTP service
	 */
	public File getFtpHome()
	{
		return m_objFtpHome;
	}

	/**
	 * Stops the stand-in.
	 */
	public void stop() throws IOException
	{
		for (ServerSocket objSocket : m_lstSockets)
		{
			objSocket.close();
		}
		m_objFtpServer.stop();
	}

	private void listen(int nPort) throws IOException
	{
		final ServerSocket objServer = new ServerSocket(nPort, 5, InetAddress.getByName("127.0.0.1"));
		m_lstSockets.add(objServer);
		Thread objThread = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					while (true)
					{
						final Socket objSocket = objServer.accept();
						Thread objSession = new Thread(new Runnable()
						{
							public void run()
							{
								serve(objSocket);
							}
						});
						objSession.setDaemon(true);
						objSession.start();
					}
				}
				catch (IOException e)
				{
					// the stand-in stops
				}
			}
		});
		objThread.setDaemon(true);
		objThread.start();
	}

	/**
	 * Answers the commands of one connection until it closes.
	 */
	private void serve(Socket objSocket)
	{
		try
		{
			InputStream objIn = objSocket.getInputStream();
			OutputStream objOut = objSocket.getOutputStream();
			for (String strLine = readLine(objIn); strLine != null; strLine = readLine(objIn))
			{
				if (strLine.length() == 0)
				{
					continue;
				}
				m_lstCommands.add(strLine);
				if (strLine.equals("AT") || strLine.startsWith("AT+CFUN="))
				{
					answer(objOut, null);
				}
				else if (strLine.equals("AT+CGMI"))
				{
					answer(objOut, m_strManufacturer);
				}
				else if (strLine.equals("AT+CGMM"))
				{
					answer(objOut, m_strModel);
				}
				else if (strLine.equals("AT+CGMR"))
				{
					answer(objOut, m_strRevision);
				}
				else if (strLine.equals("AT+CGSN"))
				{
					answer(objOut, m_strSerial);
				}
				else if (strLine.equals("AT+CIMI"))
				{
					answer(objOut, m_strIMSI);
				}
				else if (strLine.equals("AT+CGACT?"))
				{
					answer(objOut, "+CGACT: 1," + (m_bDataConnection ? 1 : 0));
				}
				else if (strLine.equals("AT+THRANE=5454"))
				{
					write(objOut, "Username: ");
				}
				else if (strLine.equals("admin"))
				{
					write(objOut, "Password: ");
				}
				else if (strLine.equals("1234"))
				{
					write(objOut, "$");
				}
				else if (strLine.equals("dl 30"))
				{
					receiveFile(objIn, objOut);
				}
				else if (strLine.equals("AT+XMODEM1K=30"))
				{
					write(objOut, "\r\nOK\r\n");
					receiveFile(objIn, objOut);
					write(objOut, "\r\nAT+FWPROG=1\r\n");
				}
				else if (!strLine.equals("exit") && !strLine.equals("OK") && !strLine.startsWith("AT+CMAR=") && !m_bBootMode)
				{
					write(objOut, "\r\nERROR\r\n");
				}
			}
			objSocket.close();
		}
		catch (IOException e)
		{
			// the connection ends
		}
	}

	private void answer(OutputStream objOut, String strInfo) throws IOException
	{
		if (!m_bBootMode)
		{
			write(objOut, (strInfo == null ? "" : "\r\n" + strInfo + "\r\n") + "\r\nOK\r\n");
		}
	}

	private void write(OutputStream objOut, String strText) throws IOException
	{
		objOut.write(strText.getBytes(StandardCharsets.ISO_8859_1));
		objOut.flush();
	}

	private String readLine(InputStream objIn) throws IOException
	{
		StringBuilder objLine = new StringBuilder();
		for (int c = objIn.read(); c != -1; c = objIn.read())
		{
			if (c == '\r' || c == '\n')
			{
				return objLine.toString().trim();
			}
			objLine.append((char) c);
		}
		return objLine.length() == 0 ? null : objLine.toString().trim();
	}

	/**
	 * Receives one file by XMODEM-1K: asks for CRC mode with 'C', acknowledges
	 * each block whose number and CRC-16 are right, refuses the others, and keeps
	 * the data without the padding of the last block.
	 */
	private void receiveFile(InputStream objIn, OutputStream objOut) throws IOException
	{
		ByteArrayOutputStream objData = new ByteArrayOutputStream();
		int nExpected = 1;
		objOut.write('C');
		objOut.flush();
		for (int c = objIn.read(); c != -1; c = objIn.read())
		{
			if (c == EOT)
			{
				objOut.write(ACK);
				objOut.flush();
				break;
			}
			// Only 1024-byte STX blocks are taken; a 128-byte SOH block, which an XMODEM-1K sender
			// may mix in, is skipped byte by byte, and CAN does not abort the transfer.
			if (c != STX)
			{
				continue;
			}
			byte[] arrBlock = new byte[1028];
			for (int nRead = 0; nRead < arrBlock.length;)
			{
				int nCount = objIn.read(arrBlock, nRead, arrBlock.length - nRead);
				if (nCount < 0)
				{
					throw new IOException("the line closed during a block");
				}
				nRead += nCount;
			}
			int nBlock = arrBlock[0] & 0xFF;
			int nCrc = ((arrBlock[1026] & 0xFF) << 8) | (arrBlock[1027] & 0xFF);
			// A repeat of the last good block gets NAK here, where XMODEM acknowledges it and
			// drops the data.
			if (nBlock + (arrBlock[1] & 0xFF) == 255 && nBlock == (nExpected & 0xFF) && nCrc == crc16(arrBlock, 2, 1024))
			{
				objData.write(arrBlock, 2, 1024);
				nExpected++;
				objOut.write(ACK);
			}
			else
			{
				objOut.write(NAK);
			}
			objOut.flush();
		}
		byte[] arrData = objData.toByteArray();
		int nLength = arrData.length;
		while (nLength > 0 && arrData[nLength - 1] == PAD)
		{
			nLength--;
		}
		byte[] arrFile = new byte[nLength];
		System.arraycopy(arrData, 0, arrFile, 0, nLength);
		m_lstFiles.add(arrFile);
	}

	/**
	 * CRC-16/XMODEM (polynomial 0x1021, initial value 0).
	 */
	static int crc16(byte[] arrData, int nOffset, int nLength)
	{
		int nCrc = 0;
		for (int i = nOffset; i < nOffset + nLength; i++)
		{
			nCrc ^= (arrData[i] & 0xFF) << 8;
			for (int j = 0; j < 8; j++)
			{
				nCrc = (nCrc & 0x8000) != 0 ? (nCrc << 1) ^ 0x1021 : nCrc << 1;
			}
		}
		return nCrc & 0xFFFF;
	}

	/**
	 * Starts the terminal stand-in.
	 * @param args FTP folder (default terminal-ftp), AT port (5454), serial port (5455), FTP port (21)
	 */
	public static void main(String[] args) throws Exception
	{
		File objHome = new File(args.length > 0 ? args[0] : "terminal-ftp");
		int nATPort = args.length > 1 ? Integer.parseInt(args[1]) : 5454;
		int nSerialPort = args.length > 2 ? Integer.parseInt(args[2]) : 5455;
		int nFtpPort = args.length > 3 ? Integer.parseInt(args[3]) : 21;
		new TerminalStandIn(objHome, nATPort, nSerialPort, nFtpPort);
		System.out.println("Terminal stand-in on 127.0.0.1: AT port " + nATPort + ", serial line " + nSerialPort + ", FTP " + nFtpPort
				+ " (" + objHome.getAbsolutePath() + ")");
	}
}
