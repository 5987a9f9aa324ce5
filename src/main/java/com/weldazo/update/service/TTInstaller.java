package com.weldazo.update.service;

import Serialio.SerInputStream;
import Serialio.SerOutputStream;

import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.connection.SerialConnection;
import com.weldazo.cif.service.connection.SerialReaderMode;
import com.weldazo.log.service.LogController;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

/**
 * API for handling the software installation/ upgradation via XModem protocol.
 * 
 */
public class TTInstaller {

	private SerOutputStream m_serOutputStream;
	private SerInputStream m_serInputStream;
	private PrintStream m_objPrintstream =  null; 
	private BufferedReader m_objBufferReader =  null;
	private DataOutputStream m_objDataOutputStream = null;
	private String m_fileToLoad = "";
	/**
	 * Not reset between calls, so the first block is numbered 1 only on a fresh instance. A second
	 * upload on the same instance continues the numbering.
	 */
	private int m_iBlockNo = 0;
	/**
	 * 1029 bytes are 3 header bytes (STX, block number, its complement), 1024 data bytes and 2 CRC
	 * bytes.
	 */
	private byte []m_objData = new byte[1029];
	/**
	 * Mirrors the 1024 payload bytes; the CRC is computed from this array, not from m_objData.
	 */
	private char []char_data = new char[1024];
	private String m_portNo =""; 
	private FileInputStream m_fileStream ;

	private final String RESTART_COMMAND = "AT+CMAR=1234\r";
	private final String EXIT_COMMAND = "exit\r";
	private final String LOGIN_COMMAND = "AT+THRANE=5454\r";
	private final String USERNAME = "admin\r";
	private final String PASSWORD = "1234\r";
	private final String FILE_TRANSFER = "dl 30\r";

