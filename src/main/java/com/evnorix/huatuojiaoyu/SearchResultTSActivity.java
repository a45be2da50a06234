/*
 * Searches the book shop list by the Intent's "key" extra and shows the results in a paged,
 * pull-to-refresh list rendered by TuShuShangChengAdapter. getdata posts the page, the product
 * name and two fixed values to HttpIp.shopList. A reply with code "1" for the page still wanted is
 * appended to datas, which the adapter shares, and advances pager. A refresh resets pager to 1,
 * and scrolling near the bottom loads the next page, one scroll-triggered load at a time.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.adapter.TuShuShangChengAdapter;
import com.evnorix.model.KeJianShiPinM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 图书搜索结果
 */

public class SearchResultTSActivity extends BaseActivity {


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
    private int pager = 1;
    private boolean isLoadingMore = false;
    private TuShuShangChengAdapter adapter;
    public ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        changeTitle("图书");
        init();
        // Runs after init because getdata calls adapter.notifyDataSetChanged on page 1, and
        // adapter is only created in init.
        getdata(false);
    }

    private void getdata(boolean isRefresh) {
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        // A reply for another page than the one now wanted (a refresh came meanwhile) is dropped.
        final int page = pager;
        mRequest = NoHttp.createStringRequest(HttpIp.shopList, Const.POST);
        mRequest.add("page", pager);
        mRequest.add("product_type", 1);
        mRequest.add("sales_num", 0);
        mRequest.add("product_name", getIntent().getStringExtra("key"));
        getRequest(new CustomHttpListener<KeJianShiPinM>(this, true, KeJianShiPinM.class) {
            @Override

            public void doWork(KeJianShiPinM data, String code) {
                // For example, page 3 is sent, then a refresh sets pager to 1 and sends page 1.
                // When the page-3 reply arrives, 3 != 1, so it is skipped and the refreshed list
                // is not polluted.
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
                // Clearing the flag lets the scroll listener start the next page.
                isLoadingMore = false;
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, false);
    }

    private void init() {
        linearLayoutManager = new LinearLayoutManager(baseContext);
        mrecycle.setLayoutManager(linearLayoutManager);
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
                // example, with 10 rows, a last visible position of 8 qualifies.
                if (lastVisibleItem >= total - 2 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    getdata(false);
                }
            }
        });
        // datas is passed by reference, so rows appended in doWork reach this adapter.
        adapter=new TuShuShangChengAdapter(baseContext,R.layout.item_tushushangcheng,datas);
        mrecycle.setAdapter(adapter);
    }
}
