/*
 * Shows a paged list of a user's team members; the user's id and name arrive as intent extras.
 * onCreate builds the list and starts page 1. getdata posts ten rows per page for that id and
 * appends the reply to datas. A pull resets pager to 1, and a near-end scroll asks for the next
 * page. These paths share pager and isLoadingMore, and init must run before getdata because
 * getdata notifies the adapter.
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

import com.evnorix.adapter.TuanDuiAdapter;
import com.evnorix.model.TeamListM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 团队
 */

public class TuanDuiActivity extends BaseActivity {
    TuanDuiAdapter adapter;
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page to ask for; it only moves up after a reply with code "1", so a failed page is
     * asked for again on the next scroll.
     */
    private int pager = 1;
    /**
     * Set by the scroll listener and cleared in onFinally, so scrolling starts at most one request
     * at a time.
     */
    private boolean isLoadingMore = false;
    private ArrayList<TeamListM.DataBean.DataBe> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_gong_gao_xin_xi layout, which holds the ids bound by
        // TuanDuiActivity$$ViewBinder.
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        changeTitle(getIntent().getStringExtra("name") + "团队");
        init();
        getdata(false);
    }

    private void init() {
        linearLayoutManager = new LinearLayoutManager(baseContext);
        mrecycle.setLayoutManager(linearLayoutManager);
        mrecycle.setItemAnimator(new DefaultItemAnimator());
        srlShoucang.setOnRefreshListener(() -> {
            pager = 1;
            getdata(false);
        });
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // With 10 rows loaded, a visible row 8 or later (8 >= 10 - 2) while scrolling down
                // asks for page 2.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        adapter = new TuanDuiAdapter(baseContext, R.layout.item_tuandui, datas);
        mrecycle.setAdapter(adapter);
    }

    private void getdata(boolean show) {
        // Page 1 means the first load or a pull, so the old rows are dropped before the reply
        // arrives.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.team_list, Const.POST);
        mRequest.add("per_page", "10");
        mRequest.add("page", pager);
        // The id extra is read again for every page, so each request filters by the same user.
        mRequest.add("sub_user_id", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<TeamListM>(TuanDuiActivity.this, true, TeamListM.class) {
            @Override
            public void doWork(TeamListM models, String code) {
                if ("1".equals(models.getCode())) {
                    datas.addAll(models.getData().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }

            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isNetSucceed) {
                super.onFinally(jsonObject, code, isNetSucceed);
                // At the end of each request the spinner goes off and the scroll lock is freed,
                // then the empty placeholder shows only when datas holds no rows.
                srlShoucang.setRefreshing(false);
                isLoadingMore = false;
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, false);
    }
}
