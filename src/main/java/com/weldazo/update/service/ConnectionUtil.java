/*
 * Wraps a SOAP upgrade-service client. The constructor derives the endpoint from the server URL,
 * `sendRequest` posts an update-request XML and returns the reply XML, and `download` fetches one
 * byte range of a remote file. `isHTTPAvailable` checks through `UpdateUtils` that the full URL
 * can be reached, and is meant to be called before requests are sent.
 */
package com.weldazo.update.service;

import client.LPUpgradeService;
import client.LPUpgradeServicePortType;

import com.weldazo.exception.HTTPConnectionFailureException;
import com.weldazo.exception.RemoteServiceFailureException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.WrongArgumentException;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;

public class ConnectionUtil {
	
	 private UpdateUtils m_objUpdateUtils = null;
	 /**
	  * Full URL as given, query included; only the reachability check uses it.
	  */
	 private String m_strServerURL = "";
	 
	 /**
	  * Endpoint address: the server URL cut before its first '?'.
	  */
	 private String m_strURL = "";
	 LPUpgradeService service = null;
	 LPUpgradeServicePortType proxy = null;
	 
	 public ConnectionUtil(String serverURL) throws WebServiceException{		 
		 m_strServerURL = serverURL;
		 m_strURL = m_strServerURL.substring(0,m_strServerURL.indexOf("?"));
		 service = new LPUpgradeService();
		 // This port is kept in the field and used by download; sendRequest builds its own.
		 proxy = service.getLPUpgradeServiceSOAP11PortHttp();
		 // the requests go to the configured server
		 ((BindingProvider) proxy).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, m_strURL);
	   }
	
	/**
	 * The result comes straight from UpdateUtils.isURLConnectionAvailable on the full URL with its
	 * query, and its exceptions propagate unchanged.
	 */
	public boolean isHTTPAvailable() throws HTTPConnectionFailureException , ServerURLException , WrongArgumentException{
		boolean bIsHTTPAvaliable = false;		
		m_objUpdateUtils = new UpdateUtils();
		bIsHTTPAvaliable = m_objUpdateUtils.isURLConnectionAvailable(m_strServerURL);
		return bIsHTTPAvaliable;
	}	
		
	/**
	 * Builds a fresh service and port on each call, points it at the same endpoint as the
	 * constructor, and returns the raw text of getUpdates; a WebServiceException from the call
	 * reaches the caller uncaught.
	 */
	public String sendRequest(String requestXML){
		String response = "";
		System.out.println("requestXML "+requestXML);
        LPUpgradeService service = new LPUpgradeService();
        LPUpgradeServicePortType proxy = service.getLPUpgradeServiceSOAP11PortHttp();
        ((BindingProvider) proxy).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, m_strURL);
        response = proxy.getUpdates(requestXML);
		return response;
	}


	/**
	 * Returns the bytes the service sends for this file URI, start offset and count;
	 * DownloadManager passes the chunk length as the third argument.
	 */
	public byte[] download(String fileURI, int startPosition, int endPosition
			) throws RemoteServiceFailureException {
		
		return proxy.download(fileURI, startPosition, endPosition);
	}
	
	/**
	 * Prints whether the sample server is reachable and then its response; the constructor runs
	 * outside the try, so a WebServiceException there ends main.
	 */
	public static void main(String[] args) {
		
		String s = "<request><system_info><IMSI>123456</IMSI><CGMI>TT</CGMI><CGMM>EXPLORER 500</CGMM><CGMR>INMARSAT</CGMR><ClientIP>172.22.8.90</ClientIP>" +
				"<UTConnected>true</UTConnected>" +
				"<DataConnetion>false</DataConnetion>" +
				"<TCPPEPSupport>false</TCPPEPSupport>" +
				"<TCPPEPEnabled>false</TCPPEPEnabled>" +
				"<TCPPEPVersion>0.0</TCPPEPVersion>" +
				"<currentSoftware>" +
				"<softwarename>LaunchPad</softwarename>" +
				"<os>Windows XP</os>" +
				"<lang_id>English</lang_id>" +
				"<version>3.0.0</version>" +
				"<firmwareVersion>INMARSAT</firmwareVersion>" +
				"</currentSoftware>" +
				"</system_info>" +
				"<RequestMode>0</RequestMode>" +
				"<component>" +
				"<name>LaunchPad</name>" +
				"<installed_version>3.0.0</installed_version>" +
				"<language_id>English</language_id>" +
				"<os_id>Windows XP</os_id>" +
				"</component>" +
				"<StaticInfo><RequestCode></RequestCode><desc></desc><FileName></FileName><FileSize>0</FileSize><FileTimeStamp></FileTimeStamp><checkSum></checkSum></StaticInfo>" +
				"</request>";
		
		String url = "http://localhost:8080/UpgradeWeb/services/LPUpgradeService?wsdl";
		ConnectionUtil u = new ConnectionUtil(url);
		try {
			System.out.println(u.isHTTPAvailable());
			System.out.println("Response:"+u.sendRequest(s));
		} catch (HTTPConnectionFailureException e) {
			e.printStackTrace();
		} catch (ServerURLException e) {
			e.printStackTrace();
		} catch (WrongArgumentException e) {
			e.printStackTrace();
		}
		
		
	}
}
