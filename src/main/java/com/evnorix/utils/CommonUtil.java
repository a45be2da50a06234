/*
 * Static helpers for the screens: input and network checks, app version lookup, fastjson payload
 * builders for search, cart and answer submissions, a TabLayout indicator adjustment and toasts.
 * The payload builders use ordered JSON objects, so keys serialize in the order they are put.
 */
package com.evnorix.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnorix.model.GouWuCheM;
import com.evnorix.model.Search;
import com.evnorix.model.ShiTiM;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {

    public static boolean isMobileNumber(String s) {
        // Requires eleven digits, a leading 1 and a second digit from 3 to 9. "13800000000"
        // passes; "1380000" and "12800000000" fail; null is false.
        return s != null && s.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isStrangePhone() {
        return false;
    }

    /** 0 none, 1 wifi, 2 mobile. */
    public static int getNetworkState(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service, no active network, or one not yet connected all count as 0;
        // every connected type other than Wi-Fi is reported as 2.
        if (info == null || !info.isConnected()) return 0;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    private static PackageInfo pkg(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionnum(Context ctx) {
        PackageInfo info = pkg(ctx);
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    public static String getVersion(Context ctx) {
        PackageInfo info = pkg(ctx);
        return info == null ? "" : info.versionName;
    }

    public static String getJson(ArrayList<Search> data) {
        JSONArray list = new JSONArray();
        for (Search s : data) {
            // true makes fastjson keep insertion order, so each entry serializes as
            // {"name":…,"type":…}; an empty list gives {"list":[]}.
            JSONObject o = new JSONObject(true);
            o.put("name", s.getName());
            o.put("type", s.getType());
            list.add(o);
        }
        JSONObject root = new JSONObject();
        root.put("list", list);
        return root.toJSONString();
    }

    /**
     * Shared by both cart builders; only the name of the id key differs between submitting cart
     * rows and adding a single product.
     */
    private static JSONObject item(String idKey, Object id, Object num, Object type) {
        JSONObject o = new JSONObject(true);
        o.put(idKey, id);
        o.put("product_num", num);
        o.put("product_type", type);
        return o;
    }

    public static String getmoreshop(ArrayList<GouWuCheM.DataBean.ListBean> data) {
        JSONArray a = new JSONArray();
        for (GouWuCheM.DataBean.ListBean b : data) {
            a.add(item("cart_id", b.getId(), b.getProduct_num(), b.getProduct_type()));
        }
        return a.toJSONString();
    }

    public static String putshop(int num, String type, String productId) {
        JSONArray a = new JSONArray();
        // For example, putshop(2, "1", "9") gives
        // [{"product_id":"9","product_num":2,"product_type":"1"}], a one-element array in the same
        // shape as getmoreshop's entries.
        a.add(item("product_id", productId, num, type));
        return a.toJSONString();
    }

    public static String getanswer(List<ShiTiM.DataBean.ListBean> data) {
        JSONArray a = new JSONArray();
        for (ShiTiM.DataBean.ListBean b : data) {
            JSONObject o = new JSONObject(true);
            o.put("id", b.getId());
            // An unanswered question is sent with an empty answer rather than left out, so every
            // question keeps its entry.
            o.put("answer", b.getDaan() == null ? "" : b.getDaan());
            a.add(o);
        }
        return a.toJSONString();
    }

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        try {
            // Reaches the support library's private tab strip by field name; if the field is
            // absent, the exception is caught below and the tabs keep their layout.
            Field f = TabLayout.class.getDeclaredField("mTabStrip");
            f.setAccessible(true);
            LinearLayout strip = (LinearLayout) f.get(tabs);
            float density = tabs.getResources().getDisplayMetrics().density;
            // Dips become pixels by the screen density, e.g. 10 at density 3.0 is 30 px; the int
            // cast drops any fraction.
            int left = (int) (leftDip * density), right = (int) (rightDip * density);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View child = strip.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 gives every tab an equal share of the strip, narrowed by
                // the two margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Behaves exactly like showToast.
     */
    public static void showToask(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }
}
