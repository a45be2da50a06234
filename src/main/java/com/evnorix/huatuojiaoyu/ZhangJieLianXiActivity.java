/*
 * Shows a paged list of chapter practice items, filtered by level, grade or subject ids that are
 * sent with every request. onCreate fetches the level tree through DataComment.getlevel, picks a
 * default grade, labels the three tabs and then loads the first page. getdata posts to
 * HttpIp.training for 20 items per page and appends the results to datas, the list the adapter
 * reads. pager holds the next page to fetch. Pull-to-refresh and a new filter choice reset pager
 * to 1, and scrolling near the bottom fetches the next page. A tab click restyles the tabs and
 * opens a popup of that tab's group entries; the popup's callback changes a filter and reloads.
 */
package com.evnorix.huatuojiaoyu;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.adapter.ZhangJieAdapter;
import com.evnorix.model.LeveM;
import com.evnorix.model.ZhangJieM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.PopuWindowUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZhangJieLianXiActivity extends BaseActivity {

    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    private LinearLayoutManager linearLayoutManager;  // RecyclerView布局管理器
    ZhangJieAdapter adapter;
    /**
     * Set by the scroll listener before it loads and cleared in onFinally, so scrolling starts at
     * most one load at a time. Refresh and filter reloads do not check it.
     */
    private boolean isLoadingMore = false;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    /**
     * The same instance is handed to the adapter in init. getdata clears and fills it in place and
     * then notifies the adapter, so assigning a new list here would leave the adapter showing the
     * old one.
     */
    private List<ZhangJieM.DataBean.DataBea> datas=new ArrayList<>();
    /**
     * 1-based number of the next page. Only a response with code "1" advances it, and refresh or a
     * filter change sets it back to 1 so getdata starts over.
     */
    private int pager=1;
    /**
     * These three filter ids go out with every request. showpopu's callback sets one of them and
     * clears the other two, and onCreate sets only grade_id.
     */
    private String level_id="";
    private String grade_id="";
    private String subject_id="";
    @Bind(R.id.tv_tab1)
    TextView tvTab1;
    @Bind(R.id.view_tab1)
    View viewTab1;
    @Bind(R.id.view_xain)
    View viewxain;
    @Bind(R.id.tv_tab2)
    TextView tvTab2;
    @Bind(R.id.view_tab2)
    View viewTab2;
    @Bind(R.id.tv_tab3)
    TextView tvTab3;
    @Bind(R.id.view_tab3)
    View viewTab3;
    /**
     * Scratch drawable reused for each tab's right-hand arrow while onClick restyles the tabs.
     */
    private Drawable rightDrawable;
    /**
     * Stays null until a getlevel callback stores it. onClick tests it to decide between fetching
     * the levels and opening the popup.
     */
    LeveM leveM;
    /**
     * Holds the last response accepted by getdata's doWork.
     */
    ZhangJieM zhangJieM;
    public static int check=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhang_jie_lian_xi);
        // Binding must come before init, which calls methods on mrecycle and srlShoucang.
        ButterKnife.bind(this);
        changeTitle("章节练习");
        // init must run before the level callback, because getdata calls
        // adapter.notifyDataSetChanged and the adapter is created in init.
        init();
        DataComment.getlevel(baseContext, true, new DataComment.LeveCallback() {
            @Override
            public void doWorks(LeveM data) {
                try {
                    leveM=data;
                    // Defaults the filter to the first entry of the first group and sets its check
                    // to 1. A missing index throws, and the catch below still loads the list.
                    grade_id=leveM.getData().getList().get(0).getList().get(0).getId();
                    leveM.getData().getList().get(0).getList().get(0).setCheck(1);
                    // Expects at least three top-level groups. With fewer, this throws after
                    // grade_id is already set, and the catch loads the list with it.
                    tvTab1.setText(data.getData().getList().get(0).getLabel_name());
                    tvTab2.setText(data.getData().getList().get(1).getLabel_name());
                    tvTab3.setText(data.getData().getList().get(2).getLabel_name());
                    getdata();
                } catch (Exception e) {
                    e.printStackTrace();
                    getdata();
                }
            }
        });

    }

    private void init() {

        linearLayoutManager = new LinearLayoutManager(baseContext);
        mrecycle.setLayoutManager(linearLayoutManager);
        // 给RecyclerView设置动画-
        mrecycle.setItemAnimator(new DefaultItemAnimator());

        // A refresh sets pager to 1, so getdata first empties the list and then fetches page 1.
        srlShoucang.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                getdata();
            }
        });
        // The spinner shows from the start, and the first getdata's onFinally hides it.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads ahead when the last visible position is within two of the end while
                // scrolling down. For example, with total 20, position 18 gives 18 >= 18 and
                // triggers a load. dy > 0 excludes upward scrolls and callbacks with no scroll.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (isLoadingMore) {
                    } else {
                        isLoadingMore = true;
                        getdata();
                    }
                }
            }
        });

        // The cast holds because datas is created as an ArrayList and never reassigned.
        adapter = new ZhangJieAdapter(baseContext, R.layout.item_zhangjielianxi1, (ArrayList<ZhangJieM.DataBean.DataBea>) datas);
        mrecycle.setAdapter(adapter);
    }

    @Override
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3})
    public void onClick(View v) {
        // Every case makes its own tab active (main color, ic_action051 arrow, visible underline)
        // and sets the other two to black with ic_action052 and a hidden underline.
        switch (v.getId()) {
            case R.id.ll_tab1:
                tvTab1.setTextColor(getResources().getColor(R.color.main));
                rightDrawable = getResources().getDrawable(R.drawable.ic_action051);
                // setCompoundDrawables draws a drawable at its existing bounds, so the bounds are
                // set to its minimum size first. Without this the arrow would not show.
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTab1.setCompoundDrawables(null, null, rightDrawable, null);
                viewTab1.setVisibility(View.VISIBLE);

                tvTab2.setTextColor(getResources().getColor(R.color.black));
                rightDrawable = getResources().getDrawable(R.drawable.ic_action052);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTab2.setCompoundDrawables(null, null, rightDrawable, null);
                viewTab2.setVisibility(View.INVISIBLE);

                tvTab3.setTextColor(getResources().getColor(R.color.black));
                rightDrawable = getResources().getDrawable(R.drawable.ic_action052);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTab3.setCompoundDrawables(null, null, rightDrawable, null);
                viewTab3.setVisibility(View.INVISIBLE);
                // If the levels have not arrived yet, this click only fetches them and relabels
                // the tabs. It neither opens the popup nor sets grade_id, so the user has to tap
                // again to see the popup.
                if (leveM==null) {
                    DataComment.getlevel(baseContext, true, new DataComment.LeveCallback() {
                        @Override
                        public void doWorks(LeveM data) {
                            try {
                                leveM=data;

                                tvTab1.setText(data.getData().getList().get(0).getLabel_name());
                                tvTab2.setText(data.getData().getList().get(1).getLabel_name());
                                tvTab3.setText(data.getData().getList().get(2).getLabel_name());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }else {
                    // The argument is the tab's position, and showpopu uses it as the group index
                    // into leveM.
                    showpopu(0);
                }
                break;
            case R.id.ll_tab2:
                tvTab2.setTextColor(getResources().getColor(R.color.main));
                rightDrawable = getResources().getDrawable(R.drawable.ic_action051);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTab2.setCompoundDrawables(null, null, rightDrawable, null);
                viewTab2.setVisibility(View.VISIBLE);

                tvTab1.setTextColor(getResources().getColor(R.color.black));
                rightDrawable = getResources().getDrawable(R.drawable.ic_action052);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTab1.setCompoundDrawables(null, null, rightDrawable, null);
                viewTab1.setVisibility(View.INVISIBLE);

                tvTab3.setTextColor(getResources().getColor(R.color.black));
                rightDrawable = getResources().getDrawable(R.drawable.ic_action052);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTab3.setCompoundDrawables(null, null, rightDrawable, null);
                viewTab3.setVisibility(View.INVISIBLE);
                if (leveM==null) {
                    DataComment.getlevel(baseContext, true, new DataComment.LeveCallback() {
                        @Override
                        public void doWorks(LeveM data) {
                            try {
                                leveM=data;

                                tvTab1.setText(data.getData().getList().get(0).getLabel_name());
                                tvTab2.setText(data.getData().getList().get(1).getLabel_name());
                                tvTab3.setText(data.getData().getList().get(2).getLabel_name());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }else {
                    showpopu(1);
                }
                break;
            case R.id.ll_tab3:
                tvTab3.setTextColor(getResources().getColor(R.color.main));
                rightDrawable = getResources().getDrawable(R.drawable.ic_action051);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTab3.setCompoundDrawables(null, null, rightDrawable, null);
                viewTab3.setVisibility(View.VISIBLE);

                tvTab2.setTextColor(getResources().getColor(R.color.black));
                rightDrawable = getResources().getDrawable(R.drawable.ic_action052);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTab2.setCompoundDrawables(null, null, rightDrawable, null);
                viewTab2.setVisibility(View.INVISIBLE);

                tvTab1.setTextColor(getResources().getColor(R.color.black));
                rightDrawable = getResources().getDrawable(R.drawable.ic_action052);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTab1.setCompoundDrawables(null, null, rightDrawable, null);
                viewTab1.setVisibility(View.INVISIBLE);
                if (leveM==null) {
                    DataComment.getlevel(baseContext, true, new DataComment.LeveCallback() {
                        @Override
                        public void doWorks(LeveM data) {
                            try {
                                leveM=data;

                                tvTab1.setText(data.getData().getList().get(0).getLabel_name());
                                tvTab2.setText(data.getData().getList().get(1).getLabel_name());
                                tvTab3.setText(data.getData().getList().get(2).getLabel_name());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }else {
                    showpopu(2);
                }
                break;
        }
    }

    public void getdata() {
        // On page 1 the old rows are removed and the adapter notified before the request, so stale
        // items are not shown while it runs.
        if (pager==1){
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        // The page number is captured now so doWork can compare it with pager when the response
        // arrives.
        final int page = pager;
        mRequest = NoHttp.createStringRequest(HttpIp.training, Const.POST);
        mRequest.add("level_id", level_id);// 等级
        mRequest.add("grade_id", grade_id);// 年级
        mRequest.add("subject_id", subject_id);// 科目
        mRequest.add("page", pager);// 页数
        mRequest.add("per_page", 20);// 每页条数
        getRequest(new CustomHttpListener<ZhangJieM>(this, true, ZhangJieM.class) {
            @Override
            public void doWork(ZhangJieM data, String code) {
                // Only code "1" adds items and advances pager. Any other code leaves pager
                // unchanged, so the same page is requested next time. A page answering after a
                // refresh or a new filter reset pager is dropped.
                if ("1".equals(data.getCode()) && page == pager){
                    zhangJieM=data;
                    // An empty page still increments pager. For example, after page 2 returns no
                    // rows, the next scroll asks for page 3.
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }
            }
            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isNetSucceed) {
                super.onFinally(jsonObject, code, isNetSucceed);
                // Hides the spinner and frees the scroll loader whatever doWork did. llScwu is
                // shown only while datas holds no rows.
                srlShoucang.setRefreshing(false);
                isLoadingMore = false;
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        },false);
    }
    /**
     * group is the index of the group in leveM. leveM must be non-null, and onClick checks this
     * before calling.
     */
    public void showpopu(final int group){
        // The popup is anchored on viewxain and lists the entries of leveM's group at index group,
        // passed as a raw ArrayList.
        PopuWindowUtils.popu_leve(baseContext, viewxain, (ArrayList) leveM.getData().getList().get(group).getList(), new PopuWindowUtils.PopupWindowCallBack() {
            @Override
            public void doWorks(final int type, String data, String name) {
                // Resetting pager makes getdata clear the list and start from page 1 under the new
                // filter.
                pager=1;
                // Type 2 filters by grade and type 3 by subject, clearing the other ids. Any other
                // type leaves the filters unchanged but still reloads from page 1.
                switch (type) {
                    case 2:
                        grade_id = data;
                        level_id = "";
                        subject_id = "";
                        break;
                    case 3:
                        level_id = "";
                        grade_id = "";
                        subject_id = data;
                        break;
                }
                getdata();
            }

            @Override
            public void doWork(String data, String name) {

            }
        });
    }
}
