/*
 * Sends the app's signed requests for a media URL, SMS codes, favourites, watch records, study
 * time, categories, version info, message counts, order counts, levels, regions and withdrawal
 * settings. Each static method builds a NoHttp string request with Const.POST into the shared
 * mRequest field and adds its body parameters. It then adds the nonce, timestamp and MD5 signature
 * headers, plus the stored token and uid for most calls, and queues the request through CallServer
 * with a listener bound to a model class. That listener's doWork casts the parsed object and hands
 * it, or one field of it, to the caller's callback, so callers must act inside the callback rather
 * than after the method returns. AddRecord, AddMediaTime and gettixian take no callback.
 */
package com.evnorix.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evnorix.model.CityM;
import com.evnorix.model.Coommt;
import com.evnorix.model.JiFenM;
import com.evnorix.model.LeveM;
import com.evnorix.model.TypeM;
import com.evnorix.nohttp.CallServer;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.nohttp.CustomHttpListenermoney;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.share.Params;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

/**
 * 功    能：汇总常用调用方法  字典表等
 */
public class DataComment {


    /**
     * Shared by every method here: each one reassigns it to a new request before adding
     * parameters, so it only ever refers to the most recently built request.
     */
    private static Request<String> mRequest;

    //获取视频播放地址
    public static void geturfinal(final Context baseContext, String media_id,
                                  final CollectCallback callback) {
        // Sends only the media id and the signing headers; unlike most calls here it adds no token
        // or uid header.
        mRequest = NoHttp
                .createStringRequest(HttpIp.getMediaUrl, Const.POST);
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        mRequest.add("id", media_id);
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        // The signature is the MD5 of timestamp, then nonce, then Params.app_token joined in that
        // order; every method in this class signs the same way, so a change to the order or hash
        // belongs in all of them.
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
        CallServer.getRequestInstance().add(baseContext, 1, mRequest,
                new CustomHttpListenermoney(baseContext, true, Coommt.class) {
                    @Override
                    public void doWork(Object obj, String code) {
                        Coommt result = (Coommt) obj;
                        try {
                            // If the response has no data or the chain throws, the exception is
                            // printed and the callback is never called, so the caller gets no
                            // failure signal.
                            callback.doWorks(result.getData().getMedia_url());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }, false, false);
    }


    //获取验证码
    public static void getcode(final Context baseContext, String type, String user_tel,
                               final CollectCallback callback) {
        mRequest = NoHttp
                .createStringRequest(HttpIp.sms, Const.POST);
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        mRequest.add("user_tel", user_tel);
        mRequest.add("type", type);
        // The uid header is read from the preference key "id", not "uid"; both values come from
        // whatever was stored there, possibly null if nothing was saved.
        mRequest.addHeader("token", PreferencesUtils.getString(baseContext, "token"));
        mRequest.addHeader("uid", PreferencesUtils.getString(baseContext, "id"));
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));

        CallServer.getRequestInstance().add(baseContext, 1, mRequest,
                new CustomHttpListener(baseContext, true, Coommt.class) {
                    @Override
                    public void doWork(Object obj, String code) {
                        Coommt result = (Coommt) obj;
                        try {
                            // Hands the caller only the status string from the response data, not
                            // the whole model.
                            callback.doWorks(result.getData().getStatus());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                        // super.onFinally runs first so the base listener's own handling happens
                        // before the toast.
                        super.onFinally(obj, code, isNetSucceed);
                        try {
                            // Shows the server's "msg" text; if obj is null or has no "msg" key,
                            // the exception is caught and no toast appears.
                            CommonUtil.showToast(baseContext, obj.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }, false, true);
    }

    //收藏
    public static void putcollect(final Context baseContext, String type, String source_id,
                                  final CollectCallback callback) {
        // Same flow as getcode: a status string goes to the callback and the server message is
        // shown as a toast, but the body carries the favourite type and source_id.
        mRequest = NoHttp
                .createStringRequest(HttpIp.collect, Const.POST);
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        mRequest.add("type", type);
        mRequest.add("source_id", source_id);
        mRequest.addHeader("token", PreferencesUtils.getString(baseContext, "token"));
        mRequest.addHeader("uid", PreferencesUtils.getString(baseContext, "id"));
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
        CallServer.getRequestInstance().add(baseContext, 1, mRequest,
                new CustomHttpListener(baseContext, true, Coommt.class) {
                    @Override
                    public void doWork(Object obj, String code) {
                        Coommt result = (Coommt) obj;
                        try {
                            callback.doWorks(result.getData().getStatus());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                        super.onFinally(obj, code, isNetSucceed);
                        try {
                            CommonUtil.showToast(baseContext, obj.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }, false, true);
    }

    //观看记录
    public static void AddRecord(final Context baseContext, String lesson_id, String media_parent_id,
                                 int current_length, int total_length) {
        mRequest = NoHttp
                .createStringRequest(HttpIp.addRecord, Const.POST);
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        mRequest.add("lesson_id", lesson_id);
        mRequest.add("media_parent_id", media_parent_id);
        // Both lengths are sent as ints; the units are whatever the caller supplies.
        mRequest.add("current_length", current_length);
        mRequest.add("total_length", total_length);
        mRequest.addHeader("token", PreferencesUtils.getString(baseContext, "token"));
        mRequest.addHeader("uid", PreferencesUtils.getString(baseContext, "id"));
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
        // Fire-and-forget: doWork below is empty, so the response is parsed but ignored and the
        // caller learns nothing about success.
        CallServer.getRequestInstance().add(baseContext, 1, mRequest,
                new CustomHttpListenermoney(baseContext, true, Coommt.class) {
                    @Override
                    public void doWork(Object obj, String code) {


                    }

                }, false, false);
    }

    //学习时长
    public static void AddMediaTime(final Context baseContext, int lesson_length) {
        // Reports study time in the same fire-and-forget way as AddRecord, with lesson_length as
        // the only body parameter.
        mRequest = NoHttp
                .createStringRequest(HttpIp.addMediaTime, Const.POST);
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        mRequest.add("lesson_length", lesson_length);
        mRequest.addHeader("token", PreferencesUtils.getString(baseContext, "token"));
        mRequest.addHeader("uid", PreferencesUtils.getString(baseContext, "id"));
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
        CallServer.getRequestInstance().add(baseContext, 1, mRequest,
                new CustomHttpListenermoney(baseContext, true, Coommt.class) {
                    @Override
                    public void doWork(Object obj, String code) {


                    }

                }, false, false);
    }

    //获取分类
    public static void gettype(final Context baseContext, boolean isshow, String labelId,
                               final TypeCallback callback) {
        mRequest = NoHttp
                .createStringRequest(HttpIp.label_list, Const.POST);
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        // The caller's labelId is sent under the key label_code.
        mRequest.add("label_code", labelId);
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("token", PreferencesUtils.getString(baseContext, "token"));
        mRequest.addHeader("uid", PreferencesUtils.getString(baseContext, "id"));
        mRequest.addHeader("XX-Timestamp", timestamp);
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
        CallServer.getRequestInstance().add(baseContext, 1, mRequest,
                new CustomHttpListener(baseContext, true, TypeM.class) {
                    @Override
                    public void doWork(Object obj, String code) {
                        // The try also wraps the callback itself, so an exception thrown inside
                        // the caller's doWorks is printed and swallowed.
                        try {
                            callback.doWorks((TypeM) obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }, false, isshow);
    }

    //获取版本号
    public static void getversion(final Context baseContext, boolean isshow,
                                  final InfoCallback callback) {
        mRequest = NoHttp
                .createStringRequest(HttpIp.version, Const.POST);
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        // Sends the device type as the fixed header value "1" and the local version from
        // CommonUtil.getVersionnum; no token or uid is attached.
        mRequest.addHeader("device", "1");

        mRequest.addHeader("version", CommonUtil.getVersionnum(baseContext));
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
        CallServer.getRequestInstance().add(baseContext, 1, mRequest,
                new CustomHttpListenermoney(baseContext, true, Coommt.class) {
                    @Override
                    public void doWork(Object obj, String code) {
                        // Unlike the other callbacks here, this call has no try, so an exception
                        // from the cast or from the caller's doWorks propagates out of doWork.
                        callback.doWorks((Coommt) obj);
                    }
                }, false, isshow);
    }

    //获取新消息数量
    public static void getnum(final Context baseContext, String time,
                              final NumCallback callback) {
        mRequest = NoHttp
                .createStringRequest(HttpIp.check_num, Const.POST);
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        // TextUtils.isEmpty is true for null as well as "", so last_time is always present in the
        // body and is empty when no time is known.
        if (TextUtils.isEmpty(time)) {
            mRequest.add("last_time", "");
        } else {
            mRequest.add("last_time", time);
        }

        mRequest.addHeader("version", CommonUtil.getVersionnum(baseContext));
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
        CallServer.getRequestInstance().add(baseContext, 1, mRequest,
                new CustomHttpListenermoney(baseContext, true, Coommt.class) {
                    @Override
                    public void doWork(Object obj, String code) {
                        Coommt result = (Coommt) obj;
                        // The callback fires only when the response code is "1"; for any other
                        // code nothing is delivered, so a caller waiting for a count gets no call.
                        if (result.getCode().equals("1")) {
                            callback.doWorks(result.getData().getNews_num());
                        }

                    }
                }, false, false);
    }

    //获取订单数量信息
    public static void getinfo(final Context baseContext, final InfoCallback callback) {
        // Fetches order counts with token and uid and delivers the whole Coommt model, leaving
        // field access to the caller.
        mRequest = NoHttp.createStringRequest(HttpIp.OrderNum, Const.POST);
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
        mRequest.addHeader("token", PreferencesUtils.getString(baseContext, "token"));
        mRequest.addHeader("uid", PreferencesUtils.getString(baseContext, "id"));
        CallServer.getRequestInstance().add(baseContext, 1, mRequest,
                new CustomHttpListener(baseContext, true, Coommt.class) {
                    @Override
                    public void doWork(Object obj, String code) {
                        try {
                            callback.doWorks((Coommt) obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }, false, false);
    }


    //获取等级信息
    public static void getlevel(final Context baseContext, boolean isshow, final LeveCallback callback) {
        // Loads the level list into a LeveM; isshow is forwarded to the queue as in gettype.
        mRequest = NoHttp.createStringRequest(HttpIp.level_list, Const.POST);
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        mRequest.addHeader("token", PreferencesUtils.getString(baseContext, "token"));
        mRequest.addHeader("uid", PreferencesUtils.getString(baseContext, "id"));
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
        CallServer.getRequestInstance().add(baseContext, 1, mRequest,
                new CustomHttpListener(baseContext, true, LeveM.class) {
                    @Override
                    public void doWork(Object obj, String code) {
                        try {
                            callback.doWorks((LeveM) obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, false, isshow);
    }

    //获取地区
    public static void getcity(final Context baseContext, boolean isshow, final CityCallback callback) {
        // Loads all regions into a CityM, following the same pattern as getlevel.
        mRequest = NoHttp.createStringRequest(HttpIp.areaAll, Const.POST);
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("token", PreferencesUtils.getString(baseContext, "token"));
        mRequest.addHeader("uid", PreferencesUtils.getString(baseContext, "id"));
        mRequest.addHeader("XX-Timestamp", timestamp);
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
        CallServer.getRequestInstance().add(baseContext, 1, mRequest,
                new CustomHttpListener(baseContext, true, CityM.class) {
                    @Override
                    public void doWork(Object obj, String code) {
                        try {
                            callback.doWorks((CityM) obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, false, isshow);
    }

    //获取提现信息
    public static void gettixian(final Context baseContext) {
        // Takes no callback; the only effect is writing the three values below into preferences.
        mRequest = NoHttp.createStringRequest(HttpIp.score_task, Const.POST);
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
        CallServer.getRequestInstance().add(baseContext, 1, mRequest,
                new CustomHttpListenermoney(baseContext, true, JiFenM.class) {
                    @Override
                    public void doWork(Object obj, String code) {
                        try {
                            JiFenM result = (JiFenM) obj;
                            // Each value is stored as a string by appending "", so other code must
                            // read these keys as strings and parse them itself.
                            PreferencesUtils.putString(baseContext, "score_to_money_rate", result.getData().getScore_to_money_rate() + "");
                            PreferencesUtils.putString(baseContext, "withdraw_low", result.getData().getWithdraw_low() + "");
                            PreferencesUtils.putString(baseContext, "withdraw_high", result.getData().getWithdraw_high() + "");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }, false, false);

    }

    //分类
    public interface TypeCallback {
        /**
         * Receives the parsed category model from gettype.
         */
        void doWorks(TypeM data);
    }

    //地区
    public interface CityCallback {
        void doWorks(CityM data);
    }

    //等级
    public interface LeveCallback {
        void doWorks(LeveM data);
    }

    //信息
    public interface InfoCallback {
        void doWorks(Coommt data);
    }

    /**
     * Receives news_num from getnum, and only when the response code is "1".
     */
    public interface NumCallback {
        void doWorks(int newsNum);
    }

    /**
     * Shared by geturfinal, which passes the media URL, and by getcode and putcollect, which pass
     * the status string.
     */
    public interface CollectCallback {
        void doWorks(String result);
    }


}
