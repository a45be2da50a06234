/*
 * Lists the user's reviews in two tabs, pending and reviewed, with pull-to-refresh and load-more
 * paging. It reuses the order screen's layout and hides ll_xian. getdata posts is_comment and page
 * to the comments endpoint and appends the returned rows, and pager, is_comment and isLoadingMore
 * carry state between the tab, refresh and scroll listeners and the reply. Another screen can ask
 * for a reload through the static MYPJ flag, which onRestart consumes.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.adapter.WoDePingJiaAdapter;
import com.evnorix.model.GouWuCheM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

public class WoDePingJiaActivity extends BaseActivity {

    @Bind(R.id.lishi_tablayout)
    TabLayout scTablayout;
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_xian)
    LinearLayout ll_xian;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;

    private int pager = 1;
    private boolean isLoadingMore = false;
    private ArrayList<GouWuCheM.DataBean.ListBean> datas = new ArrayList<GouWuCheM.DataBean.ListBean>();
    private LinearLayoutManager linearLayoutManager;
    WoDePingJiaAdapter adapter;
    /**
     * "1" for the pending tab (position 0) and "2" for the reviewed tab (position 1); starts at
     * "1" to match the first tab.
     */
    private String is_comment="1";
    /**
     * Public and static so other code can set it to 1 to ask for a reload; onRestart resets it to
     * 0, so one set causes one reload.
     */
    public static int MYPJ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares activity_wo_de_ding_dan with the order screen, so the bound ids match that
        // layout.
        setContentView(R.layout.activity_wo_de_ding_dan);

        ButterKnife.bind(this);
        changeTitle("我的评价");
        init();
        // Runs after ButterKnife.bind so ll_xian is set, and hides that part of the shared layout
        // on this screen.
        ll_xian.setVisibility(View.GONE);
        getdata(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (MYPJ == 1) {
            MYPJ = 0;
            pager = 1;
            getdata(false);
        }
    }

    private void init() {
        scTablayout.removeAllTabs();
        scTablayout.setTabMode(TabLayout.MODE_FIXED);
        TabLayout.Tab tab = scTablayout.newTab();
        tab.setText("待评价");
        scTablayout.addTab(tab);
        tab = scTablayout.newTab();
        tab.setText("已评价");
        scTablayout.addTab(tab);
        scTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        is_comment = "1";
                        break;
                    case 1:
                        is_comment = "2";
                        break;
                }
                // The old tab's rows stay until getdata runs, which clears them because pager is
                // now 1.
                pager = 1;
                srlShoucang.setRefreshing(true);
                getdata(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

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
                // Triggers a load when the last visible row is within two of the end while
                // scrolling down: 20 rows and position 18 with dy > 0 qualifies.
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
        adapter = new WoDePingJiaAdapter(baseContext, R.layout.item_wodepingjia, datas);
        mrecycle.setAdapter(adapter);
    }

    private void getdata(boolean b) {
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.comments,
                Const.POST);
        mRequest.add("is_comment",is_comment);
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<GouWuCheM>(this, true, GouWuCheM.class) {
            @Override
            public void doWork(GouWuCheM data, String code) {
                // Appends rows and advances pager only on code "1"; otherwise the same page is
                // requested next time.
                if ("1".equals(data.getCode())) {
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Clears the spinner and the load-more guard after the reply, then shows llScwu
                // only if no rows are held.
                srlShoucang.setRefreshing(false);
                isLoadingMore = false;
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            } }, false);
    }
}
