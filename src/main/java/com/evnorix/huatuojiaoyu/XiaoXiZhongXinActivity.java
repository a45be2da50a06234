/*
 * Hub screen with two entries, messages and announcements. It fills message previews and badge
 * icons from stored preference strings, then opens XiaoXiActivity with tag "1" or "2" for the
 * tapped row.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.MyView.CircleImageView;
import com.evnorix.utils.PreferencesUtils;

/**
 * 消息中心
 */
public class XiaoXiZhongXinActivity extends BaseActivity {
    @Bind(R.id.tv_xiaoxi_time)
    TextView tvXiaoxiTime;
    @Bind(R.id.tv_xiaoxi_content)
    TextView tvXiaoxiContent;

    @Bind(R.id.img_hd)
    CircleImageView imgHd;

    @Bind(R.id.img_hd2)
    CircleImageView imgHd2;

    @Bind(R.id.tv_xiaoxi_time2)
    TextView tvXiaoxiTime2;
    @Bind(R.id.tv_xiaoxi_content2)
    TextView tvXiaoxiContent2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi_zhong_xin);
        ButterKnife.bind(this);
        changeTitle("消息中心");
        // A non-empty "unread_message" both fills the second row's text and shows its badge below;
        // an empty or missing value leaves the layout defaults.
        if(!TextUtils.isEmpty(PreferencesUtils.getString(baseContext, "unread_message"))){
            tvXiaoxiContent2.setText(PreferencesUtils.getString(baseContext, "unread_message"));
        }
        // "push_msg" drives the first row's text and badge in the same way, but nothing on this
        // screen ever clears it.
        if(!TextUtils.isEmpty(PreferencesUtils.getString(baseContext, "push_msg"))){
            tvXiaoxiContent.setText(PreferencesUtils.getString(baseContext, "push_msg"));
        }
        if(!TextUtils.isEmpty(PreferencesUtils.getString(baseContext, "push_msg"))){
            imgHd.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(PreferencesUtils.getString(baseContext, "unread_message"))){
            imgHd2.setVisibility(View.VISIBLE);
        }

    }

    @Override
    @OnClick({R.id.ll_gonggao, R.id.ll_xiaoxi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xiaoxi:
                // Clearing the stored value before opening the list means the next creation of
                // this screen hides the second badge and keeps the default text.
                PreferencesUtils.putString(baseContext, "unread_message", "");
                startActivity(new Intent(baseContext, XiaoXiActivity.class).putExtra("tag", "1"));
                break;
            case R.id.ll_gonggao:
                startActivity(new Intent(baseContext, XiaoXiActivity.class).putExtra("tag", "2"));
                break;
        }
    }
}
