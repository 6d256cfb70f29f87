/*
 * Reacts to a broadcast by checking network availability through AppUtils and, only when online,
 * posting EventUploadPositionEntity(6, null) and EventEntity2(1) on EventBus; the latter triggers
 * MqttMessageService's connection check.
 */
package com.jallatec.freighttransport.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jallatec.freighttransport.entity.EventEntity2;
import com.jallatec.freighttransport.entity.EventUploadPositionEntity;

import app.freight.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

//网络状态监听广播
public class NetStateBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(context);
        if(isNetworkAvailable){
            //检测网络是否存在
            //上传位置信息滞留
            EventBus.getDefault().post(new EventUploadPositionEntity(6, null));
            EventBus.getDefault().post(new EventEntity2(1));
        }
    }
}
