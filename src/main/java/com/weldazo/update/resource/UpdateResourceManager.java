/*
 * Maps the component versions XML file to and from ComponentBO and InstallInfo objects, and keeps
 * boolean opt-in flags in two property files. Reads parse the whole file into a DOM and strip
 * whitespace-only text. Edits change that DOM in memory, and writeDocument then rewrites the whole
 * file with indentation. Components are matched by the text of their software-type child. Each
 * component holds up to three install blocks (current, previous and next), which a paired reader
 * and writer handle tag for tag.
 */
package com.weldazo.update.resource;

import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.update.bo.CompInfoOptBO;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.StaticInfoOptBO;
import com.weldazo.update.service.UpdateUtils;
import com.weldazo.update.ui.UpdateConstants;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Persistence of the update module: reads and writes the component versions
 * file (MMIVersions.xml) and the two option files (ComponentOptInfo.properties
 * and StaticOptInfo.properties).
 */
public class UpdateResourceManager
{
	/**
	 * Reads and writes the property files for the opt-in methods.
	 */
	private UpdateUtils m_objUpdateUtils = new UpdateUtils();

	/**
	 * The same pattern parses release dates in readInstallInfo and formats them in addInstallInfo,
	 * so a stored date reads back unchanged. The English locale keeps month and day names from
	 * depending on the default locale.
	 */
	private SimpleDateFormat m_objDateFormat = new SimpleDateFormat(UpdateConstants.SIMPLE_DATEFORMAT, Locale.ENGLISH);

	/**
	 * Reads the components of the versions file.
	 * @param versionsXmlPath path of MMIVersions.xml
	 * @return list of ComponentBO
	 * @throws XMLReadException if the file cannot be read or parsed
	 */
	public List readVersionDetail(String versionsXmlPath) throws XMLReadException
	{
		// getElementsByTagName finds component elements at any depth, in document order, and each
		// becomes one ComponentBO. Missing children read as "", an empty copy mode becomes 0, and
		// a missing install block becomes null.
		List lstComponents = new ArrayList();
		NodeList objComponents = readDocument(versionsXmlPath).getElementsByTagName(UpdateConstants.COMPONENT);
		for (int i = 0; i < objComponents.getLength(); i++)
		{
			Element objComponent = (Element) objComponents.item(i);
			// The software type is read first because it is passed into each of the three
			// InstallInfo objects.
			String strType = getText(objComponent, UpdateConstants.SOFTWARE_TYPE);
			// A copy mode that is not an integer throws NumberFormatException out of this method
			// rather than XMLReadException.
			lstComponents.add(new ComponentBO(strType, getText(objComponent, UpdateConstants.OS), getText(objComponent, UpdateConstants.UT),
					getText(objComponent, UpdateConstants.LANGUAGE_ID), parseInt(getText(objComponent, UpdateConstants.COPY_MODE)),
					readInstallInfo(strType, objComponent, UpdateConstants.CURRENT_INSTALL),
					readInstallInfo(strType, objComponent, UpdateConstants.PREVIOUS_INSTALL),
					readInstallInfo(strType, objComponent, UpdateConstants.NEXT_INSTALL)));
		}
		return lstComponents;
	}

	/**
	 * Rewrites the versions file with the given components.
	 * @param components list of ComponentBO
	 * @param versionsXmlPath path of MMIVersions.xml
	 */
	public void updateVersionDetail(List components, String versionsXmlPath) throws FileNotFoundErrorException, XMLReadException
	{
		try
		{
			// The file is rebuilt from scratch under one components root, so components that are
			// not in the list are dropped and null entries are skipped.
			Document objDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element objRoot = objDocument.createElement(UpdateConstants.COMPONENTS);
			objDocument.appendChild(objRoot);
			Iterator objIterator = components.iterator();
			while (objIterator.hasNext())
			{
				ComponentBO objComponentBO = (ComponentBO) objIterator.next();
				if (objComponentBO != null)
				{
					objRoot.appendChild(createComponent(objDocument, objComponentBO));
				}
			}
			// The whole file is overwritten. A failure here, or in building the parser above,
			// surfaces as XMLReadException.
			writeDocument(objDocument, versionsXmlPath);
		}
		catch (ParserConfigurationException e)
		{
			throw new XMLReadException("XMLReadException");
		}
	}

