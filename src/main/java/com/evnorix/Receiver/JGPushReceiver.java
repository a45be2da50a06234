/*
 * Stores each non-empty push message under pref push_msg, replacing the previous one. It then
 * makes imghd visible when the shared Datas.mainactivity is a MainActivity.
 */
package com.evnorix.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evnorix.huatuojiaoyu.MainActivity;
import com.evnorix.share.Datas;
import com.evnorix.utils.PreferencesUtils;

/** Push message (MainActivity.MESSAGE_RECEIVED_ACTION): keeps the text as pref "push_msg" and shows MainActivity's new-message dot. */
public class JGPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("message");
        // Intents without a message, or with an empty one, leave the stored text and the dot
        // unchanged.
        if (TextUtils.isEmpty(msg)) return;
        PreferencesUtils.putString(context, "push_msg", msg);
        // instanceof is false for null, so nothing is shown when no main screen is held.
        if (Datas.mainactivity instanceof MainActivity) {
            ((MainActivity) Datas.mainactivity).imghd.setVisibility(View.VISIBLE);
        }
    }
}
