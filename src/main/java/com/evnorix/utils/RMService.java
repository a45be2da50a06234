/*
 * Runs as a sticky service whose receiver relays one broadcast to another while the service lives.
 * The receiver is registered in onCreate and removed in onDestroy.
 */
package com.evnorix.utils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/** Turns "com.servicedemo4" (refrech=1) into "jason.broadcast" with attid=1 to reload the order list. */
public class RMService extends Service {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a String extra equal to "1" passes; an int extra reads as null here and is
            // ignored.
            if ("1".equals(intent.getStringExtra("refrech"))) {
                sendBroadcast(new Intent("jason.broadcast").putExtra("attid", 1));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(receiver, new IntentFilter("com.servicedemo4"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, so the relay is
        // restored.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
