package com.weldazo.update.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.NullCodeException;
import com.weldazo.exception.ProcessInterruptedException;
import com.weldazo.exception.ResponseParseException;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.ui.MessageConstants;

import java.io.File;

/**
* This class is used to upgrade MMI software using Setup.
* 
* 
*/
public class MMISoftwareUpgrade implements SoftwareUpgrade{
	
	/**
	 * This attribute of type boolean is used to hold the Boolean object status.
	 */
	private boolean m_bChkFlag = false;
	
	/**
	 * This attribute of type UpdateUtils is used to hold the Instance of UpdateUtils class.
	 */
	private UpdateUtils m_objUpdateUtils = null;

	/**
	 * This attribute of type MessageConstants is used to hold the 
	 *    Instance of MessageConstants class.
	 */
	private MessageConstants messageConstants = null;
	
	/**
	 * Constructor of MMISoftwareUpgrade class.
	 */
	public MMISoftwareUpgrade() {
		m_objUpdateUtils = new UpdateUtils();
		messageConstants =MessageConstants.getInstance();
	}
	
	/**
	 * This method is used to upgrade the MMI software through setup.
	 * 
	 * @param p_objMMISwBO  This is instance of ComponentBO class.
	 * 
	 * @return m_bChkFlag : Boolean status of work done.
	 * 
	 * @throws FileNotFoundErrorException  Thrown if thers is no setup to install software.
	 * @throws FileReadErrorException      Thrown if error occur to read a file.
	 * @throws ResponseParseException      Thrown to get mmi software name.
	 * @throws ProcessInterruptedException Process is been interuppted during execution.
	 */
	public boolean upgrade(final ComponentBO p_objMMISwBO)throws
	FileNotFoundErrorException, FileReadErrorException, 
	ResponseParseException, NullCodeException, 
	ProcessInterruptedException{
		
		String strSoftwareName 				= null;

		InstallInfo objNextInstallInfo		= null;
		
		boolean bFileExists					= false;

		
		// The flag starts true and each check below can only clear it, so a failed step skips all
		// the steps after it.
		m_bChkFlag 							= true;
		try{
		objNextInstallInfo 					= p_objMMISwBO.getNextInstallInfo();

			if (objNextInstallInfo == null) m_bChkFlag = false;

			// When objNextInstallInfo is null, strSoftwareName stays null, so the null test on the
			// next line covers both cases.
			if(m_bChkFlag) strSoftwareName = objNextInstallInfo.getFileName ();
				if (strSoftwareName == null) m_bChkFlag = false;
				else{
					// A relative file name is resolved against the JVM working directory.
					bFileExists = new File (strSoftwareName).exists ();
						if (!bFileExists) m_bChkFlag = false;

				}
						
				if(m_bChkFlag){
					// Only a result of 0 starts the setup; any other answer leaves the flag true
					// and returns without installing.
					int i = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), 
							messageConstants.getMapValue("msgExitLaunchPad"),
							messageConstants.getMapValue("btnInstallNow"), 0,1);
					System.out.println("Confirmation dialog status :::::::: "+i);
					// A final copy is needed because the anonymous Runnable can only capture
					// effectively final locals.
					final String strSwName=strSoftwareName;
					
					if(i==0){
						// Run the setup in a separate thread and exit the application.
						Thread objThread=new Thread(new Runnable() {
							public void run() {
								try{
									m_bChkFlag 	= m_objUpdateUtils.executeProcess(strSwName);
								}catch(FileNotFoundErrorException e){
									m_bChkFlag=false;
									System.out.println("Exception :: "+e);
								}catch(FileReadErrorException e){
									m_bChkFlag=false;
									System.out.println("Exception :: "+e);
								}catch(ResponseParseException e){
									m_bChkFlag=false;
									System.out.println("Exception :: "+e);
								}catch(NullCodeException e){
									m_bChkFlag=false;
									System.out.println("Exception :: "+e);
								}catch(ProcessInterruptedException e){
									m_bChkFlag=false;
									System.out.println("Exception :: "+e);
								}
								
							}
						});
						objThread.start();
						// join waits for the setup to finish and makes the flag written by the
						// thread visible here before exiting.
						objThread.join();
						// Ends the JVM, so on this path the method never returns and the setup
						// result is not handed back.
						System.exit(0);
					}
					
				}								
		}catch(Exception e){
			// This catch also takes InterruptedException from join and any runtime exception, so
			// every failure here comes back as false rather than as an exception.
			m_bChkFlag=false;
		}
		return m_bChkFlag;
	}
	
	public void rollbackSoftware(ComponentBO objSoftwareBO){
		
	}

}
