/*
 * Shows a purchase's price, title and chapter from Intent extras and lets the user pick Alipay,
 * WeChat or account balance before paying. Row taps set tag and the check boxes. The pay button
 * sends a buyMedia POST through yuezhifu, and when balance is chosen it first asks for the payment
 * password in a bottom dialog. When the server answers with key "1", onFinally hands off to the
 * Alipay tool, to the WeChat tool, or straight to zhifuok, and the Alipay result comes back
 * through handler on the UI thread. zhifuok sets the ISGOU flag, opens the success screen and
 * finishes this activity.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.PasswordType;
import com.evnorix.model.Coommt;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.Datas;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PayTool;
import com.evnorix.utils.PopuAreaUtils;
import com.evnorix.utils.PreferencesUtils;
import com.evnorix.utils.WXPayTools;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class ShiPinFuKuanActivity extends BaseActivity {

    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tvtitle)
    TextView tvtitle;
    @Bind(R.id.tvzhangjie)
    TextView tvzhangjie;
    @Bind(R.id.cb_zhifubao)
    CheckBox cbZhifubao;
    @Bind(R.id.cb_weixin)
    CheckBox cbWeixin;
    @Bind(R.id.cb_yue)
    CheckBox cbYue;
    @Bind(R.id.tv_zongjine)
    TextView tvZongjine;
    @Bind(R.id.tv_zhifu)
    TextView tvZhifu;
    @Bind(R.id.ll_zhifu)
    LinearLayout llZhifu;
    // 1 = Alipay, 2 = WeChat, 3 = account balance
    int tag = 1;
    /**
     * Parsed body of the buyMedia response, stored by doWork and read in onFinally for the Alipay
     * or WeChat payload.
     */
    Coommt zhifu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_pin_fu_kuan);
        ButterKnife.bind(this);
        changeTitle("付款详情");
        llZhifu.setVisibility(View.VISIBLE);
        // The "qian" extra appears twice: with a ¥ prefix here and bare in the total, whose text
        // later fills the password dialog hint; zhifuok also parses it as a number.
        tvMoney.setText("¥" + getIntent().getStringExtra("qian"));
        tvtitle.setText(getIntent().getStringExtra("name"));

        tvzhangjie.setText(getIntent().getStringExtra("zhangjie"));
        tvZongjine.setText(getIntent().getStringExtra("qian"));
        tvZhifu.setText("去付款");
        // Publishes this instance in a static Datas field so code outside this class can reach the
        // activity.
        Datas.shipinfukuan = this;
    }

    @OnClick({R.id.tv_zhifu, R.id.ll_zhifubao, R.id.ll_weixin, R.id.ll_zhifu_yue})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zhifu:
                // Methods 1 and 2 send the request with an empty password; only the balance method
                // (3) asks for one.
                switch (tag) {
                    case 1:
                        yuezhifu("");
                        break;
                    case 2:
                        yuezhifu("");
                        break;
                    case 3:
                        // An empty stored pay_pass or "0" counts as no password set; the hint
                        // dialog offers ZhiFuMiMaActivity with tag "1", and the return keeps the
                        // password dialog from opening.
                        if (TextUtils.isEmpty(PreferencesUtils.getString(baseContext, "pay_pass"))
                                || "0".equals(PreferencesUtils.getString(baseContext, "pay_pass"))) {

                            PopuAreaUtils.showDialog(this, "温馨提示", "未设置支付密码，暂无法支付，是否现在去设置？", "取消", "去设置", new PopuAreaUtils.HintCallBack() {
                                @Override
                                public void doWork() {
                                    Intent intent = new Intent(baseContext, ZhiFuMiMaActivity.class);
                                    intent.putExtra("tag", "1");
                                    startActivity(intent);
                                }
                            });
                            return;
                        }
                        // Bottom sheet that collects a numeric password. Filling the last digit
                        // dismisses it and sends the request with that password; the close icon
                        // only dismisses.
                        BottomBaseDialog dialog = new BottomBaseDialog(baseContext) {

                            private ImageView iv_close;
                            private TextView tv_txt, tv_forget;
                            private GridPasswordView gpv_pwd;

                            @Override
                            public View onCreateView() {
                                View view = View.inflate(baseContext, R.layout.dialog_withdraw_password, null);
                                iv_close = (ImageView) view.findViewById(R.id.iv_dialog_withdraw_close);
                                tv_txt = (TextView) view.findViewById(R.id.tv_dialog_withdraw_hint);
                                gpv_pwd = (GridPasswordView) view.findViewById(R.id.gpv_dialog_withdraw_pwd);
                                tv_forget = (TextView) view.findViewById(R.id.tv_dialog_withdraw_forget);
                                gpv_pwd.setPasswordType(PasswordType.NUMBER);
                                // The hint shows the amount taken from tvZongjine, i.e. the bare
                                // "qian" text.
                                tv_txt.setText("支付" + tvZongjine.getText().toString() + "元");
                                return view;
                            }

                            @Override
                            public void setUiBeforShow() {
                                gpv_pwd.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                                    @Override
                                    public void onTextChanged(String psw) {

                                    }

                                    @Override
                                    public void onInputFinish(String psw) {
                                        dismiss();
                                        yuezhifu(psw);
                                    }
                                });
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dismiss();
                                    }
                                });
                                // The forgot-password link opens the same ZhiFuMiMaActivity
                                // screen, with tag "1", as the no-password hint.
                                tv_forget.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dismiss();
                                        Intent intent = new Intent(baseContext, ZhiFuMiMaActivity.class);
                                        intent.putExtra("tag", "1");
                                        startActivity(intent);

                                    }
                                });
                            }
                        };
                        // When the sheet appears the soft keyboard is toggled, which opens it if
                        // it was hidden, so digits can be typed at once.
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                InputMethodManager imm = (InputMethodManager) baseContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        });
                        dialog.show();
                        break;
                }

                break;
            // Each row sets tag and checks only its own box, so after any row tap exactly one of
            // the three boxes is checked and it matches tag.
            case R.id.ll_zhifubao:
                tag = 1;
                cbZhifubao.setChecked(true);
                cbWeixin.setChecked(false);
                cbYue.setChecked(false);
                break;
            case R.id.ll_weixin:
                tag = 2;
                cbZhifubao.setChecked(false);
                cbWeixin.setChecked(true);
                cbYue.setChecked(false);
                break;
            case R.id.ll_zhifu_yue:
                tag = 3;
                cbZhifubao.setChecked(false);
                cbWeixin.setChecked(false);
                cbYue.setChecked(true);
                break;
        }
    }

    /**
     * Builds the POST with the id extra and pay_type set to tag. pay_pass is added only for a
     * non-empty pws, so methods 1 and 2, which pass "", send none.
     */
    private void yuezhifu(String pws) {
        mRequest = NoHttp.createStringRequest(HttpIp.buyMedia, Const.POST);
        mRequest.add("id", getIntent().getStringExtra("id"));
        mRequest.add("pay_type", tag);
        if (!TextUtils.isEmpty(pws)) {
            mRequest.add("pay_pass", pws);
        }
        getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
            @Override
            public void doWork(Coommt jsonBean, String key) {
                zhifu = jsonBean;

            }

            @Override
            public void onFinally(JSONObject result, String key, boolean isNetSucceed) {
                super.onFinally(result, key, isNetSucceed);
                try {
                    // Key "1" means success and "0" failure with a msg to show; other keys do
                    // nothing here. getString throws if msg is absent, which the catch below
                    // swallows.
                    if ("1".equals(key)) {
                        if (tag == 3) {
                            showtoa(result.getString("msg"));
                        }
                        // The branch reads tag as it is now, so it follows the method selected
                        // when the response arrives.
                        switch (tag) {
                            case 1:
                                PayTool.getInstance().startPay(baseContext, new PayTool.PayCallback() {
                                    @Override
                                    public void doWork(String resultStatus) {
                                        // Status "9000" is treated as success and posts message 0;
                                        // any other status posts 1, which shows the failure toast.
                                        if (TextUtils.equals("9000", resultStatus)) {
                                            handler.sendEmptyMessage(0);
                                        } else {
                                            handler.sendEmptyMessage(1);
                                        }
                                    }
                                }, zhifu.getData().getAlipay());
                                break;
                            case 2:
                                // No callback is passed for WeChat; the price and pay type 2 are
                                // left in static Datas fields for the code that handles its
                                // result.
                                Datas.PRICE = getIntent().getStringExtra("qian");
                                Datas.PAYTYPE = 2;
                                WXPayTools.getInstance().WeixinPay(baseContext, zhifu.getData().getWechat());
                                break;
                            case 3:
                                // Balance needs no third-party step, so success goes straight to
                                // zhifuok after the msg toast above.
                                zhifuok();
                                break;
                        }
                    }
                    if ("0".equals(key)) {
                        showtoa(result.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the activity, the main
     * thread, so zhifuok or the toast runs on the UI thread whatever thread the Alipay callback
     * uses.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    zhifuok();
                    break;
                case 1:
                    CommonUtil.showToask(baseContext, "支付失败！");
                    break;
            }
        }
    };

    /**
     * Sets the static ShiPinInfoActivity.ISGOU to 1 and starts FuKuanOkActivity with tag "1", the
     * amount and points, then finishes so Back does not return to this payment screen.
     */
    public void zhifuok() {
        ShiPinInfoActivity.ISGOU = 1;
        // jifen is the amount divided by 10 and truncated by the int cast: "25.5" gives 2.55 and
        // then "2". A null or non-numeric "qian" makes parseDouble throw before the screen opens.
        startActivity(new Intent(baseContext, FuKuanOkActivity.class).putExtra("tag", "1").putExtra("qian", getIntent().getStringExtra("qian")).putExtra("jifen", ((int) (Double.parseDouble(getIntent().getStringExtra("qian")) / 10)) + ""));
        finish();
    }
}
