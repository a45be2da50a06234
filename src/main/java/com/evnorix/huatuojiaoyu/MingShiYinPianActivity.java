/*
 * Shows a paged list of articles for one category, chosen by the "tag" extra, from HttpIp.article,
 * optionally filtered by the "id" and "title" extras. pager holds the next page to request, and
 * isLoadingMore blocks overlapping scroll loads. Pull-to-refresh sets pager back to 1 so getdata
 * clears the list, and each successful answer for the current page appends its items and advances
 * pager. The empty view appears whenever a load ends with no items.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.adapter.MingShiAdapter;
import com.evnorix.model.GongGaoM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

public class MingShiYinPianActivity extends BaseActivity {


    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;

    /**
     * Next page to fetch, starting at 1; a value of 1 means the next load replaces the list.
     */
    private int pager = 1;
    private boolean isLoadingMore = false;
    MingShiAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();
    String cate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        // "1" selects teacher and "2" selects medicine. Any other tag leaves cate null, and a
        // missing extra makes the switch throw NullPointerException.
        switch (getIntent().getStringExtra("tag")) {
            case "1":
                changeTitle("名师介绍");
                cate="teacher";
                break;
            case "2":
                changeTitle("中药饮片");
                cate="medicine";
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
        // Shows the spinner for the first load, which onCreate starts right after init.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads ahead when the list is within two items of its end while scrolling down:
                // with 20 items, a last visible position of 18 triggers a load and 17 does not.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        // The adapter also receives the tag and id extras, and it shares the datas list that
        // getdata fills.
        adapter = new MingShiAdapter(baseContext, R.layout.item_mingshi, datas, getIntent().getStringExtra("tag"), getIntent().getStringExtra("id"));
        mrecycle.setAdapter(adapter);
    }

    private void getdata(boolean b) {
        // On page 1 the list is emptied and the adapter notified before the request goes out, so a
        // refresh shows no stale rows.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.article, Const.POST);
        mRequest.add("cate", cate);
        mRequest.add("page", pager);
        // page keeps the page this request asked for, so the callback can compare it with pager
        // when the answer arrives.
        final int page = pager;
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            mRequest.add("medicine_cate_id", getIntent().getStringExtra("id"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            mRequest.add("title", getIntent().getStringExtra("title"));
        }
        getRequest(new CustomHttpListener<GongGaoM>(this, true, GongGaoM.class) {

            @Override
            public void doWork(GongGaoM data, String code) {
                if ("1".equals(data.getCode()) && page == pager) {
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    // The page advances only on code "1", so a failed load retries the same page; a
                    // page answered after a refresh (pager back at 1) is dropped.
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Stops the spinner and clears isLoadingMore so a later scroll can load again,
                // then toggles the empty view by list size.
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
