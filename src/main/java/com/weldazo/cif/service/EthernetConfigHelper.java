package com.weldazo.cif.service;

/**
 * Ethernet configuration of the AddValue terminal.
 */
public class EthernetConfigHelper
{
	/** Mode of the AddValue terminal: 1 is IP mode, 0 is USB mode */
	public static volatile int s_naddValueUtMode = 0;
}
