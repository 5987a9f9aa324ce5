package com.weldazo.update.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.telephony.service.utility.StringUtilities;
import com.weldazo.telephony.service.utility.Timer;

/**
 * FunctionHandler implementaiton for send the command AT to UT.
 *
 */
public class ATFunctionHandler implements FunctionHandler {
    
    /**
     * Used to indicate the time to wait for response.
     */
    private int  m_nTimeOut = 0;
    
    /**
     * Used to indicate the time to sleep to get response.
     */
    private int  m_nSleepPeriod = Timer.getSleepPeriod();
    
    /**
     * This method uses to get the response for the AT command sent.
     * @param info the required information to get the proper response.
     * @throws TimeOutException if it occurs.
     * @throws UTStateErrorException if it occurs.
     * @throws UTStateFatalException if it occurs.
     * @throws ConnectionException if it occurs.
     * @return response for the command.
     */
    public UTResponse processRequest(Object info) throws UTStateErrorException, 
                      UTStateFatalException, TimeOutException, ConnectionException {
        
        UTResponse utResponse = null;
        boolean dataSent = false;
        boolean responseArrived = false;
        String   receivedData = "";
        Response response = null;
        String       mode = "";
        
        // One budget covers both waits, so time spent waiting for IDLE is taken from the time left
        // for the answer. E.g. 5000 ms with 100 ms sleeps allows 50 rounds in all.
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("AT");
        while (m_nTimeOut > 0) {
            UTState state = UTContext.requestToSend();
            if (state.isIdle()) {
                // Data can be sent.
                ResponseProcessor.register("AT");
                state.sendData("AT");
                dataSent = true;
                break;
            } else if (state.isBusy()) {
                // Keep waiting for the state is changed to required one.
                try {
                    Thread.sleep(m_nSleepPeriod);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            // Looking for, if UT is in sleep mode while sending the data.
            if (state.isAsleep()) {
                throw new UTStateErrorException("MMI_9020");
            } else if (state.isError()) {
                // Looking for, if UT went into error state while sending the data.
                throw new UTStateErrorException("MMI_9010");
            } else if (state.isFatal()) {
                // Looking for, if UT went into fatal state while sending the data.
                throw new UTStateFatalException("MMI_9011");
            }
            // The budget shrinks every round, even when the state was neither idle nor busy and no
            // sleep took place.
            m_nTimeOut -= m_nSleepPeriod;
        }
        // Only reached when the budget ran out before the terminal became idle.
        if (!dataSent) {
            throw new TimeOutException("MMI_9012");
        }
        // Wait for get the response.
        while (m_nTimeOut > 0) {
            boolean hasResponseCome = ResponseProcessor.hasResponseCome();
            if (!hasResponseCome) {
                try {
                    // Sleep for the required period of time.
                    Thread.sleep(m_nSleepPeriod);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            if (hasResponseCome) {
                receivedData = ResponseProcessor.getResponse();
                responseArrived = true;
                break;
            }
            m_nTimeOut -= m_nSleepPeriod;
        }
        
        // On a timeout the context is set back to IDLE and the processor is told, before the
        // exception is thrown.
        if (!responseArrived) {
            UTContext.notify("IDLE");
            // Tell the response processor that the response timed out.
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }

        // Line breaks are removed and the ends trimmed, e.g. "\r\nOK\r\n" gives "OK".
        receivedData = StringUtilities.oldReplace(receivedData,"\r\n","").trim();
        try {
            LogController.getLogController().addLogMsg("debug","info", getClass().getName()+":" +"In ATFunctionHandler, ther response os AT is "+receivedData) ; 
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }

        // Only "ok" in any letter case is success; any other text, empty included, is passed as
        // the second argument.
        if (receivedData.equalsIgnoreCase("ok")) {
            utResponse = new UTResponse(receivedData, null);
        } else {
            utResponse = new UTResponse(null, receivedData);
        }
        return utResponse;
    }

}
