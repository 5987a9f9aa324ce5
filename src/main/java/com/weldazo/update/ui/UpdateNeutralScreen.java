/*
 * Shows a modal dialog that asks the user to choose a terminal model from a list built from the
 * startup manager's brand list, then passes the model and a maker code derived from it to the
 * update manager. The constructor switches to the system look and feel, builds the dialog through
 * createGUI and shows it, and returns only after the dialog closes. Cancel and window closing set
 * the static bStatus flags of both update listener classes to true. The check button sets them to
 * false and closes the dialog unless the prompt entry is still selected.
 */
package com.weldazo.update.ui;

import com.weldazo.model.KeyValuePairImpl;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.update.service.UpdateManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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

public class UpdateNeutralScreen 
{

	private JDialog 			m_JDialog 			 = null;

	private JPanel 				objContentPane 		 = null;

	private JPanel 				objPanel 			 = null;

	private JLabel 				lblNeutralScreenText 			 = null;

	private JButton				objBtnCancel 		 = null;

	private JButton 			btnChkForUpdates 	 = null;

	private JComboBox 			m_terminalCombo 	 = null;

	private List          		m_uniqueBrandList    = null;

	private String 				strCGMM				 = null;

	private String 				strCGMI				 = null;

	public String          		strError           	 = null;

	public String               strErrorValue        = null;

	private Map 				m_NeutralScreenMap = null;

	private UpdateManager 		objUpdateManager 	 = null;

	com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

	SessionInfo                          sessionInfo = securityManager.getSessionInfo();
	
	private JPanel pnlBottomPanel = null;


	public UpdateNeutralScreen()
	{
		UIManager.getLookAndFeel();
		// Runs before any component is created, so everything built in createGUI takes the system
		// look and feel. A failure only prints a stack trace and keeps the current look and feel.
		setNativeLookAndFeel();
		
		objUpdateManager = UpdateManager.getInstance();
        createGUI();
       
        // The dialog is modal, so this call blocks until one of the handlers disposes it.
        m_JDialog.setVisible(true);
	}

	public void createGUI()
	{ 
		try
		{
			new ScreenResourceManager();
			// If the screen resources are not found, the catch below only prints the trace, and
			// the rest of the dialog is not built, which leaves m_JDialog null.
			m_NeutralScreenMap = ScreenResourceManager.getScreenElements("UpdateNeutralScreen");

			strError = getMapValue(m_NeutralScreenMap,"lblError");
			strErrorValue = getMapValue(m_NeutralScreenMap,"lblErrorMsg");

			objPanel = new JPanel();
			objPanel.setLayout(null);
			objPanel.setBounds(18, 70, 509, 140);
			m_terminalCombo =new JComboBox<>();

			// Index 0 holds the prompt text and starts selected, and the check handler compares
			// against this same text to tell that nothing was chosen.
			m_terminalCombo.insertItemAt(getMapValue(m_NeutralScreenMap, "lblNeutralScreenSelect"), 0);
			m_terminalCombo.setSelectedItem(getMapValue(m_NeutralScreenMap, "lblNeutralScreenSelect"));
			// The combo goes into objPanel here, and getMainDialog then places objPanel in the
			// content pane. getPnlBottomPanel must run before the cancel listener is attached,
			// because it is what creates objBtnCancel.
			getNeutralBrandTerminalCombo();
			getMainDialog();
			objPanel.add(getPnlBottomPanel(), null);
			objBtnCancel.addActionListener(new ActionListener() 
			{

				public void actionPerformed(ActionEvent ae) {

					CheckForUpdatesUIListener.bStatus = true;
					CheckForStaticUpdatesUIListener.bStatus = true;
					m_JDialog.dispose();
				}
			});

			// JDialog hides rather than disposes on close by default, so this handler disposes
			// explicitly after setting the flags.
			getMainDialog().addWindowListener(new WindowAdapter() 
			{
				@Override
				public void windowClosing(WindowEvent e) 
				{
					CheckForUpdatesUIListener.bStatus = true;
					CheckForStaticUpdatesUIListener.bStatus = true;
					m_JDialog.dispose();
				}
			});
		}
		catch (FileNotFoundException e ) 
		{
			
			e.printStackTrace();
		}
	}

