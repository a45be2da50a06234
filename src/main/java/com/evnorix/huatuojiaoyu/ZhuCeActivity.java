/*
 * Posts a phone number, verification code, password and invite code to HttpIp.register. Requesting
 * a code checks the phone, records it in phone, and starts a 60 s countdown on the button when
 * DataComment.getcode calls back. Submitting requires a valid phone, a non-empty password and an
 * earlier code request. When doWork runs, the response goes to Nonce.PutLogin, "login" is set to
 * 1, and JPush alias and tags are set. Rong IM user info is refreshed and a connection opened if
 * needed. The app then starts ZhongYiCeShiActivity, and this screen and any open login screen
 * close.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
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
import com.evnorix.utils.DataComment;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PreferencesUtils;
import com.evnorix.utils.TimeCount;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashSet;
import java.util.Set;

public class ZhuCeActivity extends BaseActivity {
    @Bind(R.id.et_dianhua)
    EditText etDianhua;
    @Bind(R.id.et_yzm)
    EditText etYzm;
    @Bind(R.id.tv_yzm)
    TextView tvYzm;

    /**
     * Number for which a code was last requested, empty until then. Submit checks only that it is
     * non-empty, so the number actually sent is the field's current text, even if it was edited
     * after the request.
     */
    private String phone = "";
    @Bind(R.id.et_tuijianma)
    EditText etTuijianma;
    @Bind(R.id.et_mima)
    EditText etMima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhu_ce);
        ButterKnife.bind(this);
        changeTitle("注册");
    }

    @OnClick({R.id.bt_zhuce, R.id.tv_yzm, R.id.ll_xieyi})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_zhuce:
                // The checks run in order and stop at the first failure: a valid phone with an
                // empty password shows only the password toast.
                if (!CommonUtil.isMobileNumber(etDianhua.getText().toString().trim())) {
                    showtoa("请填写正确手机号");
                } else if (TextUtils.isEmpty(etMima.getText().toString())) {
                    showtoa("请输入密码");
                } else if (TextUtils.isEmpty(phone)) {
                    showtoa("请获取验证码");
                } else {
                    mRequest = NoHttp.createStringRequest(HttpIp.register, Const.POST);
                    mRequest.add("user_tel", etDianhua.getText().toString());
                    mRequest.add("type", 1);
                    mRequest.add("verify_code", etYzm.getText().toString());
                    mRequest.add("user_pass", etMima.getText().toString());
                    // invite_code is sent even when it is empty; the field is not validated.
                    mRequest.add("invite_code", etTuijianma.getText().toString());
                    getRequest(new CustomHttpListener<InfoM>(this, true, InfoM.class) {
                        @Override
                        public void doWork(InfoM data, String code) {
                            // Custom toast inflated from popu_toa, centred on the screen and shown
                            // with the default duration.
                            View toastRoot = getLayoutInflater().inflate(R.layout.popu_toa, null);
                            Toast toast = new Toast(getApplicationContext());
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setView(toastRoot);
                            toast.show();
                            // The alias and tag below are built from the "id" and "member_type"
                            // preferences as they stand at this point; for example, id 42 gives
                            // alias "user_id_42".
                            Nonce.PutLogin(data, baseContext);
                            PreferencesUtils.putInt(baseContext, "login", 1);
                            // Closes the login activity held in a shared static if it is still
                            // set, so back does not return to it.
                            if (Datas.Loginactivity != null) {
                                Datas.Loginactivity.finish();
                            }
                            JPushInterface.setAlias(baseContext, 1, "user_id_" + PreferencesUtils.getString(baseContext, "id"));
                            Set<String> tags = new HashSet<>();
                            tags.add("user_role_" + PreferencesUtils.getString(baseContext, "member_type"));
                            JPushInterface.setTags(baseContext, 1, tags);
                            startActivity(new Intent(baseContext, ZhongYiCeShiActivity.class));

                            // Any exception from the Rong IM steps is only printed, so finish()
                            // below still runs.
                            try {
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(PreferencesUtils.getString(baseContext, "id"), PreferencesUtils.getString(baseContext, "user_nickname"), Uri.parse(PreferencesUtils.getString(baseContext, "user_logo"))));
                                String str_token = PreferencesUtils.getString(baseContext, "rongcloud_token");
                                // Connects only when the client is not already connected; the
                                // callbacks do nothing with any outcome.
                                if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                                    RongIM.connect(str_token, new RongIMClient.ConnectCallback() {
                                        @Override
                                        public void onTokenIncorrect() {
                                        }

                                        @Override
                                        public void onSuccess(String userId) {
                                        }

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

                    }, true);
                }

                break;
            case R.id.ll_xieyi:
                startActivity(new Intent(baseContext, WebViewActivity.class).putExtra("tag", "7"));
                break;
            case R.id.tv_yzm:
                if (!CommonUtil.isMobileNumber(etDianhua.getText().toString().trim())) {
                    showtoa("请填写正确手机号");
                } else {
                    // phone is recorded as soon as the number passes validation, before getcode's
                    // callback runs.
                    phone = etDianhua.getText().toString();
                    // getcode receives the untrimmed field text, while the check above used the
                    // trimmed text.
                    DataComment.getcode(baseContext, "1", etDianhua.getText().toString(), new DataComment.CollectCallback() {
                        @Override
                        public void doWorks(String code) {
                            // 60 s countdown on the code button, ticking every second
                            TimeCount time = new TimeCount(60000L, 1000L, tvYzm, baseContext, 0);
                            time.start();
                        }
                    });

                }

                break;

        }

    }

}
