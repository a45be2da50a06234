/*
 * Static helpers shared across screens: painting a row of five star views from a numeric rating,
 * making six-digit random strings and seconds timestamps, copying a login response into
 * preferences, and rebuilding a three-tab TabLayout. gettime and gettimes work as a pair through
 * Params.app_timecha. gettime fetches the server time and stores its offset from the device clock,
 * and gettimes adds that offset to the device clock. Timestamps therefore follow the server only
 * after gettime's response has arrived.
 */
package com.evnorix.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;

import com.evnorix.huatuojiaoyu.R;
import com.evnorix.model.Coommt;
import com.evnorix.model.InfoM;
import com.evnorix.nohttp.CallServer;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.share.Params;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.security.SecureRandom;

public class Nonce {
    private static String nonce;
    private static String timestamp;
    /**
     * Shared by every gettime call; each call replaces it with a new POST request before queueing
     * it.
     */
    private static Request<String> mRequest;
    /**
     * One generator backs every getNonce call.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Drops the fraction of num and gives the first n views ic_action026 and the rest
     * ic_action027. For "3.7", n is 3, so star1 to star3 get ic_action026 and star4 and star5 get
     * ic_action027.
     */
    public static void showstar(String num, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        // Double.parseDouble throws on null or non-numeric text. A value below 0 or above 5
        // matches no case and leaves all five views as they were.
        int nums= (int) Math.floor(Double.parseDouble(num));
        switch (nums) {
            case 0:
                star1.setImageResource(R.drawable.ic_action027);
                star2.setImageResource(R.drawable.ic_action027);
                star3.setImageResource(R.drawable.ic_action027);
                star4.setImageResource(R.drawable.ic_action027);
                star5.setImageResource(R.drawable.ic_action027);
                break;
            case 1:
                star1.setImageResource(R.drawable.ic_action026);
                star2.setImageResource(R.drawable.ic_action027);
                star3.setImageResource(R.drawable.ic_action027);
                star4.setImageResource(R.drawable.ic_action027);
                star5.setImageResource(R.drawable.ic_action027);
                break;
            case 2:
                star1.setImageResource(R.drawable.ic_action026);
                star2.setImageResource(R.drawable.ic_action026);
                star3.setImageResource(R.drawable.ic_action027);
                star4.setImageResource(R.drawable.ic_action027);
                star5.setImageResource(R.drawable.ic_action027);
                break;
            case 3:
                star1.setImageResource(R.drawable.ic_action026);
                star2.setImageResource(R.drawable.ic_action026);
                star3.setImageResource(R.drawable.ic_action026);
                star4.setImageResource(R.drawable.ic_action027);
                star5.setImageResource(R.drawable.ic_action027);
                break;
            case 4:
                star1.setImageResource(R.drawable.ic_action026);
                star2.setImageResource(R.drawable.ic_action026);
                star3.setImageResource(R.drawable.ic_action026);
                star4.setImageResource(R.drawable.ic_action026);
                star5.setImageResource(R.drawable.ic_action027);
                break;
            case 5:
                star1.setImageResource(R.drawable.ic_action026);
                star2.setImageResource(R.drawable.ic_action026);
                star3.setImageResource(R.drawable.ic_action026);
                star4.setImageResource(R.drawable.ic_action026);
                star5.setImageResource(R.drawable.ic_action026);
                break;
        }
    }
public static void gettime(final Context baseContext){
    // Posts to HttpIp.getNowTime; the response is parsed into Coommt by CustomHttpListener before
    // doWork receives it.
    mRequest = NoHttp.createStringRequest(HttpIp.getNowTime, Const.POST);
    CallServer.getRequestInstance().add(baseContext, 1, mRequest, new CustomHttpListener(baseContext, true
            ,Coommt.class) {
        @Override
        public void doWork(Object result, String code) {
            Coommt times= (Coommt) result;
            // Stores the offset in seconds between server and device, which gettimes then adds: a
            // server time of 1000 with the device at 990 gives 10. A request_time that is not a
            // whole number makes Long.parseLong throw here.
            Params.app_timecha = Long.parseLong(times.getData().getRequest_time()) - System.currentTimeMillis() / 1000;
        }

    },false,false);
}
/**
 * nextInt(900000) yields 0 to 899999, so adding 100000 gives 100000 to 999999, always exactly six
 * digits.
 */
public static String getNonce(){
    return "" + (RANDOM.nextInt(900000) + 100000);
}
    /**
     * Returns the device clock in seconds shifted by the offset from gettime: with offset 10 and
     * the device at 995 it returns "1005". Before gettime's reply it uses whatever
     * Params.app_timecha holds at that moment.
     */
    public static String gettimes() {
        return "" + (System.currentTimeMillis() / 1000 + Params.app_timecha);
    }
    /**
     * Copies each field of the response's data into preferences under fixed string keys, one put
     * per key. Readers must use these exact key strings. A null data object makes the first put
     * throw before anything is stored.
     */
    public static void PutLogin(InfoM zhuCeM, Context baseContext) {
        PreferencesUtils.putString(baseContext, "id", zhuCeM.getData().getId());
        PreferencesUtils.putString(baseContext, "user_logo", zhuCeM.getData().getUser_logo());
        PreferencesUtils.putString(baseContext, "user_nickname", zhuCeM.getData().getUser_nickname());
        PreferencesUtils.putString(baseContext, "tel", zhuCeM.getData().getUser_tel());
        PreferencesUtils.putString(baseContext, "sex", zhuCeM.getData().getUser_sex());
        PreferencesUtils.putString(baseContext, "member_type",zhuCeM.getData().getMember_type());
        PreferencesUtils.putString(baseContext, "member_start_time", zhuCeM.getData().getMember_start_time());
        PreferencesUtils.putString(baseContext, "member_end_time", zhuCeM.getData().getMember_end_time());
        PreferencesUtils.putString(baseContext, "token", zhuCeM.getData().getToken());
        PreferencesUtils.putString(baseContext, "rongcloud_token", zhuCeM.getData().getRongcloud_token());
        PreferencesUtils.putString(baseContext, "invite_code", zhuCeM.getData().getInvite_code());
        PreferencesUtils.putString(baseContext, "user_logo", zhuCeM.getData().getUser_logo());
        PreferencesUtils.putString(baseContext, "account", zhuCeM.getData().getAccount());
        PreferencesUtils.putString(baseContext, "total_commission", zhuCeM.getData().getTotal_commission());
        PreferencesUtils.putString(baseContext, "score", zhuCeM.getData().getScore());
        PreferencesUtils.putString(baseContext, "total_score", zhuCeM.getData().getTotal_score());
        PreferencesUtils.putString(baseContext, "education_level", zhuCeM.getData().getEducation_level());
        PreferencesUtils.putString(baseContext, "medicine_score", zhuCeM.getData().getMedicine_score());
        PreferencesUtils.putString(baseContext, "medicine_status", zhuCeM.getData().getMedicine_status());
        PreferencesUtils.putString(baseContext, "user_real_name", zhuCeM.getData().getUser_real_name());
        PreferencesUtils.putString(baseContext, "user_alipay_account", zhuCeM.getData().getUser_alipay_account());
        PreferencesUtils.putString(baseContext, "create_time", zhuCeM.getData().getCreate_time());
        PreferencesUtils.putString(baseContext, "update_time", zhuCeM.getData().getUpdate_time());
        PreferencesUtils.putString(baseContext, "last_login_time", zhuCeM.getData().getLast_login_time());
        PreferencesUtils.putString(baseContext, "pay_pass_status", zhuCeM.getData().getPay_pass_status());
        PreferencesUtils.putString(baseContext, "member_type_name",zhuCeM.getData().getMember_type_name());
    }
/**
 * Rebuilds the layout with exactly three fixed-mode tabs in argument order, discarding any tabs it
 * had before.
 */
public  static void settab(TabLayout layout,String name1,String name2,String name3){
    layout.removeAllTabs();
    layout.setTabMode(TabLayout.MODE_FIXED);
    TabLayout.Tab tab = layout.newTab();
    tab.setText(name1);
    layout.addTab(tab);
    tab = layout.newTab();
    tab.setText(name2);
    layout.addTab(tab);
    tab = layout.newTab();
    tab.setText(name3);
    layout.addTab(tab);
    // Called only after all three tabs have been added.
    CommonUtil.setIndicator(layout,20,20);
}
}
