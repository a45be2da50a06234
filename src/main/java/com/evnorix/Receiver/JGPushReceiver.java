package com.evnorix.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evnorix.huatuojiaoyu.MainActivity;
import com.evnorix.share.Datas;
import com.evnorix.utils.PreferencesUtils;

import cn.jpush.android.api.JPushInterface;

/** JPush custom message: keeps the text as pref "push_msg" and shows MainActivity's new-message dot. */
public class JGPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!MainActivity.MESSAGE_RECEIVED_ACTION.equals(action) && !JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            return;
        }
        String msg = intent.getStringExtra("message");
        if (TextUtils.isEmpty(msg)) msg = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        if (TextUtils.isEmpty(msg)) return;
        PreferencesUtils.putString(context, "push_msg", msg);
        Object main = Datas.mainactivity;
        if (main instanceof MainActivity && ((MainActivity) main).imghd != null) {
            ((MainActivity) main).imghd.setVisibility(View.VISIBLE);
        }
    }
}
