package com.weldazo.pep.service;

/**
 * State of the TCP accelerator (TCP-PEP) as its status query answered.
 */
public class MACPEPResponseUpdate
{
	/** 1 if the TCP accelerator is installed, 0 or less if not */
	public static volatile int PEPInstalled = 0;

	/** Major version of the installed TCP accelerator, below 0 if unknown */
	public static volatile int majorversion = -1;

	/** Minor version of the installed TCP accelerator, below 0 if unknown */
	public static volatile int minorversion = -1;
}
