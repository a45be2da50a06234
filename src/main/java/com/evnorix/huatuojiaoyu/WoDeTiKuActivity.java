/*
 * A menu screen whose two entries open the wrong-question set and the practice records. It does
 * not finish, so back from either returns here.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.view.View;

/** My question bank: entries to the wrong-question set and the practice records. */
public class WoDeTiKuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_ti_ku);
        changeTitle("我的题库");
        findViewById(R.id.tv_tiku_cuotiji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(CuoTiJiActivity.class);
            }
        });
        findViewById(R.id.tv_tiku_zuotijilu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ZuoTiJiLuActivity.class);
            }
        });
    }
}
