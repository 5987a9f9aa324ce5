/*
 * Drives the client side of the upgrade service through two flows that share this object's fields.
 * downloadStatus sends a RequestBO as XML through ConnectionUtil and parses the reply with StAX
 * into a ResponseTO that holds component upgrades (requestMode 0) or static file info (requestMode
 * 1). downloadSoftware appends a remote file to /Inmarsat/Software/ chunk by chunk on a worker
 * thread, resuming from the length of any partial local file, while the caller blocks until the
 * worker ends. Progress goes to an optional Swing ProgressBar on the event thread, and the static
 * VersionsAndAvailabilityUI.bProgressStatus flag is cleared during a transfer and set again on
 * completion or failure.
 */
package com.weldazo.update.service;

import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.HTTPConnectionFailureException;
import com.weldazo.exception.ProcessExecutionFailureException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.exception.RemoteServiceFailureException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.WrongArgumentException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.log.service.LogController;
import com.weldazo.update.bo.CompUpgrade;
import com.weldazo.update.bo.RequestBO;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.StaticInfoBO;
import com.weldazo.update.bo.UpgradeImage;
import com.weldazo.update.ui.ProgressBar;
import com.weldazo.update.ui.VersionsAndAvailabilityUI;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import javax.swing.JPanel;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.ws.WebServiceException;

public class DownloadManager {

