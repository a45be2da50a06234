package com.evnorix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Reports screen on/off broadcasts. */
public class ScreenStatusController {
    private final Context context;
    private ScreenStatusListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (listener == null) return;
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) listener.onScreenOn();
            else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) listener.onScreenOff();
        }
    };
    private boolean registered;

    public ScreenStatusController(Context context) {
        this.context = context;
    }

    public void setScreenStatusListener(ScreenStatusListener l) {
        listener = l;
    }

    public void startListen() {
        if (registered) return;
        IntentFilter f = new IntentFilter(Intent.ACTION_SCREEN_ON);
        f.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, f);
        registered = true;
    }

    public void stopListen() {
        if (!registered) return;
        context.unregisterReceiver(receiver);
        registered = false;
    }

    public interface ScreenStatusListener {
        void onScreenOn();

        void onScreenOff();
    }
}
