/*
 * Shows either a finished-test message with the stored score or an invitation with a start button,
 * choosing by the medicine_status preference. setdata() reads only preferences, so onResume calls
 * it at once to draw the cached values. When a user is logged in, it calls setdata() again after
 * the HttpIp.info request returns and Nonce.PutLogin has been given the InfoM data. Because this
 * runs in onResume, coming back from ShiTiActivity redraws the screen. The start button opens
 * ShiTiActivity with extras type "1" and tag "1".
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnorix.model.InfoM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

/**
 * TCM level test: shows the stored result (medicine_status "1" = taken), else offers to start the
 * test in ShiTiActivity (type "1"). The title bar's back leaves without testing.
 */
public class ZhongYiCeShiActivity extends BaseActivity {
    private TextView tvContent;
    private View btStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhong_yi_ce_shi);
        changeTitle("中医水平测试");
        tvContent = (TextView) findViewById(R.id.tv_ceshi_content);
        btStart = findViewById(R.id.bt_ceshi_start);
        btStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(baseContext, ShiTiActivity.class).putExtra("type", "1").putExtra("tag", "1"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drawing from the preferences before the request means the screen is filled while the
        // network call is still running.
        setdata();
        // The refresh is made only when the login preference is exactly 1; otherwise the cached
        // preferences alone decide what is shown.
        if (PreferencesUtils.getInt(baseContext, "login") == 1) {
            mRequest = NoHttp.createStringRequest(HttpIp.info, Const.POST);
            getRequest(new CustomHttpListener<InfoM>(this, true, InfoM.class) {
                @Override
                public void doWork(InfoM data, String code) {
                    Nonce.PutLogin(data, baseContext);
                    setdata();
                }
            }, false);
        }
    }

    private void setdata() {
        // A null or missing status fails this test and falls to the invitation branch.
        if ("1".equals(PreferencesUtils.getString(baseContext, "medicine_status"))) {
            // Example: medicine_score "80" gives 您已完成中医水平测试, a line break, then 得分：80分.
            tvContent.setText("您已完成中医水平测试\n得分：" + PreferencesUtils.getString(baseContext, "medicine_score") + "分");
            btStart.setVisibility(View.GONE);
        } else {
            tvContent.setText("测一测您的中医水平，首次测试可获得积分");
            btStart.setVisibility(View.VISIBLE);
        }
    }
}
