/*
 * Shows a paged list of help articles, fetched by POST to HttpIp.article with cate "help" and a
 * page number. A swipe refresh resets the page to 1 and reloads. Scrolling down near the end
 * requests the next page. Each response with code "1" appends its rows and advances pager. The
 * refresh, scroll and response paths share pager, isLoadingMore and datas. An empty-state view
 * appears when no rows are held once a request ends.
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

import com.evnorix.adapter.HelpAdapter;
import com.evnorix.model.GongGaoM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

public class BangZhuZhongXinActivity extends BaseActivity {

    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    /**
     * Holds the next page to request. It starts at 1, returns to 1 on refresh, and advances only
     * after a code "1" response.
     */
    private int pager = 1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Blocks a second page request from the scroll listener while one is in flight. It is set
     * before the request and cleared in onFinally.
     */
    private boolean isLoadingMore = false;
    /**
     * This same list is handed to HelpAdapter, so changes here show after notifyDataSetChanged.
     */
    private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();
    HelpAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang_zhu_zhong_xin);
        ButterKnife.bind(this);
        changeTitle("帮助中心");
        init();
        // init must run first. With pager at 1, getdata calls adapter.notifyDataSetChanged, and
        // adapter is null until init assigns it.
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
        // Shows the refresh spinner for the first load started from onCreate. onFinally hides it.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int total = linearLayoutManager.getItemCount();

                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads when the last visible row is within two of the end, the scroll moves
                // downward, and no load is running. For example, with total 20, reaching position
                // 18 triggers a load because 18 >= 20 - 2.
                if (lastVisibleItem >= total - 2 && dy > 0 && !isLoadingMore) {
                    {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }

            }
        });
        adapter = new HelpAdapter(baseContext, R.layout.item_help, datas);
        mrecycle.setAdapter(adapter);
    }


    private void getdata(boolean isMoren) {

        // On page 1 the old rows are cleared before requesting, so a refresh replaces the list
        // instead of adding to it.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.article, Const.POST);
        mRequest.add("cate", "help");
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<GongGaoM>(this, true, GongGaoM.class) {

            @Override
            public void doWork(GongGaoM bean, String code) {
                // Only code "1" adds rows and advances pager. Any other code leaves pager
                // unchanged, so the next scroll asks for the same page.
                if ("1".equals(bean.getCode())) {
                    datas.addAll(bean.getData().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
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
