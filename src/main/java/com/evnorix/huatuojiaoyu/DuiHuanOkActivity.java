/*
 * Shows the name and points cost passed in. Its button opens ShiTiActivity for the same id with
 * fixed type, tag and time extras, then closes this screen.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/** Paper unlocked with points: shows extras "name" and "jifen" and starts the test of "id". */
public class DuiHuanOkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dui_huan_ok);
        changeTitle("兑换成功");
        ((TextView) findViewById(R.id.tv_duihuan_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_duihuan_jifen)).setText("消耗积分：" + getIntent().getStringExtra("jifen"));
        findViewById(R.id.bt_duihuan_kaishi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(baseContext, ShiTiActivity.class)
                        .putExtra("id", getIntent().getStringExtra("id"))
                        .putExtra("type", "2")
                        .putExtra("tag", "1")
                        .putExtra("time", ""));
                // Because this screen finishes, pressing back from the test does not return to
                // this confirmation.
                finish();
            }
        });
    }
}
