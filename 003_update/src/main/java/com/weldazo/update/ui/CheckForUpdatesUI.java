package com.weldazo.update.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.update.bo.CompInfoOptBO;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class creates UI for selecting components for checking updates
 * 
 *
 */
public class CheckForUpdatesUI extends JDialog {
        /**
         * Component selection shown in the dialog.
         */
        private CompInfoOptBO m_objCompInfoOptBO = null;
        
        /**
         * Screen elements read from the resource file.
         */
        private Map m_CheckUpdatesMap = null;
        
    /** Button fro check update now. */
        private JButton m_btnChkUpdNow = null;
        
    /** Button for OK. */
        private JButton m_btnOK = null;
        
    /** chk BGAN. */
        private JCheckBox m_chkLaunchPad = null;
        
    /** chk Firmware. */
        private JCheckBox m_chkTerminal = null;
        
    /** chk TCP Accelerator. */
        private  JCheckBox m_chkTCPAcc = null;
        
    /** Default Width of the dialog. */
        private static final int WIDTH = 300;
        
    /** Default Height of the dialog. */
        private static final int HEIGHT = 180;
    
         /** Constant for _BGAN. */
        private static final String LAUNCHPAD_SOFTWARE = "chkLaunchpad";
        
        /** Constant for _Firmware. */
        private static final String BGAN_SOFTWARE = "chkTerminal";
        
        /** Constant for _TCP Accelerator. */
        private static final String TCP_ACCELERATOR = "chkTcp";
        
    /** Constant for _Button for check update now., */
        private static final String BTN_CHECKFOR_UPDATENOW = "btnCheckUpdatesNow";
        
    /** Constant for _Button for OK., */
        private static final String BTN_OK = "btnOK";
        

    /** Constant for the dialog title. */
        private static final String TITLE = "title";
        
    /** Constant for _Update FielName. */
        private static final String UPDATE_FILE_NAME = "CheckForUpdates";
    
    /** Constant for Label Check Update. */
        private static final String LBL_CHK_UPDATE = "lblCheckUpdate";
        
        /**
         * CheckFor UpdatesUI 
         */
        public CheckForUpdatesUI() {
                // The launch pad frame is the owner, so this dialog stays above it and, once
                // modal, blocks input to it.
                super(LaunchPad.getLaunchPadFrame());
                
        }
        
        /**
         * To diplay GUI 
         * @param objCompInfoOptBO 
         */
        public void display(CompInfoOptBO objCompInfoOptBO){            
        // Kept so the application's look and feel can be put back after this dialog closes.
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
        // Set Native look and feel for Custom Dialoges.
        setNativeLookAndFeel();
        // Must be set before createGUI(), which reads the initial checkbox states from this
        // object.
        m_objCompInfoOptBO  =   objCompInfoOptBO;
        // Look and feel is switched before the components are built; components created earlier
        // keep their old look.
        this.createGUI();
            // Size must be set before setLocation(this), which centres using the current width and
            // height; without it the dialog measures 0 by 0 and its top-left corner lands at the
            // screen centre.
            this.setSize(WIDTH, HEIGHT);
            this.setLocation(this);
            // Modal must be set before setVisible(true), so that call blocks until the dialog is
            // hidden and the look and feel is only restored afterwards.
            this.setModal(true);
            this.setResizable(false);
            this.setVisible(true);
        // Set the Old look and feel for other screens diplayed in the Application.
        setLookAndFeel(oldLookAndFeel);
        }
        
         /**
     * Set the old look and feel for other dialoges and windows in the application.
     * 
     * @param displayedLaf Look and Feel Object
     */
    private  void setLookAndFeel(LookAndFeel displayedLaf) {
        // If the old look and feel cannot be set, the failure is ignored and the native one stays
        // active for later windows.
        try {
                // Restore the previous look and feel.
                UIManager.setLookAndFeel(displayedLaf);
        } catch (Exception e) { //NOPMD
                // Does nothing, if execution comes here display native Look and Feel.
        }
    }
    
