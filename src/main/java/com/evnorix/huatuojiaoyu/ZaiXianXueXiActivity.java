/*
 * Shows a paged list of learning items loaded by POST from HttpIp.learning and filtered by level,
 * grade and subject ids. onCreate fetches the level groups through DataComment.getlevel, takes the
 * first entry of the first group as the default grade, labels the three tabs and requests page 1.
 * Pull-to-refresh, scrolling near the bottom and picking an entry from a tab's popup all go
 * through getdata. getdata shares pager, the filter ids and the datas list with the adapter.
 * isLoadingMore keeps scroll events from stacking requests until a response's onFinally clears it.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Context;
import android.content.Intent;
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

import com.evnorix.model.KeJianShiPinM;
import com.evnorix.model.LeveM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.PopuWindowUtils;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * * 在线学习
 */

public class ZaiXianXueXiActivity extends BaseActivity {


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
     * Next page number to request. Refresh and popup choices reset it to 1, which makes getdata
     * clear the list, and only a response with code "1" advances it.
     */
    private int pager = 1;
    /**
     * Set by the scroll listener before it loads more and cleared in onFinally, so further scroll
     * events start no request until a response arrives.
     */
    private boolean isLoadingMore = false;
    /**
     * Filter ids sent with every request and passed on to the detail screen; an empty string means
     * no filter. level_id is only ever set to empty in this class, and a popup choice sets just
     * one of grade_id and subject_id.
     */
    private String level_id = "";
    private String grade_id = "";
    private String subject_id = "";
    /**
     * Scratch reference reused for each tab icon in onClick; every getDrawable result gets its own
     * bounds before use.
     */
    private Drawable rightDrawable;

    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;

    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;

    ZaiXianXueXiAdaptesr adapter;
    private LinearLayoutManager linearLayoutManager;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    /**
     * The same list object is handed to the adapter, so clear and addAll here change what the
     * adapter shows once notifyDataSetChanged is called.
     */
    public ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();

