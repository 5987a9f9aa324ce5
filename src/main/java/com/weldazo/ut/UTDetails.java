package com.weldazo.ut;

import com.weldazo.startup.model.LaunchPadModel;

/**
 * Details of the connected terminal.
 */
public class UTDetails
{
	private static UTDetails m_objUTDetails = new UTDetails();

	private UTDetails()
	{
	}

	/**
	 * @return the details of the connected terminal
	 */
	public static UTDetails getDetails()
	{
		return m_objUTDetails;
	}

	/**
	 * @return the brand (model) of the terminal, as it answered AT+CGMM
	 */
	public String getBrandName()
	{
		return LaunchPadModel.getLaunchPadModel().getUtModelName();
	}
}
