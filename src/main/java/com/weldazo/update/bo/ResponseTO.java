package com.weldazo.update.bo;

import java.util.List;

/**
 * The lists are kept as passed and may be null. The setters replace them and do not copy them.
 */
public class ResponseTO {
	
	/**
	 * These two fields have package access, unlike the request mode.
	 */
	List m_lstCompUpgrade = null;
	private int  m_nRequestMode;
	List m_lstStaticInfo = null;
	/**
	 * @param lstCompUpgrade
	 * @param requestMode
	 * @param lstStaticInfo
	 */
	public ResponseTO(List lstCompUpgrade, int requestMode, List lstStaticInfo) {
		
		m_lstCompUpgrade = lstCompUpgrade;
		m_nRequestMode = requestMode;
		m_lstStaticInfo = lstStaticInfo;
	}
	
	public List getComponents() {
		return m_lstCompUpgrade;
	}
	
	/**
	 * Request mode 1 asks for static info, mode 0 does not.
	 */
	public boolean isStaticInfoRequested() {
		boolean Stat = false;
		// Only mode 1 gives true. Mode 0 and any other value give false.
		if ( m_nRequestMode == 0 )
			Stat = false;
		else if ( m_nRequestMode == 1 )
			Stat = true;
		return Stat;
	}
	
	public List getStaticInfo() {
		return m_lstStaticInfo;
	}

	/**
	 * @param lstCompUpgrade The m_lstCompUpgrade to set.
	 */
	public void setComponents(List lstCompUpgrade) {
		this.m_lstCompUpgrade = lstCompUpgrade;
	}

	/**
	 * @param requestMode The m_nRequestMode to set.
	 */
	public void setRequestMode(int requestMode) {
		this.m_nRequestMode = requestMode;
	}

	/**
	 * @param lstStaticInfo The m_lstStaticInfo to set.
	 */
	public void setStaticInfo(List lstStaticInfo) {
		this.m_lstStaticInfo = lstStaticInfo;
	}
}