	public String getResponse(String strUTRequest)
	{
		String strUTResponse = "";

		// Matching trims the input and ignores case, so a model with surrounding spaces or
		// different capitals still maps to its maker code. Any unlisted text, including the
		// prompt, yields an empty string. The input must not be null, because trim is called on
		// it.
		if(strUTRequest.trim().equalsIgnoreCase("SAILOR 500 FleetBroadband") || strUTRequest.trim().equalsIgnoreCase("SAILOR 250 FleetBroadband") ||  strUTRequest.trim().equalsIgnoreCase("SAILOR 150 FleetBroadband"))
		{
			strUTResponse = "TT";   

		}
		else if(strUTRequest.trim().equalsIgnoreCase("FELCOM500") || strUTRequest.trim().equalsIgnoreCase("FELCOM250"))
		{
			strUTResponse = "FURUNO";
		}

		else if(strUTRequest.trim().equalsIgnoreCase("Hughes 9250"))
		{
			strUTResponse = "HNS";
		}

		else if(strUTRequest.trim().equalsIgnoreCase("JUE-250") || strUTRequest.trim().equalsIgnoreCase("JUE-500"))
		{
			strUTResponse = "JRC";
		}

		else if(strUTRequest.trim().equalsIgnoreCase("RF-7800B-VU"))
		{
			strUTResponse = "Harris";
		}
		else if(strUTRequest.trim().equalsIgnoreCase("SATLINK FB250"))
		{
			strUTResponse = "Satlink";
		}
		else if(strUTRequest.trim().equalsIgnoreCase("AddValue"))
		{
			strUTResponse = "Skipper 150";
		}
		return strUTResponse;
	}

	private JDialog getMainDialog()
	{
		if(m_JDialog == null)
		{
			m_JDialog = new JDialog();
			m_JDialog.setTitle(getMapValue(m_NeutralScreenMap,"lblNeutralScreenTitle"));
			m_JDialog.setModal(true);
			m_JDialog.setResizable(false);    
			m_JDialog.setSize(new Dimension(550, 250));      
			m_JDialog.setContentPane(getContentPane());
			// Called after setSize, because setLocation centers using the dialog's current size.
			setLocation( m_JDialog );
		}
		return m_JDialog;
	}

	private JPanel getContentPane()
	{
		if (objContentPane == null) 
		{
			objContentPane = new JPanel();
			// Wrapping the text in html lets the label wrap it within the 500 pixel width set
			// next.
			lblNeutralScreenText = new JLabel("<html>" + getMapValue(m_NeutralScreenMap,"lblNeutralScreenText")+"</html>");
			lblNeutralScreenText.setSize(new Dimension(500, 60));
			lblNeutralScreenText.setLocation(new Point(30, 29));
			// The button is added here first, but getPnlBottomPanel adds it again to the bottom
			// panel. Swing removes a component from its old parent when it is added to a new one,
			// so the button ends up only in the bottom panel.
			objPanel.add(getBtnChkForUpdates());
			objContentPane.add(lblNeutralScreenText);
			objContentPane.add(objPanel);
			// With no layout manager, each child is placed by its own bounds, so every child needs
			// an explicit size and location.
			objContentPane.setLayout(null);
		}
		return objContentPane;
	}

