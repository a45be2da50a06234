/*
 * Lets the user pick how to pay the amount passed in the qian extra, then pays it. The three
 * method rows set tag to 1, 2 or 3 and check one box. The pay button reads tag and, for tag 3,
 * first asks for the stored pay password in a bottom dialog. The pay_status extra decides whether
 * pay_status or yuezhifu posts the request. Its response fills zhifu and then starts Alipay or
 * WeChat Pay, or goes straight to zhifuok. zhifuok opens the success screen and closes this one
 * and any Datas.gouwuactivity.
 */
package com.evnorix.huatuojiaoyu;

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

public class XuanZeZhiFuFangShiActivity extends BaseActivity {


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
    /**
     * Selected method, sent as pay_type: 1, 2 or 3, set only by the row clicks below. It starts at
     * 1 before any row is tapped.
     */
    int tag = 1;
    /**
     * Holds the last response body stored by doWork in pay_status or yuezhifu; its data supplies
     * the Alipay or WeChat payload.
     */
    private Coommt zhifu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuan_ze_zhi_fu_fang_shi);
        ButterKnife.bind(this);
        changeTitle("选择支付方式");
        // The amount is shown exactly as passed. zhifuok later parses the same extra as a number.
        tvZongjine.setText(getIntent().getStringExtra("qian"));
        llZhifu.setVisibility(View.VISIBLE);
        // Puts this instance in a static field of Datas so other code can reach it; nothing in
        // this class clears it.
        Datas.xuanzezhifufangshi = this;
    }


    @Override
    @OnClick({R.id.ll_zhifubao, R.id.ll_weixin, R.id.ll_yue, R.id.tv_zhifu})
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.ll_yue:
                tag = 3;
                cbZhifubao.setChecked(false);
                cbWeixin.setChecked(false);
                cbYue.setChecked(true);

                break;
            case R.id.tv_zhifu:
                // Methods 1 and 2 send no pay password; only method 3 asks for one. A pay_status
                // extra of "2" routes to pay_status. Any other value, including a missing extra,
                // routes to yuezhifu.
                switch (tag) {
                    case 1:

                        if ("2".equals(getIntent().getStringExtra("pay_status"))) {
                            pay_status("");
                        } else {
                            yuezhifu("");
                        }
                        break;
                    case 2:

                        if ("2".equals(getIntent().getStringExtra("pay_status"))) {
                            pay_status("");
                        } else {
                            yuezhifu("");
                        }
                        break;
                    case 3:
                        // A stored pay_pass that is empty or "0" counts as no pay password set, so
                        // the user is offered the password screen instead of the keypad.
                        if (TextUtils.isEmpty(PreferencesUtils.getString(baseContext, "pay_pass")) || "0".equals(PreferencesUtils.getString(baseContext, "pay_pass"))) {
                            PopuAreaUtils.showDialog(this, "温馨提示", "未设置支付密码，暂无法支付，是否现在去设置？",
                                    "取消", "去设置", new PopuAreaUtils.HintCallBack() {
                                        @Override
                                        public void doWork() {
                                            Intent intent = new Intent(baseContext, ZhiFuMiMaActivity.class);
                                            intent.putExtra("tag", "1");
                                            startActivity(intent);
                                        }
                                    }
                            );
                        } else {
                            // The dialog builds its view in onCreateView and wires its listeners
                            // in setUiBeforShow, both reading this activity's baseContext and
                            // intent.
                            final BottomBaseDialog dialog = new BottomBaseDialog(baseContext) {
                                private ImageView iv_close;
                                private GridPasswordView gpv_pwd;
                                private TextView tv_txt, tv_forget;

                                @Override
                                public View onCreateView() {
                                    View view = View.inflate(baseContext, R.layout.dialog_withdraw_password, null);
                                    iv_close = (ImageView) view.findViewById(R.id.iv_dialog_withdraw_close);
                                    tv_txt = (TextView) view.findViewById(R.id.tv_dialog_withdraw_hint);
                                    gpv_pwd = (GridPasswordView) view.findViewById(R.id.gpv_dialog_withdraw_pwd);
                                    tv_forget = (TextView) view.findViewById(R.id.tv_dialog_withdraw_forget);
                                    gpv_pwd.setPasswordType(PasswordType.NUMBER);
                                    // The hint repeats whatever text the amount view holds;
                                    // "99.00" gives 支付99.00元.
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
                                            if ("2".equals(getIntent().getStringExtra("pay_status"))) {
                                                pay_status(psw);
                                            } else {
                                                yuezhifu(psw);
                                            }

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
                                            Intent intent = new Intent(baseContext, ZhiFuMiMaActivity.class);
                                            intent.putExtra("tag", "1");
                                            startActivity(intent);
                                        }
                                    });


                                }
                            };
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    // toggleSoftInput flips the keyboard's current state as the
                                    // dialog appears, so a hidden keyboard opens for the keypad.
                                    InputMethodManager imm = (InputMethodManager) baseContext.getSystemService(INPUT_METHOD_SERVICE);
                                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            });
                            dialog.show();
                        }
                        break;
                }
                break;

        }


    }

    /**
     * Pays an existing pending order named by the "id" extra. pay_pass is added only when
     * non-empty. On code "1", the switch handles tags 1, 2 and 3.
     */
    private void pay_status(String psw) {

        //商城待支付接口
        mRequest = NoHttp.createStringRequest(HttpIp.payWaitOrder, Const.POST);
        mRequest.add("id", getIntent().getStringExtra("id"));
        // tag goes as an int. The same field is read again to pick the branch when the response
        // arrives.
        mRequest.add("pay_type", tag);
        if (!TextUtils.isEmpty(psw)) {
            mRequest.add("pay_pass", psw);
        }

        getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
            @Override
            public void doWork(Coommt data, String code) {
                // Stores the parsed body for onFinally. If zhifu is still null when read there,
                // the exception is caught and no payment starts.
                zhifu = data;
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                // After super.onFinally, code "1" starts the chosen payment and code "0" shows the
                // server message. Any other code does nothing here.
                super.onFinally(obj, code, isNetSucceed);
                try {
                    if ("1".equals(code)) {
                        // For balance payment the server message is the only feedback before
                        // zhifuok; the Alipay and WeChat branches show none here.
                        if (3 == tag) {
                            showtoa(obj.getString("msg"));
                        }

                        // tag is read now, not when the request was sent, so a row tapped in the
                        // meantime changes which branch runs.
                        switch (tag) {
                            case 1:


                                PayTool.getInstance().startPay(baseContext, new PayTool.PayCallback() {
                                    @Override
                                    public void doWork(String payResult) {
                                        // Only the result string "9000" counts as success and
                                        // leads to zhifuok via the handler. Any other value,
                                        // including null, shows the failure toast.
                                        if (TextUtils.equals("9000", payResult)) {
                                            handler.sendEmptyMessage(0);
                                        } else {
                                            handler.sendEmptyMessage(1);
                                        }
                                    }
                                }, zhifu.getData().getAlipay());
                                break;
                            case 2:
                                // Datas keeps the amount and PAYTYPE 1 in static fields that
                                // outlive this call. WeChat Pay's result is not handled in this
                                // class.
                                Datas.PRICE = getIntent().getStringExtra("qian");
                                Datas.PAYTYPE = 1;
                                WXPayTools.getInstance().WeixinPay(baseContext, zhifu.getData().getWechat());
                                break;
                            case 3:


                                zhifuok();

                                break;
                        }
                    }
                    if ("0".equals(code)) {
                        showtoa(obj.getString("msg"));
                    }
                } catch (Exception e) {
                    // Catches JSON errors and a null zhifu alike. The catch only prints, so the
                    // user sees no message from this listener.
                    e.printStackTrace();
                }

            }
        }, true);
    }

    /**
     * Posts a new shop purchase built from intent extras. It sends product, aid, score taken from
     * jifen, type taken from tag and user_remark taken from beizhu, plus pay_type and, when given,
     * pay_pass. The response is handled the same way as in pay_status.
     */
    private void yuezhifu(String psw) {


        //商城购买支付接口
        mRequest = NoHttp.createStringRequest(HttpIp.payShop, Const.POST);
        mRequest.add("product", getIntent().getStringExtra("product"));
        // A missing or empty aid is sent as the number 0 rather than as an empty value.
        if (TextUtils.isEmpty(getIntent().getStringExtra("aid"))) {
            mRequest.add("aid", 0);
        } else {
            mRequest.add("aid", getIntent().getStringExtra("aid"));
        }
        mRequest.add("score", getIntent().getStringExtra("jifen"));
        mRequest.add("type", getIntent().getStringExtra("tag"));
        mRequest.add("user_remark", getIntent().getStringExtra("beizhu"));
        mRequest.add("pay_type", tag);
        if (!TextUtils.isEmpty(psw)) {
            mRequest.add("pay_pass", psw);
        }

        getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
            @Override
            public void doWork(Coommt data, String code) {
                zhifu = data;
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                try {
                    if ("1".equals(code)) {
                        if (3 == tag) {
                            showtoa(obj.getString("msg"));
                        }

                        switch (tag) {
                            case 1:


                                PayTool.getInstance().startPay(baseContext, new PayTool.PayCallback() {
                                    @Override
                                    public void doWork(String payResult) {
                                        if (TextUtils.equals("9000", payResult)) {
                                            handler.sendEmptyMessage(0);
                                        } else {
                                            handler.sendEmptyMessage(1);
                                        }
                                    }
                                }, zhifu.getData().getAlipay());
                                break;
                            case 2:
                                Datas.PRICE = getIntent().getStringExtra("qian");
                                Datas.PAYTYPE = 1;
                                WXPayTools.getInstance().WeixinPay(baseContext, zhifu.getData().getWechat());
                                break;
                            case 3:


                                zhifuok();

                                break;
                        }
                    }
                    if ("0".equals(code)) {
                        showtoa(obj.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, true);
    }

    //支付宝支付结果回调
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is created with the activity, on that thread's looper, so the Alipay
            // callback's result is handled there. 0 means success and 1 failure; other values are
            // ignored.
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

    public void zhifuok() {

        // Opens the success screen with tag "2", the amount, and jifen, which is the amount
        // divided by 10 and truncated: qian "125.5" gives 12.55, sent as "12". A missing or
        // non-numeric qian throws here before anything starts.
        startActivity(new Intent(baseContext, FuKuanOkActivity.class)
                .putExtra("tag", "2")
                .putExtra("qian", getIntent().getStringExtra("qian"))
                .putExtra("jifen", "" + (int) (Double.parseDouble(getIntent().getStringExtra("qian")) / 10)));
        // Closes this screen and, if Datas.gouwuactivity is set, that activity too, so back
        // navigation skips both.
        finish();
        if (null != Datas.gouwuactivity) {
            Datas.gouwuactivity.finish();
        }

    }
}
