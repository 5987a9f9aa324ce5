package com.weldazo.cif.bo;

import com.weldazo.startup.bo.ResetBO;

/**
 * Data model of the command interface (CIF) layer.
 */
public class CIFDataModelBO
{
	private static CIFDataModelBO m_objCIFDataModelBO = null;

	private ResetBO m_objRebootUTParams = null;

	private CIFDataModelBO()
	{
	}

	/**
	 * Returns the singleton.
	 * @return the data model
	 */
	public static synchronized CIFDataModelBO getCIFDataModelBO()
	{
		if (m_objCIFDataModelBO == null)
		{
			m_objCIFDataModelBO = new CIFDataModelBO();
		}
		return m_objCIFDataModelBO;
	}

	/**
	 * Sets the AT+CFUN parameters of the next "reboot_ut" action.
	 * @param params the AT+CFUN parameters
	 */
	public void setRebootUTParams(ResetBO params)
	{
		m_objRebootUTParams = params;
	}

	/**
	 * @return the AT+CFUN parameters of the next "reboot_ut" action
	 */
	public ResetBO getRebootUTParams()
	{
		return m_objRebootUTParams;
	}
}
