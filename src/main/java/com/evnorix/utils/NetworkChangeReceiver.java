/*
 * Reacts to connectivity broadcasts for video playback. With no usable network it shows an error
 * toast; on Wi-Fi it does nothing. On mobile data, while the static ShiPinInfoActivity.ISFRIST
 * flag is true, it pauses through the callback and asks whether to keep playing. Agreeing clears
 * the flag, so later mobile broadcasts no longer prompt, and resumes through doplay; declining
 * finishes the stored video activity.
 */
package com.evnorix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.huatuojiaoyu.ShiPinInfoActivity;
import com.evnorix.share.Datas;

/**
 * 功    能：  网络change的广播监听者
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    NeCallBack neCallBack;

    public NetworkChangeReceiver(NeCallBack neCallBack1) {
        neCallBack = neCallBack1;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        ConnectivityManager connectionManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network; that case and an
        // unavailable network both fall through to the error toast.
        NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {

            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    if (ShiPinInfoActivity.ISFRIST) {
                        // doWork runs before the dialog is shown, so the callback's work is
                        // already done by the time the user chooses.
                        neCallBack.doWork();
                        final NormalDialog dialog = new NormalDialog(context);
                        dialog.title("提示").titleTextSize(13).content("当前不在Wifi下 是否继续播？").titleTextColor(context.getResources().getColor(R.color.black))
                                .contentTextSize(15).btnText("否", "是").btnNum(2).style(1)
                                .btnTextColor(context.getResources().getColor(R.color.main)
                                        , context.getResources().getColor(R.color.black))
                                .btnTextSize(15, 15).widthScale(0.8f).showAnim(new BounceTopEnter()).dismissAnim(null).cornerRadius(7)
                                .show();
                        dialog.setCancelable(true);
                        // The first listener handles "否" (no), given first in btnText; the second
                        // handles "是" (yes).
                        dialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                        // Datas.shipinactivity is checked because it may be null,
                                        // for example when no video screen is being tracked.
                                        if (Datas.shipinactivity != null) {
                                            Datas.shipinactivity.finish();
                                        }

                                    }
                                },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        dialog.dismiss();
                                        // The flag is cleared before doplay, so only the first
                                        // switch to mobile data in a session prompts unless other
                                        // code sets it back to true.
                                        ShiPinInfoActivity.ISFRIST = false;
                                        neCallBack.doplay();
                                    }
                                }
                        );
                    }
                    break;
                default:
                    break;
            }
        } else {
            Toast.makeText(context, "网络连接错误，请检查网络", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 网络变化监听
     */
    public interface NeCallBack {
        /**
         * doWork is called just before the mobile-data prompt appears; doplay is called only after
         * the user chooses to continue.
         */
        void doWork();

        void doplay();
    }
}
