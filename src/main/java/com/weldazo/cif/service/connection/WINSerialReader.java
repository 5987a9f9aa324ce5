package com.weldazo.cif.service.connection;

/**
 * Reader of the serial port to the terminal on Windows.
 */
public class WINSerialReader
{
}
