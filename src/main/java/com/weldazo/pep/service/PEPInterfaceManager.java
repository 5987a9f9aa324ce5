package com.weldazo.pep.service;

/**
 * Interface to the TCP accelerator (TCP-PEP).
 */
public class PEPInterfaceManager
{
	/** true while the TCP accelerator runs */
	public static volatile boolean PEPActive = false;

	private static PEPInterfaceManager m_objPEPInterfaceManager = null;

	private PEPInterfaceManager()
	{
	}

	/**
	 * Returns the singleton.
	 * @return the interface manager
	 */
	public static synchronized PEPInterfaceManager getInstance()
	{
		// Created on the first call; the method is synchronized so concurrent first calls share
		// one instance.
		if (m_objPEPInterfaceManager == null)
		{
			m_objPEPInterfaceManager = new PEPInterfaceManager();
		}
		return m_objPEPInterfaceManager;
	}

	/**
	 * @return true if the interface to the TCP accelerator is in error
	 */
	public boolean hasError()
	{
		return false;
	}

	/**
	 * Initialises the interface: the accelerator runs when it is installed, as
	 * the Windows state or the status query says.
	 */
	public void initialize()
	{
		// Only a value of exactly 1 in either flag counts; 0 or negative values in both leave the
		// accelerator inactive.
		PEPActive = MACPEPResponseUpdate.PEPInstalled == 1 || PEPResponseUpdate.PEPInstalled == 1;
	}
}
