/*
 * Shows the detail of one ledger entry. onCreate inflates the layout, binds the six TextViews and
 * fills each one from a string extra of the Intent that launched the activity.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class TiXianInfoActivity extends BaseActivity {

    @Bind(R.id.tv_leixing)
    TextView tvLeixing;
    @Bind(R.id.tv_zhichu)
    TextView tvZhichu;
    @Bind(R.id.tv_xiaofei)
    TextView tvXiaofei;
    @Bind(R.id.tv_zhifu)
    TextView tvZhifu;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_yue)
    TextView tvYue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_info);
        // The bind has to follow setContentView because the views are looked up in the inflated
        // layout; until then every field is null.
        ButterKnife.bind(this);
        changeTitle("明细详情");
        // getStringExtra returns null for a missing key, and TextView.setText treats null as empty
        // text.
        tvLeixing.setText(getIntent().getStringExtra("leixing"));
        tvZhichu.setText(getIntent().getStringExtra("zhichu"));
        tvXiaofei.setText(getIntent().getStringExtra("xiaofei"));
        tvZhifu.setText(getIntent().getStringExtra("zhifu"));
        tvTime.setText(getIntent().getStringExtra("time"));
        tvYue.setText(getIntent().getStringExtra("yue"));


    }
}
