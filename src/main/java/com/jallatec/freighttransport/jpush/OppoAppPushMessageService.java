/*
 * Hooks the HeyTap push SDK's data-message callback service; processMessage hands each DataMessage
 * and the same context unchanged to the base implementation.
 */
package com.jallatec.freighttransport.jpush;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoAppPushMessageService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
    }
}
