/*
 * Searches knowledge points by the Intent's "key" extra and lists each result's title and content
 * in a paged, pull-to-refresh list. getdata posts the page and the keyword to HttpIp.learning. A
 * reply with code "1" for the page still wanted is appended to datas, which the inner adapter
 * shares, and advances pager. A refresh resets pager to 1, scrolling near the bottom loads the
 * next page, and isLoadingMore allows one scroll-triggered load at a time. Tapping a row opens
 * JiChuZhiShiActivity for that item.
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

import com.evnorix.model.KeJianShiPinM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

/***
 * 知识点搜索结果
 */
public class SearchResultZSDActivity extends BaseActivity {

    /**
     * The generated binder assigns these fields directly, so they must not be private.
     */
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    private LinearLayoutManager linearLayoutManager;
    private ZaiXianXueXiAdaptesr adapter;
    /**
     * Next page to request, starting at 1. It only moves on after a page returns code "1", so a
     * failed page is asked for again; a page that answers after a refresh reset it is dropped.
     */
    private int pager = 1;
    /**
     * Set just before a scroll-triggered load and cleared in onFinally, so a burst of scroll
     * events starts only one request.
     */
    private boolean isLoadingMore = false;

    /**
     * The adapter holds this same list, so appending here and calling notifyDataSetChanged updates
     * the screen.
     */
    public ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        changeTitle("知识点");
        init();
        // init must run first because getdata calls adapter.notifyDataSetChanged on page 1, and
        // adapter is only created in init.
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
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Triggers when one of the last two rows is visible while scrolling down. For
                // example, with 15 rows, a last visible position of 13 qualifies because 13 >= 15
                // - 2.
                if (lastVisibleItem >= total - 2 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    getdata(false);
                }
            }
        });
        adapter = new ZaiXianXueXiAdaptesr(baseContext, R.layout.item_zaixianxuexi, datas);
        mrecycle.setAdapter(adapter);
    }

    private void getdata(boolean isRefresh) {
        // Page 1 means a new search or a refresh, so the old rows are cleared before the request
        // is sent.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        // Captured for the reply. If a refresh has since set pager back to 1, an older reply for
        // page 2 fails page == pager and is skipped.
        final int page = pager;
        mRequest = NoHttp.createStringRequest(HttpIp.learning, Const.POST);
        mRequest.add("page", pager);
        mRequest.add("title", getIntent().getStringExtra("key"));
        getRequest(new CustomHttpListener<KeJianShiPinM>(this, true, KeJianShiPinM.class) {
            @Override

            public void doWork(KeJianShiPinM data, String code) {
                if ("1".equals(data.getCode()) && page == pager) {
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();

                    pager++;
                }
            }

            @Override

            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                srlShoucang.setRefreshing(false);
                // Clearing the flag lets the scroll listener request the next page.
                isLoadingMore = false;
                // The empty-state layout is shown only when no rows are held after this request.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, false);
    }

    /**
     * An inner class, so getIntent() inside it reads the activity's Intent, not a separate one.
     */
    public class ZaiXianXueXiAdaptesr extends CommonAdapter<KeJianShiPinM.DtaBean.DataBean> {
        Context mContext;
        private ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();

        public ZaiXianXueXiAdaptesr(Context context, int layoutId, ArrayList<KeJianShiPinM.DtaBean.DataBean> datas) {
            super(context, layoutId, datas);
            this.datas = datas;
            mContext = context;

        }

        @Override
        public void convert(ViewHolder holder, final KeJianShiPinM.DtaBean.DataBean item, int position) {
            holder.setText(R.id.tv_xuexi_title, item.getTitle());
            holder.setText(R.id.tv_xuexicontent, item.getContent());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                // The "title" extra is the search keyword from the activity's Intent, not the
                // item's own title; "id" identifies the tapped item.
                mContext.startActivity(new Intent(mContext,JiChuZhiShiActivity.class).putExtra("id",item.getId()).putExtra("title",getIntent().getStringExtra("key")));
                }
            });

        }
    }

}
