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

/**
 * 
 * This Class is used to choose Neutral Brand Screen.  It allows 
 * user to 
 * 1) Initiate Check for Updates service request
 * 2) Cancel the dialog
 * 3) Choose the terminal 
 *  
 */
public class UpdateNeutralScreen 
{
	/* Main Dialog pane */
    private JDialog m_JDialog = null;  
    
    /* Content pane and JPanel that hosts Drop down box Component */
    private JPanel objContentPane = null;  
    private JPanel objPanel = null;
    private JLabel lblNeutralScreenText = null;
    private JButton objBtnCancel = null;
    
    /* Check for Updates button press */
    private JButton btnChkForUpdates = null;  
    
    /* Terminal Drop down, where user can select terminal */
    private JComboBox m_terminalCombo = null;
    
    /*  List to hold the unique Brand names */
    private List m_uniqueBrandList = null;
  
    /* Variables corresponds to CGMM and CGMI based on terminal selected */
    private String strCGMM = null;
    private String strCGMI = null;
    
    /* Variables to hold Error Message string */
    public String strError = null;
    public String strErrorValue = null;
   
    /* Map object to hold the screen strings */
    private Map m_NeutralScreenMap = null;
    
    /* Update Manager Instance */
    private UpdateManager objUpdateManager = null;

    com.weldazo.security.service.SecurityManager securityManager =
        com.weldazo.security.service.SecurityManager.getSecurityManager();
    SessionInfo sessionInfo = securityManager.getSessionInfo();
    
    private JPanel pnlBottomPanel = null;
    /**
     * 
     *  This function is the constructor for the class UpdateNeutralScreen.         
     *           
     */
    public UpdateNeutralScreen() 
    {
        UIManager.getLookAndFeel();     
        // The look and feel is switched before any component is created, so every component picks
        // it up.
        setNativeLookAndFeel();
    	objUpdateManager = UpdateManager.getInstance();
    	
        // createGUI creates m_JDialog through getMainDialog, so it must run before the dialog is
        // shown.
        createGUI();
        
        /*Show the dialog*/
        m_JDialog.setVisible(true);
        
    }
    
    /**
     * 
     *  This function builds the components of the dialog.         
     *           
     */
    public void createGUI() 
	{
		try 
		{
			/* Getting Screen strings from Screen File*/
			new ScreenResourceManager(); 
			// All later getMapValue calls read this map, so it must be loaded first. If the screen
			// file is missing, only a stack trace is printed and the rest of the dialog is not
			// built.
			m_NeutralScreenMap = ScreenResourceManager.getScreenElements("UpdateNeutralScreen");
			
		    strError = getMapValue(m_NeutralScreenMap, "lblError");
		    strErrorValue = getMapValue(m_NeutralScreenMap, "lblErrorMsg");
			/* New content Panel */
			objPanel = new JPanel(); 
            // objPanel and the content pane use null layouts, so every child needs explicit
            // bounds. The bottom panel at y=99 with height 40 fits within objPanel's height of
            // 140.
            objPanel.setLayout(null);
            objPanel.setBounds(18, 70, 509, 140);
			 
			//Drop down box for terminal selection
			m_terminalCombo = new JComboBox();
            
            //Setting Default value for combo box  
            m_terminalCombo.insertItemAt(getMapValue(m_NeutralScreenMap, "lblNeutralScreenSelect"),0);
            m_terminalCombo.setSelectedItem(getMapValue(m_NeutralScreenMap, "lblNeutralScreenSelect"));
           
            //drop down will have all brands and UTs
            getNeutralBrandTerminalCombo();
            
            //Getting main Dialog            
            getMainDialog();
            
            // getBtnChkForUpdates returns the same button already placed in objPanel; adding it to
            // the bottom panel moves it there, because a Swing component has one parent.
            objPanel.add(getPnlBottomPanel(),null);
            // objBtnCancel is created only inside getPnlBottomPanel on the line above, so this
            // listener must be added after it.
            objBtnCancel.addActionListener(new ActionListener(){
            	/*Add handling for clicking cancel button to close the dialog*/
            	 public void actionPerformed(ActionEvent ae)
            	{
            		// Cancel and window close both set both listener flags to true before
            		// disposing. The check button clears only CheckForUpdatesUIListener.bStatus.
            		CheckForUpdatesUIListener.bStatus = true;	 
            		CheckForStaticUpdatesUIListener.bStatus = true;
                 	m_JDialog.dispose();
            	}
            });
			
            // Closing with the window button gives the same result as Cancel.
            m_JDialog.addWindowListener(new WindowAdapter() {
	            /*handling for clicking window close x button*/
	            public void windowClosing(WindowEvent e) {
	            	CheckForUpdatesUIListener.bStatus = true;	 
	            	CheckForStaticUpdatesUIListener.bStatus = true;
	                m_JDialog.dispose();
	            }
            });

		}
		catch (FileNotFoundException e) 
		{
			
			e.printStackTrace();
		}
	}
    