	/**
	 * Writes one component into the versions file, replacing the component of
	 * the same software type.
	 * @param component the component
	 * @param versionsXmlPath path of MMIVersions.xml
	 */
	public void updateVersionAt(ComponentBO component, String versionsXmlPath) throws XMLReadException, FileReadErrorException, ServerURLException
	{
		Document objDocument = readDocument(versionsXmlPath);
		// The new element must be created by the document that was read, because DOM refuses to
		// insert nodes owned by another document.
		Element objNew = createComponent(objDocument, component);
		Element objOld = findComponent(objDocument, component.getSoftwareType());
		// With no component of that software type, the new one is appended to the root. Otherwise
		// only the first match in document order is replaced.
		if (objOld == null)
		{
			objDocument.getDocumentElement().appendChild(objNew);
		}
		else
		{
			objOld.getParentNode().replaceChild(objNew, objOld);
		}
		writeDocument(objDocument, versionsXmlPath);
	}

	/**
	 * Sets one tag of a component in the versions file.
	 * @param softwareType software type of the component
	 * @param parentTag "component", or the install holding the tag, e.g. "current-install"
	 * @param tagName name of the tag, e.g. "is-installed"
	 * @param value new text of the tag
	 * @param versionsXmlPath path of MMIVersions.xml
	 */
	public void updateVersionAt(String softwareType, String parentTag, String tagName, String value, String versionsXmlPath)
			throws XMLReadException, FileReadErrorException
	{
		Document objDocument = readDocument(versionsXmlPath);
		Element objParent = findComponent(objDocument, softwareType);
		// Any parentTag other than the component constant descends one level. For example, the
		// type "X" with the current-install tag and is-installed set to "true" finds the component
		// whose software-type is X, then its current-install child, then sets is-installed there.
		if (objParent != null && !parentTag.equals(UpdateConstants.COMPONENT))
		{
			objParent = getChild(objParent, parentTag);
		}
		if (objParent == null)
		{
			// A missing component or install block leaves the file untouched, with no error.
			return;
		}
		Element objTag = getChild(objParent, tagName);
		if (objTag == null)
		{
			// A missing tag is created at the end of its parent.
			objTag = (Element) objParent.appendChild(objDocument.createElement(tagName));
		}
		// setTextContent replaces every child of the tag with one text node.
		objTag.setTextContent(value);
		writeDocument(objDocument, versionsXmlPath);
	}

	/**
	 * Reads the components the user opted to check for updates.
	 * @param propertiesPath path of ComponentOptInfo.properties
	 * @return the opted components
	 */
	public CompInfoOptBO getCompOptedInfo(String propertiesPath) throws FileReadErrorException, PropertyFileValueMissingException
	{
		// Each of the five keys must be present; getFlag throws for the first one that is absent.
		Properties objProp = m_objUpdateUtils.readPropertyFile(propertiesPath);
		return new CompInfoOptBO(getFlag(objProp, UpdateConstants.CHECK_FIRMWARE), getFlag(objProp, UpdateConstants.CHECK_BGAN),
				getFlag(objProp, UpdateConstants.CHECK_TCPACC), getFlag(objProp, UpdateConstants.CHECK_OTHERS),
				getFlag(objProp, UpdateConstants.CHECK_LP_HELP));
	}

