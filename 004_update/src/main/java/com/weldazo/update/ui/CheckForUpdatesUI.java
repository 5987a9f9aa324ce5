/*
 * Builds and shows a modal dialog with four check boxes and two buttons for choosing which
 * software to check for updates. The labels come from a screen resource map loaded by name, and
 * the initial check states come from the CompInfoOptBO given to display. display stores that
 * object, builds the components through createGUI, then sizes, centres and shows the dialog, and
 * afterwards restores the look and feel that was active before. All six components report to one
 * CheckForUpdatesListener built with this dialog, and the getters give access to those components
 * and to the stored object.
 */
package com.weldazo.update.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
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
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class provides the gui for the Check for updates screen.
 * It display the check-boxes and buttons which are listed in the screen 
 * along with the labels for them.
 */

public class CheckForUpdatesUI extends JDialog {
	
	/**
	 * Set only by display and read by createGUI for the initial check states, so createGUI needs
	 * display to have stored a non-null object first.
	 */
	private CompInfoOptBO m_objCompInfoOptBO = null;
	
	/**
	 * Maps resource keys to label text; if loading throws FileNotFoundException it stays null, and
	 * getMapValue needs it non-null.
	 */
	private Map m_CheckUpdatesMap = null;
	
	private JButton m_btnChkUpdNow = null,
			m_btnOK = null;
	/**
	 * Initial states: the launch pad box from isBGANChecked, the terminal box from
	 * isFirmwareChecked, the TCP box from isTCPAcceleratorChecked and the third-party box from
	 * is3rdPartySwChecked.
	 */
	private JCheckBox m_chkLaunchPad = null,
			m_chkTerminal = null,
			m_chkTCPAcc = null,
			m_chk3rdPartySw = null;

	private static final int WIDTH = 325;

	/**
	 * display subtracts 10, so the dialog is 325 by 215 pixels.
	 */
	private static final int HEIGHT = 225;

	/**
	 * These are keys into the resource map, not shown text; a key with no entry gives an empty
	 * label.
	 */
	private static final String LAUNCHPAD_SOFTWARE = "chkLaunchpad";

	private static final String BGAN_SOFTWARE = "chkTerminal";

	private static final String TCP_ACCELERATOR = "chkTcp";

	private static final String OTHER_SOFTWARE = "chkOthers";

	private static final String BTN_CHECKFOR_UPDATENOW = "btnCheckUpdatesNow";

	private static final String BTN_OK = "btnOK";

	private static final String TITLE = "title";

	private static final String UPDATE_FILE_NAME = "CheckForUpdates";

	private static final String LBL_CHK_UPDATE = "lblCheckUpdate";
	
	/** 
	 * Constructs an <code>CheckForUpdatesUI</code>.
	 */
	public CheckForUpdatesUI() {
		// The launch pad main frame becomes the owner of the dialog.
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
	}

	
	
	/**
	 * This method is used to display the <code>CheckForUpdatesUI</code>.
	 * @param objCompInfoOptBO	An instance of <code>CompInfoOptBO</code>
	 */
	public void display(CompInfoOptBO objCompInfoOptBO){
		
		// Saved before the global switch below so it can be put back once the dialog closes.
		LookAndFeel oldLookAndFeel=UIManager.getLookAndFeel();
		
		// Done before createGUI so that the components are created under the system look and feel;
		// UIManager applies the change to the whole application.
		setNativeLookAndFeel();
		
		m_objCompInfoOptBO = objCompInfoOptBO;
		createGUI();
		setSize(WIDTH,HEIGHT-10);
		// Must follow setSize, because centring reads the dialog's width and height, which would
		// otherwise still be zero.
		setLocation(this);
		setModal(true);
		setResizable(false);
		// Because the dialog is modal, this call blocks until the dialog is hidden, so the restore
		// below runs only after the user closes it.
		setVisible(true);
		
		setLookAndFeel(oldLookAndFeel);
	}

	 /**
	  * Any failure is ignored and the current look and feel remains.
	  */
	 private void setLookAndFeel(LookAndFeel lookAndFeel){
	      try {
	       UIManager.setLookAndFeel(lookAndFeel);
	      }
	      catch (Exception exception) {
	      }
	  }
	  private void setNativeLookAndFeel(){
	      try {
	        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	      }
	      catch (Exception exception) {
	      }
	  }
	
	/**
	 * This method is used to create <code>CheckForUpdates</code> downloader window 
	 */
	
