package com.weldazo.commonlib;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Handler of one named terminal command, run by the ActionManager.
 */
public interface FunctionHandler
{
	/**
	 * Sends the command to the terminal and returns its answer.
	 * @param info parameters of the command, if any
	 * @return the answer of the terminal
	 */
	UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException;
}
