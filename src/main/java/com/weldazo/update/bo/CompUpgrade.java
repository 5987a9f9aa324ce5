/*
 * Pairs a software type name with a raw List of updates; both are stored as given, and the getters
 * return the same references.
 */
package com.weldazo.update.bo;

import java.util.List;

public class CompUpgrade {

	private String m_strSwTypeName;
	private List m_lstUpdateList = null;
	
	public CompUpgrade( String swTypeName, List updateList) {
		m_lstUpdateList = updateList;
		m_strSwTypeName = swTypeName;
	}
	
	public String getSwType() {
		return m_strSwTypeName;
	}
	
	public List getUpdates() {
		return m_lstUpdateList;
	}
	
}
