/*
 * Shows a paged list from HttpIp.learning_list, refreshed by pulling down and extended by
 * scrolling near its end. onViewCreated calls init, which sets up the RecyclerView, the refresh
 * and scroll listeners and a ZaiXianXueXiAdapter over datas, and then calls getdata for page 1.
 * Each getdata call sends one signed POST for pager. A reply with code "1" is appended to datas,
 * and onFinally clears isLoadingMore, stops the spinner and toggles the empty view llScwu.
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

import com.evnorix.adapter.ZaiXianXueXiAdapter;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.model.KeJianShiPinM;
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

public class xuexijiluFragment extends Fragment {
    /**
     * ButterKnife.bind in onCreateView sets these three fields and ButterKnife.unbind in
     * onDestroyView nulls them, so they are only usable while the view exists.
     */
    @Bind(R.id.lv_recycle)
    RecyclerView mrecycle;
    @Bind(R.id.srl)
    SwipeRefreshLayout srlShoucang;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    ZaiXianXueXiAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();
    /**
     * This is the next page to request, and 1 means the list is cleared first. It advances only
     * after a page with code "1" arrives for the page still expected, so a page that fails is
     * requested again, and a page answered after a refresh has started over is dropped.
     */
    private int pager = 1;
    /**
     * Only the scroll listener sets this, right before it requests the next page; onFinally clears
     * it after any reply, so scroll events in between are ignored.
     */
    private boolean isLoadingMore = false;

    public xuexijiluFragment() {
        // Required empty public constructor
    }

    public static xuexijiluFragment instantiation() {
        return new xuexijiluFragment();
    }
    /**
     * Ties the root view's visibility to the menu-visible state, with GONE removing it from
     * layout; while getView() is null only the base call runs.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (getView() != null) {
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recycle, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: getdata notifies adapter when pager is 1, and adapter is only assigned
        // inside init.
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
                pager = 1;
                getdata(false);
            }
        });
        // Covers the first request from onViewCreated; onFinally hides the spinner once that
        // reply, or its failure, is handled.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: with 10 rows (positions 0 to 9), a downward scroll that leaves position
                // 8 last visible gives 8 >= 8 and starts a load; dy > 0 keeps upward scrolls and
                // layout passes from starting one.
                if (lastVisibleItem >= total - 2 && dy > 0) {// 这里的2防止上拉到最后一个的时候还没加载就没了，设置提前两个加载
                    if (isLoadingMore) {

                    } else {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        adapter = new ZaiXianXueXiAdapter(getActivity(), R.layout.item_zaixianxuexi, datas);
        mrecycle.setAdapter(adapter);

    }
    /**
     * A call with pager at 1 empties datas and notifies the adapter before sending, so old rows
     * vanish while the request is pending.
     */
    private void getdata(boolean isDialog) {
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.learning_list, Const.POST);
        mRequest.add("page", pager);
        // Lets doWork tell whether pager moved while this request was out; a page 2 reply that
        // comes back after a refresh has reset pager to 1 fails 2 == 1 and is dropped.
        final int page = pager;
        mRequest.addHeader("token", PreferencesUtils.getString(getActivity(), "token"));
        mRequest.addHeader("uid", PreferencesUtils.getString(getActivity(), "id"));
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        // The signature hashes timestamp, nonce and Params.app_token concatenated in that order,
        // so the nonce and timestamp sent as headers must be the same strings used here.
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));

        CallServer.getRequestInstance().add(getActivity(), 1, mRequest, new CustomHttpListener<KeJianShiPinM>(getActivity(), true, KeJianShiPinM.class) {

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
                // This runs on success and on failure, so the spinner, the loading flag and the
                // empty view are reset either way; once onDestroyView has unbound the views, only
                // the flag is.
                super.onFinally(obj, code, isNetSucceed);
                isLoadingMore = false;
                if (srlShoucang == null) return;
                srlShoucang.setRefreshing(false);
                // Shows llScwu only when no rows remain, for example after a first page that
                // failed or came back empty; a later page that fails leaves the rows visible.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }

        }, false, false);
    }

    /**
     * datas, adapter and pager keep their values after the views are unbound, so a late reply can
     * still add rows through doWork.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
