/*
 * Shows a paged list of notices fetched by POST, adding each page to one list that backs the
 * RecyclerView adapter. The page counter pager drives the flow. Pull-to-refresh sets it to 1,
 * which makes getdata clear the list first. Each accepted response increments pager, so a scroll
 * near the bottom asks for the next page. isLoadingMore stops the scroll listener from starting
 * another request until onFinally clears it. onFinally also stops the spinner and shows or hides
 * the empty-state view.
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

import com.evnorix.adapter.GongGaoAdapter;
import com.evnorix.model.GongGaoM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

public class GongGaoXinXiActivity extends BaseActivity {

    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    private int pager = 1;
    private boolean isLoadingMore = false;
    GongGaoAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        changeTitle("公告信息");
        // init must run before getdata, because getdata calls notifyDataSetChanged on the adapter
        // that init creates.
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
        // Shows the spinner for the first load; onFinally turns it off.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                //如果没有正在请求加载数据并接近底部并且向下滑动,开始加载数据
                if (lastVisibleItem >= total - 2 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    getdata(false);
                }
            }
        });
        adapter = new GongGaoAdapter(baseContext, R.layout.item_gonggaoxinxi, datas);
        mrecycle.setAdapter(adapter);

    }

    private void getdata(final boolean refresh) {
        // Page 1 means a fresh load, so old rows are dropped and the adapter is told at once,
        // before the request returns.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.article, Const.POST);
        mRequest.add("cate", "notice");
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<GongGaoM>(this, true, GongGaoM.class) {
            @Override
            public void doWork(GongGaoM data, String code) {
                // Only code "1" adds items and advances pager. On any other code the page number
                // stays the same, so the next scroll asks for that page again.
                if ("1".equals(data.getCode())) {
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                srlShoucang.setRefreshing(false);
                // Lets the scroll listener start the next page request.
                isLoadingMore = false;
                // The empty-state view appears only when the list is still empty after the
                // response, for example when page 1 returns no notices.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, false);
    }

}
