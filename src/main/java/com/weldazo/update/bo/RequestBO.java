/*
 * Builds the request XML for an update check. toXML wraps the system info, the request mode, each
 * ComponentTO and each StaticInfoBO in a request element. It then escapes ampersands across the
 * whole text.
 */
package com.weldazo.update.bo;

import java.util.Iterator;
import java.util.List;

public class RequestBO {
	
	private SystemInfo m_objSysInfo = null;
	private int m_nRequestMode;
	/**
	 * The list is raw, and toXML casts each element to ComponentTO. An element of any other type
	 * throws ClassCastException during serialization.
	 */
	private List m_lstComponentTO = null; //List of ComponentTO objects
	private List m_lstStaticInfoBO = null; //List of StaticInfoBO objects

	
	public RequestBO( SystemInfo sysInfo, int requestMode,
						List componentTO, List staticInfoBO) {
		m_objSysInfo = sysInfo;
		m_nRequestMode = requestMode;
		m_lstComponentTO = componentTO;
		m_lstStaticInfoBO = staticInfoBO;
	}
	

	public List getComponents() {
		return m_lstComponentTO;
	}
	
	public List getStaticInfo() {
		return m_lstStaticInfoBO;
	}
	
	public SystemInfo getSysInfo() {
		return m_objSysInfo;
	}
	
	public int getRequestMode() {
		return m_nRequestMode;
	}
	
	public String toXML () {
		StringBuffer sb = new StringBuffer();
		sb.append ("<request>");
		// m_objSysInfo is dereferenced without a check, so a null SystemInfo makes toXML throw
		// NullPointerException.
		sb.append (m_objSysInfo.toXMLString());
		sb.append ("<RequestMode>" + m_nRequestMode + "</RequestMode>");
		
		// A null list is skipped and adds no elements. Components are always written before static
		// info entries.
		if ( m_lstComponentTO != null ) 
			for (Iterator iter = m_lstComponentTO.iterator(); iter.hasNext();) {
				ComponentTO componentTO = (ComponentTO) iter.next();
				sb.append (componentTO.toXMLString());
			}
		
		if ( m_lstStaticInfoBO != null ) 
			for (Iterator iter = m_lstStaticInfoBO.iterator(); iter.hasNext();) {
				StaticInfoBO staticInfoBO = (StaticInfoBO) iter.next();
				sb.append (staticInfoBO.toXMLString());
			}
		sb.append ("</request>");
		// Every ampersand in the finished string is replaced, including any inside values. For
		// example, a description a&b is sent as a&amp;b.
		return sb.toString().replace("&", "&amp;");
		
	}

}
