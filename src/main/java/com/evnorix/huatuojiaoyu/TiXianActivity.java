/*
 * Checks a typed withdrawal amount against limits and a balance read from preferences, then asks
 * for the numeric pay password in a bottom dialog. The button runs check, the dialog calls send
 * once every password cell is filled, and send posts the amount and password to withdraw. A
 * successful reply updates the stored balance. With no pay password stored, the user is offered
 * the password setup screen instead.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnorix.model.Coommt;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.PopuWindowUtils;
import com.evnorix.utils.PreferencesUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.PasswordType;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * Withdraw to the stored Alipay account: the amount is checked against withdraw_low/withdraw_high
 * and the balance (pref account), confirmed with the pay password, then sent to withdraw.
 */
public class TiXianActivity extends BaseActivity {
    private EditText etJine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        changeTitle("提现");
        etJine = (EditText) findViewById(R.id.et_tixian_jine);
        ((TextView) findViewById(R.id.tv_tixian_zhanghao)).setText("支付宝账号：" + PreferencesUtils.getString(baseContext, "user_alipay_account"));
        ((TextView) findViewById(R.id.tv_tixian_name)).setText("真实姓名：" + PreferencesUtils.getString(baseContext, "user_real_name"));
        ((TextView) findViewById(R.id.tv_tixian_yue)).setText("可提现余额：" + PreferencesUtils.getString(baseContext, "account") + "元");
        ((TextView) findViewById(R.id.tv_tixian_hint)).setText("单笔提现金额" + PreferencesUtils.getString(baseContext, "withdraw_low") + "-" + PreferencesUtils.getString(baseContext, "withdraw_high") + "元");
        findViewById(R.id.bt_tixian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
    }

    /**
     * Parses a numeric pref and returns def when the pref is missing or not a number. So a missing
     * withdraw_low means 0, and a missing withdraw_high means there is no upper limit.
     */
    private double num(String key, double def) {
        try {
            return Double.parseDouble(PreferencesUtils.getString(baseContext, key));
        } catch (Exception e) {
            return def;
        }
    }

    private void check() {
        // Final so the dialog text and send use the exact trimmed text typed, not the parsed
        // number.
        final String jine = etJine.getText().toString().trim();
        double amount;
        try {
            // Empty or non-numeric input throws here and ends in a toast.
            amount = Double.parseDouble(jine);
        } catch (Exception e) {
            showtoa("请输入提现金额");
            return;
        }
        // Example with low 10, high 5000 and balance 120: 8 fails this range test, 200 passes it
        // but fails the balance test below, and 50 goes on to the password step.
        if (amount <= 0 || amount < num("withdraw_low", 0) || amount > num("withdraw_high", Double.MAX_VALUE)) {
            showtoa("提现金额须在" + PreferencesUtils.getString(baseContext, "withdraw_low") + "-" + PreferencesUtils.getString(baseContext, "withdraw_high") + "元之间");
            return;
        }
        if (amount > num("account", 0)) {
            showtoa("余额不足");
            return;
        }
        // An empty value or "0" counts as no pay password. The dialog offers the setup screen, and
        // the withdrawal stops either way.
        if (TextUtils.isEmpty(PreferencesUtils.getString(baseContext, "pay_pass"))
                || "0".equals(PreferencesUtils.getString(baseContext, "pay_pass"))) {
            PopuWindowUtils.showDialog(this, "温馨提示", "未设置支付密码，暂无法提现，是否现在去设置？", "取消", "去设置", new PopuWindowUtils.HintCallBack() {
                @Override
                public void doWork() {
                    startActivity(new Intent(baseContext, ZhiFuMiMaActivity.class).putExtra("tag", "1"));
                }
            });
            return;
        }
        new BottomBaseDialog(baseContext) {
            private ImageView iv_close;
            private TextView tv_forget;
            private GridPasswordView gpv_pwd;

            @Override
            public View onCreateView() {
                View view = View.inflate(baseContext, R.layout.dialog_withdraw_password, null);
                iv_close = (ImageView) view.findViewById(R.id.iv_dialog_withdraw_close);
                tv_forget = (TextView) view.findViewById(R.id.tv_dialog_withdraw_forget);
                gpv_pwd = (GridPasswordView) view.findViewById(R.id.gpv_dialog_withdraw_pwd);
                gpv_pwd.setPasswordType(PasswordType.NUMBER);
                ((TextView) view.findViewById(R.id.tv_dialog_withdraw_hint)).setText("提现" + jine + "元");
                return view;
            }

            // Uses the views bound in onCreateView, so it must run after that method.
            @Override
            public void setUiBeforShow() {
                gpv_pwd.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                    @Override
                    public void onTextChanged(String psw) {
                    }

                    @Override
                    public void onInputFinish(String psw) {
                        // The dialog closes before the request starts; the password is passed on
                        // as entered and is not checked here.
                        dismiss();
                        send(jine, psw);
                    }
                });
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                tv_forget.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // Opens the same setup screen, with the same tag, as when no password is
                        // set.
                        startActivity(new Intent(baseContext, ZhiFuMiMaActivity.class).putExtra("tag", "1"));
                    }
                });
            }
        }.show();
    }

    private void send(String jine, String psw) {
        mRequest = NoHttp.createStringRequest(HttpIp.withdraw, Const.POST);
        mRequest.add("amount", jine);
        mRequest.add("pay_pass", psw);
        // doWork does nothing; all handling is in onFinally, which ends with nothing shown when
        // obj is null.
        getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
            @Override
            public void doWork(Coommt data, String code) {
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                if (obj == null) {
                    return;
                }
                // The server's msg is shown whatever the code. Only code "1" stores the returned
                // balance in pref account, which the next check compares against, and closes the
                // screen.
                showtoa(obj.optString("msg"));
                if ("1".equals(code)) {
                    PreferencesUtils.putString(baseContext, "account", obj.optJSONObject("data").optString("account"));
                    finish();
                }
            }
        }, true);
    }
}
