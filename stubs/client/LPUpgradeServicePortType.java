/*
 * Stand-in for the generated JAX-WS client of the LaunchPad update server
 * (wsimport output of the LPUpgradeService WSDL): the service endpoint
 * interface, with the two operations LaunchPad calls.
 */
package client;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * Operations of the LaunchPad update server.
 */
@WebService(name = "LPUpgradeServicePortType", targetNamespace = LPUpgradeService.NAMESPACE)
public interface LPUpgradeServicePortType
{
	/**
	 * Asks which updates are available.
	 * @param requestXml the request XML
	 * @return the response XML
	 */
	@WebMethod
	String getUpdates(@WebParam(name = "requestXml") String requestXml);

	/**
	 * Downloads a part of a file.
	 * @param fileURI name of the file on the server
	 * @param startPosition first byte of the part
	 * @param length number of bytes of the part
	 * @return the bytes of the part
	 */
	@WebMethod
	byte[] download(@WebParam(name = "fileURI") String fileURI, @WebParam(name = "startPosition") long startPosition,
			@WebParam(name = "length") int length);
}
