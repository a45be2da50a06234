/*
 * Binds a phone number to an account. The user first requests an SMS code, then submits the typed
 * phone and code with the type, open_key, user_logo and user_nickname extras from the launching
 * Intent to the register endpoint. On success it stores the returned uid, token and a login flag
 * in preferences. It then finishes any screen held in Datas.Loginactivity and opens
 * ZhongYiCeShiActivity. Clicks reach onClick through the generated view binder.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.Coommt;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.Datas;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.PreferencesUtils;
import com.evnorix.utils.TimeCount;
import com.yolanda.nohttp.NoHttp;

public class BangDingShouJiActivity extends BaseActivity {

    @Bind(R.id.et_mimaphone)
    EditText etMimaphone;
    @Bind(R.id.et_mimayzm)
    EditText etMimayzm;
    @Bind(R.id.tv_huoquyzm)
    TextView tvHuoquyzm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang_ding_shou_ji);
        ButterKnife.bind(this);
        changeTitle("绑定手机号");
    }

    /**
     * Dispatches on the clicked view's id. The three ids here match those the view binder attaches
     * listeners to.
     */
    @Override
    @OnClick({R.id.tv_huoquyzm, R.id.bt_mima, R.id.ll_xieyi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_huoquyzm:
                if (!CommonUtil.isMobileNumber(etMimaphone.getText().toString().trim())) {
                    showtoa("请填写正确手机号");
                    return;
                }
                // Only this code request is behind the format check above. The value sent is the
                // trimmed one that was checked.
                DataComment.getcode(baseContext, "4", etMimaphone.getText().toString().trim(), new DataComment.CollectCallback() {
                    @Override
                    public void doWorks(String resault) {
                        // Runs only from the getcode callback, so the countdown starts after the
                        // request reports back. It is built on the code button with a 60000 ms
                        // total and a 1000 ms step, which is sixty one-second steps.
                        TimeCount time = new TimeCount(60000, 1000, tvHuoquyzm, baseContext, 0);
                        time.start();
                    }
                });
                break;
            case R.id.bt_mima:
                mRequest = NoHttp.createStringRequest(HttpIp.register, Const.POST);
                mRequest.add("user_tel", etMimaphone.getText().toString().trim());
                // These values come from the launching Intent, and the "tag" extra is sent as
                // "type". A missing extra makes getStringExtra return null.
                mRequest.add("type", getIntent().getStringExtra("tag"));
                mRequest.add("open_key", getIntent().getStringExtra("open_key"));
                mRequest.add("user_logo", getIntent().getStringExtra("user_logo"));
                mRequest.add("user_nickname", getIntent().getStringExtra("user_nickname"));
                mRequest.add("verify_code", etMimayzm.getText().toString());
                // doWork receives the response parsed as Coommt.
                getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {

                    @Override
                    public void doWork(Coommt bean, String code) {
                        // Shows a centred toast built from the popu_toa layout, not a text toast.
                        View toastRoot = getLayoutInflater().inflate(R.layout.popu_toa, null);
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setView(toastRoot);
                        toast.show();

                        // Saves the uid and token from the response under "id" and "token", and
                        // sets "login" to 1.
                        PreferencesUtils.putString(baseContext, "id", bean.getData().getUid());
                        PreferencesUtils.putString(baseContext, "token", bean.getData().getToken());
                        PreferencesUtils.putInt(baseContext, "login", 1);
                        // The login screen is kept in a shared static field. It is finished only
                        // when set, and this screen then replaces itself with
                        // ZhongYiCeShiActivity.
                        if (null != Datas.Loginactivity) {
                            Datas.Loginactivity.finish();
                        }
                        startActivity(new Intent(baseContext, ZhongYiCeShiActivity.class));
                        finish();
                    }


                }, true);
                break;
            case R.id.ll_xieyi:
                startActivity(new Intent(baseContext, WebViewActivity.class).putExtra("tag", "7"));
                break;
        }
    }

}
