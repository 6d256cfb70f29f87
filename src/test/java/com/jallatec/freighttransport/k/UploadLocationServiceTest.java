package com.jallatec.freighttransport.k;

import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.service.UploadLocationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2: the driver home locates the phone once push registration is through, and starts the
 * location service, which keeps telling the server the app is there. (The service's timer
 * outlives the test; its later heartbeats change nothing a test looks at.)
 */
@RunWith(RobolectricTestRunner.class)
public class UploadLocationServiceTest {
    private K.Home home;

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @After
    public void leave() {
        if (home != null) {
            home.destroy();
        }
        AMapLocationClient.setLocation(null);
    }

    @Test
    public void theHomeLocatesThePhoneAndStartsTheLocationServiceWhichSendsTheDriversHeartbeat() throws Exception {
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(28.2);
        here.setLongitude(112.9);
        AMapLocationClient.setLocation(here);
        K.driver();
        home = K.home();
        Backend.await(() -> home.main().latitude == 28.2 && home.main().longitude == 112.9);

        Intent started = K.startedService(home.main(), UploadLocationService.class);
        Robolectric.buildService(UploadLocationService.class, started).create().startCommand(0, 1);
        String id = K.userId();
        Backend.await(() -> Backend.logged("^heartbeat " + id + "$"));
    }
}
