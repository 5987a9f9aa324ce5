/*
 * Stand-in for the LaunchPad update server (the LPUpgradeService SOAP web
 * service, which cannot be had here). It answers getUpdates and download from
 * a catalog folder of release files, listed in its catalog.txt:
 *   component;version;install-type;prerequisite-version;file;release notes
 *   SIM|UTP|Driver|RLK;file;vendor;description
 * Start: java server.LPUpgradeServer [catalog folder] [address]
 */
package server;

import client.LPUpgradeService;
import client.LPUpgradeServicePortType;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

import javax.jws.WebService;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.Endpoint;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The update server: a JAX-WS endpoint of LPUpgradeServicePortType.
 */
@WebService(serviceName = "LPUpgradeService", portName = "LPUpgradeServiceSOAP11port_http", targetNamespace = LPUpgradeService.NAMESPACE,
		endpointInterface = "client.LPUpgradeServicePortType")
public class LPUpgradeServer implements LPUpgradeServicePortType
{
	/** Address the server is published at */
	public static final String ADDRESS = "http://127.0.0.1:8080/UpgradeWeb/services/LPUpgradeService";

	private File m_objCatalog = null;

	/**
	 * Creates the server over a catalog folder.
	 * @param catalog folder holding catalog.txt and the release files
	 */
	public LPUpgradeServer(File catalog)
	{
		m_objCatalog = catalog;
	}

	/**
	 * Answers the request XML of LaunchPad: with RequestMode 0, for each requested
	 * component the releases newer than its installed version; with RequestMode 1,
	 * the static files of each requested kind.
	 */
	public String getUpdates(String requestXml)
	{
		try
		{
			Document objRequest = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(requestXml)));
			String strMode = objRequest.getElementsByTagName("RequestMode").item(0).getTextContent().trim();
			List<String> lstCatalog = Files.readAllLines(new File(m_objCatalog, "catalog.txt").toPath(), StandardCharsets.UTF_8);
			StringBuilder objResponse = new StringBuilder("<response><requestMode>" + strMode + "</requestMode><components>");
			NodeList objComponents = strMode.equals("0") ? objRequest.getElementsByTagName("component") : objRequest.getElementsByTagName("none");
			for (int i = 0; i < objComponents.getLength(); i++)
			{
				String strName = getText((Element) objComponents.item(i), "name");
				String strInstalled = getText((Element) objComponents.item(i), "installed_version");
				objResponse.append("<component><software-type>").append(strName).append("</software-type>");
				for (String strLine : lstCatalog)
				{
					String[] arrRelease = strLine.split(";", 6);
					if (arrRelease.length == 6 && arrRelease[0].equals(strName) && compareVersions(arrRelease[1], strInstalled) > 0)
					{
						File objFile = new File(m_objCatalog, arrRelease[4]);
						objResponse.append("<upgrade><version-number>").append(arrRelease[1]).append("</version-number><install-type>")
								.append(arrRelease[2]).append("</install-type><prerequisite-version>").append(arrRelease[3])
								.append("</prerequisite-version><release-size>").append(objFile.length()).append("</release-size><release-desc>")
								.append(escape(arrRelease[5])).append("</release-desc><checksum>").append(md5(objFile)).append("</checksum><URI>")
								.append(arrRelease[4]).append("</URI></upgrade>");
					}
				}
				objResponse.append("</component>");
			}
			objResponse.append("</components>");
			NodeList objStaticInfo = strMode.equals("1") ? objRequest.getElementsByTagName("StaticInfo") : objRequest.getElementsByTagName("none");
			for (int i = 0; i < objStaticInfo.getLength(); i++)
			{
				String strCode = getText((Element) objStaticInfo.item(i), "RequestCode");
				for (String strLine : lstCatalog)
				{
					String[] arrFile = strLine.split(";", 4);
					if (arrFile.length == 4 && arrFile[0].equals(strCode))
					{
						File objFile = new File(m_objCatalog, arrFile[1]);
						objResponse.append("<StaticInfo><RequestCode>").append(strCode).append("</RequestCode><desc>").append(escape(arrFile[3]))
								.append("</desc><URI>").append(arrFile[1]).append("</URI><fileSize>").append(objFile.length())
								.append("</fileSize><fileTimeStamp>").append(objFile.lastModified()).append("</fileTimeStamp><checksum>")
								.append(md5(objFile)).append("</checksum><Vendor>").append(escape(arrFile[2])).append("</Vendor></StaticInfo>");
					}
				}
			}
			return objResponse.append("</response>").toString();
		}
		catch (Exception e)
		{
			throw new RuntimeException("getUpdates failed: " + e, e);
		}
	}

	/**
	 * Returns the bytes [startPosition, startPosition + length) of a catalog file.
	 */
	public byte[] download(String fileURI, long startPosition, int length)
	{
		try
		{
			RandomAccessFile objFile = new RandomAccessFile(new File(m_objCatalog, new File(fileURI).getName()), "r");
			byte[] arrBytes = new byte[(int) Math.max(0, Math.min(length, objFile.length() - startPosition))];
			objFile.seek(startPosition);
			objFile.readFully(arrBytes);
			objFile.close();
			return arrBytes;
		}
		catch (IOException e)
		{
			throw new RuntimeException("download failed: " + e, e);
		}
	}

	/**
	 * Compares two dotted versions part by part, numerically.
	 * @return a positive number if strVersion1 is newer than strVersion2
	 */
	static int compareVersions(String strVersion1, String strVersion2)
	{
		String[] arrParts1 = strVersion1.trim().split("\\.");
		String[] arrParts2 = strVersion2.trim().split("\\.");
		for (int i = 0; i < Math.max(arrParts1.length, arrParts2.length); i++)
		{
			long lPart1 = i < arrParts1.length ? toNumber(arrParts1[i]) : 0;
			long lPart2 = i < arrParts2.length ? toNumber(arrParts2[i]) : 0;
			if (lPart1 != lPart2)
			{
				return lPart1 > lPart2 ? 1 : -1;
			}
		}
		return 0;
	}

	private static long toNumber(String strPart)
	{
		String strDigits = strPart.replaceAll("\\D", "");
		return strDigits.length() == 0 ? 0 : Long.parseLong(strDigits);
	}

	private static String getText(Element objParent, String strTag)
	{
		NodeList objNodes = objParent.getElementsByTagName(strTag);
		return objNodes.getLength() == 0 ? "" : objNodes.item(0).getTextContent().trim();
	}

	private static String escape(String strText)
	{
		return strText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String md5(File objFile) throws Exception
	{
		byte[] arrDigest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(objFile.toPath()));
		return String.format("%032x", new BigInteger(1, arrDigest));
	}

	/**
	 * Publishes the server.
	 * @param args catalog folder (default stubs/server/catalog) and address (default ADDRESS)
	 */
	public static void main(String[] args)
	{
		File objCatalog = new File(args.length > 0 ? args[0] : "stubs/server/catalog");
		Endpoint.publish(args.length > 1 ? args[1] : ADDRESS, new LPUpgradeServer(objCatalog));
		System.out.println("Update server stand-in at " + (args.length > 1 ? args[1] : ADDRESS) + "?wsdl, catalog " + objCatalog.getAbsolutePath());
	}
}