	/**
	 * Reads the static information the user opted to check for updates.
	 * @param propertiesPath path of StaticOptInfo.properties
	 * @return the opted static information
	 */
	public StaticInfoOptBO getStaticOptedInfo(String propertiesPath) throws FileReadErrorException, PropertyFileValueMissingException
	{
		Properties objProp = m_objUpdateUtils.readPropertyFile(propertiesPath);
		return new StaticInfoOptBO(getFlag(objProp, UpdateConstants.UTPROFILE_REQ), getFlag(objProp, UpdateConstants.SIMIMAGE_REQ),
				getFlag(objProp, UpdateConstants.DEVICEDRIVER_REQ), getFlag(objProp, UpdateConstants.RLK_REQ));
	}

	/**
	 * Saves the components the user opted to check for updates.
	 * @param info the opted components
	 * @param propertiesPath path of ComponentOptInfo.properties
	 */
	public void updateCompOptedInfo(CompInfoOptBO info, String propertiesPath) throws FileReadErrorException, PropertyFileValueMissingException
	{
		// Starts from the properties that readPropertyFile returns, so only these five entries
		// change. Each is written as "true" or "false".
		Properties objProp = m_objUpdateUtils.readPropertyFile(propertiesPath);
		objProp.setProperty(UpdateConstants.CHECK_FIRMWARE, String.valueOf(info.isFirmwareChecked()));
		objProp.setProperty(UpdateConstants.CHECK_BGAN, String.valueOf(info.isBGANChecked()));
		objProp.setProperty(UpdateConstants.CHECK_TCPACC, String.valueOf(info.isTCPAcceleratorChecked()));
		objProp.setProperty(UpdateConstants.CHECK_OTHERS, String.valueOf(info.is3rdPartySwChecked()));
		objProp.setProperty(UpdateConstants.CHECK_LP_HELP, String.valueOf(info.isHelpFileChecked()));
		m_objUpdateUtils.updatePropertyFile(objProp, propertiesPath);
	}

	/**
	 * Saves the static information the user opted to check for updates.
	 * @param info the opted static information
	 * @param propertiesPath path of StaticOptInfo.properties
	 */
	public void updateStaticOptedInfo(StaticInfoOptBO info, String propertiesPath) throws FileReadErrorException, PropertyFileValueMissingException
	{
		// Same read, set and write sequence as updateCompOptedInfo, for the four static keys.
		Properties objProp = m_objUpdateUtils.readPropertyFile(propertiesPath);
		objProp.setProperty(UpdateConstants.UTPROFILE_REQ, String.valueOf(info.isProfileOpted()));
		objProp.setProperty(UpdateConstants.SIMIMAGE_REQ, String.valueOf(info.isImageOpted()));
		objProp.setProperty(UpdateConstants.DEVICEDRIVER_REQ, String.valueOf(info.isDevDrvOpted()));
		objProp.setProperty(UpdateConstants.RLK_REQ, String.valueOf(info.isRLKOpted()));
		m_objUpdateUtils.updatePropertyFile(objProp, propertiesPath);
	}

	private boolean getFlag(Properties objProp, String strKey) throws PropertyFileValueMissingException
	{
		String strValue = objProp.getProperty(strKey);
		if (strValue == null)
		{
			// A missing key is an error, not false, so an incomplete opt file fails loudly.
			throw new PropertyFileValueMissingException(strKey);
		}
		// The value is trimmed, then only "true" in any case gives true. For example, " TRUE "
		// gives true, while "yes" or "1" give false.
		return Boolean.parseBoolean(strValue.trim());
	}

