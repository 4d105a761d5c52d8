/*
 * Service base that logs each lifecycle call under the shared lifecycle tag and otherwise keeps
 * the framework defaults.
 */
package com.lanbero.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class BaseService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("lanbero.base.life_cycle", getClass().getSimpleName() + "-->onBind");
        // A null binder means bindService callers receive no interface to call.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("lanbero.base.life_cycle", getClass().getSimpleName() + "-->onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("lanbero.base.life_cycle", getClass().getSimpleName() + "-->onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.d("lanbero.base.life_cycle", getClass().getSimpleName() + "-->onDestroy");
        super.onDestroy();
    }
}
