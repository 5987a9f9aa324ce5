package com.weldazo.update.service;

import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.HTTPConnectionFailureException;
import com.weldazo.exception.ProcessExecutionFailureException;
import com.weldazo.exception.RemoteServiceFailureException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.WrongArgumentException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.update.bo.CompUpgrade;
import com.weldazo.update.bo.RequestBO;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.StaticInfoBO;
import com.weldazo.update.bo.UpgradeImage;
import com.weldazo.update.ui.ProgressBar;
import com.weldazo.update.ui.UpdateConstants;
import com.weldazo.update.ui.VersionsAndAvailabilityUI;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import javax.swing.JPanel;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DownloadManager {
	/**
	 * This has object of all the update checks of a set of components. Eg
	 * LaunchPad.
	 */
	private ResponseTO m_objResponseTO	= null;

	private ConnectionUtil m_objConnectionUtil = null;
	
	private UpdateUtils m_objUpdateUtils =null;
	/**
	 * This object has all the valid Upgrade images of a specific component. Eg.
	 * LaunchPad
	 */
	private CompUpgrade m_objCompUpgrade = null;

	ExecutorService executor = Executors.newFixedThreadPool(1);

	/**
	 * This has response XML file which came from the update server as a return
	 * for the update request to the server.
	 */
	private String m_strResponseXML = null;

	/**
	 * Temp string to store the software type of a component. Eg. "Launch Pad"
	 */
	String strSoftwareType = null;

	/**
	 * Number of bytes requested per download chunk.
	 */
	private static long m_lNoOfBytesToRead =0;
	private List m_lstCompUpgradeList = null;
	private  List upgradeList = null;
	
	private static FileOutputStream oFileOStream = null;
	
	int nPercent = 0;
	float fPercent = 0f;
	long nlength = 0;
	long lStartPos =0;
	long lFileSize =0;
	File file;
	byte arrRetVal[]=null;;
	boolean bDownload = false;
	
	ProgressBar m_progressBar = null;
	
	String fileURL;
	JPanel panel;
	
	FutureTask<Boolean> future;
	
	public DownloadManager() {
		m_objUpdateUtils = new UpdateUtils();
	}

/**
 * Downloads the software in chunks, resuming an existing partial file
 * @param serverURL Server to download from
 * @param fURL Path of the file on the server
 * @param FileSize Total size of the file
 * @param jpanel Panel showing the progress bar, may be null
 * @return Status of download
 * @throws FileReadErrorException
 * @throws RemoteServiceFailureException
 * @throws FileNotFoundErrorException
 */
	public boolean downloadSoftware(String serverURL, String fURL,long FileSize, JPanel jpanel ) 
									throws FileReadErrorException,
											RemoteServiceFailureException,
											FileNotFoundErrorException 
	
	{
		
		nPercent = 0;
		fPercent = 0f;
		nlength = 0;
		lStartPos = 0;
		m_lNoOfBytesToRead = 2048;
		lFileSize = FileSize;
		file = null;
		bDownload = false;
		m_progressBar = null;
		
	
		fileURL = fURL;
		panel = jpanel;
		
		String strSWPath = "";
		strSWPath = UpdateConstants.MAC_SOFTWARE_DOWNLOAD_PATH;
		
		
		// Backslashes become forward slashes before the path is used for the local name and the
		// request.
		fileURL = fURL.replace('\\', '/');
		
		if(panel!=null)
		{
			m_progressBar = new ProgressBar();
			m_progressBar.setBounds(0, 0, panel.getWidth(), panel.getHeight());
			m_progressBar.setVisible(true);
			panel.add(m_progressBar);
		}
		
		try {
				m_objConnectionUtil = new ConnectionUtil(serverURL);
				
				arrRetVal  = null;
				if (!new File(strSWPath).exists()) {
					boolean status = new File(strSWPath).mkdirs();
					System.out.println("Software dir (" + strSWPath
							+ ") creation status = " + status);
				}
				file = new File(strSWPath + m_objUpdateUtils.getFileName(fileURL));

				if (file.exists()) {
					lStartPos = file.length();
				}
				
				future = new FutureTask<Boolean>(
						new Callable<Boolean>() {
							boolean res = true;

							public Boolean call() {
								try {
									VersionsAndAvailabilityUI.bProgressStatus = false;
									while (lStartPos < lFileSize) {
										
										oFileOStream = new FileOutputStream(
												file, true);
										nlength = lFileSize
												- lStartPos;
										// The last chunk is cut to the bytes left. For example,
										// 5000 bytes from offset 0 are read as 2048, 2048 and 904.
										if (nlength < m_lNoOfBytesToRead) {
											m_lNoOfBytesToRead = nlength;
										}
										
										arrRetVal = m_objConnectionUtil
												.download(fileURL,
														(int) lStartPos,
														(int) m_lNoOfBytesToRead);
										// The offset advances by the number of bytes requested,
										// not by the length of the array that came back.
										lStartPos = lStartPos
												+ m_lNoOfBytesToRead;
										
										oFileOStream.write(arrRetVal);
										bDownload = true;
										
										// Percent is truncated, not rounded. For example, 4096 of
										// 10000 bytes gives 40.96, shown as 40.
										fPercent = ((float) lStartPos) /(lFileSize) * 100;
										nPercent = (int) fPercent;
										if(panel!=null)
										{
											// call() runs on a worker thread, so the progress bar
											// is updated on the Swing event thread.
											EventQueue.invokeLater(new Runnable() {
												public void run() {
													m_progressBar.setValue(nPercent);
												}
											});
										}
										
										
										// The stream is opened and closed for each chunk, so every
										// written chunk is on disk before the next request.
										oFileOStream.close();
									}
								} catch (Exception e) {
									e.printStackTrace();
									res = false;	
									bDownload = false;
								}
								return res;
							}
						});
				
				ThreadPerTaskExecutor exec = new ThreadPerTaskExecutor();
				exec.execute(future);
				// The caller blocks here until the worker ends, and the end is noticed up to 3
				// seconds late.
				while (!future.isDone()) {
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						// An interrupt is only printed; the wait goes on.
						e.printStackTrace();
					}
				}
				// Success is judged only by the offset landing exactly on lFileSize, not by the
				// task's result. A local file already longer than lFileSize skips the loop and the
				// call returns false.
				if (lStartPos == lFileSize){
					bDownload = true;
					VersionsAndAvailabilityUI.bProgressStatus = true;
				}
				
			}
		catch (RemoteServiceFailureException e) {			
			bDownload = false;
			// The caught exception's message and cause are replaced by a fixed text.
			throw new RemoteServiceFailureException(	"RemoteServiceFailureException");
		}
						
		return bDownload;
	}
	/**
	 * Sends the update request to the server and parses its response
	 * @param objRequestBO Request Business Object
	 * @param serverURL Server to send the request to
	 * @param objPanel Panel of the caller (not used)
	 * @return response from the server
	 * @throws HTTPConnectionFailureException
	 * @throws ServerURLException
	 * @throws WrongArgumentException
	 * @throws RemoteServiceFailureException
	 * @throws XMLReadException
	 * @throws ProcessExecutionFailureException
	 */
	public ResponseTO downloadStatus(RequestBO objRequestBO, String serverURL, JPanel objPanel) 
										throws  HTTPConnectionFailureException,
												ServerURLException,
												WrongArgumentException,
												RemoteServiceFailureException,
												XMLReadException,
												ProcessExecutionFailureException {
		
		m_objConnectionUtil = new ConnectionUtil(serverURL);


		try {
			
			//Check http connection
			if (m_objConnectionUtil.isHTTPAvailable()) {
				m_strResponseXML = m_objConnectionUtil
						.sendRequest(objRequestBO.toXML());
			
				System.out.println("m_strResponseXML" + m_strResponseXML);
				
				m_objResponseTO = deriveResponseFromXML(m_strResponseXML);
				
			}
		} 
		catch (HTTPConnectionFailureException e) {
			throw new HTTPConnectionFailureException(
					"HTTPConnectionFailureException");
		} 
		catch (ServerURLException e) {
			throw new ServerURLException(
					"ServerURLException");
		}
		catch (WrongArgumentException e) {
			throw new WrongArgumentException("WrongArgumentException");
		}
		catch (RemoteServiceFailureException e) {
			throw new RemoteServiceFailureException(
					"RemoteServiceFailureException");
		} catch (Exception e) {
			throw new ProcessExecutionFailureException(
					"ProcessExecutionFailureException");
		}
		return m_objResponseTO;
	}

	
	/**
	 * Derive download from xml returned by server
	 * @param strResponseXML String to be interpreted as xml
	 * @return  response after parsing
	 * @throws XMLReadException 
	 */
	private ResponseTO deriveResponseFromXML(String strResponseXML) throws XMLReadException 
	{
		UpgradeImage objUpgradeImage = null;
		XMLInputFactory xmlIF = null;
		XMLStreamReader xmlStream = null;
		String strElementName = null;
		
		StaticInfoBO objStaticInfoBO	=	null;
		List staticInfoList= null;
		/*
		 * create new String Reader and pass the XML string to it.
		 */ 
		
		StringReader objStringReader = new StringReader(strResponseXML);

		/*
		 * Set the features of the XML input factory.
		 */
		xmlIF = XMLInputFactory.newInstance();
		// Entities are replaced, external entities are not loaded, and coalescing makes
		// getElementText return each text in one piece.
		xmlIF.setProperty("javax.xml.stream.isReplacingEntityReferences",
				Boolean.TRUE);
		xmlIF.setProperty("javax.xml.stream.isSupportingExternalEntities",
				Boolean.FALSE);
		xmlIF.setProperty("javax.xml.stream.isCoalescing", Boolean.TRUE);
		int nRequestMode = 0;
		staticInfoList = new ArrayList();
		upgradeList = new ArrayList();
		m_lstCompUpgradeList = new ArrayList();

		try {
			xmlStream = xmlIF.createXMLStreamReader(objStringReader);

			while (xmlStream.hasNext()) 
			{
				xmlStream.next();

				// Check for the end element and add all the software types of a
				// specific component to the list with its type.
				if (xmlStream.isEndElement()) {
					strElementName = xmlStream.getName().toString();

					// If the xml reader find the comp element ends
					if (strElementName.equals("component")) {
						m_objCompUpgrade = new CompUpgrade(
								strSoftwareType, upgradeList);
						m_lstCompUpgradeList.add(m_objCompUpgrade);
						upgradeList = new ArrayList();
					}
				}
				if (xmlStream.isStartElement()) {
					strElementName = xmlStream.getName().toString();

					// The mode gates every later element. Elements before any requestMode count as
					// mode 0, and the value holds until the next requestMode.
					if (strElementName.equals("requestMode")) {
						nRequestMode = Integer.parseInt(xmlStream
								.getElementText().toString());
					}

					// Request mode 0: component upgrades
					if (nRequestMode == 0) {
						if (strElementName.equals("software-type")) {
							// strSoftwareType is a field, so a component without its own
							// software-type takes the one seen before, even from an earlier call.
							strSoftwareType = xmlStream.getElementText();
							
						} else if (strElementName.equals("upgrade")) {
							// This consumes events up to the closing upgrade tag, so the loop
							// resumes after it.
							objUpgradeImage = prepareUpgradeImage(xmlStream);
							upgradeList.add(objUpgradeImage);
							
						}

					}
					// Request mode 1: static info
					if (nRequestMode == 1) {
						if (strElementName.equals("StaticInfo")) {
							objStaticInfoBO = prepareStaticInfo(xmlStream);
							staticInfoList.add(objStaticInfoBO);
						}
					}
				}
			}
		} catch (XMLStreamException e) {
			throw new XMLReadException("XMLReadException");
		}
		
		// The mode returned is the last requestMode seen in the document.
		m_objResponseTO = new ResponseTO(m_lstCompUpgradeList, nRequestMode, staticInfoList);
		return m_objResponseTO;

	}

	/**
	 * Prepare Upgrade Image
	 * @param xmlStreamReader xml stream
	 * @return prepared Upgrade Image 
	 * @throws XMLReadException 
	 */
	private UpgradeImage prepareUpgradeImage(XMLStreamReader xmlStreamReader)
												throws XMLReadException {

		// Retrieve values from the xml stream and create new upgrade Image
		// object
		String strVersionNum = null;
		int nInstallType = 0;
		String strPreVer = null;
		long lImageSize = 0;
		String strRelDesc = null;
		String strChecksum = null;
		String strURI = null;
		String strElementName = null;
		
		String strInstallType = null;
		String strImageSize=null;

		UpgradeImage objUpgradeImage = null;

		try {
			System.out
					.println("----------------------------------------");
			while (true) {
				xmlStreamReader.next();
				if (xmlStreamReader.isEndElement()) {
					strElementName = xmlStreamReader.getName().toString();
					if (strElementName.equals("upgrade")) {

						// The literal text "null" keeps the default 0; any other text must parse
						// as an integer. Release-size is trimmed, install-type is not.
						if(!strInstallType.equals("null"))
							nInstallType = Integer.parseInt(strInstallType);

						if(!strImageSize.equals("null"))
							lImageSize =	Long.parseLong(strImageSize.trim());
						

						// The software type comes from the field set while parsing the enclosing
						// component.
						objUpgradeImage = new UpgradeImage(strSoftwareType, strVersionNum,
								nInstallType, strPreVer, lImageSize, strRelDesc,
								strURI, strChecksum, false, false);
						return objUpgradeImage;
					}
				} else if (xmlStreamReader.isStartElement()) {
					strElementName = xmlStreamReader.getName().toString();
					if (strElementName.equals("version-number")) {
						strVersionNum = xmlStreamReader.getElementText();
					} else if (strElementName.equals("install-type")) {
						strInstallType = xmlStreamReader.getElementText();
					}
					else if (strElementName.equals("prerequisite-version")) {
						strPreVer = xmlStreamReader.getElementText();
					} else if (strElementName.equals("release-size")) {
						strImageSize = xmlStreamReader.getElementText();

					} else if (strElementName.equals("release-desc")) {
						strRelDesc = xmlStreamReader.getElementText();
					} else if (strElementName.equals("checksum")) {
						strChecksum = xmlStreamReader.getElementText();
					} else if (strElementName.equals("URI")) {
						strURI = xmlStreamReader.getElementText();
					}
				}
			}
		} catch (XMLStreamException e) {
			throw new XMLReadException("XMLReadException");
		}
	}

	/**
	 * Prepare static info
	 * @param xmlStreamReader xml stream
	 * @return prepared static info
	 * @throws XMLReadException 
	 */
	public StaticInfoBO prepareStaticInfo(XMLStreamReader xmlStreamReader)throws XMLReadException 
	{

		// Retrieve values from the xml stream and create new static info
		// object
		String strElementName = null;
		StaticInfoBO objStaticInfoBO = null;
		String strRequestCode = null;
		String strDesc =null;
		String strURI =null;
		long lFileSize =0;
		String strFileTimeStamp =null;
		String strCheckSum = null;
		String strVendorName =null;
		String strFileSize=null;

		try {

			while (true) {
				xmlStreamReader.next();

				if (xmlStreamReader.isEndElement()) {
					strElementName = xmlStreamReader.getName().toString();
					if (strElementName.equals("StaticInfo")) {
						
						// The literal text "null" keeps 0. Unlike release-size, the text is not
						// trimmed before parsing.
						if(!strFileSize.equals("null"))
							lFileSize = Long.parseLong(strFileSize);
						
						objStaticInfoBO = new StaticInfoBO(strRequestCode, strDesc, strURI, lFileSize,strFileTimeStamp, strCheckSum, strVendorName);
						return objStaticInfoBO;
					}
				} else if (xmlStreamReader.isStartElement()) {
					strElementName = xmlStreamReader.getName().toString();
					// Names such as checksum and URI also occur in upgrade, but here they are only
					// read inside StaticInfo.
					if (strElementName.equals("RequestCode")) {
						strRequestCode = xmlStreamReader.getElementText();
						
					} else if (strElementName.equals("desc")) {
						strDesc = xmlStreamReader.getElementText();
						
					} else if (strElementName.equals("URI")) {
						strURI = xmlStreamReader.getElementText();
						
					} else if (strElementName.equals("fileSize")) {
						strFileSize = xmlStreamReader.getElementText();
						
					} else if (strElementName.equals("fileTimeStamp")) {
						strFileTimeStamp = xmlStreamReader.getElementText();
						
					} else if (strElementName.equals("checksum")) {
						strCheckSum = xmlStreamReader.getElementText();
						
					} else if (strElementName.equals("Vendor")) {
						strVendorName = xmlStreamReader.getElementText();
					}
				}
			}
		} catch (XMLStreamException e) {
			throw new XMLReadException("XMLReadException");
		}
	

	}
	
	class ThreadPerTaskExecutor implements Executor {
		public void execute(Runnable r) {
			new Thread(r).start();
		}
	}
	/**
	 * Main Method
	 * @param args arguments
	 * @throws XMLReadException if the sample XML cannot be parsed
	 */
	public static void main(String args[]) throws XMLReadException{
		DownloadManager objDownloadManager = new DownloadManager();
		// Because requestMode is 1, the upgrades are skipped and only StaticInfo is parsed. The
		// closing component tag still adds an entry with a null type and an empty list.
		objDownloadManager
				.deriveResponseFromXML("<response><requestMode>1</requestMode><components><component><software-type>LaunchPad</software-type><upgrade><version-number>3.9.0</version-number><install-type>null</install-type><prerequisite-version>0</prerequisite-version><release-size>41420800</release-size><release-desc>MMI Test</release-desc><checksum>5fbc4b6581fadfe801203c451016628c</checksum><URI>aunchPadInstaller_391T6.exe</URI></upgrade><upgrade><version-number>3.9.1</version-number><install-type>0</install-type><prerequisite-version>0</prerequisite-version><release-size>null</release-size><release-desc>2nd upgrade</release-desc><checksum>5fbc4b6581f</checksum><URI>aaa.exe</URI></upgrade></component></components><StaticInfo><RequestCode>null</RequestCode><desc>null</desc><fileSize>null</fileSize><fileTimeStamp>null</fileTimeStamp><checksum>null</checksum><URI>null</URI></StaticInfo></response>");
	}

}
