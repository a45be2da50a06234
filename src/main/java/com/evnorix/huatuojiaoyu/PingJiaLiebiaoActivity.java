/*
 * Lists the reviews for the source named by the Intent's id and type extras, page by page, in a
 * RecyclerView with pull-to-refresh and load-more on scroll. pager names the next page to fetch.
 * getdata clears the list when pager is 1, then appends each successful page to datas and advances
 * pager. onFinally stops the spinner, releases the load-more guard and toggles the empty-state
 * view. init must run before the first getdata, because getdata notifies the adapter that init
 * creates.
 */
package com.evnorix.huatuojiaoyu;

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
import butterknife.OnClick;

import com.evnorix.adapter.PingJiaAdapter;
import com.evnorix.model.PingJiaListM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 评价列表
 */

public class PingJiaLiebiaoActivity extends BaseActivity {

    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page number to request. Pull-to-refresh resets it to 1, and it advances only after a
     * successful response, so a failed page is requested again next time.
     */
    private int pager = 1;
    /**
     * Set when a scroll triggers a load; it keeps further scroll events from starting another
     * request until onFinally clears it.
     */
    private boolean isLoadingMore = false;
    PingJiaAdapter adapter;
    private ArrayList<PingJiaListM.DataBean.DataBea> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        changeTitle("评价列表");
        tvTitleRight.setText("写评价");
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
        // Shows the refresh spinner for the first load, started from onCreate; onFinally hides it.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads more when scrolling down brings the last or second-to-last item into view:
                // with 10 items, a last visible position of 8 or 9 qualifies. The dy check keeps a
                // layout pass without downward scrolling from triggering a load.
                if (lastVisibleItem >= totalItemCount - 2 && dy > 0) {
                    if (isLoadingMore) {
                        return;
                    }
                    isLoadingMore = true;
                    getdata(false);
                }
            }
        });
        adapter = new PingJiaAdapter(baseContext, R.layout.item_pingjia, datas);
        mrecycle.setAdapter(adapter);
    }

    private void getdata(boolean isshow) {
        // A first-page request starts from an empty list, so a refresh replaces the old items
        // rather than appending to them.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.shop_comments, Const.POST);
        mRequest.add("source_id", getIntent().getStringExtra("id"));
        mRequest.add("type", getIntent().getStringExtra("type"));
        mRequest.add("page", pager);

        getRequest(new CustomHttpListener<PingJiaListM>(this, true, PingJiaListM.class) {


            @Override
            public void doWork(PingJiaListM data, String code) {
                if ("1".equals(data.getCode())) {
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNetSucceed) {
                super.onFinally(jo, code, isNetSucceed);
                srlShoucang.setRefreshing(false);
                isLoadingMore = false;
                // The empty-state view shows whenever the list is still empty after a request
                // finishes, including after a failed first page.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, false);
    }

    @OnClick(R.id.tv_title_right)
    public void onClick() {
        // Only the id extra is forwarded to the review-writing screen; the type extra is not.
        startActivity(new Intent(baseContext, FaBuPingJiaActivity.class).putExtra("id", getIntent().getStringExtra
              ("id")));
    }
}