	private Document readDocument(String strPath) throws XMLReadException
	{
		try
		{
			// Any parse or I/O failure becomes XMLReadException, and the cause is not kept.
			Document objDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(strPath));
			// Stripping the indentation text lets getChild and the sibling walks see only
			// meaningful nodes, and keeps old indentation out of the next indented write.
			removeBlanks(objDocument.getDocumentElement());
			return objDocument;
		}
		catch (Exception e)
		{
			throw new XMLReadException("XMLReadException");
		}
	}

	private void removeBlanks(Node objParent)
	{
		Node objNode = objParent.getFirstChild();
		while (objNode != null)
		{
			// The next sibling is taken before removal, because a detached node no longer has one.
			Node objNext = objNode.getNextSibling();
			if (objNode.getNodeType() == Node.TEXT_NODE && objNode.getTextContent().trim().length() == 0)
			{
				objParent.removeChild(objNode);
			}
			else
			{
				// Elements, and text nodes that have content, are kept and searched recursively.
				removeBlanks(objNode);
			}
			objNode = objNext;
		}
	}

	private void writeDocument(Document objDocument, String strPath) throws XMLReadException
	{
		try
		{
			Transformer objTransformer = TransformerFactory.newInstance().newTransformer();
			objTransformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// Output is indented by two spaces. This property key is honoured by the JDK's
			// built-in transformer; other transformers may ignore it.
			objTransformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			objTransformer.transform(new DOMSource(objDocument), new StreamResult(new File(strPath)));
		}
		catch (Exception e)
		{
			throw new XMLReadException("XMLReadException");
		}
	}

	private Element findComponent(Document objDocument, String strSoftwareType)
	{
		NodeList objComponents = objDocument.getElementsByTagName(UpdateConstants.COMPONENT);
		for (int i = 0; i < objComponents.getLength(); i++)
		{
			Element objComponent = (Element) objComponents.item(i);
			// getText returns "" when there is no software-type child, so such a component never
			// matches a non-empty type. The first match wins.
			if (getText(objComponent, UpdateConstants.SOFTWARE_TYPE).equals(strSoftwareType))
			{
				return objComponent;
			}
		}
		return null;
	}

	private Element getChild(Element objParent, String strTag)
	{
		// Only direct children are searched, and the first one with the name is returned.
		for (Node objNode = objParent.getFirstChild(); objNode != null; objNode = objNode.getNextSibling())
		{
			if (objNode instanceof Element && objNode.getNodeName().equals(strTag))
			{
				return (Element) objNode;
			}
		}
		return null;
	}

	private String getText(Element objParent, String strTag)
	{
		Element objChild = getChild(objParent, strTag);
		// Text is trimmed, so " 3 " reads as "3". A missing child reads as "", never null.
		return objChild == null ? "" : objChild.getTextContent().trim();
	}

	private int parseInt(String strValue)
	{
		// "" becomes 0; any other text must be a valid integer, or NumberFormatException is
		// thrown.
		return strValue.length() == 0 ? 0 : Integer.parseInt(strValue);
	}

	private InstallInfo readInstallInfo(String strType, Element objComponent, String strTag)
	{
		Element objInstall = getChild(objComponent, strTag);
		if (objInstall == null)
		{
			return null;
		}
		Date objReleaseDate = null;
		try
		{
			// An empty or malformed date throws ParseException. It is caught so that the date
			// becomes null instead of failing the whole read.
			objReleaseDate = m_objDateFormat.parse(getText(objInstall, UpdateConstants.RELEASE_DATE));
		}
		catch (ParseException e)
		{
			objReleaseDate = null;
		}
		String strSize = getText(objInstall, UpdateConstants.RELEASE_SIZE);
		// An empty size becomes 0, while a non-numeric size throws NumberFormatException. Each
		// boolean tag is true only for the text "true", ignoring case.
		return new InstallInfo(strType, getText(objInstall, UpdateConstants.VERSION_NO), objReleaseDate,
				getText(objInstall, UpdateConstants.RELEASE_DESC), strSize.length() == 0 ? 0 : Long.parseLong(strSize),
				getText(objInstall, UpdateConstants.PRE_VER), Boolean.parseBoolean(getText(objInstall, UpdateConstants.IS_INSTALLED)),
				Boolean.parseBoolean(getText(objInstall, UpdateConstants.IS_DOWNLOADED)),
				Boolean.parseBoolean(getText(objInstall, UpdateConstants.REQ_REBOOT)), parseInt(getText(objInstall, UpdateConstants.INSTALLER_TYPE)),
				getText(objInstall, UpdateConstants.INSTALLER_PATH), getText(objInstall, UpdateConstants.FILE_NAME),
				Boolean.parseBoolean(getText(objInstall, UpdateConstants.FTP_STATUS)));
	}

	private Element createComponent(Document objDocument, ComponentBO objComponentBO)
	{
		// Children are written in a fixed order. The reader finds them by name, so the order does
		// not matter when reading back.
		Element objComponent = objDocument.createElement(UpdateConstants.COMPONENT);
		addTag(objDocument, objComponent, UpdateConstants.SOFTWARE_TYPE, objComponentBO.getSoftwareType());
		addTag(objDocument, objComponent, UpdateConstants.OS, objComponentBO.getOSName());
		addTag(objDocument, objComponent, UpdateConstants.UT, objComponentBO.getUTName());
		addTag(objDocument, objComponent, UpdateConstants.LANGUAGE_ID, objComponentBO.getLanguage());
		addTag(objDocument, objComponent, UpdateConstants.COPY_MODE, String.valueOf(objComponentBO.getInstallMode()));
		addInstallInfo(objDocument, objComponent, UpdateConstants.CURRENT_INSTALL, objComponentBO.getCurrentInstallInfo());
		addInstallInfo(objDocument, objComponent, UpdateConstants.PREVIOUS_INSTALL, objComponentBO.getPreviousInstallInfo());
		addInstallInfo(objDocument, objComponent, UpdateConstants.NEXT_INSTALL, objComponentBO.getNextInstallInfo());
		return objComponent;
	}

	private void addInstallInfo(Document objDocument, Element objComponent, String strTag, InstallInfo objInfo)
	{
		// A null install writes no block, and readInstallInfo turns the missing block back into
		// null.
		if (objInfo == null)
		{
			return;
		}
		Element objInstall = objDocument.createElement(strTag);
		addTag(objDocument, objInstall, UpdateConstants.VERSION_NO, objInfo.getVersionNumber());
		addTag(objDocument, objInstall, UpdateConstants.RELEASE_DATE,
				objInfo.getReleaseDate() == null ? "" : m_objDateFormat.format(objInfo.getReleaseDate()));
		addTag(objDocument, objInstall, UpdateConstants.RELEASE_DESC, objInfo.getReleaseDesc());
		// The size is written in decimal, for example 1024 as "1024", and parsed back with
		// Long.parseLong.
		addTag(objDocument, objInstall, UpdateConstants.RELEASE_SIZE, String.valueOf(objInfo.getReleaseSize()));
		addTag(objDocument, objInstall, UpdateConstants.PRE_VER, objInfo.getPreRequisiteVer());
		addTag(objDocument, objInstall, UpdateConstants.IS_INSTALLED, String.valueOf(objInfo.isInstalled()));
		addTag(objDocument, objInstall, UpdateConstants.IS_DOWNLOADED, String.valueOf(objInfo.isDownloaded()));
		addTag(objDocument, objInstall, UpdateConstants.REQ_REBOOT, String.valueOf(objInfo.requiresReboot()));
		addTag(objDocument, objInstall, UpdateConstants.INSTALLER_TYPE, String.valueOf(objInfo.getInstallType()));
		addTag(objDocument, objInstall, UpdateConstants.INSTALLER_PATH, objInfo.getInstallPath());
		addTag(objDocument, objInstall, UpdateConstants.FILE_NAME, objInfo.getFileName());
		addTag(objDocument, objInstall, UpdateConstants.FTP_STATUS, String.valueOf(objInfo.shouldCopyToUT()));
		objComponent.appendChild(objInstall);
	}

	private void addTag(Document objDocument, Element objParent, String strTag, String strValue)
	{
		Element objTag = objDocument.createElement(strTag);
		// A null value writes an empty tag, which reads back as "" rather than null.
		objTag.setTextContent(strValue == null ? "" : strValue);
		objParent.appendChild(objTag);
	}
}
