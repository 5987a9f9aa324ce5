/*
 * Carries out the download and install buttons of the versions-and-availability dialog.
 * actionPerformed starts a worker thread that prepares the UpdateManager singleton and then calls
 * downloadSoftware or installSoftware according to the action command. Both methods read the
 * current upgrade list, the selected radio button and the buttons from VersionsAndAvailabilityUI.
 * They find the entry whose key matches the radio button's name and hand it to UpdateManager. They
 * then report the outcome in a message box, dispose the container dialog and ask the UI to
 * refresh. Results are kept in fields read back through getSelect and getUpgradeImageList, and the
 * upgrade lists are static, so all instances share them.
 */
package com.weldazo.update.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.StaticInfoBO;
import com.weldazo.update.bo.UpdateErrorBO;
import com.weldazo.update.bo.UpgradeImage;
import com.weldazo.update.service.UpdateManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class VersionAndAvailabilityListener implements ActionListener
{
	private JPanel						m_objPanel								= null;
	private boolean 					isDownloaded 							= false;
	private UpdateErrorBO				m_objErrorBO							= null;
	private boolean 					isInstalled 							= false;
	private JRadioButton				m_objRadioBtn							= null;
	private JButton						m_objDownloadBtn						= null;
	private JButton						m_objInstallBtn							= null;
	private List 						m_lstStaticInfo							= null;
	/**
	 * Download result read by getSelect: 1 after a successful download, 0 after a failed one, and
	 * 0 until a matching entry has been downloaded.
	 */
	private int 						m_nStatus								= 0;
	/**
	 * Static, so shared by every instance. Only downloadSoftware and installSoftware assign it,
	 * and it stays null until one of them has run, which getUpgradeImageList relies on.
	 */
	private static List 				lstUpgradeImages							= null;
	/**
	 * Replaced by a new list at the start of each downloadSoftware call and given at most one
	 * image, the one just downloaded successfully.
	 */
	private static List					m_UpgradeList							= null;
	private ResponseTO					m_objResponseTO							= null;
	private ComponentBO 				m_objComponentBO 						= null;
	private StaticInfoBO 				m_objStaticInfoBO 						= null;
	private static List					lstUpgrade								= null;
	private VersionsAndAvailabilityUI	m_objVersionsAndAvailabilityUI 			= null;
	private UpdateManager 				m_objUpdateManager 						= null;
	private LogController				m_logController							= null;

	private static final String MSG_DOWNLOAD_SUCC 							= "msgDownloadSucc";
	private static final String MSG_INSTALL_SUCC 							= "msgInstallSuccess";
	private static final String MSG1_INSTALL_FIRMWARE						= "msg1_FirmwareInstall";
	private static final String MSG2_INSTALL_FIRMWARE						= "msg2_FirmwareInstall";
	private static final String MESSAGE 									= "msgMessage";
	private static final String MAC_DOWNLOAD_LOCATION						= "msg_MACTCPPEPInstall";

	public VersionAndAvailabilityListener(VersionsAndAvailabilityUI objVersionAndAvailabilityUI,JPanel objPanel) 
	{
		m_objVersionsAndAvailabilityUI = objVersionAndAvailabilityUI;
		m_objPanel = objPanel;
	
		try
		{
			m_logController				= LogController.getLogController();
		}
		catch (Exception e) 
		{
			MessageHandler.displayMessage(e.getMessage());
		}
	}

	public void actionPerformed(final ActionEvent e) 
	{
		// The download or install runs on a new thread so the event handler returns at once;
		// message boxes shown from it block this thread until dismissed.
		new Thread()
		{
			@Override
			public void run()
			{
				// The manager is fetched and initialised before dispatching because
				// downloadSoftware and installSoftware both call it through m_objUpdateManager.
				m_objUpdateManager = UpdateManager.getInstance();
				
				UpdateUIManager objUpdateUIManager = UpdateUIManager.getInstance();
				
				m_objUpdateManager.init(objUpdateUIManager);
				
				// Any action command other than "Download" or "Install" leaves the thread with
				// nothing to do.
				if(e.getActionCommand().equals("Download"))
				{
					downloadSoftware();
				}

				if(e.getActionCommand().equals("Install"))
				{
					installSoftware();
				}
			}
		}.start();
	}
	
	private void downloadSoftware()
	{
		MessageConstants messageConstants = MessageConstants.getInstance();
		ImageIcon icon 	= new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
		ImageIcon erricon 	= new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
		
		m_UpgradeList = new ArrayList();
		
		UpgradeImage m_objUpgradeImage = null;
		
		lstUpgradeImages = m_objVersionsAndAvailabilityUI.getUpgradeList();
		
		m_objRadioBtn = m_objVersionsAndAvailabilityUI.getRadioBtn();
		
		m_objResponseTO = m_objVersionsAndAvailabilityUI.getResponseTO();

		m_objDownloadBtn = m_objVersionsAndAvailabilityUI.getDownloadButton();
		
		// There are two lookups. Normally the selected radio button is named by an UpgradeImage's
		// software type plus version; when the response asked for static info, it is named by a
		// StaticInfoBO's URL instead.
		if (!m_objResponseTO.isStaticInfoRequested()) 
		{	
			for (int k = 0; k < lstUpgradeImages.size(); k++) 
			{
				// Disabled on every pass, so the button is disabled whenever the list is
				// non-empty, even if no entry matches.
				m_objDownloadBtn.setEnabled(false);
				
				m_objUpgradeImage= (UpgradeImage)lstUpgradeImages.get(k);
				
				// The key is a plain concatenation, e.g. type "FW" and version "2.1" match a radio
				// button named "FW2.1".
				if ((m_objUpgradeImage.getSwType() +m_objUpgradeImage.getVersionNum()).equals(m_objRadioBtn.getName())) 
				{

					// Stops the dialog closing while the download is under way; it is disposed
					// afterwards on both outcomes.
					VersionsAndAvailabilityUI.m_objContainerDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

					isDownloaded = m_objUpdateManager.download(m_objUpgradeImage,m_objPanel);
					
					// The image records its outcome whether the download worked or not.
					m_objUpgradeImage.updateDownloadedStatus(isDownloaded);
					
					if (isDownloaded) 
					{	
						m_nStatus = 1;
						
						// Only the successful image is kept; getUpgradeImageList filters its
						// result against it.
						m_UpgradeList.add(m_objUpgradeImage);
						
						JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog,messageConstants.getMapValue(MSG_DOWNLOAD_SUCC),messageConstants.getMapValue(MESSAGE),JOptionPane.INFORMATION_MESSAGE,icon);
						
						VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
						
						m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
						
						// Both branches stop at the first match, so one image at most is
						// downloaded per click.
						break;
						
					} 
					else
					{	
						m_nStatus = 0;
						
						m_objErrorBO = m_objUpdateManager.getErrorStat();
						
						if(m_objErrorBO !=null)
						{
							JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog,m_objErrorBO.getErrorMsg(),m_objErrorBO.getErrorCode() ,JOptionPane.ERROR_MESSAGE,erricon);
						}
						
						VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
						
						m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
						
						break;
					}
				}
			}
		} 
		else
		{
			m_lstStaticInfo = m_objResponseTO.getStaticInfo();

			for (int j = 0; j < m_lstStaticInfo.size(); j++) 
			{
				m_objDownloadBtn.setEnabled(false);
				
				m_objStaticInfoBO = (StaticInfoBO) m_lstStaticInfo.get(j);

				// There is no break in this loop, so every entry whose URL matches the radio
				// button name is downloaded in turn.
				if (m_objStaticInfoBO.getURL().equals(m_objRadioBtn.getName())) 
				{
					// keep the container dialog from being closed during the download.
					
					VersionsAndAvailabilityUI.bProgressStatus = false;
					
					VersionsAndAvailabilityUI.m_objContainerDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
					
					isDownloaded = m_objUpdateManager.download(m_objStaticInfoBO,m_objPanel);
					
					if (isDownloaded) {
						
						m_nStatus = 1;
						
						staticDownload(m_objStaticInfoBO);
						
						VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
						
						m_objVersionsAndAvailabilityUI.refreshStaticInfo();
						
					} 
					else
					{
						m_nStatus = 0;
						
						m_objErrorBO = m_objUpdateManager.getErrorStat();
						
						JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog,m_objErrorBO.getErrorMsg(), m_objErrorBO.getErrorCode(), JOptionPane.ERROR_MESSAGE,erricon);
						
						VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
						
						m_objVersionsAndAvailabilityUI.refreshStaticInfo();
					}
				}
			}
		}
	}

	/**
	 * Shows the download-success message box over the container dialog, as the upgrade-image path
	 * does inline.
	 */
	private void staticDownload(StaticInfoBO objStaticInfoBO)
	{
		MessageConstants messageConstants = MessageConstants.getInstance();
		
		ImageIcon icon = new ImageIcon(	ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
		
		JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog,messageConstants.getMapValue(MSG_DOWNLOAD_SUCC),
		messageConstants.getMapValue(MESSAGE),
		JOptionPane.INFORMATION_MESSAGE,
		icon);
	}
	
	/**
	 * Finds the selected image the same way as downloadSoftware, looks up its component and asks
	 * UpdateManager to install it. It then disposes the dialog and refreshes the component list
	 * whatever the outcome.
	 */
	private void installSoftware()
	{
		String strMessage									= "";
		int flag 											= -1;
	
		MessageConstants messageConstants					= MessageConstants.getInstance();
		ImageIcon icon 										= new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
		ImageIcon erricon 									= new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
		
		UpgradeImage m_objUpgradeImage						= null;
		
		lstUpgradeImages 										= m_objVersionsAndAvailabilityUI.getUpgradeList();
	
		m_objRadioBtn 										= m_objVersionsAndAvailabilityUI.getRadioBtn();
	
		m_objInstallBtn 									= m_objVersionsAndAvailabilityUI.getInstallButton();
		
		for(int k=0; k<lstUpgradeImages.size();k++)
		{
			m_objInstallBtn.setEnabled(false);
			
			m_objUpgradeImage= (UpgradeImage)lstUpgradeImages.get(k);

			if((m_objUpgradeImage.getSwType() +m_objUpgradeImage.getVersionNum()).equals(m_objRadioBtn.getName()))
			{
				// The component is looked up by software type alone, so the version part of the
				// key only decides which image is chosen.
				m_objComponentBO = m_objUpdateManager.getComponent(m_objUpgradeImage.getSwType());

				isInstalled = m_objUpdateManager.installSoftware(m_objComponentBO);
	
				if(isInstalled)	
				{
				
				// The installed status and success message come only for TerminalSoftware
				// components whose UT name is none of the three listed; other successful installs
				// go straight to disposing the dialog.
				if(m_objComponentBO.getSoftwareType().equalsIgnoreCase("TerminalSoftware"))
				{
					if (m_objComponentBO.getUTName().equalsIgnoreCase("Thrane & Thrane")||m_objComponentBO.getUTName().equalsIgnoreCase("NERA")|| m_objComponentBO.getUTName().equalsIgnoreCase("AddValue")) 
					{
						
					} 
					else 
					{
						m_objUpgradeImage.updateInstalledStatus(isInstalled);
						JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog,messageConstants.getMapValue(MSG_INSTALL_SUCC),messageConstants.getMapValue(MESSAGE),JOptionPane.INFORMATION_MESSAGE,icon);
					}
				}
				VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
				m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
			}
			else
			{
				// A failed TCP-PEP install is not reported as an error. The user instead gets the
				// location message, the next install file name and a second firmware message.
				if (m_objComponentBO.getSoftwareType().equals("TCP-PEP")) 
				{
					// for TCP-PEP, tell the user where to place the next install file.
					strMessage = messageConstants.getMapValue(MAC_DOWNLOAD_LOCATION)+ "\n" + m_objComponentBO.getNextInstallInfo().getFileName() + "\n"+ messageConstants.getMapValue(MSG2_INSTALL_FIRMWARE);

					JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog,strMessage);
				}
				else
				{
					m_objErrorBO = m_objUpdateManager.getErrorStat();
					if(m_objErrorBO !=null)
					{
						JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog,m_objErrorBO.getErrorMsg(),m_objErrorBO.getErrorCode() ,JOptionPane.ERROR_MESSAGE,erricon);
					}
				}
				VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
				m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
			}	
			// Stops after the first matching image, so one install at most runs per click.
			break;
		
			}	
		}	
		
	}

	public int getSelect()
	{
		return m_nStatus;
	}
	
	public List getStaticInfoList()
	{
		return m_lstStaticInfo;
	}
	
	/**
	 * Narrows the shared upgrade list against the last downloaded image: entries of another
	 * software type are kept, and entries of the same type only if the version matches too.
	 */
	public List getUpgradeImageList()
	{
		UpgradeImage 		m_objUpgradeImage				= null;
		UpgradeImage 		objUpgradeImage					= null;
		lstUpgrade	= new ArrayList();
		
		if(m_UpgradeList == null)
		{
			m_UpgradeList = new ArrayList();
		}
		
		for (int k = 0; k < lstUpgradeImages.size(); k++) 
		{
			m_objUpgradeImage = (UpgradeImage)lstUpgradeImages.get(k);

			// Example: images [A1, A2, B1] with A1 last downloaded give [A1, B1], since A2 shares
			// A's type but not its version.
			for (int i = 0; i < m_UpgradeList.size(); i++) 
			{
				objUpgradeImage = (UpgradeImage)m_UpgradeList.get(i);
				
				if(m_objUpgradeImage.getSwType().equals(objUpgradeImage.getSwType()))
				{
					if(m_objUpgradeImage.getVersionNum().equals(objUpgradeImage.getVersionNum()))
					{
						lstUpgrade.add(m_objUpgradeImage);
					}
				}
				else
				{
					lstUpgrade.add(m_objUpgradeImage);
				}
			}
		}
		// With nothing downloaded the loop adds nothing, so the shared list itself is returned
		// rather than a copy.
		if(m_UpgradeList.size()==0)
		{
			lstUpgrade=lstUpgradeImages;
		}
		return lstUpgrade;
	}
}
