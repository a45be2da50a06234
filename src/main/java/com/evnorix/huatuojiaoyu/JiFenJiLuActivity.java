/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more. onCreate
 * builds the list and requests the first page. A pull resets the page to 1, and scrolling near the
 * end asks for the next page. getdata clears the rows when the page is 1, then appends rows and
 * advances the page on a successful reply. onFinally always stops the spinner, clears the loading
 * flag and toggles the empty view. JiFenAdapter draws each record with a signed score.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.model.JiFenList;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class JiFenJiLuActivity extends BaseActivity {
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    JiFenAdapter adapter;

    private LinearLayoutManager linearLayoutManager;
    /**
     * The next page to request. It starts at 1 and rises only after a page is accepted in doWork.
     */
    private int pager = 1;
    /**
     * Ensures a burst of scroll events starts just one request. It is cleared in onFinally whether
     * the request succeeded or not.
     */
    private boolean isLoadingMore = false;
    private ArrayList<JiFenList.DataBean.DataBea> datas = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        changeTitle("积分记录");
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
        // The spinner is shown by hand for the first load, which onCreate starts right after init;
        // onFinally hides it.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: with 20 rows, a downward scroll that makes index 18 visible meets 18 >=
                // 18 and loads more. Upward scrolls (dy <= 0) never do.
                if (lastVisibleItem >= total - 2 && dy > 0 && !isLoadingMore) {
                    isLoadingMore = true; //滚动保证仅仅调用一次
                    getdata(false);
                }
            }
        });
        // The adapter wraps the same datas list, so getdata's clear and addAll show up after
        // notifyDataSetChanged.
        adapter = new JiFenAdapter(baseContext, R.layout.item_jifenjilu, datas);
        mrecycle.setAdapter(adapter);
    }

    private void getdata(boolean isRefresh)
    {
        // Page 1 means a first load or a refresh, so the old rows are dropped and redrawn empty
        // before the new page arrives.
        if(pager==1)
        {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.score_list, Const.POST);
        mRequest.add("page", pager);
        // Captures this request so doWork can compare it with the field, which the next getdata
        // call overwrites.
        final Request<String> request = mRequest;
        getRequest(new CustomHttpListener<JiFenList>(this, true, JiFenList.class) {
            @Override
            public void doWork(JiFenList data, String code) {
              // A reply to a request that a later one (a pull) replaced is dropped.
              if("1".equals(data.getCode()) && request == mRequest)
              {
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
                // The empty view follows the row count after every attempt, so a failed first load
                // also shows it.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, false);
    }

    public class JiFenAdapter extends CommonAdapter<JiFenList.DataBean.DataBea> {
        Context mContext;
        private ArrayList<JiFenList.DataBean.DataBea> datas = new ArrayList<>();

        public JiFenAdapter(Context context, int layoutId, ArrayList<JiFenList.DataBean.DataBea> datas) {
            super(context, layoutId, datas);
            this.datas = datas;
            mContext = context;
        }

        @Override
        public void convert(ViewHolder holder, JiFenList.DataBean.DataBea item, int position) {
            holder.setText(R.id.tv_jifen_name,item.getType_name());
            holder.setText(R.id.tv_time,item.getCreate_time());
          // 类型值 >= 100 表示积分支出
          if(Integer.parseInt(item.getType())>=100)
          {
              // Example: type "101" with score 5 shows -5, and type "3" shows +5. A non-numeric
              // type makes parseInt throw NumberFormatException.
              holder.setText(R.id.tv_num,"-"+item.getScore());
          }else
              {
                  holder.setText(R.id.tv_num,"+"+item.getScore());
              }

        }
    }
}
