package com.weldazo.update.service;

import com.weldazo.exception.InitializationException;
import com.weldazo.exception.InvalidAccessException;
import com.weldazo.exception.NoClassFoundException;
import com.weldazo.update.bo.ComponentBO;

/**
 * This Class performs installation of any software,
 * depends on the software type
 * @see SoftwareUpgrade
 * @see com.weldazo.exception.NoClassFoundException
 * @see com.weldazo.exception.InitializationException
 * @see com.weldazo.exception.InvalidAccessException
 */
public class InstallFactory {
	/**
     * Singleton instance of InstallFactory which is used for
     * accessing this class.
	 */
	private static InstallFactory m_objInstallFactory = new InstallFactory();

	/**
	 * This method returns the single instance of InstallFactory
	 * @return InstallFactory
	 *         The single instance of InstallFactory
	 */
	public static InstallFactory getInstallFactory() {
		// Created eagerly when the class loads, so every caller shares this one instance.
		return m_objInstallFactory;
	} // end of getInstallFactory() method

	/**
	 * This method is for getting the corresponding installer class
	 * depends on software type .
	 * @param m_strSoftwareType
	 *            the software type of software  
	 * @param m_objComponentBO
	 *            ComponentBO type
	 * @return corresponding SoftwareUpgrade object
	 * @throws NoClassFoundException if respective class can not be found
     * @throws InitializationException if any Instantiation Exception
     * @throws InvalidAccessException if any user access exception
	 */
	public SoftwareUpgrade getInstaller(String m_strSoftwareType,
			ComponentBO m_objComponentBO) throws NoClassFoundException,
			InitializationException, InvalidAccessException {
        SoftwareUpgrade m_objSoftwareUpgrade = null;
		System.out.println("strSoftwareType : "+m_strSoftwareType);
		
		try {

			String m_strCmdLine = "com.weldazo.update.service.";
			// Prefixes match case-insensitively and the first match wins; a null type throws
			// NullPointerException here.
			if (m_strSoftwareType.toLowerCase().startsWith("LaunchPad".toLowerCase())) {
				m_strCmdLine = m_strCmdLine + "MMISoftwareUpgrade";
			}
			else if (m_strSoftwareType.toLowerCase().startsWith("TCP-PEP".toLowerCase())) {
				m_strCmdLine = m_strCmdLine + "TCPPEPSoftwareUpgrade";
			}
			else if (m_strSoftwareType.toLowerCase().startsWith("TerminalSoftware".toLowerCase())) {
				m_strCmdLine = m_strCmdLine + "FirmwareSoftwareUpgrade";
			}
			System.out.println("CMDLine : "+m_strCmdLine);
			// If no prefix matched, the name is only the package prefix, which cannot load and
			// ends in NoClassFoundException.
			Class m_objClass = Class.forName(m_strCmdLine);
			// The class needs an accessible no-argument constructor; one that is not a
			// SoftwareUpgrade throws an unwrapped ClassCastException.
			m_objSoftwareUpgrade = (SoftwareUpgrade) m_objClass
					.newInstance();
			return m_objSoftwareUpgrade;
		} catch (ClassNotFoundException e) {
			throw new NoClassFoundException("NoClassFoundException");
		} catch (InstantiationException e) {
			throw new InitializationException("InitializationException");
		} catch (IllegalAccessException e) {
			throw new InvalidAccessException("InvalidAccessException");
		}
	} // end of getInstaller(String, ComponentBO) method
}
