package com.weldazo.update.service;

import client.LPUpgradeService;
import client.LPUpgradeServicePortType;

import com.weldazo.exception.HTTPConnectionFailureException;
import com.weldazo.exception.RemoteServiceFailureException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.WrongArgumentException;

import javax.xml.ws.BindingProvider;

/**
 * Utility class to handle server side connection related functionality.
 * 
 */
public class ConnectionUtil {
    
    /**
     * Utility class that provides functionality to connect to remote server.
     */
    private UpdateUtils  m_objUpdateUtils = null;
    
    /**
     * Used to store the server url.
     */
    private String                 m_strServerURL = "";
    
    /**
     * Used to store the server url without its query part.
     */
    private String                 m_strURL = "";
    
    
    /**
     * Constructor.
     * 
     * @param serverURL Url of server configured.
     * @throws RemoteServiceFailureException declared for callers.
     */
    public ConnectionUtil(String serverURL) throws RemoteServiceFailureException {
        m_strServerURL = serverURL;
        int queryIndex = m_strServerURL.indexOf("?");
        // Everything from the first "?" on is dropped, so "svc?wsdl" becomes "svc". A URL without
        // "?" is kept whole, and a null URL throws NullPointerException here.
        m_strURL = queryIndex >= 0 ? m_strServerURL.substring(0, queryIndex) : m_strServerURL;
    }

    
        
    /**
     * Used to check the connection availability.
     * 
     * @return true if connection is available otherwise false.
     * @throws HTTPConnectionFailureException
     */
    public boolean isHTTPAvailable() throws HTTPConnectionFailureException, ServerURLException, WrongArgumentException {
   
        boolean bIsHTTPAvaliable = false;
        // A new UpdateUtils is created on every check and replaces the previous one.
        m_objUpdateUtils = new UpdateUtils();
        // The availability check uses the full URL including its query, while requests are sent to
        // the URL without it.
        bIsHTTPAvaliable = m_objUpdateUtils.isURLConnectionAvailable(m_strServerURL);
        return bIsHTTPAvaliable;
    }
    
    /**
     * Used to send request to remote server.
     * 
     * @param requestXML data of type String.
     * @return String data.
     * @throws RemoteServiceFailureException 
     */
    public String sendRequest(String requestXML) throws RemoteServiceFailureException {
        System.out.println("requestXML "+requestXML);
        LPUpgradeService service = new LPUpgradeService();
        LPUpgradeServicePortType proxy = service.getLPUpgradeServiceSOAP11PortHttp();
        // the request goes to the configured server
        ((BindingProvider) proxy).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, m_strURL);
        String response = proxy.getUpdates(requestXML);
        return response;
    }
    
    /**
     * Used to download a part of a file from the remote server.
     * 
     * @param fileURI file to download.
     * @param startPosition start of the part.
     * @param endPosition end of the part.
     * @return downloaded bytes.
     * @throws RemoteServiceFailureException 
     */
    public byte[] download(String fileURI, int startPosition, int endPosition) throws RemoteServiceFailureException {
        LPUpgradeService service = new LPUpgradeService();
        LPUpgradeServicePortType proxy = service.getLPUpgradeServiceSOAP11PortHttp();
        ((BindingProvider) proxy).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, m_strURL);
        // The positions are passed to the server unchanged; no range check is made on this side.
        return proxy.download(fileURI, startPosition, endPosition);
    }

    
}
