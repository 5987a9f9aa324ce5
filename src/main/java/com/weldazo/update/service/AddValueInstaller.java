/*
 * Uploads firmware files from a directory to the UT over its serial link, one file at a time,
 * using the XMODEM-1K protocol with a CRC-16 check. upgradeSoftware runs configure, initConnection
 * and loadFiles in that order, so the print stream and reader exist before any byte is sent. For
 * each file, loadFiles sends the upload command, waits for OK and then 'C', and hands over to
 * startFileTransfer. It then waits for the UT's AT+FWPROG=<seconds> line, sleeps that long and
 * recurses to the next file; after the last file it sends the reboot command. The static
 * SerialReaderMode pause flag and MonitorAddValueUSBConnection.waitingForXmodem1kCommand are
 * raised and lowered along this path.
 */
package com.weldazo.update.service;

import com.weldazo.cif.service.EthernetConfigHelper;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.connection.LanConnection;
import com.weldazo.cif.service.connection.MACLanSocket;
import com.weldazo.cif.service.connection.MACSerialReader;
import com.weldazo.cif.service.connection.MonitorAddValueUSBConnection;
import com.weldazo.cif.service.connection.SerialConnection;
import com.weldazo.cif.service.connection.SerialReaderMode;
import com.weldazo.cif.service.connection.WINLanSocket;
import com.weldazo.cif.service.connection.WINSerialReader;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;

/**
 * This class will help us to install the firmware image 
 * 
 *  
 */
public class AddValueInstaller  {
	
	/**
	 * Output to and input from the UT connection; initSerialConnection sets them and rebootUT sets
	 * both to null.
	 */
	private PrintStream                 m_printStream      = null;
    private BufferedReader          m_bufferedReader   = null;
    /**
     * Holds a bare file name from configure; loadFiles prefixes it with the directory before
     * opening it.
     */
    private String                          m_strFilePath      = "";
    private String    						m_strDirPath       = ""; 
    private FileInputStream             m_objFileStream    = null;
    /**
     * upgradeSoftware sets this true before uploading, each loadFiles clears it, and only
     * startFileTransfer sets it again, when the final EOT is acknowledged; the returned value
     * therefore reflects the last file attempted.
     */
    private boolean                         m_bUpLoadSuccessFull = false;
    private String[]                        m_objFileArray     = null;
    /**
     * Position in m_objFileArray, shared by every recursive loadFiles call and advanced once per
     * call.
     */
    private int                             m_iIndex = 0;
    /**
     * XMODEM block number, reset to 0 per file and incremented before use, so the first block goes
     * out as 1 and the count wraps from 255 to 0.
     */
    private int                             m_iBlockNo  = 0;
    /**
     * One 1029-byte block: 3 header bytes (STX, block number, its complement), 1024 payload bytes
     * at offsets 3..1026, and the CRC at 1027 and 1028.
     */
    private byte[]                          m_objData = new byte[1029];
    /**
     * Copy of the payload bytes, used by setCRC so the header is left out of the checksum.
     */
    private char[]                          m_objCharData = new char[1024];
    String                    				m_strIntType = "";
    boolean									m_bIsEthernet = false; 
    LogController							m_logController = null;
    
    private final String UPLOAD_COMMAND  = "AT+XMODEM1K=30\r";
    private final String FEPROG_PATTERN =  "AT+FWPROG=";
    private final String REBOOT_COMMAND = "AT+CFUN=1,1\r";
    private final String ERROR_PATTERN = "ERROR";
    private final String OK_PATTERN =   "OK";
    private final String OK_COMMAND =   "OK\r";
    /**
     * ASCII control codes of the XMODEM exchange; PAD is the Ctrl-Z byte used to fill a short last
     * block.
     */
    private final int STX =2;
    private final int SOH = 1;
    private final int EOT =4;
    private final int ACK =6;
    private final int NAK = 21;
    private final int CAN = 24;
    private final int EOF = 26;
    private final int PAD = 26;
    
