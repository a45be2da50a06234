/*
 * Searches lessons by the keyword in the launching Intent's "key" extra and shows the results in a
 * paged, pull-to-refresh list. init wires up the list, the refresh listener and the scroll
 * listener. getdata posts one page at a time to HttpIp.lesson. Each reply with code "1" is
 * appended to datas, a list the adapter shares by reference, and moves pager forward. A refresh
 * resets pager to 1, and scrolling near the bottom loads the next page, with isLoadingMore
 * allowing only one scroll-triggered load at a time.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.model.KeJianShiPinM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.Nonce;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 课件视频搜索结果
 */

public class SearchResultSPActivity extends BaseActivity {

    /**
     * The generated binder assigns these fields directly from the same package, so they must not
     * be private.
     */
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page number sent with the next request. It starts at 1, a refresh resets it to 1, and only a
     * reply with code "1" advances it.
     */
    private int pager = 1;
    /**
     * Set by the scroll listener before a load and cleared in onFinally, so a burst of scroll
     * events near the bottom starts only one request.
     */
    private boolean isLoadingMore = false;
    shipinAdapter adapter;
    /**
     * The adapter gets this same list object, so appending here and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    public ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        // Must come after setContentView, because the binder looks the three views up in the
        // layout just set.
        ButterKnife.bind(this);
        changeTitle("课件视频");
        // init must run before getdata: on page 1, getdata calls adapter.notifyDataSetChanged, and
        // adapter is only created in init.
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
        // Shows the spinner for the first load started in onCreate; onFinally hides it.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads the next page when one of the last two rows is visible and the user is
                // scrolling down. For example, with 20 rows, a last visible position of 18
                // qualifies because 18 >= 20 - 2.
                if (lastVisibleItem >= total - 2 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true;
                    getdata(false);
                }
            }
        });
        adapter = new shipinAdapter(baseContext, R.layout.item_kejianshipin, datas);
        mrecycle.setAdapter(adapter);
    }
    private void getdata(boolean isRefresh) {
        // Page 1 means a new search or a refresh, so the old rows are cleared before the request
        // goes out.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.lesson, Const.POST);
        mRequest.add("page", pager);
        mRequest.add("lesson_name", getIntent().getStringExtra("key"));
        getRequest(new CustomHttpListener<KeJianShiPinM>(this, true, KeJianShiPinM.class) {
            @Override

            public void doWork(KeJianShiPinM data, String code) {
                // A code other than "1" appends nothing and leaves pager unchanged, so the next
                // load asks for the same page again.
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
                // The empty-state layout is shown only when no rows are held after this request.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, false);
    }
    public class shipinAdapter extends CommonAdapter<KeJianShiPinM.DtaBean.DataBean> {
        Context mContext;
        private ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();

        public shipinAdapter(Context context, int layoutId, ArrayList<KeJianShiPinM.DtaBean.DataBean> datas) {
            super(context, layoutId, datas);
            this.datas = datas;
            mContext = context;
        }

        @Override

        public void convert(ViewHolder holder, final KeJianShiPinM.DtaBean.DataBean s, int position) {
            ImageView img = holder.getView(R.id.img_ziliao);
            TextView tv_jilu = holder.getView(R.id.tv_jixu);
            // A price string of exactly "0" gets the first label; any other value, including null,
            // gets the second.
            if ("0".equals(s.getLesson_price())) {
                tv_jilu.setText("开始学习");
            } else {
                tv_jilu.setText("免费试听");
            }
            holder.setText(R.id.tv_zikiao_title, s.getLesson_name());
            holder.setText(R.id.tv_zhujiang, "主讲老师：" + s.getLesson_teacher());
            holder.setText(R.id.tv_fenshu, s.getLevel() + "分");
            holder.setText(R.id.tv_jiage, "¥" + s.getLesson_price());
            Nonce.showstar(s.getLevel(), holder.getView(R.id.img_star1), holder.getView(R.id.img_star2),
                    holder.getView(R.id.img_star3), holder.getView(R.id.img_star4), holder.getView(R.id.img_star5));
            // note_1 is shown while the logo loads and also if loading fails.
            Glide.with(mContext).load(s.getLesson_logo()).error(R.drawable.note_1).placeholder(R.drawable.note_1).centerCrop().into(img);
            // A new listener is set on every bind, so a recycled row opens the item it now shows,
            // passing that item's id as the "id" extra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, ShiPinInfoActivity.class).putExtra("id", s.getId()));
                }
            });
        }
    }
}