    /**
     * Set UI to Native look and feel of the OS.
     *  
     */
    private  void setNativeLookAndFeel() {
        try {
                // On failure the current look and feel is left unchanged.
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) { //NOPMD 
            //Does nothing, if execution comes here i.e exception occurs, display java look and feel.
        }
    }
        
        /**
         * To Create the GUI 
         */
        public void createGUI(){
                
                try {
                        // Every text on this dialog, including the title, comes from this map,
                        // keyed by the constants above.
                        m_CheckUpdatesMap = ScreenResourceManager.getScreenElements(UPDATE_FILE_NAME);
            } catch (FileNotFoundException e) {
                    e.printStackTrace();
            }
            // Create a Listener object for checkfor updates button
            CheckForUpdatesListener objUpdChkListn = new CheckForUpdatesListener(this);
        
            // Set Title of the DailogBox        
            this.setTitle(getMapValue(m_CheckUpdatesMap,TITLE));
            Container objContentPane = this.getContentPane();
            JPanel objMainPanel = new JPanel();
            // No layout manager, so every child of this panel is placed only by its setBounds
            // values.
            objMainPanel.setLayout(null);
            JPanel objChkUpdPanel = new JPanel();
            objChkUpdPanel.setLayout(null);
            EtchedBorder objChkUpdEtchedBorder = new EtchedBorder();
            TitledBorder objChkUpdTitledBorder = new TitledBorder(objChkUpdEtchedBorder,getMapValue(m_CheckUpdatesMap,LBL_CHK_UPDATE));
            objChkUpdPanel.setBorder(objChkUpdTitledBorder);
            objChkUpdPanel.setFont(ConstantClass.T3FONT);
            // 5 plus 284 fits within the 300-pixel dialog width; the height of 115 ends where the
            // button row starts.
            objChkUpdPanel.setBounds(5,0,284,115);
            
            // Set the chek box for LaunchPad
            m_chkLaunchPad = new JCheckBox(getMapValue(m_CheckUpdatesMap,LAUNCHPAD_SOFTWARE),m_objCompInfoOptBO.isBGANChecked());
            // Boxes sit 20 pixels apart at y 20, 40 and 60 inside the titled panel; this one
            // starts from isBGANChecked().
            m_chkLaunchPad.setBounds(10,20,240,20);
            m_chkLaunchPad.setFont(ConstantClass.T3FONT);
            // All three boxes and both buttons share one listener, which is given this dialog and
            // can reach the controls through the getters below.
            m_chkLaunchPad.addActionListener(objUpdChkListn);
            objChkUpdPanel.add(m_chkLaunchPad);
            
            // Set the chek box for Firmware.
            m_chkTerminal = new JCheckBox(getMapValue(m_CheckUpdatesMap,BGAN_SOFTWARE),m_objCompInfoOptBO.isFirmwareChecked());
            // Starts from isFirmwareChecked().
            m_chkTerminal.setBounds(10,40,270,20);
            m_chkTerminal.setFont(ConstantClass.T3FONT);
            m_chkTerminal.addActionListener(objUpdChkListn);
            objChkUpdPanel.add(m_chkTerminal);
            
            // Set the chek box for TCP.
            m_chkTCPAcc = new JCheckBox(getMapValue(m_CheckUpdatesMap,TCP_ACCELERATOR),m_objCompInfoOptBO.isTCPAcceleratorChecked());
            // Starts from isTCPAcceleratorChecked().
            m_chkTCPAcc.setBounds(10,60,270,20);
        m_chkTCPAcc.setFont(ConstantClass.T3FONT);
        m_chkTCPAcc.addActionListener(objUpdChkListn);
            objChkUpdPanel.add(m_chkTCPAcc);
            objMainPanel.add(objChkUpdPanel);
            // Create a new Jpanel to have the Check Updates Now and OK buttons, this panel should be added below the
            // checkboxes on the same panel. Take a BoxLayout for this Flow.
            JPanel objOKPanel = new JPanel();
        objOKPanel.setLayout(new BoxLayout(objOKPanel,BoxLayout.X_AXIS));
        // Placed at y 115, directly under the checkbox panel, and 30 pixels high, so it ends at y
        // 145 within the 180-pixel dialog.
        objOKPanel.setBounds(5, 115, 284, 30);
        m_btnChkUpdNow = new JButton(getMapValue(m_CheckUpdatesMap,BTN_CHECKFOR_UPDATENOW));
        m_btnChkUpdNow.setEnabled(true);
        m_btnChkUpdNow.setFont(ConstantClass.T3FONT);
        m_btnChkUpdNow.addActionListener(objUpdChkListn);
        objOKPanel.add(m_btnChkUpdNow);
        m_btnOK = new JButton(getMapValue(m_CheckUpdatesMap,BTN_OK));
        m_btnOK.setBounds(200, 5, 80, 20);
            m_btnOK.setFont(ConstantClass.T3FONT);
            m_btnOK.addActionListener(objUpdChkListn);
            // Order matters: the glue takes the spare width, pushing OK to the right, and the
            // strut keeps a 10-pixel gap after it.
            objOKPanel.add(Box.createGlue());
            objOKPanel.add(m_btnOK);
            objOKPanel.add(Box.createHorizontalStrut(10));
            objMainPanel.add(objOKPanel);
        objContentPane.add(objMainPanel);
        }
        /**
         * To Retrieve Update Check Info 
         */
        public CompInfoOptBO getUpdateCheckInfo(){
                // Returns the object passed to display(), or null if display() has not been
                // called.
                return m_objCompInfoOptBO ;
                
        }
        /**
     * This method will return the Check Updates Now button.
     *
     * @return JButton
     */
        public JButton getCheckUpdateButton(){
            // Null until createGUI() has run; the same holds for the other control getters.
            return m_btnChkUpdNow;
        }

