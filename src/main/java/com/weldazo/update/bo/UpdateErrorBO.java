/*
 * Pairs an error code with its message text. Both are set in the constructor and only read
 * afterwards.
 */
package com.weldazo.update.bo;

public class UpdateErrorBO {

	private String m_strErrCode;
	private String m_strErrStr;
	
	public UpdateErrorBO( String errCode, String errStr) {
		m_strErrCode = errCode;
		m_strErrStr = errStr;
	}
	
	public String getErrorCode () {
		return m_strErrCode;
	}
	
	public String getErrorMsg () {
		return m_strErrStr;
	}
	
}
