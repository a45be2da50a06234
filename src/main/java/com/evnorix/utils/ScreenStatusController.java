/*
 * Relays the system's screen-on and screen-off broadcasts to one listener. Call
 * setScreenStatusListener before startListen, and pair each startListen with one stopListen on the
 * same context.
 */
package com.evnorix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Reports screen on/off broadcasts. */
public class ScreenStatusController {
    private final Context context;
    private ScreenStatusListener listener;
    /**
     * These two broadcasts reach only receivers registered at runtime, which is why this one is
     * registered in code rather than declared statically.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) listener.onScreenOn();
            else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) listener.onScreenOff();
        }
    };

    public ScreenStatusController(Context context) {
        this.context = context;
    }

    public void setScreenStatusListener(ScreenStatusListener l) {
        listener = l;
    }

    public void startListen() {
        IntentFilter f = new IntentFilter(Intent.ACTION_SCREEN_ON);
        f.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, f);
    }

    public void stopListen() {
        // Unregistering a receiver that is not currently registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(receiver);
    }

    public interface ScreenStatusListener {
        void onScreenOn();

        void onScreenOff();
    }
}
