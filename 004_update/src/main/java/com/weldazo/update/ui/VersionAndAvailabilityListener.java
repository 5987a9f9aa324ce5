package com.weldazo.update.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.UpdateErrorBO;
import com.weldazo.update.bo.UpgradeImage;
import com.weldazo.update.service.UpdateManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * This Event listener listens for the Download and Install buttons. It calls the UpdateManager for Download and 
 * Installing the software, then refreshes the View Panel.
 * 
 */
public class VersionAndAvailabilityListener implements ActionListener
{
	
	/**
	 * JPanel used by the download method.
	 */
	private JPanel						m_objPanel								= null;
	
	/**
	 * It is set according to the status of downloading software
	 */
	private boolean						isDownloaded							= false;
	
	/**
	 * Object of UpdateErrorBO used to hold the errors if any during download or install.
	 */
	private UpdateErrorBO				m_objErrorBO							= null;
	
	/**
	 * It is set according to the status of installing software
	 */
	private boolean						isInstalled								= false;
	
	/**
	 * Holds the selected Radio Button.
	 */
	private JRadioButton				m_objRadioBtn							= null;
	
	/**
	 * Holds the "Download" JButton
	 */
	private JButton						m_objDownloadBtn						= null;
	
	/**
	 * Holds the "Install" JButton
	 */
	private JButton						m_objInstallBtn							= null;
	
	/**
	 * Static information list.
	 */
	private List						m_lstStaticInfo							= null;
	
	/**
	 * Status of the last download: 1 if it succeeded, 0 otherwise.
	 */
	private int							m_nStatus								= 0;
	
	/**
	 * List of available upgrade images taken from the UI.
	 */
	private static List					lstUpgradeImages							= null;
	
	/**
	 * List of the upgrade images downloaded successfully.
	 */
	private static List					m_UpgradeList							= null;
	
	/**
	 * Contains the ResponseTO Object that hold the details about the software versions.
	 */
	private ResponseTO					m_objResponseTO							= null;
	
	/**
	 * Component of the selected software that is being installed.
	 */
	private ComponentBO					m_objComponentBO						= null;
	
	/**
	 * lstUpgrade Instance used to get the software that needed upgrade and also needed to display in the available UI panels
	 */
	private static List					lstUpgrade								= null;
	
	/**
	 * Instance of the Main Versions & Availability UI where the Download and Install Button are placed.
	 */
	private VersionsAndAvailabilityUI	m_objVersionsAndAvailabilityUI			= null;
	
	/**
	 * Object of UpdateManager used to download and install the software.
	 */
	private UpdateManager				m_objUpdateManager						= null;
	
	private LogController               m_logController                         = null;
	
	/////////////////////////////////////////////////// Message Constants ///////////////////////////////////////////////
	private static final String			MSG_DOWNLOAD_SUCC						= "msgDownloadSucc";
	private static final String			MSG_INSTALL_SUCC						= "msgInstallSuccess";
	private static final String			MESSAGE									= "msgMessage";
	
    private static final String         MSG1_INSTALL_FIRMWARE                   = "msg1_FirmwareInstall";

	private static final String         MSG2_INSTALL_FIRMWARE                   = "msg2_FirmwareInstall";
	private static final String         MAC_DOWNLOAD_LOCATION                   = "msg_MACTCPPEPInstall";
	
	/**
	 * Constructor
	 * @param objVersionAndAvailabilityUI Object of the Main Versions & Availability UI where the Download and Install Button are placed.
	 * @param objPanel Panel passed to the download.
	 */
	public VersionAndAvailabilityListener(VersionsAndAvailabilityUI objVersionAndAvailabilityUI, JPanel objPanel)
	{
		m_objVersionsAndAvailabilityUI = objVersionAndAvailabilityUI;
		m_objPanel = objPanel;
		try
        {
            // If this fails the message is shown and m_logController stays null.
            m_logController = LogController.getLogController();
            
        }
        catch (Exception e){
            MessageHandler.displayMessage(e.getMessage());
        }
	}
	
	/**
	 * Starts the download or install on a separate thread, depending on the action command.
	 * @param e Event on which the button is clicked.
	 */
	public void actionPerformed(final ActionEvent e)
	{
		
		// The download or install runs off the event dispatch thread, so the UI is not blocked
		// while it waits.
		new Thread()
		{
			@Override
			public void run()
			{
				// The manager must be assigned and initialised before downloadSoftware or
				// installSoftware, which both use the field. This repeats on every click.
				m_objUpdateManager = UpdateManager.getInstance();
				UpdateUIManager objUpdateUIManager = UpdateUIManager.getInstance();
				m_objUpdateManager.init(objUpdateUIManager);
				if (e.getActionCommand().equals("Download"))
				{
					downloadSoftware();
				}
				// The two checks are independent. Any other command still initialises the manager
				// and then does nothing.
				if (e.getActionCommand().equals("Install"))
				{
					installSoftware();
				}
		
			}
		}.start();
	}
	
