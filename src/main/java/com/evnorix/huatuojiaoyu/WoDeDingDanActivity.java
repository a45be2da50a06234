/*
 * Shows the user's orders as a paged list split into four status tabs, with pull-to-refresh,
 * load-more on scroll, and reloads triggered by a broadcast or by a flag another screen sets.
 * onCreate binds the views, init builds the tabs, adapter and listeners, and getdata posts status
 * and page to the order-list endpoint. The fields pager, status and isLoadingMore tie these
 * together: each reload path sets pager to 1 before calling getdata, which then clears the list,
 * and each accepted reply appends rows and advances pager. init must run before getdata because
 * getdata notifies the adapter that init creates.
 */
package com.evnorix.huatuojiaoyu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.evnorix.adapter.DingDanAdapter;
import com.evnorix.model.OrderList;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.RMService;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

public class WoDeDingDanActivity extends BaseActivity {


    @Bind(R.id.lishi_tablayout)
    TabLayout scTablayout;
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;

    /**
     * Next page to request, starting at 1; getdata treats 1 as "replace the list", and each
     * accepted reply adds one.
     */
    private int pager = 1;
    /**
     * Set by the scroll listener before a load-more request and cleared in onFinally, so further
     * scroll events start no new request until that reply is handled.
     */
    private boolean isLoadingMore = false;
    private ArrayList<OrderList.DataBean.DataBea> datas=new ArrayList<OrderList.DataBean.DataBea>();
    private LinearLayoutManager linearLayoutManager;
    DingDanAdapter adapter;
    /**
     * Status sent with each request; tab positions 0 to 3 map to "0", "2", "3" and "4".
     */
    private String status="0";
    OrderList orderList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_ding_dan);
        ButterKnife.bind(this);
        changeTitle("我的订单");
        // init must come first because it creates the adapter that getdata notifies.
        init();
        getdata(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 only when DingDanInfoActivity.ORDER_CHANGED is 1, then resets it to 0 so
        // one flag causes one reload.
        if(DingDanInfoActivity.ORDER_CHANGED==1){
            DingDanInfoActivity.ORDER_CHANGED=0;
            pager = 1;
            getdata(false);
        }

    }

    private void init() {
        scTablayout.removeAllTabs();
        scTablayout.setTabMode(TabLayout.MODE_FIXED);
        TabLayout.Tab tab = scTablayout.newTab();
        tab.setText("全部");
        scTablayout.addTab(tab);
        tab = scTablayout.newTab();
        tab.setText("待付款");
        scTablayout.addTab(tab);
        tab = scTablayout.newTab();
        tab.setText("待发货");
        scTablayout.addTab(tab);
        tab = scTablayout.newTab();
        tab.setText("待收货");
        scTablayout.addTab(tab);
        scTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are all, awaiting payment, awaiting shipment and awaiting receipt; any
                // other position leaves status unchanged.
                switch (tab.getPosition()){
                    case 0:
                        status="0";
                        break;
                    case 1:
                        status="2";
                        break;
                    case 2:
                        status="3";
                        break;
                    case 3:
                        status="4";
                        break;
                }
               // Clearing here empties the old tab's rows at once; getdata clears again because
               // pager is 1.
               datas.clear();
                srlShoucang.setRefreshing(true);
                pager = 1;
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
        // Shows the spinner for the first load that onCreate starts; onFinally hides it.
        srlShoucang.setRefreshing(true);


        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page when the last visible row is within two of the end while
                // scrolling down: with 10 rows, reaching position 8 or 9 with dy > 0 requests the
                // current pager value.
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if ((lastVisibleItem >= total-2) && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        adapter=new DingDanAdapter(baseContext,R.layout.item_dingdan,datas);
        mrecycle.setAdapter(adapter);


        Intent broadCastService = new Intent(baseContext, RMService.class);
        baseContext.startService(broadCastService);


        IntentFilter filter = new IntentFilter(
                "jason.broadcast");
        // Registered here and unregistered in onDestroy, so the receiver lives only as long as
        // this activity.
        registerReceiver(broadcastReceiver, filter);

    }
    /**
     * Reloads from page 1 when a "jason.broadcast" intent carries attid 1; a missing attid reads
     * as 0 and, like any other value, is ignored.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            int tag=extras.getInt("attid");
            switch (tag){
                case 1:
                    pager = 1;
                    getdata(false);
                    break;
            }
        }
    };
    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    private void getdata(boolean b) {
        // Page 1 replaces the list instead of appending, so a refresh or tab change never mixes
        // old rows with new ones; a reply for another tab or page than the one now wanted is
        // dropped.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        // Captures status and page at send time so doWork can compare them with the fields when
        // the reply arrives: a page-1 reply for status "0" arriving after the user picked tab 1
        // (status "2") fails the check and adds nothing.
        final String sentStatus = status;
        final int page = pager;
        // The request goes into the inherited mRequest field, and getRequest sends it with this
        // listener.
        mRequest = NoHttp.createStringRequest(HttpIp.OrderList,
                Const.POST);
        mRequest.add("status",status);
        mRequest.add("page",pager);
        getRequest(new CustomHttpListener<OrderList>(this, true, OrderList.class) {
            @Override
            public void doWork(OrderList data, String code) {
                if ("1".equals(data.getCode()) && sentStatus.equals(status) && page == pager) {
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    // Only an accepted reply advances pager, so after a failed or dropped reply
                    // the same page is requested again.
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Resets the spinner and the load-more guard after the reply, whether or not
                // doWork added rows, then shows llScwu only when the list is empty.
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
