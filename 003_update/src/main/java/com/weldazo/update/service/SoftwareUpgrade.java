package com.weldazo.update.service;

import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.InitializationException;
import com.weldazo.exception.InvalidAccessException;
import com.weldazo.exception.NoClassFoundException;
import com.weldazo.exception.NullCodeException;
import com.weldazo.exception.ProcessInterruptedException;
import com.weldazo.exception.ResponseParseException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.update.bo.ComponentBO;

/**
 * 
 * SoftwareUpgrade interface defines upgrade and rollback methods for upgrading
 * a given software and performing rollback respectively.
 * 
 * 
 */
public interface SoftwareUpgrade {

	/**
	 * Upgrades the software with given information
	 * 
	 * @param componentBO
	 *            component bean object to be upgraded
	 * @return true, if software upgrade is successful
	 * @throws FileReadErrorException
	 * @throws NoClassFoundException
	 * @throws FileNotFoundErrorException
	 * @throws InvalidAccessException
	 * @throws InitializationException
	 * @throws ProcessInterruptedException
	 * @throws ResponseParseException
	 * @throws NullCodeException
	 * @throws XMLReadException
	 * @throws ServerURLException

	 */
	public boolean upgrade(ComponentBO componentBO)
			throws FileNotFoundErrorException, FileReadErrorException,
			ResponseParseException, NullCodeException, XMLReadException,
			InvalidAccessException, InitializationException,
			NoClassFoundException, ProcessInterruptedException,
			ServerURLException;

	/**
	 * Rollbacks the component to its previous software version
	 * 
	 * @param componentBO
	 *            Object of bean class ComponentBO
	 */
	public void rollbackSoftware(ComponentBO componentBO);

}
