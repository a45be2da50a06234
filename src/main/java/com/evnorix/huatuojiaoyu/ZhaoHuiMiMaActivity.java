/*
 * Resets a password using a phone number and a verification code. Tapping tv_yzm checks the phone
 * format, records the phone and asks DataComment.getcode to send a code; once that succeeds, a
 * 60-second countdown runs on tvYzm. Submitting checks the phone format and the password, and
 * requires that a code was requested first. It then posts to HttpIp.reset_password and closes the
 * screen when the server answers code "1". The phone field is the only state carried from the
 * first click to the second.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.Coommt;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.TimeCount;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class ZhaoHuiMiMaActivity extends BaseActivity {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_yzm)
    EditText etYzm;
    @Bind(R.id.tv_yzm)
    TextView tvYzm;
    @Bind(R.id.et_mima)
    EditText etMima;
    /**
     * Stays empty until a code request passes the phone check. Submission refuses to proceed while
     * it is empty, but the request sends the current etPhone text rather than this value.
     */
    private String phone="";
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhao_hui_mi_ma);
        ButterKnife.bind(this);
        changeTitle("找回密码");
    }


    @Override
    @OnClick({R.id.tv_yzm,R.id.bt_tijiao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_tijiao:
                // The phone is trimmed for this check, but the request at user_tel sends the text
                // untrimmed.
                if (!CommonUtil.isMobileNumber(etPhone.getText().toString().trim())) {
                    showtoa("请填写正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(etMima.getText().toString())) {
                    showtoa("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showtoa("请获取验证码");
                    return;
                }

                mRequest = NoHttp.createStringRequest(HttpIp.reset_password, Const.POST);
                mRequest.add("type",1);
                mRequest.add("user_tel", etPhone.getText().toString());
                mRequest.add("verify_code", etYzm.getText().toString());
                mRequest.add("password", etMima.getText().toString());
                // Toasts the server's msg from onFinally after the response, on success and
                // failure alike. A missing msg key or a null jsonObject is caught and only logged.
                getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
                    @Override
                    public void doWork(Coommt data, String code) {
                        if ("1".equals(data.getCode())){
                            finish();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject jsonObject, String code, boolean isNetSucceed) {
                        super.onFinally(jsonObject, code, isNetSucceed);
                        try {
                            showtoa(jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },true);

                break;
            case R.id.tv_yzm:
                if (!CommonUtil.isMobileNumber(etPhone.getText().toString().trim())) {
                    showtoa("请填写正确手机号");
                    return;
                }
                // Stored before the code request completes, so a request that fails still allows a
                // later submission.
                this.phone = etPhone.getText().toString();
                DataComment.getcode(baseContext, "2", etPhone.getText().toString(), new DataComment.CollectCallback() {
                    @Override
                    public void doWorks(String code) {
                        // The countdown runs 60000 ms in 1000 ms ticks, 60 steps shown on tvYzm.
                        // It starts only after getcode reports success.
                        TimeCount time = new TimeCount(60000, 1000, tvYzm, baseContext, 0);
                        time.start();
                    }

                });

                break;
        }
    }


}
