/*
 * Shows a paged list from the team_list endpoint in a single XueYuanAdapter. onCreate binds views,
 * and init sets up the list, the refresh and scroll triggers and the adapter before the first page
 * loads. Every later load also goes through getdata, which appends a successful reply's rows to
 * datas and advances pager. When a request ends, the spinner and load-more flag are reset, and
 * llScwu shows only if the list is empty.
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

import com.evnorix.adapter.XueYuanAdapter;
import com.evnorix.model.TeamListM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我的学员
 */
public class WoDeXueYuanActivity extends BaseActivity {

    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;

    /**
     * Next page to request: reset to 1 by refresh, raised by one after each reply with code "1".
     */
    private int pager = 1;
    private LinearLayoutManager linearLayoutManager;
    private boolean isLoadingMore = false;//是否正在加载数据
    private ArrayList<TeamListM.DataBean.DataBe> datas = new ArrayList<>();
    XueYuanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_xue_yuan);
        ButterKnife.bind(this);
        changeTitle("我的学员");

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
                int total = linearLayoutManager.getItemCount();//获取总共条目的总数
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();//获取最后一个可见的itemPosition
                // Example: with 50 rows loaded (positions 0–49), a downward scroll showing
                // position 48 or later starts the next page. isLoadingMore blocks a second one
                // until the first ends.
                if (lastVisibleItem >= total - 2 && dy > 0) { //是否触发上拉加载
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }

                }
            }
        });
        // Attached before the first getdata so its page-1 notify has an adapter to act on and rows
        // show as they arrive.
        adapter = new XueYuanAdapter(baseContext, R.layout.item_xueyuan, datas);
        mrecycle.setAdapter(adapter);

    }

    private void getdata(final boolean isShowProgress) {
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.team_list, Const.POST);
        mRequest.add("per_page", "50");
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<TeamListM>(this, true, TeamListM.class) {
            @Override
            public void doWork(TeamListM data, String code) {
                // Rows are appended, not replaced. Page 1 starts from the list cleared before the
                // request, so a refresh does not duplicate rows; a failed reply leaves pager
                // unchanged so the same page is asked for again.
                if ("1".equals(data.getCode())) {
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Clears the load-more guard and the refresh spinner when the request ends, then
                // toggles the empty view on the size of datas.
                if (isLoadingMore == true) {
                    isLoadingMore = false;
                }
                srlShoucang.setRefreshing(false);
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, false);

    }

}