	private JButton getBtnChkForUpdates()
	{
		if (btnChkForUpdates == null)
		{
			btnChkForUpdates = new JButton();
			btnChkForUpdates.setText(getMapValue(m_NeutralScreenMap,"lblNeutralScreenChkBtn"));
			btnChkForUpdates.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent ae)
				{
					CheckForUpdatesUIListener.bStatus = false;
					CheckForStaticUpdatesUIListener.bStatus = false;
					strCGMM = (String)m_terminalCombo.getSelectedItem();
					
					strCGMI = getResponse(strCGMM);
					// updateSysInfo runs before the prompt check below, so when nothing was chosen
					// it receives the prompt text with an empty maker code.
					objUpdateManager.updateSysInfo(strCGMI,strCGMM);
					ImageIcon errorIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
					// If the prompt entry is still selected, the error is shown and the dialog
					// stays open for another choice.
					if(strCGMM.equalsIgnoreCase(getMapValue(m_NeutralScreenMap,"lblNeutralScreenSelect")))
					{	

						JOptionPane.showMessageDialog(getMainDialog(),strErrorValue,strError, JOptionPane.INFORMATION_MESSAGE,errorIcon);
					}

					else
					{
						m_JDialog.dispose();
					}
				} 
			});
		}
		return btnChkForUpdates;
	}

	private JButton getBtnCancel()
	{        
		// Creates a new button on each call; only getPnlBottomPanel calls it, and that panel is
		// built once.
		objBtnCancel = new JButton();
		objBtnCancel.setText(getMapValue(m_NeutralScreenMap,"lblNeutralScreenCancel"));
		return objBtnCancel;
	}
	
	public void getNeutralBrandTerminalCombo()
	{
		List m_brandnameList = getNewBrandList();
		String  tempBrandName = sessionInfo.getUTName();

		KeyValuePairImpl objKeyValuePairImpl = null;
		String tempBrand = null;

		m_uniqueBrandList = new ArrayList();
		
		
		// Each brand value goes to removeDuplication, which appends its trimmed name to
		// m_uniqueBrandList unless that list already holds it ignoring case, so the first spelling
		// seen wins.
		for (int i = 0; i < m_brandnameList.size(); i++) {
			objKeyValuePairImpl = (KeyValuePairImpl) m_brandnameList.get(i);
			objKeyValuePairImpl.getKey();
			tempBrandName = objKeyValuePairImpl.getValue();
			removeDuplication(m_brandnameList,tempBrandName);
			
		}
		// String natural order is case-sensitive, so names starting with capitals sort before
		// names starting with lowercase letters.
		Collections.sort(m_uniqueBrandList);
		
		for (int i = 0; i < m_uniqueBrandList.size(); i++) {
			tempBrand = (String) m_uniqueBrandList.get(i);
			if(!tempBrand.equalsIgnoreCase("Select terminal")){
				m_terminalCombo.addItem(tempBrand);
			}
		}
		m_terminalCombo.setBounds(15, 18, 240, 25);
		objPanel.add(m_terminalCombo);
	}
	public void removeDuplication(List brandList, String brandName) {
		
		  String key = brandName.trim();
		  KeyValuePairImpl objKeyValuePairImpl = null;
		  boolean found = false;


		 // A name is added only if some entry's untrimmed value equals the trimmed name ignoring
		 // case and the unique list lacks it. Example: values A, then a with a trailing space,
		 // then B give A (added), a (already present, skipped) and B (added). A value that only
		 // ever appears with surrounding spaces never matches its trimmed key, so it is not added.
		 for (int i = 0; i < brandList.size(); i++)
		  {
				  objKeyValuePairImpl = (KeyValuePairImpl) brandList.get(i);
				  if(key.equalsIgnoreCase(
						  objKeyValuePairImpl.getValue()))
				  {
					  for(int j =0; j<m_uniqueBrandList.size();j++){
						  
						  if(key.equalsIgnoreCase((String)m_uniqueBrandList.get(j))){
							  found =true;
						  }
					  }
					  if(!found){
						  m_uniqueBrandList.add(key); 
						  break;
					  }
				  }
		  }
		  
	}
	
	private static List getNewBrandList() 
	{
		List tempBrandList = new ArrayList();
		StartupManager objManager = StartupManager.getStartupManager();
		tempBrandList = objManager.getBrandList();
		return tempBrandList;
	}

	private void setNativeLookAndFeel() 
	{
		try 
		{ // Set System L&F
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	public  static void setLocation( JDialog dialog )
	{
		Toolkit toolkit = null;
		Dimension dimension = null;
		
		toolkit = Toolkit.getDefaultToolkit();   
		dimension = toolkit.getScreenSize();
		int screenHeight = (int) dimension.getHeight();
		int screenWidth = (int) dimension.getWidth();
		int frameHeight = dialog.getHeight();
		int frameWidth = dialog.getWidth();
		// Integer division centers the dialog, so a 550 by 250 dialog on a 1920 by 1080 screen
		// goes to (685, 415). The dialog must already be sized.
		dialog.setLocation( ( screenWidth - frameWidth ) / 2, ( screenHeight - frameHeight ) / 2 );
	}

	/**
	 * Return the value for the given key, or an empty string if none
	 * 
	 * @param updatesMap
	 *            Map
	 * @param key
	 *            String
	 * @return String
	 */
	private String getMapValue(Map updatesMap, String key) 
	{
		// A missing key gives an empty string rather than null, but the map itself must not be
		// null.
		String value = (String) updatesMap.get(key);
		if (value == null)
			value = "";
		return value;
	}
	private JPanel getPnlBottomPanel() 
	{	    
		if (pnlBottomPanel == null) 
		{
			pnlBottomPanel = new JPanel();
			pnlBottomPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
			pnlBottomPanel.setBounds(new Rectangle(0, 99, 508, 40));
			pnlBottomPanel.add(getBtnChkForUpdates(), null);
			pnlBottomPanel.add(getBtnCancel(), null);

		}
        return pnlBottomPanel;
	}
	
	public static void main(String args[])
	{
		new UpdateNeutralScreen();
	}
}
