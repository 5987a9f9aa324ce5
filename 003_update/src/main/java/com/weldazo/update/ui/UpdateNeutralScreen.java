/*
 * Shows a modal dialog where the user picks a terminal brand and then confirms or cancels. The
 * constructor sets the system look and feel, builds every component through createGUI and the lazy
 * getters, then shows the dialog; because it is modal, the constructor returns only after the
 * dialog is disposed. The combo lists a prompt entry followed by brand names from
 * ConnectionHelper, with case-insensitive duplicates removed, sorted, and any "Default" entry left
 * out. The check button maps the chosen name to an identifier and passes both to UpdateManager.
 * Cancel or closing the window sets the static bStatus flags of both listener classes to true,
 * while the check button sets them to false.
 */
package com.weldazo.update.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.ConnectionHelper;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.update.service.UpdateManager;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * This class used to display neutral screen. 
 */
public class UpdateNeutralScreen {
	
	/**
	 * Created once by getMainDialog; every button and window handler below disposes it.
	 */
	private JDialog m_JDialog			 	= null;
	private JPanel objContentPane 		 	= null;
	private JPanel objPanel 				= null;
	private JLabel lblNeutralScreenText 				= null;
	private JButton objBtnCancel			= null;	
	private JButton btnChkForUpdates		= null;
	private JComboBox m_terminalCombo		= null;
	/**
	 * Rebuilt on each getNeutralBrandTerminalCombo call and filled by removeDuplication.
	 */
	private List m_uniqueBrandList			= null;
	
	private String strCGMM					= null;	
	private String strCGMI					= null;
	/**
	 * These hold the title and message of the info box shown while the prompt entry is selected;
	 * they are empty strings when the screen map lacks the keys.
	 */
	public String strError					= null;
	public String strErrorValue				= null;

	private Map m_NeutralScreenMap 	= null;
	private UpdateManager objUpdateManager 	= null;
    com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
    SessionInfo sessionInfo = securityManager.getSessionInfo();

	/**
	 * Constructor of UpdateNeutralScreen.java
	 *
	 */
	public UpdateNeutralScreen() {
		// The look and feel is set before any component is created, so the components built below
		// use the system look.
		setNativeLookAndFeel();	
		objUpdateManager = UpdateManager.getInstance();
		/**
		 * Creating GUI components to display the Neutral Screen
		 */
		createGUI();
		// The dialog is modal, so this call blocks until one of the handlers disposes it.
		m_JDialog.setVisible(true);
	}
	
