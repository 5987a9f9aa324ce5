/*
 * Reacts to every button and checkbox of CheckForUpdatesUI. Checkbox clicks copy their state into
 * the dialog's CompInfoOptBO, OK saves that selection through UpdateManager.updateCheckedInfo, and
 * Check Updates Now runs checkForUpdatesNow on a background thread while a second thread shows the
 * progress bar. Both actions then dispose the dialog. The event source is matched against the UI's
 * getters, so the UI must have built its components in createGUI before any event arrives.
 */
package com.weldazo.update.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.CompInfoOptBO;
import com.weldazo.update.service.UpdateManager;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * CheckForUpdatesListener is the Listener for CheckForUpdatesUI.
 */
public class CheckForUpdatesListener implements ActionListener
{
	private CheckForUpdatesUI 	m_objCheckForUpdatesUI 	= null;

	private UpdateManager 		m_objUpdateManager 		= null;

	private LogController 		m_logController 			= null;

	/**
	 * Holds the result of the latest check or save. The check thread writes it as well as the
	 * event thread.
	 */
	private boolean				m_bStatus 				= false;

	private static final String 	MSG_SELECTION   			= "msgSelection";

	private static final String 	MESSAGE         			= "msgMessage";

	public CheckForUpdatesListener(CheckForUpdatesUI objCheckForUpdates)
	{
		//Testing
		System.out.println("in constructor : " + CheckForUpdatesListener.class);
		//Testing
		m_objCheckForUpdatesUI 	= objCheckForUpdates;
		m_objUpdateManager 		= UpdateManager.getInstance();
		try
		{
			m_logController = LogController.getLogController();
		}
		catch(Exception e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
	}

	public void actionPerformed(ActionEvent objActionEvent)
	{
		Object objSource 					= objActionEvent.getSource();
		// This is the same object the dialog was displayed with, so each checkbox change
		// accumulates on it until OK or Check Now.
		CompInfoOptBO	objCompInfoOptBO 	= m_objCheckForUpdatesUI.getUpdateCheckInfo();
		MessageConstants messageConstants = MessageConstants.getInstance();
		final ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
		final ImageIcon erricon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
		System.out.println("in actionPerformed() : " + CheckForUpdatesListener.class);

		if(objSource.equals(m_objCheckForUpdatesUI.getCheckUpdateButton()))
		{
			// With no component ticked, an alert is shown and no check starts.
			if(!objCompInfoOptBO.isAnythingChecked())
			{
				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue(MSG_SELECTION),messageConstants.getMapValue(MESSAGE),JOptionPane.INFORMATION_MESSAGE,icon);
				return;
			}
			
			// The cursor is not restored here, because the dialog is disposed once the check ends.
			m_objCheckForUpdatesUI.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// The progress bar gets its own thread so that it can appear while the check below
			// blocks its thread.
			Thread objThread1=new Thread(new Runnable()
			{
				public void run()
				{
					LoadingProgressBar.getInstance().createUI();
				}
			});
			objThread1.start();
			Thread objThread2=new Thread(new Runnable()
			{
				public void run()
				{
					// The check runs off the event thread, and the dialog and progress bar are
					// closed only after it returns.
					m_bStatus = m_objUpdateManager.checkForUpdatesNow(objCompInfoOptBO, new JPanel());
					m_objCheckForUpdatesUI.dispose();
					LoadingProgressBar.getInstance().dispose();
				}
			});
			objThread2.start();
		}
		else if(objSource.equals(m_objCheckForUpdatesUI.getFirmwareCheckBox()))
		{
			// The source matched the firmware checkbox, so its selected state is read directly.
			boolean chkTerminal = ((JCheckBox)objSource).isSelected();
			objCompInfoOptBO.updateFirmaware(chkTerminal);
		}
		else if(objSource.equals(m_objCheckForUpdatesUI.getTCPAcceleratorCheckBox()))
		{
			boolean chkTCPAcc = ((JCheckBox)objSource).isSelected();
			objCompInfoOptBO.updateTCPAccelerator(chkTCPAcc);
		}
		else if(objSource.equals(m_objCheckForUpdatesUI.getLaunchPadCheckBox()))
		{
			boolean chkLaunchPad = ((JCheckBox)objSource).isSelected();
			// The launch pad box is stored through updateBGAN, which matches the UI seeding this
			// box from isBGANChecked.
			objCompInfoOptBO.updateBGAN(chkLaunchPad);
		}
		else if(objSource.equals(m_objCheckForUpdatesUI.getOthersCheckBox()))
		{
			boolean chkOthers = ((JCheckBox)objSource).isSelected();
			objCompInfoOptBO.update3rdPartySw(chkOthers);
		}
		else if(objSource.equals(m_objCheckForUpdatesUI.getHelpFileCheckBox()))
		{
			boolean chkHelpFile = ((JCheckBox)objSource).isSelected();
			objCompInfoOptBO.updateHelpFile(chkHelpFile);
		}
		else if(objSource.equals(m_objCheckForUpdatesUI.getOKButton()))
		{
			// Saves the selection without running a check, then closes the dialog.
			m_bStatus = m_objUpdateManager.updateCheckedInfo(objCompInfoOptBO);
			m_objCheckForUpdatesUI.dispose();
		}
	}
}
