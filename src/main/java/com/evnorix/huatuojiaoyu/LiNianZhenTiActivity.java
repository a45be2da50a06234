/*
 * Shows a paged list of papers fetched from the server, and tapping a row opens
 * ShiJuanInfoActivity with that paper's id. Pull-to-refresh resets pager to 1 and reloads, and
 * scrolling near the end loads the next page; both go through getdata. pager, datas and
 * isLoadingMore are shared by both listeners and the request callback. pager advances only after a
 * successful page, and onFinally stops the spinner, clears isLoadingMore and shows llScwu when the
 * list is empty.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.model.MoNiShiTiM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class LiNianZhenTiActivity extends BaseActivity {

    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    ZhenTiAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        changeTitle(getIntent().getStringExtra("title"));
        // init must run before getdata, because getdata calls notifyDataSetChanged on the adapter
        // that init creates.
        init();
        getdata(false);
    }

    private LinearLayoutManager linearLayoutManager;
    private int pager = 1;
    /**
     * Set by the scroll listener before it starts a load and cleared in onFinally, so only one
     * scroll-triggered load runs at a time.
     */
    private boolean isLoadingMore = false;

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
        // Shows the spinner for the first load, which onCreate starts; onFinally turns it off.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page loads once one of the last two rows is visible. With 20 items, a
                // last visible position of 18 or 19 passes 18 >= 20 - 2.
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // dy>0 表示向下滑动
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (isLoadingMore) {
                    } else {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        // The adapter is given the activity's own datas list, so getdata only has to change that
        // list and notify.
        adapter = new ZhenTiAdapter(baseContext, R.layout.item_zuotijilu, datas);
        mrecycle.setAdapter(adapter);


    }

    public ArrayList<MoNiShiTiM.DataBean.DataBen> datas = new ArrayList<>();

    public class ZhenTiAdapter extends CommonAdapter<MoNiShiTiM.DataBean.DataBen> {

        private ArrayList<MoNiShiTiM.DataBean.DataBen> datas = new ArrayList<>();
        Context mContext;

        public ZhenTiAdapter(Context context, int layoutId, ArrayList<MoNiShiTiM.DataBean.DataBen> datas) {
            super(context, layoutId, datas);
            this.datas = datas;
            mContext = context;
        }

        @Override
        public void convert(ViewHolder holder, final MoNiShiTiM.DataBean.DataBen data, int position) {
            holder.setText(R.id.tv_zikiao_title, data.getTitle());
            holder.setText(R.id.tv_renwutime, data.getVisited_num() + "人做过");
            holder.setText(R.id.tv_jixu, "测试");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, ShiJuanInfoActivity.class).putExtra("id", data.getId()));
                }
            });
        }
    }

    private void getdata(boolean isRefresh) {
        // Page 1 means a fresh list, so the old rows are dropped and the view is updated before
        // the request goes out.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.paper_index, Const.POST);
        mRequest.add("paper_type", getIntent().getStringExtra("tag"));
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<MoNiShiTiM>(this, true, MoNiShiTiM.class) {
            @Override
            public void doWork(MoNiShiTiM data, String code) {
                // Only a response code of "1" adds rows and moves pager on. Any other code leaves
                // pager unchanged, so the same page is requested next time.
                if ("1".equals(data.getCode())) {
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
                // This runs after every response, successful or not, so an empty first page or a
                // failed first load shows the empty-state view.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, false);
    }
}
