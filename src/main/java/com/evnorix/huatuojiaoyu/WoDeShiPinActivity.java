/*
 * Shows a paged video list from the myLesson endpoint with pull-to-refresh and load-more, titled
 * by the "tag" extra. onCreate binds views, sets the title, runs init to create the adapter and
 * listeners, then loads page 1. getdata sends only the page, appends rows on code "1" and advances
 * pager, and onFinally resets the spinner and the load-more guard and shows the empty view when no
 * rows are held.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.adapter.kejianshipinAdapter;
import com.evnorix.model.KeJianShiPinM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

public class WoDeShiPinActivity extends BaseActivity {


    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;

    private int pager = 1;
    private boolean isLoadingMore = false;
    private ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<KeJianShiPinM.DtaBean.DataBean>();
    private LinearLayoutManager linearLayoutManager;
    kejianshipinAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);

        // Tag "1" titles the screen "my videos" and "2" "video orders"; other values leave the
        // title unchanged, and a missing extra makes the String switch throw NullPointerException,
        // so callers must supply it.
        switch (getIntent().getStringExtra("tag")){
            case "1":
                changeTitle("我的视频");
                break;
            case "2":
                changeTitle("视频订单");
                break;
        }

        init();
        getdata(false);
    }


    private void init() {
        linearLayoutManager = new LinearLayoutManager(baseContext);
        mrecycle.setLayoutManager(linearLayoutManager);
        mrecycle.setItemAnimator(new DefaultItemAnimator());
        srlShoucang.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                getdata(false);
            }
        });
        srlShoucang.setRefreshing(true);


        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads more when the last visible row is within two of the end while scrolling
                // down: 10 rows and position 8 with dy > 0 qualifies; isLoadingMore keeps further
                // scrolls from adding requests.
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if ((lastVisibleItem >= total - 2) && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        // The adapter shares datas, so getdata's clear and addAll show up after
        // notifyDataSetChanged; 2 is passed as its last argument.
        adapter = new kejianshipinAdapter(baseContext, R.layout.item_kejianshipin, datas, 2);
        mrecycle.setAdapter(adapter);

    }

    private void getdata(boolean b) {
        // Page 1 replaces the list, so refreshing never appends duplicates of rows already held.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.myLesson,
                Const.POST);
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<KeJianShiPinM>(this, true, KeJianShiPinM.class) {
            @Override
            public void doWork(KeJianShiPinM data, String code) {
                if ("1".equals(data.getCode())) {
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    // Only an accepted reply advances pager, so a failed page is requested again
                    // on the next scroll.
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Stops the spinner and frees the load-more guard after the reply, then shows
                // llScwu only when the list is empty.
                srlShoucang.setRefreshing(false);
                isLoadingMore = false;
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, false);
    }
}
