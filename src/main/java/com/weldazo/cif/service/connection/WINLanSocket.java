package com.weldazo.cif.service.connection;

/**
 * Reader of the LAN socket to the terminal on Windows.
 */
public class WINLanSocket
{
}
