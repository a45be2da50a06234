/*
 * Shows team commission figures. onCreate binds views and calls DataComment.gettixian, and each
 * onResume reloads the team data and sets the running total from a stored preference. getdata
 * posts to the team endpoint and, on code "1", fills the count and amount fields; onClick closes
 * this screen or opens the related ones.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.Coommt;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

/**
 * 我的佣金
 */
public class WoDeYongJinActivity extends BaseActivity {

    @Bind(R.id.tv_yongjin)
    TextView tvYongjin;
    @Bind(R.id.tv_tuanduinum)
    TextView tvTuanduinum;
    @Bind(R.id.tv_erjiqian)
    TextView tvErjiqian;
    @Bind(R.id.tv_erjirennum)
    TextView tvErjirennum;
    @Bind(R.id.tv_sanjiqian)
    TextView tvSanjiqian;
    @Bind(R.id.tv_sanjirennum)
    TextView tvSanjirennum;
    @Bind(R.id.tv_leiji)
    TextView tvleiji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_yong_jin);
        ButterKnife.bind(this);

        initSystemBar();

        DataComment.gettixian(baseContext);
    }

    @Override
    protected void onResume() {
        // Reloading in onResume rather than onCreate refreshes the figures each time the user
        // comes back from a screen opened here.
        super.onResume();
        getdata();
        // The total comes from the total_commission preference, not from the team reply, so it
        // shows whatever value was last stored there.
        tvleiji.setText("累计佣金(" + PreferencesUtils.getString(baseContext, "total_commission") + "元)");
    }

    @OnClick({R.id.img_title_back, R.id.tv_title_right, R.id.tv_tixian, R.id.ll_tuandui, R.id.tv_wodexueyuan, R.id.bt_fenxiang})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                StartActivity(ZhangHuMingXiActivity.class);
                break;
            case R.id.tv_tixian:
                StartActivity(TiXianActivity.class);
                break;
            // Both ll_tuandui and tv_wodexueyuan open WoDeXueYuanActivity.
            case R.id.ll_tuandui:
                StartActivity(WoDeXueYuanActivity.class);
                break;
            case R.id.tv_wodexueyuan:
                StartActivity(WoDeXueYuanActivity.class);
                break;
            case R.id.bt_fenxiang:
                StartActivity(ShareActivity.class);
                break;
        }
    }

    /**
     * Sends no parameters. On code "1", tvYongjin shows the stored account preference and the
     * other five fields show the reply's counts and amounts, with the two referrer counts wrapped
     * in label text. Other codes leave the fields unchanged.
     */
    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.team, Const.POST);
        getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
            @Override
            public void doWork(Coommt data, String code) {
                if ("1".equals(data.getCode())) {
                    tvYongjin.setText(PreferencesUtils.getString(baseContext, "account"));
                    tvTuanduinum.setText(data.getData().getUser_num());
                    tvErjiqian.setText(data.getData().getSub_user_amount());
                    tvErjirennum.setText("推荐人：" + data.getData().getSub_user_num() + "人");
                    tvSanjiqian.setText(data.getData().getSub_sub_user_amount());
                    tvSanjirennum.setText("推荐人：" + data.getData().getSub_sub_user_num() + "人");

                }

            }
        }, false);

    }
}
