/*
 * Screen that sets a six-character payment password, confirmed by a verification code sent to the
 * phone number stored under the "tel" preference. The phone field is filled from that preference
 * and disabled. Tapping the code button asks DataComment.getcode for a code and starts a countdown
 * on that button. The eye icon toggles masking of the password field, and the title's right-hand
 * action posts password, code and phone to HttpIp.reset_password. When doWork runs, the screen
 * closes and "pay_pass" is stored as "1".
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.evnorix.utils.PreferencesUtils;
import com.evnorix.utils.TimeCount;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class ZhiFuMiMaActivity extends BaseActivity {
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Visibility state of the password field: 0 means the next eye tap reveals the text, 1 means
     * it masks it again; only the img_eyes branch changes it.
     */
    int type = 0;
    @Bind(R.id.img_eyes)
    ImageView imgeyes;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_yzm)
    EditText etYzm;
    @Bind(R.id.tv_yzm)
    TextView tvYzm;
    @Bind(R.id.et_mimapwdnum)
    EditText etMimapwdnum;
    /**
     * Countdown shown on the code button; a new instance is created each time the code callback
     * runs.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_fu_mi_ma);
        ButterKnife.bind(this);
        changeTitle("设置支付密码");
        // The field cannot be edited, so codes are requested and sent only for the stored number.
        etPhone.setEnabled(false);
        tvTitleRight.setText("保存");
        etPhone.setText(PreferencesUtils.getString(baseContext, "tel"));

    }

    @OnClick({R.id.tv_title_right, R.id.img_eyes, R.id.tv_yzm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Only the length is checked here, not the content: "12a45" (5 characters) is
                // rejected, but "abcdef" passes.
                if (etMimapwdnum.getText().toString().length() != 6) {
                    showtoa("请输入6位数字支付密码");
                } else {
                    mRequest = NoHttp.createStringRequest(HttpIp.reset_password, Const.POST);
                    mRequest.add("password", etMimapwdnum.getText().toString());
                    mRequest.add("type", 2);
                    // The code is sent exactly as typed, and may be empty; nothing here checks
                    // that a code was requested first.
                    mRequest.add("verify_code", etYzm.getText().toString());
                    mRequest.add("user_tel", etPhone.getText().toString());
                    getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
                        @Override
                        public void doWork(Coommt data, String code) {
                            // finish() only schedules the close, so the preference write after it
                            // still runs in this callback.
                            finish();
                            PreferencesUtils.putString(baseContext, "pay_pass", "1");

                        }

                        @Override
                        public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                            // Shows the server's "msg" field whether or not doWork ran; if obj is
                            // null or has no "msg", the exception is printed and no toast appears.
                            super.onFinally(obj, code, isNetSucceed);
                            try {
                                showtoa(obj.getString("msg"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, true);
                }
                break;
            case R.id.tv_yzm:
                // The trimmed text is used only for this check; getcode receives the untrimmed
                // field text.
                if (!CommonUtil.isMobileNumber(etPhone.getText().toString().trim())) {
                    showtoa("请填写正确手机号");
                } else {
                    DataComment.getcode(baseContext, "3", etPhone.getText().toString(), new DataComment.CollectCallback() {
                        @Override
                        public void doWorks(String code) {
                            // 60 s countdown on the code button, ticking every second
                            time = new TimeCount(60000L, 1000L, tvYzm, baseContext, 1);
                            time.start();
                        }
                    });

                }
                break;
            case R.id.img_eyes:
                // Reveal: HideReturnsTransformationMethod shows the plain characters and the icon
                // becomes ic_action087; the else branch restores dot masking with ic_action088.
                if (type == 0) {
                    etMimapwdnum.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgeyes.setImageResource(R.drawable.ic_action087);
                    type = 1;
                } else {
                    imgeyes.setImageResource(R.drawable.ic_action088);
                    etMimapwdnum.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    type = 0;
                }
                break;
        }
    }
}