	public void createGUI()
	{
		
			try {
			m_CheckUpdatesMap = ScreenResourceManager.getScreenElements(UPDATE_FILE_NAME);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			
		// One listener instance receives the actions of every check box and button.
		CheckForUpdatesListener objUpdChkListn = new CheckForUpdatesListener(this) ;
				
		setTitle(getMapValue(m_CheckUpdatesMap,TITLE));		
		
		Container objContentPane = getContentPane();
	
		
		// Main panel which contains two panels
		JPanel objMainPanel = new JPanel();
		objMainPanel.setLayout(new BoxLayout(objMainPanel, BoxLayout.Y_AXIS));
				
		// "Check for Updates" Panel
		JPanel objChkUpdPanel = new JPanel();
		objChkUpdPanel.setLayout(new BoxLayout(objChkUpdPanel, BoxLayout.Y_AXIS));
		EtchedBorder objChkUpdEtchedBorder = new EtchedBorder();
		TitledBorder objChkUpdTitledBorder = new TitledBorder(objChkUpdEtchedBorder,
					getMapValue(m_CheckUpdatesMap, LBL_CHK_UPDATE));
		objChkUpdPanel.setBorder(objChkUpdTitledBorder);
		objChkUpdPanel.setFont(ConstantClass.T3FONT);
		
		objChkUpdPanel.add(Box.createHorizontalStrut(2));
		
		// Configure the Check Box for Software updates
		
				m_chkLaunchPad = new JCheckBox(getMapValue(m_CheckUpdatesMap, LAUNCHPAD_SOFTWARE),m_objCompInfoOptBO.isBGANChecked());
				m_chkLaunchPad.setFont(ConstantClass.T3FONT);
				m_chkLaunchPad.addActionListener(objUpdChkListn);
				objChkUpdPanel.add(m_chkLaunchPad);
				objChkUpdPanel.add(Box.createHorizontalGlue());

				// Swing renders a label that begins with an html tag as HTML, which is
				// case-insensitive, so the resource text can carry markup.
				String strChkTerminal = "<HTML>" + getMapValue(m_CheckUpdatesMap, BGAN_SOFTWARE) + "<HTML>";
				
				m_chkTerminal = new JCheckBox(strChkTerminal,m_objCompInfoOptBO.isFirmwareChecked());
				m_chkTerminal.setFont(ConstantClass.T3FONT);
				m_chkTerminal.addActionListener(objUpdChkListn);
				objChkUpdPanel.add(m_chkTerminal);
				objChkUpdPanel.add(Box.createHorizontalGlue());
				
				m_chkTCPAcc = new JCheckBox(getMapValue(m_CheckUpdatesMap, TCP_ACCELERATOR),m_objCompInfoOptBO.isTCPAcceleratorChecked());
				m_chkTCPAcc.setFont(ConstantClass.T3FONT);
				m_chkTCPAcc.addActionListener(objUpdChkListn);
				objChkUpdPanel.add(m_chkTCPAcc);
				objChkUpdPanel.add(Box.createHorizontalGlue());
				
				m_chk3rdPartySw = new JCheckBox("<html>" + getMapValue(m_CheckUpdatesMap, OTHER_SOFTWARE) + "</html>",m_objCompInfoOptBO.is3rdPartySwChecked());
				m_chk3rdPartySw.setFont(ConstantClass.T3FONT);
				m_chk3rdPartySw.addActionListener(objUpdChkListn);
				objChkUpdPanel.add(m_chk3rdPartySw);
				objChkUpdPanel.add(Box.createHorizontalStrut(2));
				
				
				objMainPanel.add(objChkUpdPanel);
			
				// Panel for the "Check for updates now" and OK buttons
			
				JPanel objOKPanel = new JPanel();
				objOKPanel.setLayout(new BoxLayout(objOKPanel, BoxLayout.X_AXIS));
				objOKPanel.setBorder(new CompoundBorder(new EmptyBorder(0, 2, 0, 2),
					new EtchedBorder()));
				
				// Configure the check for updates now Button
				m_btnChkUpdNow = new JButton(getMapValue(m_CheckUpdatesMap, BTN_CHECKFOR_UPDATENOW));
				m_btnChkUpdNow.setEnabled(true);
				m_btnChkUpdNow.setFont(ConstantClass.T3FONT);
				m_btnChkUpdNow.addActionListener(objUpdChkListn);
				objOKPanel.add(Box.createHorizontalStrut(1));
				objOKPanel.add(m_btnChkUpdNow);
			
				// Fixes the button row at 40 pixels high across the dialog width.
				objOKPanel.setPreferredSize(new Dimension(WIDTH, 40));
			
				// Configure the OK button
				m_btnOK = new JButton(getMapValue(m_CheckUpdatesMap, BTN_OK));
				m_btnOK.setFont(ConstantClass.T3FONT);
				m_btnOK.addActionListener(objUpdChkListn);
				// The glue takes up the spare width, so the check-now button sits at the left and
				// OK sits at the right.
				objOKPanel.add(Box.createGlue());
				objOKPanel.add(m_btnOK);
				objOKPanel.add(Box.createHorizontalStrut(1));
		
		
				objMainPanel.add(Box.createVerticalStrut(1));
				objMainPanel.add(objOKPanel);

		objContentPane.add(objMainPanel);
		

	}
	
	/**
	 * Returns the object passed to display, or null before display has run.
	 */
	public CompInfoOptBO getUpdateCheckInfo(){
		return m_objCompInfoOptBO;
	}
	
	public JButton getCheckUpdateButton(){
		return m_btnChkUpdNow;
	}
	
	public JButton getOKButton(){
		return m_btnOK;
	}
	
	public JCheckBox getLaunchPadCheckBox(){
		return m_chkLaunchPad;
	}

	public JCheckBox getFirmwareCheckBox(){
		return m_chkTerminal;
	}
	
	public JCheckBox getTCPAcceleratorCheckBox(){
		return m_chkTCPAcc;
	}
	
	public JCheckBox getOthersCheckBox(){
		return m_chk3rdPartySw;
	}
	
	/** This function sets the screen position at the centre
	 * of the screen. 
	 * @param dialog
	 */
	public void setLocation(JDialog dialog)
	{
		Toolkit toolkit = null;
		Dimension dimension = null;
		
		
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth  = (int) dimension.getWidth();
		

		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();		

		// Integer division centres the dialog; for a 1920 by 1080 screen and a 325 by 215 dialog,
		// the top-left corner is (797, 432).
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
	}
	
	/**
	 * Returns the string value associated with <code>strKey</code>.
	 * @param updatesMap		Map containing the values.
	 * @param strKey		String value of a key.
	 * @return	Returns the string value associated with <code>strKey</code>.
	 */
	private String getMapValue(Map updatesMap , String strKey){
		// A missing key gives null, which becomes an empty string below; a value that is not a
		// String throws ClassCastException here.
		String strValue = (String) updatesMap.get(strKey);
		if (strValue == null) {
			strValue = "";
		}
		
		return strValue;
	}
	
}
