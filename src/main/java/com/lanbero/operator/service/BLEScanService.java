package com.lanbero.operator.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by center.device.DeviceListActivity when its list opens. Nothing in the program reads
 * what a scan would find (the list comes from the stored devices), so the service ends as soon as
 * it is started.
 */
public class BLEScanService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