	private static final int STX = 0x02;
	private static final int SOH = 0x01;
	private static final int EOT = 0x04;
	private static final int ACK = 0x06;
	private static final int NAK = 0x15;
	private static final int CAN = 0x18;
	private static final int EOF = 0x1A;
	private static final int PAD = 0x1A;
	/**
	 * Static flag, set once the restart command has been written, and never cleared here.
	 */
	public static boolean utRestarted = false;
	LogController m_logController = null;

	
	public TTInstaller()
	{
		try {
			m_logController = LogController.getLogController();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sets the COM port number for the COM port connected to the Terminal Unit
	 * @param portNo Serial port number
	 */
	public void setPortNumber(String portNo)
	{
		m_portNo = portNo;
	}

	/**
	 * Sets the upgrade/new binary file to be uploaded to the Terminal Unit
	 * @param fileName Absolute path of the binary file
	 */
	public void setFileToLoad(String fileName)
	{
		this.m_fileToLoad = fileName;
		
	}

	/**
	 * The API which performs the software installation onto Terminal Unit
	 * @param file path of the file to be uploaded
	 * @return Returns a flag indicating success/failure of the software installation
	 */
	public boolean upgradeSoftware(String file)
	{
		boolean bUploaded = true;
		boolean loginSucessfull = false;
		boolean fileTransferSucessfull = false;
		boolean exitSucessfull = false;

		String fileArg = file;

		File f = new File(fileArg);

		if(f.exists() && f.isFile())
		{
			bUploaded = true;
		}
		else
		{
			bUploaded = false;
		}
		if(bUploaded)
		{
			// Set before the serial streams are used. Each failure path below and closeAllStreams
			// set it back to false.
			SerialReaderMode.s_pauseState=true;
			m_logController.addLogMsg("event","info","Starting the login procedure");
			try{
				loginSucessfull = doLogin();
				m_logController.addLogMsg("event","info","Login successfull");
			}catch(Exception e1)
			{
				m_logController.addLogMsg("debug","info",getClass().getName()+":"+"Block 1");
				m_logController.addLogMsg("debug","info",getClass().getName()+":"+e1.getMessage());
				m_logController.addLogMsg("debug","info",getClass().getName()+":"+e1.getLocalizedMessage());	
				m_logController.addLogMsg("event","info","Login failed");
				SerialReaderMode.s_pauseState=false;
				m_logController.addLogMsg("debug","info",getClass().getName()+":"+"returning from block 1");
				bUploaded = false;
			}
			if(!loginSucessfull)
			{
				SerialReaderMode.s_pauseState=false;
				m_logController.addLogMsg("debug","info",getClass().getName()+":"+"returning from login failed");
				bUploaded = false;
			}
		}
		if(bUploaded)
		{
			try{
				m_logController.addLogMsg("event","info","Starting file transfer using Xmodem");
				fileTransferSucessfull = startFileTransfer(fileArg);
			}
			catch(Exception e1)
			{
				m_logController.addLogMsg("debug","info",getClass().getName()+":"+"Block 2");
				m_logController.addLogMsg("debug","info",getClass().getName()+":"+e1.getMessage());
				m_logController.addLogMsg("debug","info",getClass().getName()+":"+e1.getLocalizedMessage());
				e1.printStackTrace();
				if(!fileTransferSucessfull)
				{
					try{
						exitFromUT();
						m_logController.addLogMsg("event","info","File transfer failed");
					}
					catch(Exception ae)
					{
						ae.printStackTrace();
					}
				}
				SerialReaderMode.s_pauseState=false;
				m_logController.addLogMsg("debug","info",getClass().getName()+":"+"Returning from BLOCK 2 if loop of file transfer not successfull");
				bUploaded = false;
			}
			// After an exception in startFileTransfer this flag is still false, so this block also
			// runs and exit is sent a second time.
			if(!fileTransferSucessfull)
			{
				SerialReaderMode.s_pauseState=false;
				try{
					exitFromUT();
				}catch(Exception e)
				{
					
				}
				m_logController.addLogMsg("debug","info",getClass().getName()+":"+"Returning from if loop of file transfer not successfull");
				bUploaded = false;
			}
			// Logged on failure as well as on success.
			m_logController.addLogMsg("event","info","Data transfer finished");
		}
		if(bUploaded)
		{
			try{
				// The exit result is not used; the method's result comes from restart. If restart
				// throws, bUploaded keeps its true value.
				exitSucessfull = exitFromUT();
			}catch(Exception e1)
			{
				m_logController.addLogMsg("debug","info",getClass().getName()+":"+"Block 3");
				m_logController.addLogMsg("debug","info",getClass().getName()+":"+e1.getMessage());
				m_logController.addLogMsg("debug","info",getClass().getName()+":"+e1.getLocalizedMessage());
				SerialReaderMode.s_pauseState=false;
			}

			try{
				bUploaded = restart();
			}catch(Exception e)
			{
				SerialReaderMode.s_pauseState=false;
			}

			// Streams are closed only on this path; the failure paths above return without closing
			// them.
			closeAllStreams();
		}
		return bUploaded;

	}
	/**
	 * To close all the streams associated with the COM Port
	 *
	 */
	private synchronized void closeAllStreams()
	{
		try{
			m_logController.addLogMsg("debug","info",getClass().getName()+":"+"Calling close all streams");
			SerialReaderMode.s_pauseState=false;
			m_logController.addLogMsg("debug","info",getClass().getName()+":"+"Just before calling notify");
			// An exception from any close skips the closes after it and the notifyAll call.
			m_fileStream.close();
			m_serOutputStream.close();
			m_serInputStream.close();
			m_objBufferReader.close();
			m_objPrintstream.close();
			// notifyAll requires the monitor, which this synchronized method holds.
			notifyAll();
		}catch(Exception e1)
		{

		}
	}
	/**
	 * Used to login to the Terminal Unit.<BR/>
	 * 
	 *  
	 * @return Returns the login status(successful/unsuccessful)
	 * @throws Exception 
	 */
	private boolean doLogin() throws Exception 
	{
		boolean bIsLogin = false;
		Thread.sleep(1000);
		int cnt = 0;
		SerialConnection conn=(SerialConnection)UTContext.getConnection();
		// This loop body runs at most once; it only forces the flag to true.
		while(!SerialReaderMode.s_pauseState)
		{
			SerialReaderMode.s_pauseState=true;
		}
		{
			m_serOutputStream = conn.getSerOutputStream();
			m_serInputStream = conn.getSerInputStream();
			m_objPrintstream = new PrintStream(m_serOutputStream);
			m_objDataOutputStream = new DataOutputStream(m_serOutputStream);
			m_objBufferReader = new BufferedReader(new InputStreamReader(m_serInputStream));


			m_objPrintstream.print(EXIT_COMMAND);
			m_objPrintstream.flush();

			try{
				m_logController.addLogMsg("event","info","Sending AT+THRANE=5454 ");
			}catch(Exception ae)
			{
				ae.printStackTrace();
			}


			m_objPrintstream.print(LOGIN_COMMAND);
			m_objPrintstream.flush();

			String check = "";
			// Read until the unit prompts for the user name
			loop:
				while(true)
				{

					// The prompt is tested before the newest character is appended, so one
					// character after "Username:" is read and dropped. If the unit neither prompts
					// nor closes the stream, this read blocks.
					cnt = m_objBufferReader.read();
					// stop also when the line closes
					if (check.endsWith("Username:") || cnt == -1)
					{
						break loop;
					}
					check = check + ((char)cnt);
				}
			if (check.endsWith("Username:"))
			{
				check = "";
				try{
					m_logController.addLogMsg("event","info","Entering username admin ");
				}catch(Exception ae)
				{
					ae.printStackTrace();
				}


				m_objPrintstream.print(USERNAME);
				m_objPrintstream.flush();

				loop:
					while(true)
					{
						cnt = m_objBufferReader.read();
						if (check.endsWith("Password:") || cnt == -1)
							break loop;

						check = check + ((char)cnt);


					}


			}
			if (check.endsWith("Password:"))
			{
				try{
					m_logController.addLogMsg("event","info","Entering password 1234 ");
				}catch(Exception ae)
				{
					ae.printStackTrace();
				}

				m_objPrintstream.print(PASSWORD);	
				m_objPrintstream.flush();


				cnt = m_objBufferReader.read();
				// Only a first reply character with code 36 counts as a login; anything else,
				// including -1 at end of stream, returns false.
				if (cnt==36)
				{
					bIsLogin = true;
				}

			}
		}



		return bIsLogin;
	}

	/**
	 * Used to start Xmodem transfer
	 * @param filePath - Path of the upgrade file 
	 * @return Returns the status of the file transfer(Successful/failed)
	 * @throws Exception 
	 */
	private synchronized boolean startFileTransfer(String filePath) throws Exception 
	{      
		int cnt = 0;
		boolean resendData = false;
		boolean paddingDone = false;
		boolean bIsFileTransfer = true;
		int bytesRead=0,resendCount=0,response_read_back=0;
		File file = null;
		long length=0,iterations=0,count=0;
		int val=0;
		int dataRead=0;
		m_fileStream = new FileInputStream(filePath);

		try{
			m_logController.addLogMsg("event","info","Sending dl 30 ");
		}catch(Exception ae)
		{
			ae.printStackTrace();
		}


		m_objPrintstream.print(FILE_TRANSFER);
		m_objPrintstream.flush();
		
		try{
			m_logController.addLogMsg("event","info","Received C from Xmodem Server, can start data transfer now");
		}catch(Exception ae)
		{
			ae.printStackTrace();
		}
		
		m_logController.addLogMsg("debug","info",getClass().getName()+":"+"After ="+filePath);
		


		file = new File(filePath);
		length = file.length();
		// Integer division, used only for the progress value. For example, a 3000-byte file gives
		// 2 iterations, so block 3 gives val 150. Files under 1024 bytes give 0 iterations and val
		// 100.
		iterations = length/1024;
		count=0;
		val=5;


		// Wait for the receiver to request a CRC transfer
		do{
			cnt = m_objBufferReader.read();
		}while(cnt!='C' && cnt!=-1);

		while(true)
		{

			if(!resendData)
			{
				count++;
				val = iterations > 0 ? (int)((count*100)/iterations) : 100;
				if(val<5)
				{
					val=5;
				}
				for(bytesRead=0;bytesRead<1024;bytesRead++)
				{
					dataRead=m_fileStream.read();
					if(dataRead==-1)
					{
						break;
					}
					else{
						System.out.print(dataRead);
						m_objData[bytesRead+3]=((byte)dataRead);
						char_data[bytesRead] = (char)dataRead;
					}
				}
				m_logController.addLogMsg("debug","info",getClass().getName()+":");
				m_iBlockNo++;
				// Block numbers wrap from 255 to 0.
				if(m_iBlockNo==256)
				{
					m_iBlockNo=0;
				}
				m_objData[0]=(byte)STX;
				m_objData[1]=(byte)(m_iBlockNo);
				// The complement byte: block 1 gives 254.
				m_objData[2]=(byte)(255-m_iBlockNo);

				// A short read marks the last block. A file whose length is an exact multiple of
				// 1024, or an empty file, ends with a block made entirely of padding.
				if(bytesRead<1024 && bytesRead>=0)
				{
					doPadding(bytesRead);
					paddingDone = true;
				}
				setCRC();

			}

			// On a resend the previously built packet in m_objData is sent unchanged.
			writeDataToSerialPort();

			response_read_back = m_objBufferReader.read();
			m_logController.addLogMsg("debug","info",getClass().getName()+":"+"response read back="+response_read_back);

			if(response_read_back == ACK)
			{
				if(val%5==0)
				{
				}
				// After the padded last block is acknowledged, EOT is sent and the method returns
				// true without reading any reply to it.
				if(bytesRead<1024 && paddingDone)
				{
					sendEOT();
				
					break;
				}
				resendCount = 0;
				resendData = false;

			}
			else if(response_read_back == NAK)
			{
				resendData = true;
				// Five NAKs in a row for one block abort the transfer; an ACK resets the count.
				if(++resendCount==5)
				{
					bIsFileTransfer = false;
					break;
				}
			}
			else{
				// Handles any reply that is not ACK or NAK. After CAN the inner loop is skipped
				// and false is returned. After any other byte, the loop keeps reading until ACK
				// (returns paddingDone), end of stream, or five NAKs, and answers each NAK with
				// EOT.
				if(bIsFileTransfer)
				{
					if(response_read_back == CAN)
					{
						try{
							m_logController.addLogMsg("event","info","Thrane Xmodem Server sent CAN to cancel the transfer");
						}catch(Exception ae)
						{
							ae.printStackTrace();
						}
						resendData = true;
						resendCount++;
						bIsFileTransfer=false;
					}
					resendCount=0;
				}
				while(bIsFileTransfer)
				{
					response_read_back = m_objBufferReader.read();
					if(response_read_back == ACK)
					{
						// success only if the last block was sent
						return paddingDone;
					}
					else if(response_read_back == -1)
					{
						bIsFileTransfer = false;
					}
					else if(response_read_back == NAK)
					{
						sendEOT();
						if(++resendCount==5)
						{
							bIsFileTransfer = false;
						}
					}
				}
				return bIsFileTransfer;

			}
		}
		return bIsFileTransfer;
	}

	/**
	 * Used to issue the 'exit' command to the Terminal Unit
	 * @return Returns the status of the 'exit' command execution (successful/unsuccessful)
	 * @throws Exception 
	 */
	private boolean exitFromUT() throws Exception
	{

		try{
			m_logController.addLogMsg("event","info","Sending exit to UT");
		}catch(Exception ae)
		{
			ae.printStackTrace();
		}


		m_objPrintstream.print(EXIT_COMMAND);
		// Sends only the exit command; the restart command is written by restart(). This method
		// always returns true unless an exception is thrown.
		Thread.sleep(1000);
		try{
			m_logController.addLogMsg("event","info","Sending AT+CMAR=1234 to restart");
		}catch(Exception ae)
		{
			ae.printStackTrace();
		}


		return true;
	}
	/**
	 * Used to issue the 'Reset' command to the Terminal Unit
	 * @return Returns the status of the 'Reset' command execution (successful/unsuccessful)
	 * @throws Exception 
	 */
	private boolean restart() throws Exception
	{
		m_objPrintstream.print(RESTART_COMMAND);
		m_objPrintstream.flush();
		utRestarted = true;
		return true;
	}

	/** 
	 * Used to send the EOT byte to the Terminal Unit while performing the file upload operation 
	 * @throws Exception 
	 */
	private void sendEOT() throws Exception
	{
		m_objPrintstream.write(EOT);

	}
	/**
	 * Used to write data onto the serial port  
	 * @throws Exception 
	 */
	private synchronized void writeDataToSerialPort() throws Exception
	{
		// Always writes the full 1029-byte packet.
		m_objPrintstream.write(m_objData);
	}
	/**
	 * Used to append the padding character to the data.(If the data in not 1024 bytes, then the data 
	 * is filled up to 1024 bytes by padding) 
	 * @param cnt
	 */
	private void doPadding(int cnt)
	{

		// Both arrays are padded with 0x1A so that the CRC covers the same bytes that are sent.
		for(int i=cnt;i<1024;i++)
		{
			m_objData[i+3]=(byte)PAD;
		}
		for(int p=cnt;p<1024;p++)
		{
			char_data[p]=(char)PAD;
		}
	}
	/**
	 * Used to calculate/generate the CRC value for the packet to be written onto the serial port 
	 */
	private void setCRC()
	{
		// CRC-16 with polynomial 0x1021 and initial value 0, processed most significant bit first,
		// as in XModem-CRC.
		int crc=0;
		for (int count = 0; count < 1024; count++)
		{
			short t = ((short)(char_data[count]&0xFF));
			crc = crc ^ t<<8;
			for (int i = 0; i < 8; i++)
			{
				if ((crc & 0x8000)>0)
					crc = crc <<1 ^ 0x1021;
				else
					crc = crc << 1;
			}
		}

		// The int can grow above 16 bits, but the higher bits never affect the lower 16, so
		// masking once here gives the same result. The high byte is stored before the low byte.
		crc=crc & 0xFFFF;
		m_objData[1027]=((byte)(crc>>8));
		m_objData[1028]=((byte)(crc));

	}
}
