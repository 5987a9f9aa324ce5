/*
 * Carries one static info entry: a request code, a description, a URL, a file size, a file
 * timestamp, a checksum and a vendor name. toXMLString writes all of these except the vendor name
 * into a StaticInfo element. The element holds no escaping of its own; RequestBO.toXML escapes
 * ampersands after joining the entries.
 */
package com.weldazo.update.bo;

public class StaticInfoBO {
	
	private String m_strRequestCode;
	private String m_strURL;
	private long m_lFileSize;
	private String m_strFileTimeStamp;
	private String m_strDesc;
	private String m_strCheckSum;
	private String m_strVendorName;
	
	/**
	 * The constructor's argument order differs from the field order. The description comes second
	 * and the URL third, so two swapped strings compile without error.
	 */
	public StaticInfoBO(String requestCode, String desc, String m_strurl, long fileSize,
					String fileTimeStamp, String checkSum, String vendorName) {
		
		m_strRequestCode = requestCode;
		m_strDesc = desc;
		this.m_strURL = m_strurl;
		this.m_lFileSize = fileSize;
		m_strFileTimeStamp = fileTimeStamp;
		m_strCheckSum = checkSum;
		m_strVendorName = vendorName;
	}
	
	/**
	 * @return Returns the m_strDesc.
	 */
	public String getDesc() {
		return m_strDesc;
	}
	
	
	/**
	 * @return Returns the m_strCheckSum.
	 */
	public String getCheckSum() {
		return m_strCheckSum;
	}
	
	/**
	 * @return Returns the m_strRequestCode.
	 */
	public String getRequestCode() {
		return m_strRequestCode;
	}
	/**
	 * @return Returns the m_strURL.
	 */
	public String getURL() {
		return m_strURL;
	}
	/**
	 * @return Returns the m_lFileSize.
	 */
	public long getFileSize() {
		return m_lFileSize;
	}
	/**
	 * @return Returns the m_strFileTimeStamp.
	 */
	public String getFileTimeStamp() {
		return m_strFileTimeStamp;
	}
	/**
	 * @return Returns the m_strVendorName.
	 */
	public String getVendorName() {
		return m_strVendorName;
	}
	
	public String toXMLString() {
		StringBuffer sb = new StringBuffer ();
		
		sb.append ("<StaticInfo>");
		sb.append ("<RequestCode>" + m_strRequestCode + "</RequestCode>");
		sb.append ("<desc>" + m_strDesc + "</desc>");
		// The URL is written under the tag name FileName, so a reader of this XML must look for
		// FileName, not URL.
		sb.append ("<FileName>" + m_strURL + "</FileName>");
		// The long size is written in decimal by string concatenation. For example, 2048 becomes
		// <FileSize>2048</FileSize>.
		sb.append ("<FileSize>" + m_lFileSize + "</FileSize>");
		sb.append ("<FileTimeStamp>" + m_strFileTimeStamp + "</FileTimeStamp>");
		sb.append ("<checkSum>" + m_strCheckSum + "</checkSum>");
		// m_strVendorName is not written to the XML and is available only through getVendorName.
		sb.append ("</StaticInfo>");

		// A null field appears as the text "null" inside its tag, because the values are joined by
		// string concatenation.
		return sb.toString();
	}
	
}
