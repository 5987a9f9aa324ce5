/*
 * Handles the Download and Install buttons of the versions and availability dialog, each click on
 * its own thread. Both paths read the selected radio button, upgrade list and buttons from the
 * VersionsAndAvailabilityUI, find the entry whose key matches the button name, and call the
 * UpdateManager singleton. Each handled result shows a message, disposes the shared static
 * container dialog and asks the UI to refresh. The upgrade lists are static, so every instance
 * sees the latest list and download result. getUpgradeImageList needs lstUpgradeImages, which only
 * downloadSoftware or installSoftware fills, in this or another instance.
 */
package com.weldazo.update.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.CopyFailException;
import com.weldazo.exception.DirectoryDeletionFailException;
import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.log.service.LogController;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.StaticInfoBO;
import com.weldazo.update.bo.UpdateErrorBO;
import com.weldazo.update.bo.UpgradeImage;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.service.UpdateManager;
import com.weldazo.update.service.UpdateUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class VersionAndAvailabilityListener implements ActionListener
{
	private JPanel m_objPanel = null;
	private boolean isDownloaded = false;
	private UpdateErrorBO m_objErrorBO = null;
	private boolean isInstalled = false;
	private JRadioButton m_objRadioBtn = null;
	private JButton m_objDownloadBtn = null;
	private JButton m_objInstallBtn = null;
	private List m_lstStaticInfo = null;
	/**
	 * Set to 1 after a successful download and 0 after a failed one. It is not reset when a click
	 * finds no match, so getSelect can report an earlier result.
	 */
	private int m_nStatus = 0;
	/**
	 * The upgrade images last read from the UI by a download or install. Static, so it is shared
	 * by all listeners.
	 */
	private static List lstUpgradeImages = null;
	/**
	 * Images downloaded successfully in the latest downloadSoftware call. It is emptied at the
	 * start of each download, and the break after a match lets it hold at most one entry.
	 */
	private static List m_UpgradeList = null;
	private ResponseTO m_objResponseTO = null;
	private ComponentBO m_objComponentBO=null;
	private StaticInfoBO m_objStaticInfoBO = null;
	private static List lstUpgrade = null;
	private VersionsAndAvailabilityUI m_objVersionsAndAvailabilityUI = null;
	private UpdateManager m_objUpdateManager = null;
	private LogController m_logController = null;
	/**
	 * These constants are keys looked up in MessageConstants, not the text that is shown.
	 */
	private static final String MSG_DOWNLOAD_SUCC="msgDownloadSucc";
	private static final String MSG_INSTALL_SUCC="msgInstallSuccess";
	private static final String MESSAGE="msgMessage";
	private static final String MSG1_INSTALL_FIRMWARE="msg1_FirmwareInstall";
	private static final String MSG2_INSTALL_FIRMWARE="msg2_FirmwareInstall";
	private static final String MAC_DOWNLOAD_LOCATION= "msg_MACTCPPEPInstall";
	private MessageConstants messageConstants=null;
	
	public  VersionAndAvailabilityListener(VersionsAndAvailabilityUI objVersionAndAvailabilityUI, JPanel objPanel) {
		m_objVersionsAndAvailabilityUI = objVersionAndAvailabilityUI;
		m_objPanel = objPanel;
		try 
		{
			m_logController = LogController.getLogController();
		} 
		catch (Exception e) 
		{	
			MessageHandler.displayMessage(e.getMessage());
		}
	}

	/**
	 * Download and install can take long, so both run on a new thread and this method returns at
	 * once. Commands other than "Download" and "Install" start a thread that does nothing.
	 */
	public void actionPerformed(final ActionEvent e) 
	{
		Thread t=new Thread()
		{
			public void run()
			{	
				m_objUpdateManager = UpdateManager.getInstance();
				// UpdateUIManager.getInstance already calls init on the UpdateManager with itself.
				// The next line registers it again on the same manager.
				UpdateUIManager objUpdateUIManager =   UpdateUIManager.getInstance();
				m_objUpdateManager.init(objUpdateUIManager);
				if (e.getActionCommand().equals("Download"))
				{
					downloadSoftware(); 
				}
				if (e.getActionCommand().equals("Install"))
				{
					installSoftware();
				}
			}
		};
		t.start();
	}
	
	private void downloadSoftware()
	{
		messageConstants=MessageConstants.getInstance();
		ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
		ImageIcon erricon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
		// A new list each call, so only this call's download is recorded for getUpgradeImageList.
		m_UpgradeList = new ArrayList();
		UpgradeImage m_objUpgradeImage = null;
		lstUpgradeImages = m_objVersionsAndAvailabilityUI.getUpgradeList();
		m_objRadioBtn = m_objVersionsAndAvailabilityUI.getRadioBtn();
		m_objResponseTO = m_objVersionsAndAvailabilityUI.getResponseTO();
		m_objDownloadBtn = m_objVersionsAndAvailabilityUI.getDownloadButton();
	
		// A response that asked for static info holds StaticInfoBO entries matched by URL.
		// Otherwise the upgrade images are matched by software type plus version.
		if (!m_objResponseTO.isStaticInfoRequested())
		{
		for (int k=0; k< lstUpgradeImages.size();k++)
		{
			// Disabled on each pass, so an empty list leaves the button enabled.
			m_objDownloadBtn.setEnabled(false);
			m_objUpgradeImage = (UpgradeImage)lstUpgradeImages.get(k);
				// The key is software type followed by version number, so type "MMI" with version
				// "2.1" matches a radio button named "MMI2.1".
				if ((m_objUpgradeImage.getSwType()+m_objUpgradeImage.getVersionNum()).equals(m_objRadioBtn.getName()))
				{
					// Keeps the container dialog open while the blocking download runs. It is
					// disposed in both branches below.
					VersionsAndAvailabilityUI.m_objContainerDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
					isDownloaded = m_objUpdateManager.download(m_objUpgradeImage, m_objPanel);
					// The image records the outcome whether the download worked or not.
					m_objUpgradeImage.updateDownloadedStatus(isDownloaded);
					if (isDownloaded)
					{
						m_nStatus = 1;
						m_UpgradeList.add(m_objUpgradeImage);
						JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog,
								messageConstants.getMapValue(MSG_DOWNLOAD_SUCC),
								messageConstants.getMapValue(MESSAGE),
								JOptionPane.INFORMATION_MESSAGE, icon);
					
						// The dialog is disposed before the refresh so the UI can rebuild it with
						// the new status.
						VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
						m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
					}
					else
					{
						m_nStatus = 0;
						m_objErrorBO = m_objUpdateManager.getErrorStat();
						if(m_objErrorBO != null)
						{
							JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog, 
									m_objErrorBO.getErrorMsg(), m_objErrorBO.getErrorCode(), 
									JOptionPane.ERROR_MESSAGE, erricon);
						}
						VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
						m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
					}	
					// Only the first matching image is handled.
					break;		
				}
		}
		}
		else
		{
			// The static branch has no break, so each entry whose URL equals the button name is
			// downloaded in turn.
			m_lstStaticInfo = m_objResponseTO.getStaticInfo();
			for (int j = 0; j < m_lstStaticInfo.size(); j++)
			{
				m_objDownloadBtn.setEnabled(false);
				m_objStaticInfoBO = (StaticInfoBO) m_lstStaticInfo.get(j);
				if (m_objStaticInfoBO.getURL().equals(m_objRadioBtn.getName()))
				{
					// keep the container dialog from being closed during the download.
					VersionsAndAvailabilityUI.bProgressStatus = false;
					VersionsAndAvailabilityUI.m_objContainerDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
					isDownloaded = m_objUpdateManager.download(m_objStaticInfoBO, m_objPanel);
					if (isDownloaded)
					{
						m_nStatus = 1;
						staticDownload(m_objStaticInfoBO);
						VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
						m_objVersionsAndAvailabilityUI.refreshStaticInfo();
					}
					else
					{
						m_nStatus = 0;
						m_objErrorBO = m_objUpdateManager.getErrorStat();
						if(m_objErrorBO != null)
						{
							JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog, m_objErrorBO.getErrorMsg(),
									m_objErrorBO.getErrorCode(), JOptionPane.ERROR_MESSAGE, erricon);
						}
						VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
						m_objVersionsAndAvailabilityUI.refreshStaticInfo();
					}
				}
			}
		}
	}

	/**
	 * Shows only the download-success message. messageConstants must be set first, which
	 * downloadSoftware does before it can get here.
	 */
	private void staticDownload(StaticInfoBO objStaticInfoBO)
	{
		ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
		JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog, messageConstants.getMapValue(MSG_DOWNLOAD_SUCC),
				messageConstants.getMapValue(MESSAGE), JOptionPane.INFORMATION_MESSAGE, icon);
	}
	
	/**
	 * Three cases follow, chosen by software type. "Others" only shows where the files were
	 * extracted. "LaunchPadHelp" copies help files. Any other type is installed through
	 * UpdateManager.
	 */
	private void installSoftware()
	{
		String strMessage="";
		int flag=-1;
		messageConstants=MessageConstants.getInstance();
		ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
		ImageIcon erricon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
	    UpgradeImage m_objUpgradeImage = null;
		lstUpgradeImages = m_objVersionsAndAvailabilityUI.getUpgradeList();
		m_objRadioBtn = m_objVersionsAndAvailabilityUI.getRadioBtn();
		m_objInstallBtn = m_objVersionsAndAvailabilityUI.getInstallButton();
		
		for (int k=0; k< lstUpgradeImages.size();k++)
		{
			m_objInstallBtn.setEnabled(false);
			m_objUpgradeImage = (UpgradeImage)lstUpgradeImages.get(k);
			// Same key as in downloadSoftware: software type followed by version number.
			if ((m_objUpgradeImage.getSwType()+m_objUpgradeImage.getVersionNum()).equals(m_objRadioBtn.getName()))
			{
				m_objComponentBO = m_objUpdateManager.getComponent(m_objUpgradeImage.getSwType());
				if(m_objComponentBO.getSoftwareType().equalsIgnoreCase("Others"))
				{
					String strMsg=messageConstants.getMapValue("msgFilesExtracted") +m_objComponentBO.getNextInstallInfo().getFileName();
					flag=JOptionPane.showConfirmDialog(VersionsAndAvailabilityUI.m_objContainerDialog,strMsg,"Information",JOptionPane.DEFAULT_OPTION);
					// The Others case re-enables the button and returns without disposing the
					// dialog or refreshing the UI.
					m_objInstallBtn.setEnabled(true);
					return;
				}else if(m_objComponentBO.getSoftwareType().equalsIgnoreCase("LaunchPadHelp"))
				{
					// If the copy works, downloadLangHelpFile shows the success message and
					// refreshes the UI itself. This branch only handles the case where nothing was
					// copied.
					boolean isHelpFilePresent = downloadLangHelpFile(m_objComponentBO,m_objUpgradeImage);
					if(!isHelpFilePresent) //no help file could be copied, so show where the files were extracted
					{
						String strMsg=messageConstants.getMapValue("msgFilesExtracted") +m_objComponentBO.getNextInstallInfo().getFileName();
						flag=JOptionPane.showConfirmDialog(VersionsAndAvailabilityUI.m_objContainerDialog,strMsg,"Information",JOptionPane.DEFAULT_OPTION);
						m_objInstallBtn.setEnabled(true);
					}
					return;
				}else
				{
					isInstalled = m_objUpdateManager.installSoftware(m_objComponentBO);
					if (isInstalled)
					{
						// The installed status and success message apply only to TerminalSoftware
						// whose UT name is none of the three excluded ones, and only when the
						// current software is not LaunchPad. Other successful installs just close
						// the dialog and refresh.
						if (m_objComponentBO.getSoftwareType().equalsIgnoreCase("TerminalSoftware") && !m_objComponentBO.getUTName().equalsIgnoreCase("Thrane & Thrane") && !m_objComponentBO.getUTName().equalsIgnoreCase("NERA") && !m_objComponentBO.getUTName().equalsIgnoreCase("AddValue") && !UpdateManager.strCurrentSoftware.equalsIgnoreCase("LaunchPad"))
						{
							m_objUpgradeImage.updateInstalledStatus(isInstalled);
							JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog,
									messageConstants.getMapValue(MSG_INSTALL_SUCC),
									messageConstants.getMapValue(MESSAGE),
									JOptionPane.INFORMATION_MESSAGE, icon);
						}
						VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
						m_objVersionsAndAvailabilityUI.refreshCompUpgrade();

					}
					else
					{	//TCP/PEP install failure shows an information message with the file location
						// A TCP-PEP failure shows a plain message with the downloaded file
						// location instead of the UpdateManager error.
						if(m_objComponentBO.getSoftwareType().equals("TCP-PEP"))
						{
							strMessage=messageConstants.getMapValue(MAC_DOWNLOAD_LOCATION) + "\n"+m_objComponentBO.getNextInstallInfo().getFileName()+"\n" +messageConstants.getMapValue(MSG2_INSTALL_FIRMWARE);
							JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog,strMessage);
						}
						else
						{
						m_objErrorBO = m_objUpdateManager.getErrorStat();
							if(m_objErrorBO != null)
							{
								JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog, 
										m_objErrorBO.getErrorMsg(), m_objErrorBO.getErrorCode(), JOptionPane.ERROR_MESSAGE,
										erricon);
							}
						}
						VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
						m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
					}
					
					break;
				}
			}
		}
	}

	/**
	 * Only a zip whose name contains the HelpZipFileFormat property is handled. Its extracted
	 * files are copied into place, and on success the component's install info moves down one slot
	 * and is written to the MMI versions XML. Each listed exception is printed and the current
	 * value of bIsCopied is returned.
	 */
	private boolean downloadLangHelpFile(ComponentBO objComponentBO,
			UpgradeImage m_objUpgradeImage) 
	{
		boolean bIsCopied = false;
		InstallInfo objCurrentInstalInfo =objComponentBO.getCurrentInstallInfo();
		InstallInfo objPreviousInstalInfo =objComponentBO.getPreviousInstallInfo();
		InstallInfo objNextInstalInfo =objComponentBO.getNextInstallInfo();
		UpdateUtils m_objUpdateUtils = new UpdateUtils();
		UpdateResourceManager m_objUpdateResourceManager = new UpdateResourceManager();
		try 
		{
			Properties objProp = m_objUpdateUtils.readPropertyFile("com/weldazo/update/resource/config/updateConfig.properties");
			String strFilePath=objNextInstalInfo.getFileName();
			File objHelpFile = new File(strFilePath);
			String strHelpFileName = objHelpFile.getName();
			if(strHelpFileName.endsWith(".zip") && strHelpFileName.contains(objProp.getProperty("HelpZipFileFormat")))
			{
			List<File> objFileNamesList = m_objUpdateManager.getZipFiles(strFilePath);
			// For a download named "help_en.zip" the base name is "help_en". The extracted files
			// are read from that folder under the fixed software directory.
			String strFileName = strHelpFileName.substring(0, strHelpFileName.indexOf(".zip"));
			String strSwDownloadedPath ="" ;
			strSwDownloadedPath ="/Inmarsat/Software/";
			String strHelpFilePath = strSwDownloadedPath+strFileName+File.separator;
			String strDestHelpFilePath ="";
			
			for (File file : objFileNamesList) 
			{
				String strSrcHelpFilePath = strHelpFilePath+file.getPath();
				// PDF files go to the platform help path and .properties files go to the help
				// resource folder.
				if(file.getName().endsWith(".pdf"))
				{
					strDestHelpFilePath = ConstantClass.MAC_HELP_PATH+ file .getName();
				}if(file.getName().endsWith(".properties"))
				{
					strDestHelpFilePath = "com/weldazo/help/resource/"+file.getName();
				}
				 // bIsCopied keeps only the result of the last copy in the loop, and that decides
				 // the success branch below.
				 bIsCopied = m_objUpdateUtils.copyFile(new File( strSrcHelpFilePath), new File(strDestHelpFilePath));
			}
			ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
			if(bIsCopied)
			{
				m_objUpgradeImage.updateInstalledStatus(bIsCopied);
				JOptionPane.showMessageDialog(VersionsAndAvailabilityUI.m_objContainerDialog,
						messageConstants.getMapValue(MSG_INSTALL_SUCC),
						messageConstants.getMapValue(MESSAGE),
						JOptionPane.INFORMATION_MESSAGE, icon);
				File file = new File(strHelpFilePath);
				File zipfile = new File(strFilePath);
				// The zip is deleted only when the extracted folder exists. Both are removed
				// together.
				if(file.exists())
				{
					m_objUpdateUtils.deleteDir(file);
					m_objUpdateUtils.deleteDir(zipfile);
				}
				// Shifts the install history: current becomes previous, next becomes current, and
				// next is cleared. A new ComponentBO is built from these values.
				objPreviousInstalInfo=objCurrentInstalInfo;
				objCurrentInstalInfo=objNextInstalInfo;
				objNextInstalInfo=null;
				ComponentBO objCompBO = new ComponentBO(objComponentBO.getSoftwareType(), objComponentBO.getOSName(), 
						objComponentBO.getUTName(), objComponentBO.getLanguage(), objComponentBO.getInstallMode(), 
						objCurrentInstalInfo, objPreviousInstalInfo, objNextInstalInfo);
				m_objUpdateResourceManager.updateVersionAt(objCompBO, UpdateConstants.MMI_VERSIONS_XML);
				
				String strExecuted = new Boolean(bIsCopied).toString();
				// Separately sets the is-installed flag of the current-install entry for this
				// software type to "true".
				m_objUpdateResourceManager.updateVersionAt(objComponentBO.getSoftwareType(), "current-install", "is-installed", strExecuted,UpdateConstants.MMI_VERSIONS_XML);
				
				VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
				m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
			}
		}
		} catch (FileNotFoundErrorException e1) 
		{
			e1.printStackTrace();
		} catch (CopyFailException e) 
		{
			e.printStackTrace();
		} catch (DirectoryDeletionFailException e) 
		{
			e.printStackTrace();
		} catch (FileReadErrorException e) 
		{
			e.printStackTrace();
		} catch (XMLReadException e) 
		{
			e.printStackTrace();
		} catch (ServerURLException e) 
		{
			e.printStackTrace();
		} catch (PropertyFileValueMissingException e) 
		{
			e.printStackTrace();
		}
		return bIsCopied;
	}

	/**
	 * Returns the last download result held in m_nStatus: 1 for success, 0 for failure or when no
	 * download has run.
	 */
	public int getSelect()
	{

		return m_nStatus;
	}	

	/**
	 * Filled only by the static branch of downloadSoftware, so it is null until a static download
	 * is attempted.
	 */
	public List getStaticInfoList()
	{
		return m_lstStaticInfo;
	}
	
	/**
	 * Builds the list of images to show after a download. Each image is compared with each
	 * downloaded entry. It is added when the software type differs, or when both type and version
	 * match. Example: images [A1, B2] with A1 downloaded gives [A1, B2]. An image A0 against a
	 * downloaded A1 is left out.
	 */
	public List getUpgradeImageList()
	{		
		UpgradeImage m_objUpgradeImage = null;
		UpgradeImage objUpgradeImage = null;
		lstUpgrade = new ArrayList();
		// Creates an empty list when no download has run yet, so the loop below adds nothing.
		if(m_UpgradeList == null)
		{
			m_UpgradeList = new ArrayList();
		}

		for( int k =0 ; k< lstUpgradeImages.size(); k++)
		{
			m_objUpgradeImage = (UpgradeImage)lstUpgradeImages.get(k);
			for( int i=0 ; i < m_UpgradeList.size() ; i++)
			{
				objUpgradeImage = (UpgradeImage)m_UpgradeList.get(i);
				
				if (m_objUpgradeImage.getSwType().equals(objUpgradeImage.getSwType()))
				{
					if (m_objUpgradeImage.getVersionNum().equals(objUpgradeImage.getVersionNum()))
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
		// With no downloads this returns the shared lstUpgradeImages list itself, not a new list.
		if (m_UpgradeList.size() == 0)
		{
			lstUpgrade = lstUpgradeImages ;
		}
		return lstUpgrade;
	}
}
