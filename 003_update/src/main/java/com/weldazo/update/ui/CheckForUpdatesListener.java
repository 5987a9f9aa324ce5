package com.weldazo.update.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.ui.LaunchPad;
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
 * This class provides code for the action listener that handles events from the
 * CheckForUpdatesUI.
 *
 *
 *
 */

public class CheckForUpdatesListener implements ActionListener {

    /**
     * Instantiates the CheckForUpdatesUI class
     */
    private CheckForUpdatesUI m_objCheckForUpdatesUI = null;

    /**
     * Shared UpdateManager instance that performs the update checks.
     */
    private UpdateManager m_objUpdateManager = null;

    /**
     * Log controller
     */

    private LogController m_logController = null;

    /**
     * Flag to indicate action performed status
     */
    private boolean m_bStatus = false;

    /**
     * This constant is used for message.
     */

    private static final String MSG_SELECTION = "msgSelection";

    /**
     * This constant is used for message.
     */

    private static final String MESSAGE = "msgMessage";

    /**
     * This constructor creates the Update Check listener
     *
     * @param objCheckForUpdates instance of CheckForUpdatesUI
     */

    public CheckForUpdatesListener(final CheckForUpdatesUI objCheckForUpdates) {

        System.out.println("in constructor : " + CheckForUpdatesListener.class);
        m_objCheckForUpdatesUI = objCheckForUpdates;
        m_objUpdateManager = UpdateManager.getInstance();

        // If the log controller cannot be obtained, the error is shown and construction still
        // completes, leaving the logger null.
        try {
            m_logController = LogController.getLogController();
        } catch (Exception e) {

            MessageHandler.displayMessage(e.getMessage());
        }

    }

    /**
     * This method carries out the required action when a button in the window
     * is clicked.
     *
     * @param objActionEvent Action event object
     */

    public void actionPerformed(final ActionEvent objActionEvent) {

        Object objSource = objActionEvent.getSource();
        // The selection info is read from the window on every event, so each handler works on its
        // current state.
        CompInfoOptBO objCompInfoOptBO = m_objCheckForUpdatesUI.getUpdateCheckInfo();
        MessageConstants messageConstants = MessageConstants.getInstance();

        ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
                "com/weldazo/startup/resource/images/Alert.gif"));

        System.out.println("in actionPerformed() : " + CheckForUpdatesListener.class);
        // An event whose source matches none of these controls is ignored.
        if (objSource.equals(m_objCheckForUpdatesUI.getCheckUpdateButton())) {

            // With nothing selected, the window stays open so the user can pick a component.
            if (!objCompInfoOptBO.isAnythingChecked()) {

                JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), messageConstants
                        .getMapValue(CheckForUpdatesListener.MSG_SELECTION), messageConstants
                        .getMapValue(CheckForUpdatesListener.MESSAGE),
                        JOptionPane.INFORMATION_MESSAGE, icon);

                return;
            }

            // The wait cursor is never reset here because the window is disposed right after the
            // check.
            m_objCheckForUpdatesUI.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            m_bStatus = m_objUpdateManager.checkForUpdatesNow(objCompInfoOptBO, new JPanel());
            m_objCheckForUpdatesUI.dispose();

        } else if (objSource.equals(m_objCheckForUpdatesUI.getFirmwareCheckBox())) {

            // Checkbox events only update the selection info; nothing is saved until OK or the
            // check button is pressed.
            boolean chkTerminal = ((JCheckBox) objSource).isSelected();
            objCompInfoOptBO.updateFirmaware(chkTerminal);

        } else if (objSource.equals(m_objCheckForUpdatesUI.getTCPAcceleratorCheckBox())) {

            boolean chkTCPAcc = ((JCheckBox) objSource).isSelected();
            objCompInfoOptBO.updateTCPAccelerator(chkTCPAcc);

        } else if (objSource.equals(m_objCheckForUpdatesUI.getLaunchPadCheckBox())) {

            // The launch pad checkbox sets the BGAN flag.
            boolean chkLaunchPad = ((JCheckBox) objSource).isSelected();
            objCompInfoOptBO.updateBGAN(chkLaunchPad);

        } else if (objSource.equals(m_objCheckForUpdatesUI.getOKButton())) {

            // OK stores the selection without running a check, then closes the window.
            m_bStatus = m_objUpdateManager.updateCheckedInfo(objCompInfoOptBO);
            m_objCheckForUpdatesUI.dispose();

        }

    }

}
