package com.weldazo.pep.service;

/**
 * State of the TCP accelerator (TCP-PEP) on Windows.
 */
public class PEPResponseUpdate
{
	/** 1 if the TCP accelerator is installed, 0 or less if not */
	public static volatile int PEPInstalled = 0;
}
