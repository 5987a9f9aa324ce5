/*
 * Stand-in for the generated JAX-WS client of the LaunchPad update server
 * (wsimport output of the LPUpgradeService WSDL). The WSDL address is the
 * system property "lpupgrade.wsdl"; its default is the UpdateServerURL that
 * ServerURL.properties ships, on this machine.
 */
package client;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;

/**
 * Client of the LaunchPad update server (JAX-WS).
 */
@WebServiceClient(name = "LPUpgradeService", targetNamespace = LPUpgradeService.NAMESPACE)
public class LPUpgradeService extends Service
{
	/** Namespace of the service */
	public static final String NAMESPACE = "http://upgrade.weldazo.com/";

	/** Default WSDL address */
	public static final String DEFAULT_WSDL = "http://localhost:8080/UpgradeWeb/services/LPUpgradeService?wsdl";

	/** Name of the SOAP 1.1 port */
	public static final QName PORT = new QName(NAMESPACE, "LPUpgradeServiceSOAP11port_http");

	/**
	 * Creates the client from the WSDL of the server.
	 * @throws WebServiceException if the WSDL cannot be read
	 */
	public LPUpgradeService()
	{
		super(getWsdlLocation(), new QName(NAMESPACE, "LPUpgradeService"));
	}

	private static URL getWsdlLocation()
	{
		try
		{
			return new URL(System.getProperty("lpupgrade.wsdl", DEFAULT_WSDL));
		}
		catch (MalformedURLException e)
		{
			throw new WebServiceException(e);
		}
	}

	/**
	 * @return the proxy of the SOAP 1.1 port
	 */
	@WebEndpoint(name = "LPUpgradeServiceSOAP11port_http")
	public LPUpgradeServicePortType getLPUpgradeServiceSOAP11PortHttp()
	{
		return super.getPort(PORT, LPUpgradeServicePortType.class);
	}
}
