/*
 * Paper detail screen. onCreate posts the intent's "id" extra to paper_info. The callback stores
 * the reply in shiJuanInfoM and, when its code is "1", fills the title, full score, attempt count,
 * points, content and a type label chosen by paper_type. The bottom button reads shiJuanInfoM:
 * with permission "1" it opens ShiTiActivity for that id, otherwise QueRenDuiHuanActivity with the
 * id plus the points and title currently shown on screen.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.ShiJuanInfoM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

/**
 * 试卷信息
 */
public class ShiJuanInfoActivity extends BaseActivity {

    @Bind(R.id.tv_sttitle)
    TextView tvSttitle;
    @Bind(R.id.tv_leixing)
    TextView tvLeixing;
    @Bind(R.id.tv_manfen)
    TextView tvManfen;
    @Bind(R.id.tv_numss)
    TextView tvNum;
    @Bind(R.id.tv_suoxujifen)
    TextView tvSuoxujifen;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.bt_duihuan)
    Button btduihuan;
    /**
     * This is set only in getdata's callback; until then (or when the paper did not load) onClick
     * does nothing.
     */
    ShiJuanInfoM shiJuanInfoM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_juan_info);
        ButterKnife.bind(this);

        changeTitle("试卷详情");
        // Runs after bind because the response callback writes into the bound views.
        getdata();
    }



    @OnClick(R.id.bt_duihuan)
    public void onClick() {
        /**
         * 已有权限则直接进入考试，否则去兑换
         */
        if (shiJuanInfoM == null || shiJuanInfoM.getData() == null) return;
        // Calling equals on the literal keeps a null permission from throwing; null is treated as
        // "no permission".
        if("1".equals(shiJuanInfoM.getData().getPermission())){
            // The fixed extras type "2", tag "1" and an empty time are read by ShiTiActivity,
            // which decides what they mean.
            startActivity(new Intent(baseContext, ShiTiActivity.class)
                    .putExtra("id",getIntent().getStringExtra("id"))
                    .putExtra("type","2")
                    .putExtra("tag","1")
                    .putExtra("time","")
            );
        }else{
            startActivity(new Intent(baseContext, QueRenDuiHuanActivity.class)
                    .putExtra("id", getIntent().getStringExtra("id"))
                    .putExtra("jifen", tvSuoxujifen.getText().toString())
                    .putExtra("name", tvSttitle.getText().toString())
            );
        }
    }
    public void  getdata(){
        // mRequest and getRequest come from BaseActivity; the request sends the same "id" extra
        // that onClick later forwards.
        mRequest = NoHttp.createStringRequest(HttpIp.paper_info, Const.POST);
        mRequest.add("id",getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<ShiJuanInfoM>(this, true, ShiJuanInfoM.class) {
            @Override
            public void doWork(final ShiJuanInfoM data, String code) {
                // Stored before the code check, so onClick acts on the reply even when its code is
                // not "1".
                shiJuanInfoM=data;
                if ("1".equals(data.getCode())) {
                    tvSttitle.setText(data.getData().getTitle());
                    // For example, a total_question_score of "100" shows as "满分：100".
                    tvManfen.setText("满分："+data.getData().getTotal_question_score());
                    tvNum.setText("做过人数："+data.getData().getVisited_num());
                    tvSuoxujifen.setText(data.getData().getProduct_score());
                    tvContent.setText(data.getData().getContent());
                    if("1".equals(data.getData().getPermission()))
                        btduihuan.setText("开始测试");
                    // The switch on the String matches only "1" to "6"; any other value leaves
                    // tvLeixing unchanged, and a null paper_type throws NullPointerException.
                    switch (data.getData().getPaper_type()){
                        case "1":
                            tvLeixing.setText("类型：历年真题");
                            break;
                        case "2":
                            tvLeixing.setText("类型：模拟试题");
                            break;
                        case "3":
                            tvLeixing.setText("类型：临床答辩");
                            break;
                        case "4":
                            tvLeixing.setText("类型：中药材识别");
                            break;
                        case "5":
                            tvLeixing.setText("类型：技能操作");
                            break;
                        case "6":
                            tvLeixing.setText("类型：效果考核");
                            break;
                    }
                }
            }
        },true);
    }
}
