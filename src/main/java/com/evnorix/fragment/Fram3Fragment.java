/*
 * Shows a paged list of "news" items fetched by signed POST requests, with pull-to-refresh and
 * load-more on scroll. onCreateView binds the views, then onViewCreated runs init before the first
 * getdata, because getdata uses the adapter that init creates. The pager counter, the datas list
 * shared with the adapter and the isLoadingMore flag are read and changed by the refresh listener,
 * the scroll listener and the reply callbacks. A refresh sets pager back to 1, which makes getdata
 * clear the list. Each successful reply for the awaited page appends its rows and advances pager.
 */
package com.evnorix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.adapter.ZiLiaoAdapter;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.model.GongGaoM;
import com.evnorix.nohttp.CallServer;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.share.Params;
import com.evnorix.utils.MD5Utils;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;

import org.json.JSONObject;

public class Fram3Fragment extends Fragment {


    @Bind(R.id.lv_shocuang)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;

    @Bind(R.id.srl_shoucang)
    SwipeRefreshLayout srlShoucang;
    private Request<String> mRequest;
    /**
     * Next page to request; it starts at 1 and only moves on after a matching successful reply.
     */
    private int pager = 1;
    /**
     * The adapter holds this same list, so each change to it is followed by notifyDataSetChanged.
     */
    private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();
    ZiLiaoAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Blocks further scroll-triggered loads while one is pending; the refresh path does not check
     * it.
     */
    private boolean isLoadingMore;

    public static Fram3Fragment instantiation() {
        return new Fram3Fragment();
    }

    /**
     * 页面不可见时隐藏视图
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null before onCreateView has run, so visibility is only set once the view
        // exists.
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment3, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        getdata(false);
    }


    private void init() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mrecycle.setLayoutManager(linearLayoutManager);
        mrecycle.setItemAnimator(new DefaultItemAnimator());
        srlShoucang.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With pager at 1, getdata clears the rows first, and a late reply for an older
                // page no longer matches pager.
                pager = 1;
                getdata(false);
            }
        });
        // Shows the spinner for the first load; onFinally hides it when the reply ends.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //防止数据重复请求
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // With 20 items, the last visible index 18 meets 18 >= 20 - 2, so a downward
                // scroll (dy > 0) loads the next page; scrolling up never does.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        //上拉刷新获取数据
                        getdata(false);
                    }
                }
            }
        });
        adapter = new ZiLiaoAdapter(getActivity(), R.layout.item_ziliao, datas);
        mrecycle.setAdapter(adapter);

    }


    private void getdata(boolean Quit) {
        // A first-page load empties the list before sending, so a refresh never shows old rows
        // mixed with new ones.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.article, Const.POST);
        mRequest.add("cate", "news");
        mRequest.add("page", pager);
        // The requested page number is kept here so the reply can be checked against pager.
        final int page = pager;
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        if (pager == 1) {
            // Only a first-page request stores its timestamp under the "time" key.
            PreferencesUtils.putString(getActivity(), "time", timestamp);
        }
        // The signature comes from MD5Utils.md5Password applied to timestamp, nonce and app token
        // joined in that order, using the same nonce and timestamp as the two headers above.
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));

        CallServer.getRequestInstance().add(getActivity(), 1, mRequest, new CustomHttpListener<GongGaoM>(getActivity(), true, GongGaoM.class) {
            @Override
            public void doWork(GongGaoM data, String code) {
                // A reply for a page other than the one now awaited (a refresh started meanwhile)
                // is dropped.
                if ("1".equals(data.getCode()) && page == pager) {
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    // pager grows only after the rows are added, so the next scroll asks for the
                    // following page.
                    pager++;
                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // The view may be gone (unbind nulls the fields) before the reply comes.
                if (srlShoucang != null) srlShoucang.setRefreshing(false);
                // Cleared whether the request succeeded or not, so a failed load does not block
                // later scroll loads.
                isLoadingMore = false;

            }
        }, false, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; replies that arrive later depend on the null check
        // in onFinally.
        ButterKnife.unbind(this);
    }

}
