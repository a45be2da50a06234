/*
 * Shows a paged list of either messages or announcements, chosen by the intent's "tag" extra,
 * which also fixes the request URL. Each getdata call posts the current page number. A success
 * response appends rows and advances the page, and onFinally clears the loading flags and toggles
 * the empty panel. Pull-to-refresh resets to page 1, which clears the list first. Scrolling near
 * the bottom requests the next page, guarded by isLoadingMore so only one load-more request is
 * pending. The inner adapter renders rows from the same list object the activity fills.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.model.GongGaoM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 消息/公告列表
 */
public class XiaoXiActivity extends BaseActivity {

    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    private LinearLayoutManager linearLayoutManager;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    /**
     * Next page to request; it starts at 1 and only grows after a successful response, so a failed
     * page is requested again next time.
     */
    private int pager = 1;
    /**
     * Set by the scroll listener and cleared in onFinally, so repeated scroll events fire only one
     * load-more request at a time.
     */
    private boolean isLoadingMore = false;
    private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        // The intent must carry tag "1" or "2"; any other value leaves url unset.
        switch (getIntent().getStringExtra("tag")) {
            case "1"://消息中心
                changeTitle("我的消息");
                url = HttpIp.messageList;
                break;
            case "2"://公告中心
                changeTitle("我的公告");
                url = HttpIp.message;
                break;
        }
        // init must run before getdata, because getdata notifies the adapter that init creates.
        init();
        getdata(false);
    }

    XiaoXiAdapter adapter;

    private void init() {
        linearLayoutManager = new LinearLayoutManager(baseContext);
        mrecycle.setLayoutManager(linearLayoutManager);
        mrecycle.setItemAnimator(new DefaultItemAnimator());

        srlShoucang.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes getdata clear the current rows before the first page
                // arrives again.
                pager = 1;
                getdata(false);
            }
        });
        // Shows the spinner for the initial load; onFinally hides it.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Triggers when the last visible row is within two of the end while scrolling
                // down. With 20 rows and row 18 visible, 18 >= 18 and dy > 0 holds, so the next
                // page is requested.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        adapter = new XiaoXiAdapter(baseContext, R.layout.item_xiaoxi, datas);
        mrecycle.setAdapter(adapter);
    }

    private void getdata(boolean isRefresh) {
        // Page 1 means a fresh load, so old rows are dropped and the list is redrawn empty before
        // the response arrives.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(url, Const.POST);
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<GongGaoM>(this, true, GongGaoM.class) {
            @Override
            public void doWork(GongGaoM data, String code) {
                // Only code "1" counts as success; any other code leaves the rows and the page
                // number unchanged.
                if ("1".equals(data.getCode())) {
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Runs after the request ends, on success or on failure, so the load-more guard
                // and the spinner never stay stuck.
                isLoadingMore = false;
                srlShoucang.setRefreshing(false);
                // The empty panel shows only when no rows are held after the request, for example
                // when page 1 fails.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);

                }
            }
        }, false);
    }

    public class XiaoXiAdapter extends CommonAdapter<GongGaoM.DataBean.DataBea> {
        /**
         * Assigned the activity's list in the constructor, so the adapter and the activity share
         * one ArrayList.
         */
        private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();

        public XiaoXiAdapter(Context context, int layoutId, ArrayList<GongGaoM.DataBean.DataBea> datas) {
            super(context, layoutId, datas);
            this.datas = datas;
        }


        @Override
        public void convert(ViewHolder holder, final GongGaoM.DataBean.DataBea item, int position) {
            TextView content = holder.getView(R.id.tv_content);
            TextView titile = holder.getView(R.id.tv_titile);
            titile.setText(item.getTitle());
            holder.setText(R.id.tv_time, item.getCreate_time());
            // Messages ("1") show their content text, while announcements ("2") hide it and show
            // only the title and time.
            switch (getIntent().getStringExtra("tag")) {
                case "1":
                    content.setVisibility(View.VISIBLE);
                    content.setText(item.getContent());
                    break;
                case "2":
                    content.setVisibility(View.GONE);
                    break;
            }

            // Only announcement rows are clickable. Each opens WebViewActivity with tag "101" and
            // the row's id.
            if ("2".equals(getIntent().getStringExtra("tag"))) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(baseContext, WebViewActivity.class).putExtra("tag", "101").putExtra("id", item.getId()));
                    }
                });
            }
        }


    }


}
