/*
 * Lists articles of the "training" category in a paged RecyclerView, with pull-to-refresh and
 * load-more on scroll. getdata sends the current pager as the page, appends a successful reply to
 * datas and advances pager; pull-to-refresh sets pager back to 1, which makes getdata clear the
 * list before it sends. The scroll listener asks for the next page near the end, guarded by
 * isLoadingMore, and onFinally stops the spinner, clears that flag and toggles the empty-state
 * layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.model.GongGaoM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class ZaiXianBaobanActivity extends BaseActivity {

    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    BaoBanAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page to fetch. Pull-to-refresh resets it to 1, and it advances only on a code "1"
     * response for this page; a page answered after a refresh is dropped.
     */
    private int pager = 1;
    /**
     * Set by the scroll listener before it starts a page load and cleared in onFinally, so
     * scrolling starts a new request only when none of its own is pending.
     */
    private boolean isLoadingMore = false;
    private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        changeTitle("在线报班");
        init();
        getdata();
    }

    private void init() {
        linearLayoutManager = new LinearLayoutManager(baseContext);
        mrecycle.setLayoutManager(linearLayoutManager);
        mrecycle.setItemAnimator(new DefaultItemAnimator());
        srlShoucang.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                getdata();
            }
        });
        // Shows the spinner for the first load, which onCreate starts; onFinally hides it.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads more only while scrolling down with the last visible row within two of the
                // end: with 20 items, row 18 gives 18 >= 18 and triggers a load.
                if (lastVisibleItem >= totalItemCount - 2 && dy > 0) {
                    if (isLoadingMore == false) {
                        isLoadingMore = true;
                        getdata();
                    }
                }
            }
        });
        // The adapter is built before onCreate calls getdata, which needs it to clear and redraw
        // the list.
        adapter = new BaoBanAdapter(baseContext, R.layout.item_zaixianbaoben, datas);
        mrecycle.setAdapter(adapter);

    }

    public class BaoBanAdapter extends CommonAdapter<GongGaoM.DataBean.DataBea> {
        /**
         * The constructor replaces this empty list with the activity's datas, so both fields refer
         * to one list.
         */
        private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();
        Context mContext;

        public BaoBanAdapter(Context context, int layoutId, ArrayList<GongGaoM.DataBean.DataBea> datas) {
            super(context, layoutId, datas);
            this.datas = datas;
            mContext = context;
        }

        @Override
        public void convert(ViewHolder holder, final GongGaoM.DataBean.DataBea s, int position) {
            ImageView img_baoban = holder.getView(R.id.img_baoban);
            holder.setText(R.id.tv_baoban_title, s.getTitle());
            holder.setText(R.id.tv_baoban_content, s.getContent());
            holder.setText(R.id.tv_baoban_time, s.getCreate_time());
            Glide.with(mContext).load(s.getLogo()).placeholder(R.drawable.note_1)
                    .error(R.drawable.note_1)
                    .centerCrop()
                    .into(img_baoban);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row opens BaoBanInfoActivity with the row's id under the "id"
                    // extra.
                    mContext.startActivity(new Intent(mContext, BaoBanInfoActivity.class).putExtra("id", s.getId()));
                }
            });

        }


    }

    private void getdata() {
        // A first-page request empties the list on screen before sending, so a refresh replaces
        // the old rows instead of adding to them.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.article, Const.POST);
        mRequest.add("cate", "training");
        mRequest.add("page", pager);
        // Captures the page this request asks for, to compare with pager when the reply arrives.
        final int page = pager;
        getRequest(new CustomHttpListener<GongGaoM>(this, true, GongGaoM.class) {
            @Override
            public void doWork(GongGaoM data, String code) {
                // Example: a load-more for page 3 is pending when the user refreshes; pager
                // becomes 1, so the page-3 reply fails page == pager and its rows are not added.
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
                isLoadingMore = false;
                // The empty-state layout is shown whenever datas is empty after a reply or a
                // failure, and hidden otherwise.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, false);


    }
}