    /**
     * This method will return the OK button.
     *
     * @return JButton
     */
        public JButton getOKButton() {
            return m_btnOK;
        }
        
    /**
     * This method will return the JcheckBox LaunchPad.
     *
     * @return JCheckBox
     */
        public JCheckBox getLaunchPadCheckBox() {
            return m_chkLaunchPad;
        }

    /**
     * This method will return the JcheckBox Firmware.
     *
     * @return JCheckBox
     */
        public  JCheckBox getFirmwareCheckBox() {
            return m_chkTerminal;
        }

    /**
     * This method will return the JcheckBox TCP.
     *
     * @return JCheckBox
     */
        public JCheckBox getTCPAcceleratorCheckBox() {
            return m_chkTCPAcc;
        }

    /**
     * Method that sets the location of the dialog.
     * @param dialog - window for which the location has to be set.
     */
        public  void setLocation(JDialog dialog) {
                Toolkit toolkit = null;
                Dimension dimension = null;
                toolkit = Toolkit.getDefaultToolkit();
                dimension = toolkit.getScreenSize();
                int nScreenHeight = (int) dimension.getHeight();
                int nScreenWidth = (int) dimension.getWidth();
                int nFrameHeight = dialog.getHeight();
                int nFrameWidth = dialog.getWidth();
                // Centres the dialog on the screen: on a 1920 by 1080 screen, a 300 by 180 dialog
                // goes to (810, 450). A dialog larger than the screen gets negative coordinates.
                dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);

        }
        /**
         * To get MapValue 
         * 
         * @param updatesMap - Map from which the value has to be fetched   
         * @param key  - Key against to which value should be fetched from given map.  
         * @return -Value corresponding to the key in map.
         */
        private String getMapValue(Map updatesMap, String key) {
                // A missing key yields an empty string, so every title and label always receives a
                // non-null text.
                String value = (String) updatesMap.get(key);
                if(value==null){
                        value="";
                    }
                return value;
        }
        /**
         * TO invoke the UI 
         * 
         * @param args  - Array of Strings.
         */
        public static void main (String[] args){
                // Runs the dialog on its own with a fixed selection.
                CompInfoOptBO objCompInfoOptBO = new CompInfoOptBO(true,false,false);
                CheckForUpdatesUI obj = new CheckForUpdatesUI();
                obj.display(objCompInfoOptBO);
                
        }
}
