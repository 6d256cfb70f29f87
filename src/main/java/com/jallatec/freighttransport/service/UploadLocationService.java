/*
 * Calls PaymentPresenter.loadPayment repeatedly on a Timer for as long as the service lives.
 * onCreate builds the presenter and schedules the task, first after 1000 ms and then every
 * interval ms; onDestroy cancels the timer. Because startUploading is called only from onCreate,
 * repeated start commands add no timers.
 */
package com.jallatec.freighttransport.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.freight.waybill.pool.PaymentPresenter;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 上传用户地址服务
 */
public class UploadLocationService extends Service {
    public PaymentPresenter locationHelper;
    //上传位置数据间隔时间
    public long interval = 20000;
    private Timer timer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startUploading();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public final void startUploading() {
        //请求位置数据
        locationHelper = new PaymentPresenter(UploadLocationService.this);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not the main thread.
                locationHelper.loadPayment();
            }
        }, 1000, interval);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops all future runs; the null check covers destruction before the timer
        // exists.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