    private WINSerialReader reader_win = null;
	private MACSerialReader reader_mac = null;
	private  MACLanSocket lanSocket_mac = null;
	private WINLanSocket lanSocket_win = null;
    
    /**
     * Constructor for the utility class.
     */
    public AddValueInstaller() {
    	try {
			// If the lookup throws, the trace is printed and m_logController stays null.
			m_logController = LogController.getLogController();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Use this method to upgrade software to UT.
     * @param path directory holding the files to upgrade
     * @return true if it is succeed otherwise false.
     */
    public boolean upgradeSoftware(String path) {
    	
    	SessionInfo sessionInfo=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		m_strIntType = sessionInfo.getInterfaceType();
    	
    	// A mode value of 1 is logged as IP mode; in that branch m_bUpLoadSuccessFull is not set
    	// here, so nothing is uploaded.
    	if (EthernetConfigHelper.s_naddValueUtMode== 1)
		{
    	    m_logController.addLogMsg("debug","info", getClass().getName()+":" +"The mode is IP mode Firmware upgrade not supported in this mode"); 
    		m_bIsEthernet = true;
		}
    	else
    	{
    		// Marks the serial path as the one to run; loadFiles clears this again before each
    		// file.
    		m_bUpLoadSuccessFull = true;	
    	}
    	
    	if (m_bUpLoadSuccessFull)
    	{
    		// Any exception from configure, the connection setup or the transfer marks the upgrade
    		// failed and lowers the pause flag.
    		try {
        		configure(path);
        		initConnection();
        		loadFiles();
    		} catch (Exception e) {
    			e.printStackTrace();
    			m_bUpLoadSuccessFull = false;
    			notifyEndOfUpload();
    		}
    	}
  
        return m_bUpLoadSuccessFull;
    }
    
    /**
     * Contians all the configuration information for the file installation
     */
    private void configure(String path) {
    	
        m_strDirPath = path;
        File file = new File(m_strDirPath);
        // If the directory exists and lists at least one name, the file at m_iIndex (0 on first
        // use) becomes the first to upload.
        if(file.exists())
        {
        	m_objFileArray = file.list();
        	if (m_objFileArray.length != 0)
        	{
        		m_strFilePath = m_objFileArray[m_iIndex];
        	}
        }
    }
    
    /**
     * Used to initialize the serial connetion.
     */
    private void initSerialConnection() {
		m_logController.addLogMsg("debug", "info",
				getClass().getName() + ":" + "Init serial connection");
		SerialConnection conn = (SerialConnection)UTContext.getConnection();
		// Raises the shared pause flag; notifyEndOfUpload and rebootUT lower it again.
		while(!SerialReaderMode.s_pauseState)
        {
            SerialReaderMode.s_pauseState = true;
        }
		m_printStream = conn.getPrintStream();
		reader_mac = conn.getMACSerialReader();
		// The stream and the MAC serial reader both come from the same SerialConnection, so
		// commands and replies share one link.
		m_bufferedReader = reader_mac.getBufferedReader();
		
	}
    
    /**
     * Used to initialize the Ethernet connetion.
     */
    private void initEthernetConnection()
    {
    	m_logController.addLogMsg("debug", "info",
				getClass().getName() + ":" + "Init Ethernet connection");
		LanConnection conn = (LanConnection)UTContext.getConnection();
		while(!SerialReaderMode.s_pauseState)
        {
            SerialReaderMode.s_pauseState = true;
        }
		m_printStream = conn.getPrintStream();
		lanSocket_mac = conn.getMacLanSocket();
		m_bufferedReader = lanSocket_mac.getBufferedReader();
    }
    
    /**
     * Used to initialize the connetion based on the interface type.
     */
    private void initConnection()
    {
    	// When reached from upgradeSoftware on the serial path, m_bIsEthernet is false, so the
    	// serial branch runs.
    	if (m_bIsEthernet)
    	{
    		m_logController.addLogMsg("debug", "info",
    				getClass().getName() + ":" + "Firmware Upgrade not supported in IP mode");	
    	}
    	else
    	{
    		initSerialConnection();	
    	}
    }
    
	private void notifyEndOfUpload() {
		
		SerialReaderMode.s_pauseState = false;
	}
    
	/**
     * Load the files to the UT memory
     */
    private void loadFiles() throws Exception { 
        
        int c = 0;
        String check = "";
        m_bUpLoadSuccessFull = false;
        boolean bIsUploaded = true, iterateFiles = false;
        // Joins the directory and the current file name, e.g. "dir" and "a.bin" give "dir/a.bin".
        m_strFilePath = m_strDirPath + "/" + m_strFilePath;
        m_logController.addLogMsg("debug","info", getClass().getName()+":" +"Working with file:" + m_strFilePath);
        m_iBlockNo = 0;
            
        // Raised while the upload command is outstanding and lowered on ERROR, on the 'C' start
        // request, or on failure.
        MonitorAddValueUSBConnection.waitingForXmodem1kCommand = true;
        
        m_printStream.print(UPLOAD_COMMAND);
        m_printStream.flush(); 
        m_logController.addLogMsg("debug","info", getClass().getName()+":" +"Sent: AT+XMODEM1K=30");
        while (bIsUploaded)
        {
        	c = m_bufferedReader.read();
        	
        	// check holds the text read before c, so OK is seen one character after it arrives and
        	// that character is consumed.
        	if (check.endsWith(OK_PATTERN)) {
        		m_logController.addLogMsg("debug","info", getClass().getName()+":" +"Rcieved: OK for AT+XMODEM1K=30");
        		break;
        	}else if(check.endsWith(ERROR_PATTERN) || c == -1){
        		m_logController.addLogMsg("debug","info", getClass().getName()+":" +"Recieved: ERROR for AT+XMODEM1K=30");
        		MonitorAddValueUSBConnection.waitingForXmodem1kCommand = false;
        		notifyEndOfUpload();
        		bIsUploaded=false;
        	}
        	check= check+(char) c;
        }
        if(bIsUploaded){
        	m_logController.addLogMsg("debug","info", getClass().getName()+":" +"Wait: waiting for C from UT to start uploading");}
        while (bIsUploaded)
        {
        	c=m_bufferedReader.read();
        	// 'C' (67) is the receiver's request to start a CRC-mode XMODEM transfer; other bytes
        	// are skipped.
        	if(c==67){
        		m_objFileStream = new FileInputStream(m_strFilePath);
        		m_logController.addLogMsg("debug","info", getClass().getName()+":" +"Received: Received C and started file transfer");
        		MonitorAddValueUSBConnection.waitingForXmodem1kCommand = false;
        		startFileTransfer();
        		break;
        	}
        	if(c==-1){
        		break;
        	}
        }
        
        // Reached when no 'C' came or startFileTransfer returned without the final ACK, which
        // stops both the post-upload wait and recursion.
        if(!m_bUpLoadSuccessFull)
        {
        	m_logController.addLogMsg("debug","info", getClass().getName()+":" +"upload failed");
        	MonitorAddValueUSBConnection.waitingForXmodem1kCommand = false;	
        	notifyEndOfUpload();
        	bIsUploaded=false;
        }
        check = "";
        while (bIsUploaded)
        {
        	c = m_bufferedReader.read();
        	if(c==-1){
        		break;
        	}
        	// Line feed ends a line from the UT.
        	if(c==10){
        		// check is the trimmed text since the last cleared line; a line ending in OK is
        		// dropped, while lines matching none of the three cases stay and later text is
        		// appended to them.
        		if(check.endsWith(OK_PATTERN)){
        			check="";
        		}else if(check.startsWith("AT+FWPROG=")){
        			m_logController.addLogMsg("debug","info", getClass().getName()+":" +"received FWPROG so calling sleep now");
        			// Drops the ten-character prefix "AT+FWPROG="; for "AT+FWPROG=45" the wait is
        			// 45, i.e. 45000 ms, slept after answering OK.
        			String waitStr = check.substring(10).trim();
        			int wait = Integer.parseInt(waitStr);
        			wait=wait*1000;
        			m_printStream.print(OK_COMMAND);
        			Thread.sleep(wait);
        			break;    			
        		}else if(check.startsWith("ERROR")){
        			m_logController.addLogMsg("debug","info", getClass().getName()+":" +"received error, we still upload");
        			break;
        		}
        	}
        	check=check+(char) c;
        	check=check.trim();
        }
        // The index advances whether or not this file succeeded.
        m_iIndex++;
        if (m_iIndex >= m_objFileArray.length) {
        	m_logController.addLogMsg("debug","info", getClass().getName()+":" +"Finished uploading of all files");
        	// Reached after the last file's attempt, including one whose transfer failed.
        	rebootUT();
        	iterateFiles = true;
        }
        // a file that failed ends the upload
        if (!iterateFiles && bIsUploaded) {
            // Recurses only while the current file succeeded; a failure ends the upload without a
            // reboot.
            m_strFilePath = m_objFileArray[m_iIndex];
            // Recursive call.
            loadFiles();
        }
    }
    
    /**
     * Used to reboot the UT.
     */
    private void rebootUT() throws Exception {
    	m_logController.addLogMsg("debug","info", getClass().getName()+":" +"Rebooting the UT");
    	// Raises the upload flag and the TTInstaller restart flag before the reboot command is
    	// sent.
    	MonitorAddValueUSBConnection.waitingForXmodem1kCommand = true;
        TTInstaller.utRestarted = true;
        m_logController.addLogMsg("debug", "info", getClass().getName()+":" +"Sending the reboot command="+REBOOT_COMMAND);
        m_printStream.print(REBOOT_COMMAND);
        m_printStream.flush();
        // After the reboot the stream and reader are dropped, so a later loadFiles needs
        // initConnection again.
        m_printStream = null;
        m_bufferedReader = null;
        while(SerialReaderMode.s_pauseState){
        	SerialReaderMode.s_pauseState=false;
        }
        m_logController.addLogMsg("debug", "info", getClass().getName()+":" +"After While loop");
    }
    
    
    /**
     * This is responsible for transfering binary files to seral port.
     */
    private void startFileTransfer() throws Exception{
    	
    	m_logController.addLogMsg("debug","info", getClass().getName()+":" +"File transfer started");
    	
        int response_read_back = 0;
        boolean resendData = false;
        boolean paddingDone = false;
        int bytesRead = 0;
        int dataRead = 0;
        int resendCount = 0;
 
        m_logController.addLogMsg("debug","info", getClass().getName()+":" +"Upload file file path is = "+ m_strFilePath);
        File file        = new File(m_strFilePath);
        long length      = file.length();
        // Progress is (blocks sent × 100) / (length / 1024), floored at 5; for a 10240-byte file
        // block 3 gives 30.
        long iterations  = length / 1024;
        long lCounter    = 0;
        int progress     = 5;
        
        while (true) {
            if (!resendData) {
                lCounter++;
                if (iterations > 0) {
                    progress = (int)((lCounter * 100)/iterations);
                }
                
                if ( progress < 5 ) {
                    progress = 5; 
                }           

                // Reads up to 1024 bytes; bytesRead ends at the count read, which is 0 when the
                // file is already exhausted.
                for (bytesRead = 0 ; bytesRead < 1024 ; bytesRead++) {
                    dataRead = m_objFileStream.read();
                    if (dataRead == -1) {
                        break;
                    }
                    m_objData[bytesRead + 3] = (byte) dataRead;
                    m_objCharData[bytesRead] = (char) dataRead;
                }                    
            
                m_iBlockNo++;
                if (m_iBlockNo == 256) {
                    m_iBlockNo = 0;
                }
                
                m_objData[0] = STX;
                m_objData[1] = (byte) m_iBlockNo;
                // Header bytes: block number and its one's complement, e.g. block 1 gives 1 and
                // 254.
                m_objData[2] = (byte) (255 - m_iBlockNo);
                
                // A short read marks the last block; for a 2048-byte file, blocks 1 and 2 are full
                // and block 3 is all padding, followed by EOT.
                if (bytesRead < 1024 && bytesRead >= 0) {
                    doPadding(bytesRead);
                    paddingDone = true;
                }
               
                // The CRC must be computed after padding, because it covers all 1024 payload
                // bytes.
                setCRC();
                
            }
            // On a resend the unchanged block is written again without reading the file.
            sendFileData();
            response_read_back = m_bufferedReader.read();

            // Each NAK resends the same block; the fifth NAK in a row returns with
            // m_bUpLoadSuccessFull still false.
            if (response_read_back == NAK) {
                 resendData = true;
                 // the UT refused the block five times
                 if (++resendCount == 5) {
                     return;
                 }
                 continue;
            }
            if (response_read_back == ACK) {
                resendCount = 0;
                if ((progress % 5) == 0) {
                }                
                // A full block that is not the padded last one moves on to reading the next block.
                if ((bytesRead >= 1024) || !paddingDone) {
                    resendData =false;
                    continue;
                }
                // A reply other than ACK or NAK skips this and goes straight to the EOT wait.
                sendEOT();
            }
            // Wait for the UT to acknowledge the end of transmission.
            while(true) {
                // After an ACK here, success depends on whether the padded last block was sent.
                response_read_back = m_bufferedReader.read();
                if (response_read_back == ACK) {
                    // success only if the last block was sent
                    m_bUpLoadSuccessFull = paddingDone;
                    return;
                } else if (response_read_back == NAK && ++resendCount < 5) {
                    sendEOT();                      
                } else if (response_read_back == NAK || response_read_back == -1) {
                    return;
                }
            } 
        }
    }    
    
    /**
     * Used to send end of transmission (EOT) command to Serial Port.
     */
    private void sendEOT() throws Exception {
        m_printStream.write(EOT);        
    }
    
    /**
     * Used to send the  binary data that has to be transfored  to Serial Port.
     */
    private void sendFileData() throws Exception {
        // Writes the whole 1029-byte block in two parts and flushes it.
        m_printStream.write(m_objData,0,1024);
        m_printStream.write(m_objData,1024,5);
        m_printStream.flush();
    }    
    
    /**
     * Used to do padding. Padding will be performed for the last block 
     * if the no. of bytes read are less than 1024. Padding will be done 
     * with the ctrl-z (26).
     * 
     * @param numBytesRead No. of bytes of useful data that has been read.
     */
    private void doPadding(int numBytesRead) {        
        // Fills both the outgoing block and the CRC copy with 26, so the checksum matches the
        // padded data sent.
        for (int i=numBytesRead;i<1024;i++) {
            m_objData[i+3] = PAD;
        }
        
        for (int p=numBytesRead;p<1024;p++) {
            m_objCharData[p] = PAD;
        }
    }
    
    /**
     * Used to set CRC. This will be used only for 1K data (not for headers). 
     *
     */
    private void setCRC() {
        
        // CRC-16 with polynomial 0x1021 and a zero start value, as used by XMODEM-CRC; each byte
        // enters the high byte and eight shifts follow.
        int crc = 0;
        for (int count = 0; count < 1024; count++) {
            // Bits pushed above bit 15 never flow back into the low 16 bits, since only bit 15 is
            // tested, so masking once at the end is enough.
            crc ^= m_objCharData[count] << 8;
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x8000) > 0) {
                    crc = (crc << 1) ^ 0x1021;
                } else {
                    crc <<= 1;
                }
            }
        }            
        crc = crc & 0xffff;        
        // Stores the CRC high byte first, after the 1024-byte payload.
        m_objData[1027] = (byte) (crc >> 8);
        m_objData[1028] = (byte) crc;                
    }
}
