/*
 * Static fields shared by screens across the process; WXPayTools reads APPID, which stays null
 * until SetDatas runs.
 */
package com.evnorix.share;

import android.app.Activity;

public class Datas {
    public static String APPID;
    public static String EbookPath;
    public static int LOGIN;
    /** 1 shop order, 2 course, 3 VIP (read by WXPayEntryActivity). */
    public static int PAYTYPE;
    public static String PRICE;
    public static Activity Loginactivity, gouwuactivity, xuanzezhifufangshi, shipinfukuan, shipinactivity, mainactivity, shitiactivity;

    public static void SetDatas() {
        APPID = "wx0000000000000000";
    }
}
