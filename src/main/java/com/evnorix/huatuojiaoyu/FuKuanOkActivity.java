/*
 * Only displays: the amount with a currency sign and the points earned are shown from the extras
 * as given, and the button just closes the screen.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/** Payment succeeded: amount "qian" and points earned "jifen" ("tag" 1 course, 2 shop order). */
public class FuKuanOkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fu_kuan_ok);
        changeTitle("支付成功");
        ((TextView) findViewById(R.id.tv_fukuan_qian)).setText("¥" + getIntent().getStringExtra("qian"));
        ((TextView) findViewById(R.id.tv_fukuan_jifen)).setText("获得积分：" + getIntent().getStringExtra("jifen"));
        findViewById(R.id.bt_fukuan_wancheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
