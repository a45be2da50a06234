/*
 * Signs a user in either with a phone number and password or through WeChat or QQ authorization,
 * then sets up the session. A phone login is validated in onClick and calls login("1"). The WeChat
 * and QQ buttons start authorization; its listener fetches the profile, stores open_key, avatar
 * and nickname, and calls login with "2" or "3". login posts the credentials. On code "1" it
 * stores the result, registers the push alias and tags, connects the chat client and closes the
 * screen. On code "5" it opens the phone-binding screen with the third-party profile.
 * onActivityResult hands results on to the share SDK.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evnorix.model.InfoM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.Datas;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PreferencesUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {


    @Bind(R.id.et_dianhua)
    EditText etDianhua;
    @Bind(R.id.et_mima)
    EditText etMima;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Publishes this instance through a static field of Datas; onDestroy clears it.
        Datas.Loginactivity = this;
        mShareAPI = UMShareAPI.get(this);
        umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> data) {
                // Authorization alone does not trigger a login; the profile request that follows
                // supplies the openid, avatar and nickname.
                mShareAPI.getPlatformInfo(baseContext, platform, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        open_key = map.get("openid");
                        profile_image_url = map.get("profile_image_url");
                        screen_name = map.get("screen_name");
                        // Maps the platform to the login type given in the login javadoc: WEIXIN
                        // becomes "2" and QQ becomes "3". Any other platform makes no login call.
                        switch (share_media) {
                            case WEIXIN:
                                login("2");
                                break;
                            case QQ:
                                login("3");
                                break;
                        }
                    }

                    // Errors and cancels while fetching the profile are ignored, so the user sees
                    // no message and stays on this screen.
                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Toast.makeText(baseContext, "失败了", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(baseContext, "取消了", Toast.LENGTH_LONG).show();
            }
        };
        Datas.LOGIN = 0;
    }




    @Override
    @OnClick({R.id.img_backlogin, R.id.bt_denglu, R.id.tv_zhuce, R.id.tv_zhaomima,R.id.img_weixin,R.id.img_qq,R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_backlogin:
                finish();
                break;
            case R.id.bt_denglu:
                // The trimmed number must pass CommonUtil.isMobileNumber and the password must be
                // non-empty. Each failure shows a toast and leaves without sending a request.
                if (!CommonUtil.isMobileNumber(etDianhua.getText().toString().trim())){
                    showtoa("请填写正确手机号");
                    break;
                }
                if (TextUtils.isEmpty(etMima.getText().toString())){
                    showtoa("请输入密码");
                    break;
                }
                login("1");
                break;
            case R.id.tv_zhuce:
                StartActivity(ZhuCeActivity.class);
                break;
            case R.id.tv_zhaomima:
                StartActivity(ZhaoHuiMiMaActivity.class);
                break;
            case R.id.img_weixin:
                // Starts WeChat authorization. Its result arrives in umAuthListener, which goes on
                // to the profile request and then login.
                mShareAPI.doOauthVerify(baseContext, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.img_qq:
                mShareAPI.doOauthVerify(baseContext, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(baseContext, WebViewActivity.class).putExtra("tag","7"));
                break;
        }
    }

    private UMShareAPI mShareAPI;
    private UMAuthListener umAuthListener;
    /**
     * Avatar URL and nickname from the last third-party profile, passed on to the binding screen
     * when the server answers code "5".
     */
    private String profile_image_url;
    private String screen_name;

    /**
     * type 1 手机号登陆   2微信    3 QQ
     *
     * @param type
     */
    public void login(String type) {
        // Every type sends all four fields. A phone login carries open_key from any earlier
        // third-party attempt, or null, and a third-party login sends whatever the phone and
        // password fields hold.
        mRequest = NoHttp.createStringRequest(HttpIp.login, Const.POST);
        mRequest.add("user_tel", etDianhua.getText().toString());
        mRequest.add("type", type);
        mRequest.add("open_key",open_key);
        mRequest.add("user_pass", etMima.getText().toString());
        getRequest(new CustomHttpListener<InfoM>(this, true, InfoM.class) {
            @Override
            public void doWork(InfoM data, String code) {
                if (data.getCode().equals("1")) {
                    // Nonce.PutLogin runs first. The alias, tags, pay_pass and chat user info
                    // below are then read from preferences, so they reflect what preferences hold
                    // after that call.
                    Nonce.PutLogin(data, baseContext);
                    PreferencesUtils.putInt(baseContext, "login", 1);
                    // The alias is "user_id_" plus the stored id, so id 42 gives "user_id_42". The
                    // tag set holds a single tag: "user_role_" plus member_type.
                    JPushInterface.setAlias(baseContext, 1, "user_id_" + PreferencesUtils.getString(baseContext, "id"));//设置别名
                    //设置标签
                    Set<String> set = new HashSet<String>();
                    set.add("user_role_" + PreferencesUtils.getString(baseContext, "member_type"));
                    JPushInterface.setTags(baseContext, 1, set);//设置标签
                    // pay_pass becomes "1" only when pay_pass_status is exactly "1"; any other
                    // value, or none, stores "0".
                    if ("1".equals(PreferencesUtils.getString(baseContext, "pay_pass_status"))) {
                        PreferencesUtils.putString(baseContext, "pay_pass", "1");
                    } else {
                        PreferencesUtils.putString(baseContext, "pay_pass", "0");
                    }
                    // Any exception from the chat client setup is printed and swallowed, so
                    // finish() still runs after a successful login.
                    try {
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(
                                PreferencesUtils.getString(baseContext, "id"),
                                PreferencesUtils.getString(baseContext, "user_nickname"),
                                Uri.parse(PreferencesUtils.getString(baseContext, "user_logo"))
                        ));
                        String str_token = PreferencesUtils.getString(baseContext, "rongcloud_token");

                        
                        // Connects with the stored token only when the client is not already
                        // connected, so a repeated login does not start a second connection
                        // attempt.
                        if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                            // The callbacks are empty, so a bad token or a connection error is not
                            // reported to the user.
                            RongIM.connect(str_token, new RongIMClient.ConnectCallback() {
                                /**
                                 * Token 错误
                                 */

                                @Override
                                public void onTokenIncorrect() {

                                }

                                /**
                                 * 连接融云成功
                                 *
                                 * @param userid
                                 *            当前 token 对应的用户 id
                                 */
                                @Override
                                public void onSuccess(String userid) {

                                }

                                /**
                                 * 连接融云失败
                                 *
                                 * @param errorCode
                                 *            错误码
                                 */
                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        }



                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                }
                if ("5".equals(data.getCode())) {
                    Intent intent = new Intent(baseContext, BangDingShouJiActivity.class);
                    // The tag extra is set only for types "2" and "3", so a phone login that
                    // reaches this branch passes none. open_key, avatar and nickname are added in
                    // every case.
                    switch (type) {
                        case "2":
                            intent.putExtra("tag", "2");
                            break;
                        case "3":
                            intent.putExtra("tag", "3");
                            break;
                    }
                    intent.putExtra("open_key",open_key);
                    intent.putExtra("user_logo",profile_image_url);
                    intent.putExtra("user_nickname", screen_name);
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Any code other than "1" shows the server's msg. If obj is null or has no msg,
                // the exception is printed and nothing is shown.
                if (!"1".equals(code)){
                    try {
                        showtoa(obj.getString("msg"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }, true);
    }

    /**
     * Openid from the last third-party profile. It stays null until a profile arrives, and it is
     * kept for later phone logins on this screen.
     */
    private String open_key;

    @Override
    protected void onDestroy() {
        // Only if no newer login screen has taken the field since.
        if (Datas.Loginactivity == this) {
            Datas.Loginactivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results on to the share SDK, which delivers the outcome of the WeChat or
        // QQ authorization screens to umAuthListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);

    }
}