	/**
	 * Create UI elements
	 *
	 */
	public void createGUI() {
		try {
			// If the screen resources cannot be found, the catch below only prints the trace and
			// none of the remaining components are built.
			m_NeutralScreenMap = ScreenResourceManager.getScreenElements("UpdateNeutralScreen");
			strError = getMapValue(m_NeutralScreenMap,"lblError");
			strErrorValue = getMapValue(m_NeutralScreenMap,"lblErrorMsg");
			objPanel = new JPanel();
			// With a null layout, each child is placed only by its own setBounds call.
			objPanel.setLayout(null);
			objPanel.setBounds(18, 70, 509, 140);
			m_terminalCombo = new JComboBox();
			// The prompt text goes in at index 0 and is selected, so it stays the selection until
			// the user picks a brand.
			m_terminalCombo.insertItemAt(getMapValue(m_NeutralScreenMap,"lblNeutralScreenSelect"), 0);
			m_terminalCombo.setFont(ConstantClass.T3FONT);
			m_terminalCombo.setSelectedItem(getMapValue(m_NeutralScreenMap,"lblNeutralScreenSelect"));
			objPanel.add(getBtnChkForUpdates());
			btnChkForUpdates.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent ae) {		
					/**
					 * To indicate that ok has been clicked.
					 */
					CheckForUpdatesUIListener.bStatus = false;
					CheckForStaticUpdatesUIListener.bStatus = false;
					/**
					 * Retrieving combo box selected values for comparing.
					 */		
					strCGMM = (String)m_terminalCombo.getSelectedItem();
					// For example, "Hughes 9250" gives "HNS", and the prompt text gives "".
					strCGMI = getResponse(strCGMM);
					// Here the user selected the terminal name from the combo,
					// so assign to global var
					objUpdateManager.updateSysInfo(strCGMI, strCGMM);
					ImageIcon erricon=new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
					// The dialog stays open with an info box only when the selection equals
					// "Select Terminal", ignoring case; any other choice disposes it.
					if(strCGMM.equalsIgnoreCase("Select Terminal")){
						JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),strErrorValue,strError, JOptionPane.INFORMATION_MESSAGE,erricon);
					}
					else {
						m_JDialog.dispose();
					}
				}
			});
			// The combo is added to objPanel before getMainDialog builds the content pane that
			// holds objPanel.
			getNeutralBrandTerminalCombo();
			getMainDialog();
			objPanel.add(getBtnCancel());
			objBtnCancel.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent ae) {
				/**
				 * 	To indicate that cancel has been clicked.
				 */		
					CheckForUpdatesUIListener.bStatus = true;
					CheckForStaticUpdatesUIListener.bStatus = true;
					m_JDialog.dispose();
				}
			});
			getMainDialog().addWindowListener(new java.awt.event.WindowListener() {
				public void windowActivated(java.awt.event.WindowEvent e) { }
				public void windowClosed(java.awt.event.WindowEvent e) { }
				// Closing the window frame is treated the same as Cancel.
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.err.println(".windowClosing()");
					CheckForUpdatesUIListener.bStatus = true;
					CheckForStaticUpdatesUIListener.bStatus = true;
					m_JDialog.dispose();
				}
				public void windowDeactivated(java.awt.event.WindowEvent e) { }
				public void windowDeiconified(java.awt.event.WindowEvent e) { }
				public void windowIconified(java.awt.event.WindowEvent e) {	}
				public void windowOpened(java.awt.event.WindowEvent e) { }
			});
		}
		catch(FileNotFoundException e){
			e.printStackTrace();
		}	
	}
	
	/**
	 * Maps the selected terminal name to its manufacturer identifier.
	 * Returns an empty string for unknown terminals.
	 */
	public String getResponse(String strUTRequest) {
		// Any name that matches none of the branches returns this empty string.
		String strUTResponse = "";
		// Names are trimmed and compared ignoring case, so " explorer 300 " gives "TT".
		if(strUTRequest.trim().equalsIgnoreCase("Explorer 100") || 
				strUTRequest.trim().equalsIgnoreCase("Explorer 110") || 
				  strUTRequest.trim().equalsIgnoreCase("Explorer 300") ||
				   strUTRequest.trim().equalsIgnoreCase("Explorer 500") ||
				     strUTRequest.trim().equalsIgnoreCase("Explorer 700") ){
			strUTResponse = "TT";
			}
		else if(strUTRequest.trim().equalsIgnoreCase("Sabre 1")) {
			strUTResponse = "AddValue";
			}
		else if(strUTRequest.trim().equalsIgnoreCase("Hughes 9201") || 
				strUTRequest.trim().equalsIgnoreCase("Hughes 9250") ) {
					strUTResponse = "HNS";
				}
		else if(strUTRequest.trim().equalsIgnoreCase("WorldPro 1010") || 
				strUTRequest.trim().equalsIgnoreCase("WorldPro 1000") ) {
					strUTResponse = "Nera";
					}
		return strUTResponse;
	}
	
	
	/**
	 *	This method builds the modal dialog on first use
	 * @return JDialog
	 */
	private JDialog getMainDialog() {
		// The dialog is built on the first call only; later calls, such as the one that adds the
		// window listener, return the same dialog.
		if (m_JDialog == null) {
			m_JDialog = new JDialog();
			m_JDialog.setTitle(getMapValue(m_NeutralScreenMap,"lblNeutralScreenTitle"));
			m_JDialog.setModal(true);
			m_JDialog.setResizable(false);
			// The size is set before setLocation because centring reads the dialog's width and
			// height.
			m_JDialog.setSize(new Dimension(550, 250));
			m_JDialog.setContentPane(getContentPane());
			setLocation(m_JDialog);
		}
		return m_JDialog;
	}

	/**
	 * @return JPanel
	 */
	private JPanel getContentPane() {
		if (objContentPane == null) {
			objContentPane = new JPanel();
			lblNeutralScreenText = new JLabel(getMapValue(m_NeutralScreenMap,"lblNeutralScreenText"));
			lblNeutralScreenText.setFont(ConstantClass.T3FONT);
			lblNeutralScreenText.setSize(new Dimension(414, 30));
			lblNeutralScreenText.setLocation(new Point(30, 29));
			objPanel.add(getBtnChkForUpdates());
			objContentPane.add(lblNeutralScreenText);
			objContentPane.add(objPanel);
			// The null layout means the label is placed by its setSize and setLocation calls, and
			// objPanel by its bounds at (18, 70).
			objContentPane.setLayout(null);
		}
		return objContentPane;
	}  
	
	/**
	 * This method initializes btnChkForUpdates	
	 * @return JButton	
	 */
	private JButton getBtnChkForUpdates() {
		if (btnChkForUpdates == null) {
			btnChkForUpdates = new JButton();
			btnChkForUpdates.setBounds(200, 102, 180, 27);
			btnChkForUpdates.setFont(ConstantClass.T3FONT);
			btnChkForUpdates.setText(getMapValue(m_NeutralScreenMap,"lblNeutralScreenChkBtn"));
		}
		return btnChkForUpdates;
	}
	
	/**
	 * This method initializes btnCancel	
	 * @return JButton	
	 */
	private JButton getBtnCancel() {
		// Unlike the other getters, this creates a new button on every call.
		objBtnCancel = new JButton();
		objBtnCancel.setBounds(396, 102, 93, 27);
		objBtnCancel.setFont(ConstantClass.T3FONT);
		objBtnCancel.setText(getMapValue(m_NeutralScreenMap,"lblNeutralScreenCancel"));
		return objBtnCancel;
	}	
	
	
	
	/**
	 * This Method Loads Brand Names
	 * and sets them to the terminal combo
	 */
	public void getNeutralBrandTerminalCombo() {
		List m_brandnameList	= getNewBrandList();				
		String tempBrandName	= sessionInfo.getUTName();
		String tempBrand 		= null;
		m_uniqueBrandList 		= new ArrayList();
		/**
		 * for loop for collecting the unique brand names
		 */
		for(int i = 0;i < m_brandnameList.size();i++) {
			tempBrandName = (String) m_brandnameList.get(i);
			removeDuplication(m_brandnameList,tempBrandName);
		}
		/**
		 * Sorting The The List Of Objects
		 */
		Collections.sort(m_uniqueBrandList);
		for(int i=0;i<m_uniqueBrandList.size(); i++){
			tempBrand = (String) m_uniqueBrandList.get(i);
			// Entries equal to "Default", ignoring case, never reach the combo.
			if(!tempBrand.equalsIgnoreCase("Default")){
				m_terminalCombo.addItem(tempBrand);	
			}
		}		
		m_terminalCombo.setBounds(15, 8, 203, 25);
		objPanel.add(m_terminalCombo);
	}
	
	/**
	 * Removing the Duplicate entries of brandName
	 * @param brandList brandName 
	 */
	public void removeDuplication(List brandList, String brandName){
		// The name is trimmed, but list entries are compared untrimmed, so a padded entry is kept
		// only if some list entry equals its trimmed form.
		String key = brandName.trim();
		boolean flag = false;
		for(int i=0;i<brandList.size();i++) {			
			if(key.equalsIgnoreCase((String)brandList.get(i))) {
				for(int j=0;j<m_uniqueBrandList.size();j++){
					if(key.equalsIgnoreCase((String)m_uniqueBrandList.get(j))) {
						flag = true;
					} 
				}
				if(!flag){
					m_uniqueBrandList.add(key);
				}
				// The scan stops at the first match, so each call adds at most one name.
				break;
			}
		}
	}
	
	/**
	 * @return List return the List of BrandName
	 */
	private static List getNewBrandList() {
		
		ConnectionHelper connectionHelper = ConnectionHelper.getInstance();
		// Data is reloaded before the brand names are read, on every call.
		connectionHelper.loadData();
			
		return connectionHelper.getBrandNames();
			
	} // end of method getNewBrandList()
	
	/**
	 *To set the native look and feel to the application
	 */
	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This Method Takes The Parameter As Dialog Object And Sets Location Of The Dialog
	 * @param dialog
	 */	
	public static void setLocation(JDialog dialog) {
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		// Example: on a 1920x1080 screen, a 550x250 dialog is placed at (685, 415).
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
	}
	
	private String getMapValue(Map updatesMap , String key){
		String value = (String) updatesMap.get(key);
		// A missing key gives an empty string, so labels and buttons get empty text instead of
		// null.
		if(value == null){
			value = "";
		}
		return value;
	}
	
	/**
	 * The Static Main Method
	 * @param args
	 */
	public static void main(String[] args) {
		// Building the screen shows the modal dialog, so main returns only after the dialog is
		// closed.
		new UpdateNeutralScreen();
	}	
}
