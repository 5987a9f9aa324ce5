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
 * Where the user interacts. Which GUI component was selected by the user is
 * determined here. The appropriate action takes place.
 */
public class CheckForUpdatesListener implements ActionListener {
	
	// Variables
	/**
	 * To hold the instance of the CheckForUpdatesUI
	 */
	private CheckForUpdatesUI m_objCheckForUpdatesUI = null;

	/**
	 * To hold the instance of the UpdateManager
	 */
	private UpdateManager m_objUpdateManager = null;

	/**
	 * To hold the instance of the LogController
	 */
	private LogController m_logController = null;
	
	private boolean m_bStatus = false;
	
	// Constants
	private static final String MSG_SELECTION = "msgSelection";
	private static final String MESSAGE = "msgMessage";
	
	// Constructor
	/**
	 * To create the instance of the class
	 * @param objCheckForUpdatesUI :Hold the dialog object of the check for updates screen 
	 */
	public CheckForUpdatesListener(CheckForUpdatesUI objCheckForUpdatesUI) {
		// Debug
		System.out.println("in constructor : " + CheckForUpdatesListener.class);
		
		// Initialize the variable
		this.m_objCheckForUpdatesUI = objCheckForUpdatesUI;
		
		// The UpdateManager instance is fetched once per listener; a new listener is created with
		// each dialog.
		m_objUpdateManager = UpdateManager.getInstance ();
		
		try {
			// Get the log controller objects
			m_logController = LogController.getLogController ();
		} catch (Exception objException) {
			// On failure the message is shown and m_logController stays null; the constructor
			// still completes.
			MessageHandler.displayMessage ( objException.getMessage ());
		}
	}
    
    // Methods
	/**
	 * Called when the any action is performed on the GUI
	 * @param objActionEvent :Hold event which was trigered
	 */
    public void actionPerformed (ActionEvent objActionEvent) {
    	// 	find out which button was pressed
		Object objSource = objActionEvent.getSource ();

		// Retrieve Details
		final CompInfoOptBO objCompInfoOptBO = m_objCheckForUpdatesUI.getUpdateCheckInfo ();
		
		// To display the messages
		MessageConstants messageConstants = MessageConstants.getInstance();
		ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader ().getResource("com/weldazo/startup/resource/images/Alert.gif"));
		ImageIcon errorIcon = new ImageIcon(ClassLoader.getSystemClassLoader ().getResource("com/weldazo/startup/resource/images/Error.gif"));
		
		// Debug
		System.out.println("in actionPerformed() : " + CheckForUpdatesListener.class);
		
		// When check for upate now button selected..
		if ( objSource.equals (m_objCheckForUpdatesUI.getCheckUpdateButton ())) {
			// If nothing is checked then display the message
			if (!objCompInfoOptBO.isAnythingChecked ()) {
				// Returns before the wait cursor and worker threads start, so the dialog stays
				// open for another choice.
				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().
										getMainFrame(), 
										messageConstants.getMapValue(MSG_SELECTION) , 
										messageConstants.getMapValue(MESSAGE), 
										JOptionPane.INFORMATION_MESSAGE,
										icon);
				return;
			}//End if (!objCompInfoOptBO.isAnythingChecked ())... 
			
			// The wait cursor stays until the dialog is disposed by the worker thread.
			m_objCheckForUpdatesUI.setCursor(
					new Cursor(Cursor.WAIT_CURSOR));
			// Create new thread to show the loading progress bar																  
			Thread objThread1 = new Thread( new Runnable() {
				public void run() {
					// Create the Loading progress bar
					LoadingProgressBar.getInstance().createUI();
				}
			});
			// Starting threads lets actionPerformed return at once, so the event thread is not
			// held during the check.
			objThread1.start();
			
			// Create new thread to do the check for updates job
			Thread objThread2 = new Thread( new Runnable() {
				public void run() {
					// objCompInfoOptBO is declared final so this anonymous class can read it.
					// m_bStatus is written from this worker thread, not the event thread.
					m_bStatus = m_objUpdateManager.checkForUpdatesNow (
						objCompInfoOptBO, new JPanel());
					// The dialog and the progress bar are disposed only after the check returns,
					// both from this worker thread.
					m_objCheckForUpdatesUI.dispose();
					LoadingProgressBar.getInstance().dispose(); 
				}
			});
			objThread2.start();
		}//End if ( objSource.equals (m_objCheckForUpdatesUI.getCheckUpdateButton ()))
		// When Terminal option is choosen
		else if ( objSource.equals (m_objCheckForUpdatesUI.getFirmwareCheckBox ())) {
			boolean chkTerminal = ((JCheckBox) objSource).isSelected ();
			// These are check boxes, not a radio group, so any number of flags may be set. Each
			// click sets one flag to the box's state.
			objCompInfoOptBO.updateFirmaware (chkTerminal);
		}//End if ( objSource.equals (m_objCheckForUpdatesUI.getFirmwareCheckBox ()))...
		// When TCP accelerator option is choosen
		else if ( objSource.equals (m_objCheckForUpdatesUI.getTCPAcceleratorCheckBox ())) {
			boolean chkTCPAcc = ((JCheckBox) objSource).isSelected ();
			objCompInfoOptBO.updateTCPAccelerator (chkTCPAcc);
		}//End if ( objSource.equals (m_objCheckForUpdatesUI.getTCPAcceleratorCheckBox ()))...
		// When LaunchPad option is choosen
		else if ( objSource.equals (m_objCheckForUpdatesUI.getLaunchPadCheckBox ())) {
			boolean chkLaunchPad = ((JCheckBox) objSource).isSelected ();
			objCompInfoOptBO.updateBGAN (chkLaunchPad);
		}//End if ( objSource.equals (m_objCheckForUpdatesUI.getLaunchPadCheckBox ()))...
		// When Others option is choosen
		else if ( objSource.equals (m_objCheckForUpdatesUI.getOthersCheckBox ())) {
			boolean chkOthers = ((JCheckBox) objSource).isSelected ();
			objCompInfoOptBO.update3rdPartySw (chkOthers);
		}//End if ( objSource.equals (m_objCheckForUpdatesUI.getOthersCheckBox ()))...
		// When Ok button is selected..
		else if ( objSource.equals (m_objCheckForUpdatesUI.getOKButton ())) {
			// Store the updated info
			m_bStatus = m_objUpdateManager.updateCheckedInfo (objCompInfoOptBO);
			// OK stores the choices without running a check.
			m_objCheckForUpdatesUI.dispose();
		}//End if ( objSource.equals (m_objCheckForUpdatesUI.getOKButton ()))...
    }
    
}//End public class CheckForUpdatesListener
