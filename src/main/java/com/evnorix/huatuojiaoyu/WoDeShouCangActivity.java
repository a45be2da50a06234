/*
 * Lists entries fetched page by page from the myCollect endpoint under two tabs chosen by type:
 * "1" shows lessons through kejianshipinAdapter and "2" shows products through
 * TuShuShangChengAdapter. onCreate binds views, init sets up the list, pull-to-refresh and
 * scroll-to-end, and then the first page loads at once. Refresh, scrolling and the tab buttons all
 * go through getdata, which posts type and page and fills the single datas list that both adapters
 * share. pager, type and datas are state the reply callback reads after the request returns, and
 * onFinally resets the spinner, the load-more flag and the empty view.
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
import butterknife.OnClick;

import com.evnorix.adapter.TuShuShangChengAdapter;
import com.evnorix.adapter.kejianshipinAdapter;
import com.evnorix.model.KeJianShiPinM;
import com.evnorix.model.ShouCcangM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

public class WoDeShouCangActivity extends BaseActivity {
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;

    /**
     * Next page to request. It is set to 1 by refresh and tab taps, and raised by one only after a
     * reply with code "1" for the current tab.
     */
    private int pager = 1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set by the scroll listener before a load-more and cleared in onFinally, so further scrolling
     * starts no second load-more until that request ends.
     */
    private boolean isLoadingMore = false;//是否正在加载数据
    /**
     * Cleared in getdata for page 1 and appended to by its reply; both adapters are built on this
     * same list.
     */
    public ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<KeJianShiPinM.DtaBean.DataBean>();
    kejianshipinAdapter shipinadapter;
    TuShuShangChengAdapter tushuadapter;

    /**
     * Selected tab, starting at "1". It picks the request's type parameter, which reply field is
     * read and which adapter is used.
     */
    String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_shou_cang);
        ButterKnife.bind(this);

        changeTitle("我的收藏");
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

        // Shows the spinner up front because onCreate calls getdata right after init; onFinally
        // hides it.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();//获取总共条目的总数
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();//获取最后一个可见的itemPosition
                // Example: with 20 items (positions 0–19) the threshold is 18, so a downward
                // scroll that shows position 18 or 19 loads the next page; upward scrolls never
                // do.
                if (lastVisibleItem >= total - 2 && dy > 0) { //是否触发上拉加载
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }

                }
            }
        });
        // Built before any request so getdata's page-1 notify calls have non-null adapters.
        // Neither is attached here; the first successful reply attaches one.
        shipinadapter = new kejianshipinAdapter(baseContext, R.layout.item_kejianshipin, datas, 2);
        tushuadapter = new TuShuShangChengAdapter(baseContext, R.layout.item_tushushangcheng, datas);
    }

    private void getdata(final boolean isShowProgress) {
        // Clearing before the request and notifying the current tab's adapter, and the attached
        // one (the other tab's after a switch), keeps the view from showing rows that are no
        // longer in datas.
        if (pager == 1) {
            datas.clear();
            switch (type) {
                case "1":
                    shipinadapter.notifyDataSetChanged();
                    break;
                case "2":
                    tushuadapter.notifyDataSetChanged();
                    break;
            }
            if (mrecycle.getAdapter() != null) {
                mrecycle.getAdapter().notifyDataSetChanged();
            }
        }
        // A reply for the tab left meanwhile is dropped.
        final String sentType = type;
        mRequest = NoHttp.createStringRequest(HttpIp.myCollect, Const.POST);
        mRequest.add("type", type);
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<ShouCcangM>(this, true, ShouCcangM.class) {
            @Override
            public void doWork(ShouCcangM data, String code) {
                if ("1".equals(data.getCode()) && sentType.equals(type)) {
                    switch (type) {
                        case "1":
                            for (int i = 0; i < data.getData().getData().size(); i++) {
                                datas.add(data.getData().getData().get(i).getLesson());
                            }
                            // On page 1 a new adapter is built and attached, replacing the other
                            // tab's adapter on the list; later pages only notify the current one.
                            if (pager == 1) {
                                shipinadapter = new kejianshipinAdapter(baseContext, R.layout.item_kejianshipin, datas, 2);
                                mrecycle.setAdapter(shipinadapter);
                            } else {
                                shipinadapter.notifyDataSetChanged();
                            }
                            break;
                        case "2":
                            for (int i = 0; i < data.getData().getData().size(); i++) {
                                datas.add(data.getData().getData().get(i).getProduct());
                            }
                            if (pager == 1) {
                                tushuadapter = new TuShuShangChengAdapter(baseContext, R.layout.item_tushushangcheng, datas);
                                mrecycle.setAdapter(tushuadapter);
                            } else {
                                tushuadapter.notifyDataSetChanged();
                            }
                            break;
                    }
                    // A failed or stale reply leaves pager unchanged, so the next trigger asks for
                    // the same page again.
                    pager++;
                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Clears the load-more guard and the spinner when the request ends, then shows
                // llScwu only while datas is empty.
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
        }, isShowProgress);

    }

    /**
     * Each tab tap restarts at page 1 and shows the progress indicator; tapping the already
     * selected tab reloads it too.
     */
    @OnClick({R.id.rb_shipin, R.id.rb_chanpincanshu})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_shipin:
                pager = 1;
                type = "1";
                getdata(true);
                break;
            case R.id.rb_chanpincanshu:
                pager = 1;
                type = "2";
                getdata(true);
                break;
        }

    }
}
