package com.weldazo.update.ui;

import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.FileNotFoundException;
import java.util.Map;

/**
 * Singleton that loads the "UpdateMessages" screen elements once and returns message texts by key.
 */
public class MessageConstants {
     /** Stores the instance of this class to implement a singleton. */
    private static MessageConstants m_messageConstants = null;
    /** Map to store the screen elements read from property file.*/
    private Map m_messagesMap = null;

    /**
    * Constructor is for Singleton Class
    */
    private  MessageConstants() {
        try {
            // Loaded only once, in the constructor, so later changes to the file are not seen
            // while the instance exists.
            m_messagesMap = ScreenResourceManager.getScreenElements("UpdateMessages");
        } catch(FileNotFoundException e) {
                e.printStackTrace();
        }
    }

    /**
     * To Get the intance of a class.
     *
     * @return MessageConstants
     */
    public static synchronized MessageConstants getInstance() {
        // Synchronized, so concurrent first calls still create only one instance.
        if (m_messageConstants == null) {
            m_messageConstants = new MessageConstants();
        }
        return m_messageConstants;
    }
    /**
     * To get the value from Map
     * @param key - Key 
     * @return Mapvalue - Value in the Map corresponding to the key.  
     */
         public String getMapValue (String key) {
                 // A missing key yields an empty string rather than null.
                 String Mapvalue = (String) m_messagesMap.get(key);
                 if(Mapvalue==null){
                         Mapvalue="";
                     }
                 return Mapvalue;
             }
}
