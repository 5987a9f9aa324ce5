package com.weldazo.update.bo;

public class ComponentTO {
	
	private String m_strSwType;
	private String m_strOSId;
	private String m_strLangId;
	private String m_strVersionNum;
	
	/**
	 * The id parameter is the OS id.
	 */
	public ComponentTO(String swType, String id,
			String langId, String versionNum) {
		m_strSwType = swType;
		m_strOSId = id;
		m_strLangId = langId;
		m_strVersionNum = versionNum;
	}

	
	
	/**
	 * @return Returns the m_strLangId.
	 */
	public String getLangId() {
		return m_strLangId;
	}
	/**
	 * @return Returns the m_strOSId.
	 */
	public String getOSId() {
		return m_strOSId;
	}
	/**
	 * @return Returns the m_strSwType.
	 */
	public String getSwType() {
		return m_strSwType;
	}
	/**
	 * @return Returns the m_strVersionNum.
	 */
	public String getVersionNum() {
		return m_strVersionNum;
	}
	
	/**
	 * @param type The m_strSwType to set.
	 */
	public void setSwType(String type) {
		m_strSwType = type;
	}
	
	/**
	 * @param id The m_strOSId to set.
	 */
	public void setOSId(String id) {
		m_strOSId = id;
	}
	
	/**
	 * @param id The m_strLangId to set.
	 */
	public void setLangId(String id) {
		m_strLangId = id;
	}
	
	/**
	 * @param num The m_strVersionNum to set.
	 */
	public void setVersionNum(String num) {
		m_strVersionNum = num;
	}
	
	
	/**
	 * Builds one component element with children in this order: name, installed_version,
	 * language_id, os_id. Values are inserted unchanged, and a null field appears as the text
	 * "null".
	 */
	public String toXMLString() {
		StringBuffer sb = new StringBuffer ();
		sb.append ("<component>");
		sb.append ("<name>" + m_strSwType + "</name>");
		sb.append ("<installed_version>" + m_strVersionNum + "</installed_version>");
		sb.append ("<language_id>" + m_strLangId + "</language_id>");
		sb.append ("<os_id>" + m_strOSId + "</os_id>");
		sb.append ("</component>");
		return sb.toString();
	}

}
