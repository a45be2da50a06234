/*
 * Shows the score summary after a test and offers a retake or an answer review. onCreate reads the
 * result object from the "info" extra and fills each label, with gettime turning the elapsed
 * seconds into an hh:mm:ss string. onClick reads the remaining extras that the launching screen
 * supplied and passes them on to the next screen.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.ZuoTiJieGuo;

/**
 * 描述:考试结束后的测试结果页面
 */
public class CeShiJieGuoActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_defen)
    TextView tvDefen;
    @Bind(R.id.tv_zongfen)
    TextView tvZongfen;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_zongtime)
    TextView tvZongtime;
    @Bind(R.id.tv_zhengquelv)
    TextView tvZhengquelv;
    @Bind(R.id.tv_zongnum)
    TextView tvZongnum;
    @Bind(R.id.tv_zhengque)
    TextView tvZhengque;
    @Bind(R.id.tv_cuowu)
    TextView tvCuowu;

    /**
     * Set once in onCreate from the launching intent and read only there.
     */
    ZuoTiJieGuo info;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ce_shi_jie_guo);
        ButterKnife.bind(this);
        changeTitle("测试结果");
        // The caller must put a ZuoTiJieGuo under "info", because every label below dereferences
        // it.
        info = (ZuoTiJieGuo) getIntent().getSerializableExtra("info");
        tvName.setText(info.getData().getTitle());

            tvZongfen.setText("考试得分(" + info.getData().getTotal_question_score() + ")");

        // The time limit label is fixed text and is not taken from the result data.
        tvZongtime.setText("答题时间(02:00:00)");
        tvDefen.setText(info.getData().getTotal_test_score());
        tvZhengquelv.setText(info.getData().getRight_rate()+"%");
        tvZongnum.setText("总题数：" + info.getData().getTotal_question_num());
        tvZhengque.setText("正确：" + info.getData().getRight_question_num());
        tvCuowu.setText("错误：" + info.getData().getWrong_question_num());
        // Total test time arrives as a string of whole seconds, which gettime formats.
        tvTime.setText(gettime(info.getData().getTotal_test_time()));
    }

    /**
     * Splits seconds into zero-padded hours, minutes and seconds; for 3725 it gives 3725/3600=1 as
     * "01:", 125/60=2 as "02:" and 125%60=5 as "05", so "01:02:05". Hours of 100 or more print
     * unpadded, and a non-numeric string makes parseInt throw NumberFormatException.
     */
    public String gettime(String seconds) {
        int hms = Integer.parseInt(seconds);
        StringBuffer time = new StringBuffer();
        time.append(hms / 3600 < 10 ? "0" + hms / 3600 + ":" : hms / 3600 + ":");
        time.append(hms % 3600 / 60 < 10 ? "0" + hms % 3600 / 60 + ":" :hms % 3600 / 60 + ":");
        time.append(hms % 3600 % 60 < 10 ? "0" + hms % 3600 % 60 :  hms % 3600 % 60+"");
        return time.toString();
    }

    @Override
    @OnClick({R.id.bt_jiexi, R.id.bt_chongce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_jiexi:
                Intent intent = new Intent(baseContext, DaAnJieXiActivity.class);
                Bundle mBundles = new Bundle();
                // The question list under "ti" is passed on unchanged so the analysis screen can
                // show the same questions.
                mBundles.putSerializable("ti", getIntent().getSerializableExtra("ti"));
                intent.putExtras(mBundles);
                startActivity(intent);
                break;
            case R.id.bt_chongce:
                // tijiaotype "1" means a normal quiz, so its id, type, count, question type and
                // subject go back to ShiTiActivity; any other value restarts wrong-question
                // practice for the same question type.
                if ("1".equals(getIntent().getStringExtra("tijiaotype"))) {
                    startActivity(new Intent(baseContext, ShiTiActivity.class)
                            .putExtra("id", getIntent().getStringExtra("id"))
                            .putExtra("type", getIntent().getStringExtra("type"))
                            .putExtra("question_num", getIntent().getStringExtra("question_num"))
                            .putExtra("question_type", getIntent().getStringExtra("question_type"))
                            .putExtra("tag", "1")
                            .putExtra("subject_id", getIntent().getStringExtra("subject_id"))
                    );
                    // The result screen closes, so pressing back from the retake does not return
                    // to these old scores.
                    finish();
                } else {
                    startActivity(new Intent(baseContext, CuoTiZuoTiActivity.class)
                            .putExtra("question_type", getIntent().getStringExtra("question_type"))
                            .putExtra("tag", "1")
                    );
                    finish();
                }
                break;
        }
    }
}