    /**
     * Null until a getlevel callback stores it; onClick checks it to decide between fetching
     * levels and opening a popup.
     */
    LeveM leveM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zai_xian_xue_xi);
        // Binding must come before init, which uses mrecycle and srlShoucang.
        ButterKnife.bind(this);

        changeTitle("在线学习");
        init();

        DataComment.getlevel(baseContext, true, new DataComment.LeveCallback() {
            @Override
            public void doWorks(LeveM data) {
                try {
                    leveM = data;
                    // The first group's first entry becomes the default grade filter and is marked
                    // checked before the first request, so page 1 is loaded for that grade. With
                    // fewer than three groups or an empty first group, the exception is printed
                    // and getdata is not reached. The list then stays empty and the refresh
                    // spinner keeps showing.
                    grade_id = leveM.getData().getList().get(0).getList().get(0).getId();
                    leveM.getData().getList().get(0).getList().get(0).setCheck(1);
                    tvTab1.setText(data.getData().getList().get(0).getLabel_name());
                    tvTab2.setText(data.getData().getList().get(1).getLabel_name());
                    tvTab3.setText(data.getData().getList().get(2).getLabel_name());
                    getdata(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void init() {
        linearLayoutManager = new LinearLayoutManager(baseContext);
        mrecycle.setLayoutManager(linearLayoutManager);

        //设置Item增加、移除动画
        mrecycle.setItemAnimator(new DefaultItemAnimator());

        srlShoucang.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh keeps the current filters and restarts from page 1, which clears
                // the list before the request.
                pager = 1;
                getdata(false);
            }
        });
        // The spinner shows from the start and stays until a response reaches onFinally.
        srlShoucang.setRefreshing(true);


        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //判断是否滚动到底部，并且是向下滚动
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads the next page when the last visible row is within two of the end and the
                // list moves down. For example, with 20 rows, position 18 or 19 triggers it, since
                // 18 >= 20 - 2. dy > 0 keeps upward scrolls and calls with dy 0 from triggering.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });

        // The adapter must exist before any getdata call, since getdata notifies it.
        adapter = new ZaiXianXueXiAdaptesr(baseContext, R.layout.item_zaixianxuexi, datas);
        mrecycle.setAdapter(adapter);
    }

    private void getdata(boolean b) {
        // Page 1 means a fresh query, so old rows are removed and the view is updated before the
        // request is sent.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.learning, Const.POST);
        // Unset filters go out as empty strings rather than being left off.
        mRequest.add("page", pager);
        mRequest.add("level_id", level_id);
        mRequest.add("grade_id", grade_id);
        mRequest.add("subject_id", subject_id);

        getRequest(new CustomHttpListener<KeJianShiPinM>(this, true, KeJianShiPinM.class) {
            @Override
            public void doWork(KeJianShiPinM data, String code) {
                // Rows are appended and the page advanced only when the body's code is "1". On any
                // other code pager stays put, so the next scroll to the bottom asks for the same
                // page again.
                if ("1".equals(data.getCode())) {
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // The spinner and the load-more guard are cleared here. llScwu is shown only when
                // datas holds no rows after this response.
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

    @Override
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each case highlights its own tab (main color, ic_action051 icon, visible underline)
            // and resets the other two to black with ic_action052 and hidden underlines. setBounds
            // is needed because setCompoundDrawables draws with the drawable's existing bounds.
            case R.id.ll_tab1:
                tvTab1.setTextColor(getResources().getColor(R.color.main));
                rightDrawable = getResources().getDrawable(R.drawable.ic_action051);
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

                // If levels have not loaded yet, this click only fetches them and relabels the
                // tabs. No popup opens, and no default grade or filter is set, until the tab is
                // clicked again.
                if (leveM == null) {
                    DataComment.getlevel(baseContext, false, new DataComment.LeveCallback() {
                        @Override
                        public void doWorks(LeveM data) {
                            try {
                                leveM = data;
                                tvTab1.setText(data.getData().getList().get(0).getLabel_name());
                                tvTab2.setText(data.getData().getList().get(1).getLabel_name());
                                tvTab3.setText(data.getData().getList().get(2).getLabel_name());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } else {
                    // The index passed to showpopu picks the level group: 0, 1 and 2 for the
                    // first, second and third tab.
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
                if (leveM == null) {
                    DataComment.getlevel(baseContext, false, new DataComment.LeveCallback() {
                        @Override
                        public void doWorks(LeveM data) {
                            try {
                                leveM = data;
                                tvTab1.setText(data.getData().getList().get(0).getLabel_name());
                                tvTab2.setText(data.getData().getList().get(1).getLabel_name());
                                tvTab3.setText(data.getData().getList().get(2).getLabel_name());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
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
                if (leveM == null) {
                    // Unlike the other two tabs, this fetch passes true as getlevel's second
                    // argument.
                    DataComment.getlevel(baseContext, true, new DataComment.LeveCallback() {
                        @Override
                        public void doWorks(LeveM data) {
                            try {
                                leveM = data;
                                tvTab1.setText(data.getData().getList().get(0).getLabel_name());
                                tvTab2.setText(data.getData().getList().get(1).getLabel_name());
                                tvTab3.setText(data.getData().getList().get(2).getLabel_name());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    showpopu(2);
                }
                break;
        }
    }

    /**
     * tabIndex is the group index 0 to 2, matching the tab. leveM must be non-null; onClick checks
     * this before calling.
     */
    public void showpopu(final int tabIndex) {
        // Lists the entries of the group at tabIndex and passes viewxain along. getList() must
        // return an ArrayList at runtime, or the cast throws ClassCastException.
        PopuWindowUtils.popu_leve(baseContext, viewxain, (ArrayList) leveM.getData().getList().get(tabIndex).getList(), new PopuWindowUtils.PopupWindowCallBack() {
            // The two-argument callback does nothing here; choices arrive through doWorks.
            @Override
            public void doWork(String id, String name) {

            }

            @Override
            public void doWorks(int type, String id, String name) {
                // Any choice restarts from page 1, so getdata clears the list.
                pager = 1;
                // Type 2 filters by grade and type 3 by subject, each clearing the other ids. For
                // example, type 3 with id "7" sends grade_id "" and subject_id "7". Any other type
                // leaves the ids as they were but still reloads page 1.
                switch (type) {
                    case 2:
                        level_id = "";
                        subject_id = "";
                        grade_id = id;
                        break;
                    case 3:
                        level_id = "";
                        grade_id = "";
                        subject_id = id;
                        break;
                }
                getdata(false);
            }
        });
    }

    /**
     * An inner, not static, class, so click handlers can read the activity's current filter ids,
     * baseContext and StartActivity.
     */
    public class ZaiXianXueXiAdaptesr extends CommonAdapter<KeJianShiPinM.DtaBean.DataBean> {
        private ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();
        Context mContext;

        public ZaiXianXueXiAdaptesr(Context context, int layoutId, ArrayList<KeJianShiPinM.DtaBean.DataBean> datas) {
            super(context, layoutId, datas);
            // Keeps the activity's list object, the same one passed to the superclass.
            this.datas = datas;
            mContext = context;
        }

        @Override
        public void convert(ViewHolder holder, final KeJianShiPinM.DtaBean.DataBean s, int position) {
            holder.setText(R.id.tv_xuexi_title, s.getTitle());
            holder.setText(R.id.tv_xuexicontent, s.getContent());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login state is read on each click, not when the row is bound. Unless the
                    // stored "login" int is 1, the user is sent to LoginActivity.
                    if (PreferencesUtils.getInt(baseContext, "login") != 1) {
                        StartActivity(LoginActivity.class);
                    } else {
                        // The filter ids are read when the row is clicked, not when it was bound,
                        // so they carry the latest popup choice.
                        mContext.startActivity(new Intent(mContext, JiChuZhiShiActivity.class).putExtra("id", s.getId())
                                .putExtra("level_id", level_id)
                                .putExtra("grade_id", grade_id)
                                .putExtra("subject_id", subject_id));
                    }

                }
            });

        }
    }
}
