/*
 * Shows the user's shipping addresses loaded from the address-list endpoint, and lets the user
 * add, edit or pick one. onCreate binds views, builds the list and adapter in init, then calls
 * getdata. getdata runs again on every pull-to-refresh and in onRestart, so coming back from the
 * add or edit screen reloads the list. The activity and DiZhiAdapter share one ArrayList, so
 * refilling it and calling notifyDataSetChanged redraws the rows. When the activity was started
 * with extra tag equal to "1", tapping a row finishes it with that address as the result.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.AddM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyAddActivity extends BaseActivity {
    private LinearLayoutManager linearLayoutManager;
    /**
     * Passed by reference to the adapter, then cleared and refilled on each load rather than
     * replaced.
     */
    private ArrayList<AddM.DataBean.ListBean> datas = new ArrayList<>();
    DiZhiAdapter adapter;
    @Bind(R.id.lv_dizhi)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_shoucang)
    SwipeRefreshLayout srlShoucang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add);
        ButterKnife.bind(this);
        changeTitle("收货地址");
        // init must run before getdata, because getdata calls notifyDataSetChanged on the adapter
        // that init creates.
        init();
        getdata(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the user comes back from another activity, such as the add or edit
        // screen started from here.
        getdata(false);
    }

    private void init() {
        linearLayoutManager = new LinearLayoutManager(baseContext);
        mrecycle.setLayoutManager(linearLayoutManager);
        mrecycle.setItemAnimator(new DefaultItemAnimator());
        srlShoucang.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getdata(false);
            }
        });
        // Shows the spinner for the first load; the request's onFinally turns it off.
        srlShoucang.setRefreshing(true);
        adapter = new DiZhiAdapter(baseContext, R.layout.item_dizhi, datas);
        mrecycle.setAdapter(adapter);
    }

    private void getdata(final boolean isshow) {
        // Clearing first means a response without code "1" leaves an empty list and the
        // empty-state layout, not stale rows.
        datas.clear();
        adapter.notifyDataSetChanged();
        mRequest = NoHttp.createStringRequest(HttpIp.addressList, Const.POST);
        getRequest(new CustomHttpListener<AddM>(this, true, AddM.class) {
            @Override
            public void doWork(AddM dizhi, String code) {
                // Rows are added only for response code "1"; any other code keeps the list empty.
                if ("1".equals(dizhi.getCode())) {
                    datas.addAll(dizhi.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isNetSucceed) {
                super.onFinally(jsonObject, code, isNetSucceed);
                // Stops the spinner started by init or by a pull, then sets the empty view from
                // the final list size: zero rows shows llScwu, one or more hides it.
                srlShoucang.setRefreshing(false);
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, false);
    }


    @OnClick(R.id.tv_add)
    public void onClick() {
        startActivity(new Intent(baseContext, XinZengAddActivity.class));
    }

    /**
     * Non-static inner class, so row clicks can read the activity's intent and call its setResult
     * and finish.
     */
    public class DiZhiAdapter extends CommonAdapter<AddM.DataBean.ListBean> {
        private ArrayList<AddM.DataBean.ListBean> datas = new ArrayList<>();
        Context mContext;

        public DiZhiAdapter(Context context, int layoutId, ArrayList<AddM.DataBean.ListBean> data) {
            super(context, layoutId, data);
            datas = data;
            mContext = context;
        }

        @Override
        public void convert(ViewHolder holder, final AddM.DataBean.ListBean item, int position) {
            holder.setText(R.id.tv_dizhiname, "收件人：" + item.getAddress_name() + "       " + item.getAddress_tel());
            // The parts are joined with no separators and without the province, e.g. city "A市",
            // area "B区", address "1号" gives "收货地址：A市B区1号".
            holder.setText(R.id.tv_dizhi, "收货地址：" + item.getCity_name() + item.getArea_name() + item.getAddress());
            holder.getView(R.id.img_bianji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Editing passes every field, province and default flag included, plus the
                    // record id, to the same screen used for adding.
                    mContext.startActivity(
                            new Intent(mContext, XinZengAddActivity.class)
                                    .putExtra("id", item.getId())
                                    .putExtra("name", item.getAddress_name())
                                    .putExtra("tel", item.getAddress_tel())
                                    .putExtra("sheng", item.getProvince_name())
                                    .putExtra("shi", item.getCity_name())
                                    .putExtra("qu", item.getArea_name())
                                    .putExtra("add", item.getAddress())
                                    .putExtra("moren", item.getIs_default())
                    );
                }
            });
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When opened for picking ("tag" == "1"), return the chosen address to the caller
                    if ("1".equals(getIntent().getStringExtra("tag"))) {
                        Intent intent = new Intent();
                        // The result carries the phone under "dianhua", not the "tel" key used for
                        // editing, and "add" holds the combined city, area and street text without
                        // the province.
                        intent.putExtra("id", item.getId());
                        intent.putExtra("name", item.getAddress_name());
                        intent.putExtra("dianhua", item.getAddress_tel());
                        intent.putExtra("add", item.getCity_name() + item.getArea_name() + item.getAddress());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
    }
}