	/**
	 * Downloads the software of the selected Radio button.
	 * this method calls the download() method of UpdateManager.
	 * 
	 */
	private void downloadSoftware()
	{
	    MessageConstants messageConstants = MessageConstants.getInstance();
		ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
				"com/weldazo/startup/resource/images/Info.gif"));
		ImageIcon erricon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
				"com/weldazo/startup/resource/images/Error.gif"));

		// The static list is replaced on every download, so it holds at most the latest successful
		// image. A failed download leaves it empty.
		m_UpgradeList = new ArrayList();
		UpgradeImage m_objUpgradeImage = null;
		lstUpgradeImages = m_objVersionsAndAvailabilityUI.getUpgradeList();
		m_objRadioBtn = m_objVersionsAndAvailabilityUI.getRadioBtn();
		m_objResponseTO = m_objVersionsAndAvailabilityUI.getResponseTO();
		m_objDownloadBtn = m_objVersionsAndAvailabilityUI.getDownloadButton();
		for (int k = 0; k < lstUpgradeImages.size(); k++)
		{
			// The button is disabled only inside the loop, so an empty image list leaves it
			// enabled.
			m_objDownloadBtn.setEnabled(false);
			m_objUpgradeImage = (UpgradeImage) lstUpgradeImages.get(k);					
			// The radio button's name must equal swType followed directly by versionNum, such as
			// "X" and "2.1" giving "X2.1". Only the first match is processed.
			if((m_objUpgradeImage.getSwType() + m_objUpgradeImage.getVersionNum()).equals(m_objRadioBtn.getName()))
			{
				// 0 is DO_NOTHING_ON_CLOSE, so the window's close control is ignored while the
				// download runs. It is not reset here, and the dialog is disposed afterwards in
				// both outcomes.
				VersionsAndAvailabilityUI.m_objContainerDialog.setDefaultCloseOperation(0);
				isDownloaded = m_objUpdateManager.download(m_objUpgradeImage, m_objPanel);
				m_objUpgradeImage.updateDownloadedStatus(isDownloaded);
				if (isDownloaded)
				{
					// Only a matching image changes the status, so it stays unchanged when no
					// radio button matches.
					m_nStatus = 1;
					m_UpgradeList.add((UpgradeImage) m_objUpgradeImage);
					
					JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog, messageConstants.getMapValue(MSG_DOWNLOAD_SUCC),
							messageConstants.getMapValue(MESSAGE), JOptionPane.INFORMATION_MESSAGE, icon);
					VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
					m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
				}
				else
				{

					m_nStatus = 0;
					
					m_objErrorBO = m_objUpdateManager.getErrorStat();
					
					// A null error object means no dialog is shown, but the dialog is still
					// disposed and the view refreshed.
					if (m_objErrorBO != null)
					{
						JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog, m_objErrorBO.getErrorMsg(), m_objErrorBO
								.getErrorCode(), JOptionPane.ERROR_MESSAGE, erricon);
					}
					
					VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
					m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
				}
				break;
			}
		}//end of for
	}
	
	/**
	 * Installs the software of the selected Radio button.
	 * this method calls the installSoftware() method of UpdateManager.
	 * 
	 */
	private void installSoftware()
	{
		String strMessage ="";
		int flag = -1;
		MessageConstants messageConstants = MessageConstants.getInstance();
		ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
				"com/weldazo/startup/resource/images/Info.gif"));
		ImageIcon erricon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
				"com/weldazo/startup/resource/images/Error.gif"));
		UpgradeImage m_objUpgradeImage = null;
		lstUpgradeImages = m_objVersionsAndAvailabilityUI.getUpgradeList();
		m_objRadioBtn = m_objVersionsAndAvailabilityUI.getRadioBtn();
		m_objInstallBtn = m_objVersionsAndAvailabilityUI.getInstallButton();
		for (int k = 0; k < lstUpgradeImages.size(); k++)
		{
			m_objInstallBtn.setEnabled(false);
			m_objUpgradeImage = (UpgradeImage) lstUpgradeImages.get(k);
			if((m_objUpgradeImage.getSwType() + m_objUpgradeImage.getVersionNum()).equals(m_objRadioBtn.getName()))
			{
				m_objComponentBO = m_objUpdateManager.getComponent(m_objUpgradeImage.getSwType());
				
				isInstalled = m_objUpdateManager.installSoftware(m_objComponentBO);
				
				if (isInstalled)
				{
					
					/*
					 * Only for Terminal Software that is neither Thrane & Thrane nor NERA nor AddValue,
					 * and when the current software is not LaunchPad, the image is marked installed
					 * and the success message is shown.
					 */
					
					if (m_objComponentBO.getSoftwareType().equalsIgnoreCase("TerminalSoftware"))
					{
						// Only this subset is marked installed and gets a success message. Other
						// successful installs just close and refresh.
						if (!m_objComponentBO.getUTName().equalsIgnoreCase("Thrane & Thrane")
								&& !m_objComponentBO.getUTName().equalsIgnoreCase("NERA")
								&& !m_objComponentBO.getUTName().equalsIgnoreCase("AddValue")
								&& !UpdateManager.strCurrentSoftware.equalsIgnoreCase("LaunchPad"))
						{
							m_objUpgradeImage.updateInstalledStatus(isInstalled);
							
							JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog, messageConstants.getMapValue(MSG_INSTALL_SUCC),
									messageConstants.getMapValue(MESSAGE), JOptionPane.INFORMATION_MESSAGE, icon);
						}
					}
					VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
					m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
					
				}
				else
				{
				    // This check is case-sensitive, unlike the case-insensitive TerminalSoftware
				    // check. For this type a false result shows the install file name instead of
				    // the error status.
				    if(m_objComponentBO.getSoftwareType().equals("TCP-PEP"))
                    {
				        strMessage =messageConstants.getMapValue(MAC_DOWNLOAD_LOCATION)+ "\n"+m_objComponentBO.getNextInstallInfo().getFileName() +  "\n" + messageConstants.getMapValue(MSG2_INSTALL_FIRMWARE);
				        
				        JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog, strMessage);
                    }
                    else
                    {
                        m_objErrorBO = m_objUpdateManager.getErrorStat();
                        if (m_objErrorBO != null)
                            JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog, m_objErrorBO.getErrorMsg(), m_objErrorBO
                                .getErrorCode(), JOptionPane.ERROR_MESSAGE, erricon);
                    }
					VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
					m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
				}
				break;
			}//end of if

		}
		
	}
	
	/**
	 *@return m_nStatus
	 */
	public int getSelect()
	{
		// Returns 1 after the last matching download succeeded, and 0 after a failure or before
		// any download.
		return m_nStatus;
	}
	
	/**
	 *@return lstUpgrade Returns list of software that needed upgrade and also needed to display in the available UI panels
	 */
	public List getUpgradeImageList()
	{
		UpgradeImage m_objUpgradeImage = null;
		UpgradeImage objUpgradeImage = null;
		// lstUpgradeImages must already be set by a download or install on some instance, because
		// it is read below without a null check.
		lstUpgrade = new ArrayList();
		// m_UpgradeList is static and stays null until a download has run on any instance.
		if (m_UpgradeList == null)
			m_UpgradeList = new ArrayList();
		
		//Iterate the Main Software Image List with the User Selected Image List
		for (int k = 0; k < lstUpgradeImages.size(); k++)
		{
			m_objUpgradeImage = (UpgradeImage) lstUpgradeImages.get(k);
			//Get the individual item to check with the other concerned objects.
			for (int i = 0; i < m_UpgradeList.size(); i++)
			{
				objUpgradeImage = (UpgradeImage) m_UpgradeList.get(i);
				// An image is added once for each downloaded entry whose swType differs, plus once
				// for a matching swType and version. For example, with downloaded entries [A1,
				// C3], image B2 is added twice and A1 once.
				if (m_objUpgradeImage.getSwType().equals(objUpgradeImage.getSwType()))
				{
					if (m_objUpgradeImage.getVersionNum().equals(objUpgradeImage.getVersionNum()))
					{
						lstUpgrade.add(m_objUpgradeImage);
					}
				}//end of using swType
				else
					lstUpgrade.add(m_objUpgradeImage);
			}
		}//end of outer loop
		
		// With nothing downloaded, the UI's own list object is returned, not a copy.
		if (m_UpgradeList.size() == 0)
			lstUpgrade = lstUpgradeImages;
		return lstUpgrade;
	}
}
