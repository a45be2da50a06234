/*
 * Shows a paged list of wrong-question groups, one row per question type with its error rate and
 * count. onCreate binds views, init sets up the adapter, refresh and scroll listeners, and then
 * getdata requests page 1. Each successful page is appended to the datas list shared with the
 * adapter, and the pager counter moves forward. Swipe-to-refresh resets pager to 1, and scrolling
 * near the end requests the next page. init must run before getdata, since getdata notifies the
 * adapter.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.MyView.CircleProgressBar;
import com.evnorix.model.GongGaoM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class CuoTiJiActivity extends BaseActivity {
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Next page to request; 1 means the list is rebuilt from empty.
     */
    private int pager = 1;
    /**
     * Set while a scroll-triggered load is pending so further scroll events do not start a second
     * request; onFinally clears it.
     */
    private boolean isLoadingMore = false;

    /**
     * The same list instance is handed to the adapter, so changing it followed by
     * notifyDataSetChanged updates the screen.
     */
    private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        changeTitle("错题集");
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
        // The spinner shows before the first request, and onFinally hides it.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads when the last visible row is within the final two and the list is moving
                // down; with 20 rows, position 18 satisfies 18 >= 18.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        // pager is above 1 here after a successful page, so getdata appends
                        // instead of clearing.
                        getdata(false);
                    }
                }
            }
        });


        adapter = new CuoTiJiAdapter(baseContext, R.layout.item_cuotiji, datas);
        mrecycle.setAdapter(adapter);
    }

    CuoTiJiAdapter adapter;

    public class CuoTiJiAdapter extends CommonAdapter<GongGaoM.DataBean.DataBea> {

        private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();
        Context mContext;

        public CuoTiJiAdapter(Context context, int layoutId, ArrayList<GongGaoM.DataBean.DataBea> datas) {
            super(context, layoutId, datas);
            this.datas = datas;
            mContext = context;

        }


        @Override
        public void convert(ViewHolder holder, final GongGaoM.DataBean.DataBea item, int position) {
            // 错题率以红色圆环进度显示
            final CircleProgressBar progressBar = holder.getView(R.id.roundProgressBar);
            // An empty rate draws 0; otherwise the decimal is truncated, so "66.7" shows 66, and a
            // non-numeric value makes parseDouble throw.
            if (TextUtils.isEmpty(item.getWrong_rate())) {
                progressBar.setProgressWithAnimation(0, 800);
            } else {
                progressBar.setProgressWithAnimation((int) Double.parseDouble(item.getWrong_rate()), 800);
            }
            progressBar.setColor(baseContext.getResources().getColor(R.color.red));
            progressBar.setStrokeWidth(5);
            // 题型 1单选 2多选 3判断
            switch (item.getQuestion_type()) {
                case "1":
                    holder.setText(R.id.tv_zikiao_title, "单选");
                    break;
                case "2":
                    holder.setText(R.id.tv_zikiao_title, "多选");
                    break;
                case "3":
                    holder.setText(R.id.tv_zikiao_title, "判断");
                    break;
            }
            holder.setText(R.id.tv_cuitinum, item.getQuestion_num() + "道错题");
            holder.getView(R.id.tv_kanjiexi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both buttons pass only the question type, so the opened screen covers every
                    // wrong question of that type.
                    mContext.startActivity(new Intent(mContext, CuoTijiexiActivity.class)
                            .putExtra("question_type", item.getQuestion_type())
                    );
                }
            });
            holder.getView(R.id.tv_jixu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, CuoTiZuoTiActivity.class)
                            .putExtra("question_type", item.getQuestion_type())
                    );
                }
            });
        }

    }


    private void getdata(final boolean loadmore) {

        // Page 1 empties the list at once, before the request is sent.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }

        // The page number is captured so that doWork can tell whether a refresh has reset pager
        // since this request started.
        final int page = pager;
        mRequest = NoHttp.createStringRequest(HttpIp.wrong, Const.POST);
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<GongGaoM>(this, true, GongGaoM.class) {
            @Override
            public void doWork(GongGaoM data, String code) {
                // Only code "1" appends and advances pager. On any other code pager stays put, so
                // the next load asks for the same page. A page answering after a refresh is dropped.
                if ("1".equals(data.getCode()) && page == pager) {
                    datas.addAll(data.getData().getList());
                    adapter.notifyDataSetChanged();
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                // The spinner and the load guard are reset here instead of in doWork, so they are
                // released even when the code is not "1".
                super.onFinally(obj, code, isNetSucceed);
                srlShoucang.setRefreshing(false);
                isLoadingMore = false;
                // The empty-state layout is shown only when no rows have loaded, including when
                // page 1 fails.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }

            }
        }, false);


    }
}
