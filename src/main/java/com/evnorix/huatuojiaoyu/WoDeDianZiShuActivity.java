/*
 * Lists the user's e-books page by page and opens a detail screen for a tapped book. onCreate must
 * call init before getdata, because getdata touches the adapter that init creates. getdata posts
 * the current page number, appends the returned items to a list shared with DainZiShuAdapter, and
 * moves to the next page. Swipe-to-refresh starts again from page 1, and scrolling near the end
 * requests the next page. isLoadingMore and the onFinally callback stop scroll loads from
 * overlapping and switch the empty-state layout on or off.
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

/*
 * 我的电子书界面
 */
public class WoDeDianZiShuActivity extends BaseActivity {


    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    DainZiShuAdapter adapter;
    /**
     * Next page to request, starting at 1. It rises only after a successful page, so a failed
     * request retries the same page.
     */
    private int pager = 1;
    /**
     * Set when a scroll load starts and cleared in onFinally, so further scroll events send no new
     * request while one is in flight.
     */
    private boolean isLoadingMore=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        changeTitle("电子书");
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
                // Resetting to 1 makes getdata clear the list before fetching, so the refreshed
                // results replace the old rows instead of extending them.
                pager = 1;
                getdata(false);

            }
        });
        // Shows the spinner for the first load started from onCreate; onFinally turns it off.
        srlShoucang.setRefreshing(true);


        // 滑动到倒数第二项时加载下一页
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,

                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int total=linearLayoutManager.getItemCount();
                int lastVisibleItem=linearLayoutManager.findLastVisibleItemPosition();
                // Example: with 20 items (positions 0 to 19), scrolling down until position 18 is
                // visible gives 18 >= 18 and loads the next page. dy > 0 limits this to downward
                // scrolls.
                if(lastVisibleItem>=total-2&&dy>0&&!isLoadingMore){
                    isLoadingMore=true;
                    getdata(false);

                }
            }
        });
        // The adapter receives the same list object as datas, so adding to datas and calling
        // notifyDataSetChanged is enough to show new rows.
        adapter = new DainZiShuAdapter(baseContext, R.layout.item_dianzishu, datas);
        mrecycle.setAdapter(adapter);

    }

 /**
  * Declared below init but, as a field initializer, already set before onCreate runs.
  */
 private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;


    private void getdata(boolean is) {
        // The list is cleared before the request is sent, so during a refresh it stays empty until
        // the answer arrives.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }


        mRequest = NoHttp.createStringRequest(HttpIp.myEbook, Const.POST);
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<GongGaoM>(WoDeDianZiShuActivity.this, true, GongGaoM.class) {
            @Override
            public void doWork(GongGaoM data, String code) {


                // Any code other than "1" leaves both the list and the page number unchanged.
                if ("1".equals(data.getCode())) {
                    datas.addAll(data.getData().getData());

                    adapter.notifyDataSetChanged();
                    pager++;
                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Reset whatever the outcome, so the refresh spinner and the scroll-load guard are
                // released even when the request fails.
                srlShoucang.setRefreshing(false);
                isLoadingMore = false;
                // The empty-state layout shows only when no rows are held at all, for example when
                // the first page returned nothing or failed.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);


                } else {
                    llScwu.setVisibility(View.GONE);

                }
            }
        }, false);
    }



    /**
     * Renders one e-book row per item and opens its detail screen on tap. As an inner class, its
     * click handler can use the activity's baseContext and startActivity.
     */
    public  class DainZiShuAdapter extends CommonAdapter<GongGaoM.DataBean.DataBea> {
        private ArrayList<GongGaoM.DataBean.DataBea> datas = new ArrayList<>();
        Context mContext;

        public DainZiShuAdapter(Context context, int layoutId, ArrayList<GongGaoM.DataBean.DataBea> datas) {
            super(context, layoutId, datas);
            this.datas = datas;
            this.mContext = context;
        }

        @Override
        public void convert(final ViewHolder holder, final GongGaoM.DataBean.DataBea s, final int position) {
            ImageView img = holder.getView(R.id.img_dianzishu);
            holder.setText(R.id.tv_dianzishu_title, s.getProduct_name());
            holder.setText(R.id.tv_ziliao_time, s.getCreate_time());
            // Glide shows note_1 while the logo loads and when it fails to load, cropping the
            // image to fill the view.
            Glide.with(mContext).load(s.getProduct_logo()).placeholder(R.drawable.note_1)
                    .error(R.drawable.note_1).centerCrop().into(img);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(baseContext, DianZiShuInfoActivity.class);
                  Bundle mBundle = new Bundle();
                    // The whole item is passed under the "info" key for DianZiShuInfoActivity to
                    // read.
                    mBundle.putSerializable("info",s);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }
            });





        }
    }


}
