/*
 * Receives data messages through the HeyTap compatible callback service and forwards each one to
 * the base implementation.
 */
package com.jallatec.freighttransport.jpush;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class OppoPushMessageService extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // Passes the application context rather than the service context it was called with.
        super.processMessage(context.getApplicationContext(), dataMessage);
    }
}