    /**
     * 
     *  This function maps the selected terminal name to its manufacturer name.         
     *           
     */
    public String getResponse(String strUTRequest) 
    {
		String strUTResponse = "";
		if(strUTRequest.trim().equalsIgnoreCase("SAILOR 500 FleetBroadband")||strUTRequest.trim().equalsIgnoreCase("SAILOR 250 FleetBroadband")
				||strUTRequest.trim().equalsIgnoreCase("SAILOR 150 FleetBroadband")) 
		{
			strUTResponse = "TT";
		}
		else if(strUTRequest.trim().equalsIgnoreCase("FELCOM500")||strUTRequest.trim().equalsIgnoreCase("FELCOM250")) 
		{
			strUTResponse = "FURUNO";
		}
		else if(strUTRequest.trim().equalsIgnoreCase("Hughes 9250"))
		{
			strUTResponse = "HNS";
		}
		else if(strUTRequest.trim().equalsIgnoreCase("JUE-250")||strUTRequest.trim().equalsIgnoreCase("JUE-500")) 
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
    
    /**
     * 
     *  This function is the getMainDialog method of the class UpdateNeutralScreen.         
     *           
     */
	private JDialog getMainDialog() 
	{
		if (m_JDialog == null) 
        {
            m_JDialog = new JDialog();
            m_JDialog.setTitle(getMapValue(m_NeutralScreenMap, "lblNeutralScreenTitle"));
            m_JDialog.setModal(true);
            m_JDialog.setResizable(false);
            m_JDialog.setSize(new Dimension(550, 250));
            m_JDialog.setContentPane(getContentPane());
            setLocation(m_JDialog); 
        }

        return m_JDialog;
	}
	
	/**
     * 
     *  This function is the getContentPane method of the class UpdateNeutralScreen.         
     *           
     */
	private JPanel getContentPane() 
	{
		if (objContentPane == null) 
        {
			objContentPane = new JPanel();
			lblNeutralScreenText = new JLabel(getMapValue(m_NeutralScreenMap, "lblNeutralScreenText"));
			lblNeutralScreenText.setSize(new Dimension(414, 30));
            lblNeutralScreenText.setLocation(new Point(30, 29));
            objPanel.add(getBtnChkForUpdates());
            objContentPane.add(lblNeutralScreenText);
            objContentPane.add(objPanel);
            objContentPane.setLayout(null);
        }

        return objContentPane;
	}
	
	/**
     * 
     *  This function is the getBtnChkForUpdates method of the class UpdateNeutralScreen.         
     *           
     */
	private JButton getBtnChkForUpdates() 
	{
		if (btnChkForUpdates == null) 
        {
			btnChkForUpdates = new JButton();
			btnChkForUpdates.setText(getMapValue(m_NeutralScreenMap, "lblNeutralScreenChkBtn"));
			btnChkForUpdates.addActionListener(new ActionListener(){
	            /*Add handling for clicking check for updates button*/
	            public void actionPerformed(ActionEvent ae)
	            {
	            	CheckForUpdatesUIListener.bStatus = false;	            	
	            	// updateSysInfo receives the selection before the placeholder check, so it is
	            	// sent even when only the placeholder is chosen.
	            	strCGMM = (String)m_terminalCombo.getSelectedItem();
	            	strCGMI = getResponse(strCGMM);
	            	objUpdateManager.updateSysInfo(strCGMI,strCGMM);
	                ImageIcon erricon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));		                
	                // While the placeholder entry is selected, the dialog stays open and shows the
	                // error. Any other entry closes it.
	                if (strCGMM.equalsIgnoreCase(getMapValue(m_NeutralScreenMap, "lblNeutralScreenSelect"))) 
	                {
            		   JOptionPane.showMessageDialog(getMainDialog(),strErrorValue,strError,JOptionPane.INFORMATION_MESSAGE,erricon);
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
	
	/**
     * 
     *  This function is the getBtnCancel method of the class UpdateNeutralScreen.         
     *           
     */
	private JButton getBtnCancel() 
	{
		objBtnCancel = new JButton();
		objBtnCancel.setText(getMapValue(m_NeutralScreenMap, "lblNeutralScreenCancel"));
		
        return objBtnCancel;
	}
    
    /**
     * 
     *  This function is the getNeutralBrandTerminalCombo method of the class UpdateNeutralScreen.         
     *           
     */
    public void getNeutralBrandTerminalCombo() 
    {
        // Each entry's value is the brand shown to the user. The key is read but not used.
        List m_brandnameList = getNewBrandList();
        
        String tempBrandName = sessionInfo.getUTName();
        KeyValuePairImpl objKeyValuePairImpl = null;
        
        String tempBrand = null;
        
        m_uniqueBrandList = new ArrayList();
        for (int i = 0; i < m_brandnameList.size(); i++) {
            //Get the key-value pair from the loop counter 
            objKeyValuePairImpl = (KeyValuePairImpl)m_brandnameList.get(i);
            //key corresponds to brand/UT name with Version and value corresponds to Brand name
            objKeyValuePairImpl.getKey(); 
             //assigning Temp brand with value object i.e Brand name and assigning value to string
            tempBrandName = objKeyValuePairImpl.getValue();
            //removing duplicate brands from combo box 
            removeDuplication(m_brandnameList, tempBrandName);
        }
        //sorting Brands/UT in alphabetical order
        Collections.sort(m_uniqueBrandList);
        // The sort uses String natural order, which is case-sensitive: "B" sorts before "a". The
        // placeholder was inserted at index 0 earlier, so it stays first.
        for (int i = 0; i < m_uniqueBrandList.size(); i++) 
        {
            //adding brands to display box
            tempBrand = (String)m_uniqueBrandList.get(i);
            //dont add "select terminals" to our list
            if(!tempBrand.equalsIgnoreCase("Select terminal"))
            {
                m_terminalCombo.addItem(tempBrand);
            }
        }
   
        m_terminalCombo.setBounds(15,8, 203, 25); 
        objPanel.add(m_terminalCombo);
    }
    
    /**
     *  This function adds the given brand name to the unique brand list
     *  if it is present in the given list and not yet added.
     *           
     */
    public void removeDuplication(List l1, String brandName) {
        
        //duplication is trimmed and getting key for passing string
        String key = brandName.trim();
        KeyValuePairImpl objKeyValuePairImpl = null;
        boolean found = false;
        
        //getting Actual brand from the brand list
        for (int i = 0; i < l1.size(); i++) {
            //assigning brand name from list to Object
            objKeyValuePairImpl = (KeyValuePairImpl)l1.get(i);
            if (key.equalsIgnoreCase(objKeyValuePairImpl.getValue())) {
                //comparing with unique brand list 
                for (int j = 0; j < m_uniqueBrandList.size(); j++) {

                    if (key.equalsIgnoreCase((String)m_uniqueBrandList.get(j))) {
                        found = true;                 
                    }
                }
                //if its not found in unique brand list add to that list
                if (!found) {
                    m_uniqueBrandList.add(key);
                }
                //If same brand found then break
                break;
            }

        } // end of for
    } // end of removeDuplication method
    
    /**
     * This method is getNewBrandList of the Class UpdateNeutralScreen
     * @return newBrandList
     *
     * This Method calls StartupManager#getBrandList() to get the brand list.
     */
     private static List getNewBrandList()
     {
         List tempBrandList = new ArrayList();

         StartupManager objManager = StartupManager.getStartupManager();
         tempBrandList = objManager.getBrandList(); 
        
         return tempBrandList;
     }
     
 		/**
 		 * 
 		 * This method is used to set the system Look and Feel
 		 *
 		 */

     	private void setNativeLookAndFeel() 
     	{
     	     try 
     	     {
     	         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
     	     } 
     	     catch (Exception e) 
     	     {
     	         e.printStackTrace();
     	     }
     	}
     	/**
     	 * 
     	 * This method is used to set the location of the Dialog Box on the screen 
     	 * i.e the dialog box is displayed in the middle of the screen
     	 *
     	 */
     	public static void setLocation(JDialog dialog) 
     	{
     		int nScreenHeight = 0;
     		int nScreenWidth = 0;
     		int nFrameHeight = 0;
     		int nFrameWidth = 0;
     		Toolkit toolkit = null;
     		Dimension dimension = null;
     		int x = 0;
     		int y = 0;
     		
     		toolkit = Toolkit.getDefaultToolkit();
     		dimension = toolkit.getScreenSize();
     		nScreenHeight = (int) dimension.getHeight();
     		nScreenWidth = (int) dimension.getWidth();
     		nFrameHeight = dialog.getHeight();
     		nFrameWidth = dialog.getWidth();
     		
     		x = (nScreenWidth - nFrameWidth) / 2;
     		y = (nScreenHeight - nFrameHeight) / 2;
     		
     		dialog.setLocation(x, y);
     	}
     	
     	/**
         *  This function returns the element for the given key from the map,
         *  or an empty string if there is none
         *           
         */    
    	private String getMapValue(Map updatesMap, String key)
    	{
    		String value = (String)updatesMap.get(key);
    		if(value==null)
    		{
    			value = "";		
    		}
    		return value;
    	}
    	/**
         *  This function is the getPnlBottomPanel method of the class UpdateNeutralScreen.         
         *           
         */
    	private JPanel getPnlBottomPanel() 
    	{
    		if (pnlBottomPanel == null) 
            {
    			pnlBottomPanel = new JPanel();
                // Right alignment puts both buttons at the right edge of the bottom panel.
                pnlBottomPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
                pnlBottomPanel.setBounds(new Rectangle(0, 99, 508, 40));
                
                pnlBottomPanel.add(getBtnChkForUpdates(), null);
                pnlBottomPanel.add(getBtnCancel(), null);
            }

            return pnlBottomPanel;
    	}
        
        public static void main(String[] args)
        {
            new UpdateNeutralScreen();
        }
    } // end of class UpdateNeutralScreen
