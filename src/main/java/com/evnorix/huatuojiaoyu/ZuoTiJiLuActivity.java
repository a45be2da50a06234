/*
 * Shows the user's practice records as a paged list. onCreate sets up the list and loads page 1.
 * Pull-to-refresh resets pager to 1, and scrolling near the bottom asks for the next page. getdata
 * clears the list when pager is 1, posts the page number, then appends the results and advances
 * pager on code "1". onFinally stops the spinner, clears the loading flag and shows the
 * empty-state layout whenever the list is empty.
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

import com.evnorix.adapter.ZuotijiluAdapter;
import com.evnorix.model.GongGaoM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 作题记录
 */
public class ZuoTiJiLuActivity extends BaseActivity {

    /**
     * Next page to request; it starts at 1 and advances only after a successful response, so a
     * failed page is requested again with the same number.
     */
    private int pager = 1;
    /**
     * Blocks further scroll-triggered requests until onFinally clears it.
     */
    private boolean isLoadingMore = false;
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    ZuotijiluAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        changeTitle("做题记录");
        // init must come first because getdata calls adapter.notifyDataSetChanged, and the adapter
        // is created in init.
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
        // Shows the spinner during the first load; onFinally turns it off.
        srlShoucang.setRefreshing(true);

        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();//RecyclerView的总条数
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();//最后一个可见的item位置
                // With 20 items, a last visible position of 18 meets 18 >= 20 - 2, so a downward
                // scroll loads more.
                if (lastVisibleItem >= total - 2 && dy > 0) { // 剩下2个item时自动加载
                    // dy>0 表示向下滑动
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        adapter = new ZuotijiluAdapter(baseContext, R.layout.item_zuotijilu, datas, 1);
        mrecycle.setAdapter(adapter);


    }

    private void getdata(boolean iss) {
        if (pager == 1) {
            // Clearing before the request leaves the list empty until the response arrives.
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.paper_list, Const.POST);
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<GongGaoM>(this, true, GongGaoM.class) {
            @Override
            public void doWork(GongGaoM data, String code) {
                if ("1".equals(data.getCode())) {
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                // The spinner and loading flag are reset here rather than in doWork, which handles
                // only code "1".
                super.onFinally(obj, code, isNetSucceed);
                srlShoucang.setRefreshing(false);
                isLoadingMore = false;
                // The empty-state layout is shown only when no records are held after a request
                // finishes.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, false);
    }
}
