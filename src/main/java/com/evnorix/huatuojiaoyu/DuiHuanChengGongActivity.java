/*
 * Shows the values passed in the Intent extras code, name, num and jifen, and handles three
 * buttons. One opens a RongIM customer-service chat, one finishes this activity, and one calls
 * finishAffinity, which also finishes the activities below it in the task.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.rong.imkit.RongIM;

public class DuiHuanChengGongActivity extends BaseActivity {
    @Bind(R.id.duihuan_code)
    TextView duihuanCode;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_jifen)
    TextView tvJifen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dui_huan_cheng_gong);
        ButterKnife.bind(this);
        changeTitle("确认订单");
        duihuanCode.setText("兑换码：" + getIntent().getStringExtra("code"));
        tvName.setText(getIntent().getStringExtra("name"));
        tvNum.setText(getIntent().getStringExtra("num"));
        // code and jifen are concatenated, so a missing extra appears as the text null; name and
        // num go straight to setText, so a missing extra shows as empty.
        tvJifen.setText(getIntent().getStringExtra("jifen")+"分");
    }

    @OnClick({R.id.tv_lianxikefu, R.id.btu_continue, R.id.btn_dh_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lianxikefu:
                RongIM.getInstance().startCustomerServiceChat(baseContext, "YOUR_CUSTOMER_SERVICE_ID", "客服", null);

                break;
            case R.id.btu_continue:
                finish();
                break;
            case R.id.btn_dh_back:
                finishAffinity();
                break;
        }
    }
}
