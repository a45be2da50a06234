/*
 * Shows a ranking screen: the stored rank text, headline lesson and question counts, and a list of
 * ranking records. onCreate builds an adapter over datas and calls getdata once, with no refresh
 * or reload path afterwards. getdata asks for one page of up to 50 records. On success the first
 * record fills the headline counters and all records fill the list, and onFinally shows the empty
 * layout when the list stays empty.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.MyView.MyListView;
import com.evnorix.model.FanKuiM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class PaiHangBangActivity extends BaseActivity {

    @Bind(R.id.tv_paiming)
    TextView tvPaiming;
    @Bind(R.id.tv_shipinnum)
    TextView tvShipinnum;
    @Bind(R.id.tv_zuotinum)
    TextView tvZuotinum;
    @Bind(R.id.list_paihangbang)
    MyListView listPaihangbang;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    private CommonAdapter adapter;
    private ArrayList<FanKuiM.DataBean.ListBean.DataBea> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_hang_bang);
        ButterKnife.bind(this);
        initSystemBar();

        // Fake bold draws the two headline numbers bold without a bold typeface.
        tvZuotinum.getPaint().setFakeBoldText(true);
        tvShipinnum.getPaint().setFakeBoldText(true);
        // The rank comes from a saved preference, not from this screen's request.
        tvPaiming.setText("本次排名" + PreferencesUtils.getString(baseContext, "paihangbang"));
        adapter = new CommonAdapter<FanKuiM.DataBean.ListBean.DataBea>(baseContext, R.layout.item_paihangbang, datas) {
            @Override
            public void convert(ViewHolder helper, FanKuiM.DataBean.ListBean.DataBea item, int position) {
                helper.setText(R.id.tv_ptime, item.getRank_date());
                helper.setText(R.id.tv_zuotishu, item.getQuestion_num());
                helper.setText(R.id.tv_pshipinnum, item.getLesson_num());
                helper.setText(R.id.tv_paiming, item.getRank_num());

            }
        };
        listPaihangbang.setAdapter(adapter);
        getdata();
    }

    public void getdata() {
        datas.clear();
        mRequest = NoHttp.createStringRequest(HttpIp.rank_list, Const.POST);
        // Only page 1 with 50 per page is asked for, so records after the first 50 are never
        // requested.
        mRequest.add("per_page", 50);
        mRequest.add("page", 1);
        getRequest(new CustomHttpListener<FanKuiM>(this, true, FanKuiM.class) {
            @Override
            public void doWork(FanKuiM rankM, String code) {
                if ("1".equals(rankM.getCode())) {
                    // Guards the get(0) calls below; with an empty list the counters keep their
                    // earlier text.
                    if (rankM.getData().getList().getData().size() != 0) {
                        tvShipinnum.setText(rankM.getData().getList().getData().get(0).getLesson_num());
                        tvZuotinum.setText(rankM.getData().getList().getData().get(0).getQuestion_num());
                    }
                    // The adapter holds this same datas list, so adding to it and notifying
                    // redraws the rows.
                    datas.addAll(rankM.getData().getList().getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isNetSucceed) {
                super.onFinally(jsonObject, code, isNetSucceed);
                // Zero records shows llScwu; any record hides it.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, true);
    }

    @OnClick(R.id.img_paihangbback)
    public void onClick() {
        finish();
    }
}