	private ResponseTO m_objResponseTO = null;
	private ConnectionUtil m_objConnectionUtil = null;
	private UpdateUtils m_objUpdateUtils = null;
	private CompUpgrade m_objCompUpgrade = null;
	ExecutorService executor = Executors.newFixedThreadPool(1);
	private String m_strResponseXML;
	/**
	 * Last software-type text read; it is stored in each CompUpgrade and UpgradeImage built
	 * afterwards.
	 */
	String strSoftwareType = null;
	/**
	 * Chunk size, static and so shared by all instances; downloadSoftware reloads it from config,
	 * and the loop shrinks it for the last chunk.
	 */
	private static long m_lNoOfBytesToRead;
	private List m_lstCompUpgradeList = null;
	/**
	 * Collects the upgrade images of the component being parsed; it is replaced with a new list
	 * after each component ends.
	 */
	private List upgradeList = null;	
	private static FileOutputStream oFileOStream;
	/**
	 * Transfer state below is written by the worker thread and read by the caller after
	 * future.get().
	 */
	int nPercent = 0;
	float fPercent = 0;
	long nlength = 0;
	long lStartPos = 0;
	long lFileSize = 0;
	long lFiletest = 0;
	File file;
	byte[] arrRetVal = null;
	boolean bDownload = false;
	ProgressBar m_progressBar = null;
	String fileURL;
	JPanel panel;
	FutureTask<Boolean> future;
	
	
	private static LogController logController = null;
	/**
	 * If the LogController cannot be obtained, the exception is only printed and construction
	 * continues.
	 */
	public DownloadManager() {
		try {
			logController = LogController.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		m_objUpdateUtils = new UpdateUtils();
	}

	/**
	 * Returns true when the local file ends at FileSize bytes or when the last chunk loop ran
	 * without an exception; on a failed chunk it returns false, and the partial file stays so a
	 * later call resumes.
	 */
	public boolean downloadSoftware(String serverURL,String fURL,long FileSize,JPanel jpanel) throws FileReadErrorException, RemoteServiceFailureException, FileNotFoundErrorException, PropertyFileValueMissingException {
								
		logController.addLogMsg("event", "info", "******** Download Software ********* : " + m_objUpdateUtils.getCurrtime());
		logController.addLogMsg("event", "info", "File Size : " + FileSize);
		logController.addLogMsg("event", "info", "File URL : " + fURL);
		nPercent = 0;
		fPercent = 0;
		nlength = 0;
		lStartPos = 0;
		String strNoOfBytesToRead = null;
		try {
			// reading the chunk size from the config file
			Properties objProp = m_objUpdateUtils.readPropertyFile("com/weldazo/update/resource/config/updateConfig.properties");
			strNoOfBytesToRead = objProp.getProperty("NoOfBytesToRead");
			// A missing or non-numeric NoOfBytesToRead makes parseInt throw NumberFormatException,
			// which this method does not catch.
			m_lNoOfBytesToRead = Integer.parseInt(strNoOfBytesToRead);

			lFileSize = FileSize;
			file = null;
			bDownload = false;
			m_progressBar = null;
			fileURL = fURL;
			panel = jpanel;
			String strSWPath = ""; 
			// Clamps the chunk to the file size, e.g. a 1000-byte file with a 4096 chunk is read
			// as one 1000-byte chunk.
			if(lFileSize<m_lNoOfBytesToRead)
				m_lNoOfBytesToRead = lFileSize;
			logController.addLogMsg("event", "info", "NoOfBytesToRead" + m_lNoOfBytesToRead);
			strSWPath = "/Inmarsat/Software/";
			// Backslashes become forward slashes before the local file name is taken from the URL.
			fileURL = fURL.replace('\\', '/');

			if (panel != null) {
				m_progressBar = new ProgressBar();
				m_progressBar.setBounds(0, 0, panel.getWidth(), panel.getHeight());
				m_progressBar.setVisible(true);
				panel.add(m_progressBar);
			}
			try {
				m_objConnectionUtil = new ConnectionUtil(serverURL);
				arrRetVal = null;
				
				if (!new File(strSWPath).exists()) {
					boolean status = new File(strSWPath).mkdirs(); 
					System.out.println("Software dir ("+strSWPath+") creation status = "+status);
				}
				
				// resume from the size of an already partly downloaded file
				file = new File(strSWPath + m_objUpdateUtils.getFileName(fileURL));			 				 
			 	if (file.exists() ){
			 		lStartPos = file.length();
			 	}					
				
					// downloads the file chunk by chunk on a separate thread
					future = new FutureTask<Boolean>(new Callable<Boolean>() {
						boolean res = true;

						public Boolean call() {
							try {
								// Append mode, so new chunks follow the bytes already on disk.
								oFileOStream = new FileOutputStream(file, true);
								VersionsAndAvailabilityUI.bProgressStatus = false;
								while (lStartPos < lFileSize) {

									// Shrinks the last chunk to what remains, e.g. size 10000 and
									// chunk 4096 request offsets 0, 4096 and 8192, the last for
									// 1808 bytes.
									nlength = lFileSize - lStartPos;
									if (nlength < m_lNoOfBytesToRead) {
										m_lNoOfBytesToRead = nlength;
										
									}
									// Offsets and lengths are cast to int for the service call.
									arrRetVal = m_objConnectionUtil.download(fileURL, (int) lStartPos, (int) m_lNoOfBytesToRead);
									// Advances by the requested length, not by the length of the
									// returned array.
									lStartPos = lStartPos + m_lNoOfBytesToRead;
									oFileOStream.write(arrRetVal);
									bDownload = true;
									// Whole percent, e.g. 4096 of 10000 bytes gives 40.96, shown
									// as 40.
									fPercent = ((float) lStartPos / (float) lFileSize) * 100.0f;
									nPercent = (int) fPercent;
									
									if (panel != null) {
										// Swing components are updated on the event thread; the
										// runnable reads nPercent when it runs, so it may show a
										// later value.
										EventQueue.invokeLater(new Runnable() {
											public void run() {
												m_progressBar.setValue(nPercent);
											}
										});
									}
								}
								
							} catch (Exception e) {
								e.printStackTrace();
								res = false;
								VersionsAndAvailabilityUI.bProgressStatus = true;
								bDownload = false;
							} finally {
								try {
									oFileOStream.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							return res;
						}
					});
					

					// Runs the task on a new thread, but future.get() blocks until it finishes, so
					// the method returns only after the transfer ends.
					ThreadPerTaskExecutor exec = new ThreadPerTaskExecutor();
					exec.execute(future);
					future.get();
					// Completion means the offset equals the file size exactly; a local file
					// longer than FileSize never matches.
					if (lStartPos == lFileSize) {
						bDownload = true;
						VersionsAndAvailabilityUI.bProgressStatus = true;
						logController.addLogMsg("event", "info", "Downloading completed :: " + m_objUpdateUtils.getCurrtime());
						
					}
				} catch (WebServiceException e) {
					// Inside the task all exceptions are caught, so a WebServiceException here
					// comes from building ConnectionUtil.
					bDownload = false;

					throw new RemoteServiceFailureException("RemoteServiceFailureException");
				} catch (InterruptedException e) {
					// Interruption and task failures are only printed; the completion check below
					// still runs.
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				}

				// Repeats the completion check for the paths that reach here through the interrupt
				// or execution catches.
				if (lStartPos == lFileSize) {
					bDownload = true;
					VersionsAndAvailabilityUI.bProgressStatus = true;
				}			

		} catch (RemoteServiceFailureException e) {
			bDownload = false;
			throw new RemoteServiceFailureException("RemoteServiceFailureException");
		}
		return bDownload;
	}

	/**
	 * Returns the parsed response only when the URL is reachable; otherwise it returns whatever
	 * m_objResponseTO already held, null on a new instance.
	 */
	public ResponseTO downloadStatus(RequestBO objRequestBO,String serverURL,JPanel objPanel) throws HTTPConnectionFailureException, ServerURLException, WrongArgumentException, RemoteServiceFailureException, XMLReadException, ProcessExecutionFailureException {
		try {

			m_objConnectionUtil = new ConnectionUtil(serverURL);
			
			if (m_objConnectionUtil.isHTTPAvailable()) 
			{
				
				// toXML is called again for the log, so the logged text is a second rendering of
				// the same request.
				m_strResponseXML = m_objConnectionUtil.sendRequest(objRequestBO.toXML());
				logController.addLogMsg("event", "info", "DownloadManager.downloadStatus() >> request xml  : " + objRequestBO.toXML());
				logController.addLogMsg("event", "info", "DownloadManager.downloadStatus() >> response xml  : " + m_strResponseXML);
				System.out.println("m_strResponseXML" + m_strResponseXML);
				m_objResponseTO = deriveResponseFromXML(m_strResponseXML);
				
			} 
		} catch (HTTPConnectionFailureException e) {
			throw new HTTPConnectionFailureException("HTTPConnectionFailureException");
		} catch (ServerURLException e) {
			throw new ServerURLException("ServerURLException");
		} catch (WrongArgumentException e) {

			throw new WrongArgumentException("WrongArgumentException");
		} catch (WebServiceException e) {

			System.out.println("DownloadManager.downloadStatus() >>>>>>>>123>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");

			throw new RemoteServiceFailureException("RemoteServiceFailureException");
		}
		return m_objResponseTO;
	}

	/**
	 * Walks the StAX events once: the end of each component turns the collected upgrades into a
	 * CompUpgrade, and requestMode (0 until seen) decides whether upgrade or StaticInfo elements
	 * are read. Names are compared through QName.toString(), so only unprefixed, namespace-free
	 * elements match.
	 */
	private ResponseTO deriveResponseFromXML(String strResponseXML) throws XMLReadException {

		XMLInputFactory xmlIF = null;
		XMLStreamReader xmlStream = null;
		String strElementName = null;
		int nRequestMode = 0;
		List staticInfoList = null;
		UpgradeImage objUpgradeImage = null;
		StaticInfoBO objStaticInfoBO = null;

		StringReader objStringReader = new StringReader(strResponseXML);
		xmlIF = XMLInputFactory.newInstance();
		// Entity references are expanded, external entities are not resolved, and coalescing
		// delivers each text node as one event.
		xmlIF.setProperty("javax.xml.stream.isReplacingEntityReferences", Boolean.TRUE);
		xmlIF.setProperty("javax.xml.stream.isSupportingExternalEntities", Boolean.FALSE);
		xmlIF.setProperty("javax.xml.stream.isCoalescing", Boolean.TRUE);
		staticInfoList = new ArrayList();
		upgradeList = new ArrayList();
		m_lstCompUpgradeList = new ArrayList();
		
		try {

			xmlStream = xmlIF.createXMLStreamReader(objStringReader);

			while (xmlStream.hasNext()) {
				xmlStream.next();

				if (xmlStream.isEndElement()) {
					
					strElementName = xmlStream.getName().toString();
					if (strElementName.equals("component")) {
						
						// Runs for every component end whatever the mode, so in mode 1 each
						// component yields a CompUpgrade with an empty upgrade list.
						m_objCompUpgrade = new CompUpgrade(strSoftwareType, upgradeList);
						m_lstCompUpgradeList.add(m_objCompUpgrade);
						upgradeList = new ArrayList();						
					}					
				}

				if (xmlStream.isStartElement()) {
					strElementName = xmlStream.getName().toString();

					if (strElementName.equals("requestMode")) {
						// getElementText reads through the matching end tag; non-numeric text
						// throws NumberFormatException, which is not caught.
						nRequestMode = Integer.parseInt(xmlStream.getElementText().toString());
					}
					if (nRequestMode==0) {

						if (strElementName.equals("software-type")) {
							// The text is kept in the field so that prepareUpgradeImage and the
							// CompUpgrade for this component read it.
							strSoftwareType = xmlStream.getElementText();
						} else if (strElementName.equals("upgrade")) {
							objUpgradeImage = prepareUpgradeImage(xmlStream);
							upgradeList.add(objUpgradeImage);
						}
					}

					if (nRequestMode==1) {			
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
		
		// The mode stored is the last requestMode value seen in the document.
		m_objResponseTO = new ResponseTO(m_lstCompUpgradeList, nRequestMode, staticInfoList);

		return m_objResponseTO;
	}

	/**
	 * Consumes events up to the closing upgrade tag and builds one image. The literal text "null"
	 * in install-type or release-size yields 0; both elements must be present, because a missing
	 * one leaves its string null and the equals call throws NullPointerException.
	 */
	private UpgradeImage prepareUpgradeImage(XMLStreamReader xmlStreamReader) throws XMLReadException {

		String strVersionNum = null;
		int nInstallType = 0;
		String strPreVer = null;
		long lImageSize = 0;
		String strRelDesc = null;
		String strChecksum = null;
		String strURI = null;
		String strElementName = null;
		String strInstallType = null;// int
		String strImageSize =  null;//long
		UpgradeImage objUpgradeImage = null;
		try {
			System.out.println("----------------------------------------");
				while (true) {
					xmlStreamReader.next();
					
					if (xmlStreamReader.isEndElement()) {
						strElementName = xmlStreamReader.getName().toString();
						if (strElementName.equals("upgrade")) {
														
							if(!strInstallType.equals("null")){
								nInstallType = Integer.parseInt(strInstallType);
							}
							if(!strImageSize.equals("null")){
								// Release size is trimmed before parsing, install type is not,
								// e.g. " 41420800" parses, while " 0" as install type throws
								// NumberFormatException.
								lImageSize = Long.parseLong(strImageSize.trim());
							}
							objUpgradeImage = new UpgradeImage(strSoftwareType, strVersionNum, nInstallType, strPreVer, lImageSize, strRelDesc, strURI, strChecksum,false,false);		
							return objUpgradeImage;
						}
					}
					if (xmlStreamReader.isStartElement()) {
						strElementName = xmlStreamReader.getName().toString();
							
						if (strElementName.equals("version-number")) {
							strVersionNum = xmlStreamReader.getElementText();
						} 
						else if (strElementName.equals("install-type")) {
							strInstallType = xmlStreamReader.getElementText();
							
						} 
						else if (strElementName.equals("prerequisite-version")) {
							strPreVer = xmlStreamReader.getElementText();
						} 
						else if (strElementName.equals("release-size")) {
							strImageSize = xmlStreamReader.getElementText();
						} 
						else if (strElementName.equals("release-desc")) {
							strRelDesc = xmlStreamReader.getElementText();
						} 
						else if (strElementName.equals("checksum")) {
							strChecksum = xmlStreamReader.getElementText();
						} 
						else if (strElementName.equals("URI")) {
							strURI = xmlStreamReader.getElementText();
						}
					}						
				}
		} catch (XMLStreamException e) {
			throw new XMLReadException("XMLReadException");
		}
	}

	/**
	 * Same scheme as prepareUpgradeImage for StaticInfo: fileSize must be present, and its literal
	 * text "null" gives 0. Its text is parsed without trimming, and any child left out stays null
	 * in the StaticInfoBO.
	 */
	public StaticInfoBO prepareStaticInfo(XMLStreamReader xmlStreamReader) throws XMLReadException {

		String strElementName = null;
		StaticInfoBO objStaticInfoBO = null;
		String strRequestCode = null;
		String strDesc = null;
		String strURI = null;
		long lFileSize = 0;
		String strFileTimeStamp = null;
		String strCheckSum = null;
		String strVendorName = null;

		String strFileSize = null;
		try {
			while (true) {
				xmlStreamReader.next();

				if (xmlStreamReader.isEndElement()) {
					strElementName = xmlStreamReader.getName().toString();
					if (strElementName.equals("StaticInfo")) {
						
						if(!strFileSize.equals("null"))
							lFileSize = Long.parseLong(strFileSize);
						objStaticInfoBO = new StaticInfoBO(strRequestCode, strDesc, strURI, lFileSize,strFileTimeStamp, strCheckSum, strVendorName);
						return objStaticInfoBO;
					}
				}
				if (xmlStreamReader.isStartElement()) {
					strElementName = xmlStreamReader.getName().toString();				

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

	/**
	 * Starts a new, unpooled thread for every task it is given.
	 */
	class ThreadPerTaskExecutor implements Executor {
		public void execute(Runnable r) {
			new Thread(r).start();
		}
	}

	/**
	 * Parses a sample reply with requestMode 1: its upgrade elements are skipped, the component
	 * end yields one CompUpgrade with an empty list, and StaticInfo yields one StaticInfoBO with
	 * file size 0. The ResponseTO returned is not used.
	 */
	public static void main(String args[]) throws XMLReadException {
		byte[] data = null;
		String strSWPath = "C:/InmarsatData/Inmarsat/Software/";
		DownloadManager objDownloadManager = new DownloadManager();

		objDownloadManager.deriveResponseFromXML("<response><requestMode>1</requestMode><components><component><software-type>LaunchPad</software-type><upgrade><version-number>3.9.0</version-number><install-type>null</install-type><prerequisite-version>0</prerequisite-version><release-size>41420800</release-size><release-desc>MMI Test</release-desc><checksum>5fbc4b6581fadfe801203c451016628c</checksum><URI>aunchPadInstaller_391T6.exe</URI></upgrade><upgrade><version-number>3.9.1</version-number><install-type>0</install-type><prerequisite-version>0</prerequisite-version><release-size>null</release-size><release-desc>2nd upgrade</release-desc><checksum>5fbc4b6581f</checksum><URI>aaa.exe</URI></upgrade></component></components><StaticInfo><RequestCode>null</RequestCode><desc>null</desc><fileSize>null</fileSize><fileTimeStamp>null</fileTimeStamp><checksum>null</checksum><URI>null</URI></StaticInfo></response>");

   }

}
