package com.weldazo.update.service;

import com.weldazo.exception.DirectoryDeletionFailException;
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
* SoftwareUpgrade interface defines the upgrade() and 
* rollbackSoftware()   methods that can be implemented for
* particular type of software to be updated. 
* 
* 
*/public interface SoftwareUpgrade{
	
	/**
	 * This method is used to upgrade the software.
	 * 
	 * @param objSoftwareBO   of type ComponentBO that encapsulates
	 * 						  the InstallInfo details of the software.  
	 * 
	 * @return m_bChkFlag     of type Boolean that contains the success 
	 * 						  or failure status of upgrade.
	 * 
	 * @throws                Throws an exception in case of any mismatch.
	 * 
	 */
	public boolean upgrade(final ComponentBO objSoftwareBO) 
	throws FileNotFoundErrorException,FileReadErrorException,
	ResponseParseException,NullCodeException,XMLReadException, 
	InvalidAccessException,InitializationException,NoClassFoundException,
	ProcessInterruptedException,ServerURLException,
	InstantiationException,IllegalAccessException,ClassNotFoundException, DirectoryDeletionFailException;
	
	/**
	 * This method is used to rollback the software.
	 * 
	 * @param objSoftwareBO   of type ComponentBO that encapsulates
	 * 						  the InstallInfo details of the software.  
	 */
	public void rollbackSoftware(final ComponentBO objSoftwareBO);
	
}
