/*
 * Shows a paged lesson list with pull-to-refresh and three filter tabs. onCreate binds views, init
 * wires the list, refresh and scroll listeners, then getdata posts a page request whose reply is
 * appended to datas, the same list the adapter draws. Level data from DataComment.getlevel labels
 * the tabs and is cached in leveM. Tapping a tab highlights it and, once leveM exists, opens a
 * popup; a choice there sets grade_id, resets pager and refetches. pager, isLoadingMore and
 * grade_id are shared by the scroll listener, the refresh listener, the popup callback and the
 * request callbacks.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evnorix.model.KeJianShiPinM;
import com.evnorix.model.LeveM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PopuWindowUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 课件
 */
public class KeJianShiPinActivity extends BaseActivity {

    @Bind(R.id.tv_tab1)
    TextView tvTab1;
    @Bind(R.id.view_xian)
    View viewxain;
    @Bind(R.id.view_tab1)
    View viewTab1;
    @Bind(R.id.tv_tab2)
    TextView tvTab2;
    @Bind(R.id.view_tab2)
    View viewTab2;
    @Bind(R.id.tv_tab3)
    TextView tvTab3;
    @Bind(R.id.view_tab3)
    View viewTab3;
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    /**
     * Shown by onFinally whenever the list is empty after a reply, hidden otherwise.
     */
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    /**
     * Page number of the next request. A value of 1 means the next response replaces the list
     * instead of adding to it. A reply for any other page than this one is dropped.
     */
    private int pager = 1;
    /**
     * Set true by the scroll listener just before it requests the next page and cleared in
     * onFinally, so further scrolling cannot queue a second request while one is pending.
     */
    private boolean isLoadingMore = false;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Sent with every request; empty until a popup choice at level 2 sets it, and never cleared
     * afterwards.
     */
    private String grade_id = "";
    shipinAdapter adapter;
    /**
     * Null until a getlevel callback assigns it; each tab click checks it to decide between
     * loading levels and opening the popup.
     */
    LeveM leveM;
    /**
     * The adapter receives this same instance, so clearing or adding here followed by
     * notifyDataSetChanged is what updates the screen.
     */
    public ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_jian_shi_pin);
        ButterKnife.bind(this);
        init();
        // init must run first: with pager at 1, getdata calls adapter.notifyDataSetChanged, and
        // the adapter is created at the end of init.
        getdata(false);
        // leveM is assigned before the labels are written, so it stays cached even if the list has
        // fewer than three entries. In that case get throws, the catch swallows it, and only the
        // labels before the missing index are set.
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
    }

    /**
     * Scratch drawable reused for every tab arrow; each use reloads it before setting its bounds.
     */
    private Drawable rightDrawable;

    private void init() {
        tvTab1.setTextColor(getResources().getColor(R.color.black));
        rightDrawable = getResources().getDrawable(R.drawable.ic_action052);
        // setCompoundDrawables draws the drawable within its own bounds, so without setBounds the
        // arrow would have zero size and not show.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tvTab1.setCompoundDrawables(null, null, rightDrawable, null);
        viewTab1.setVisibility(View.INVISIBLE);
        linearLayoutManager = new LinearLayoutManager(baseContext);
        mrecycle.setLayoutManager(linearLayoutManager);
        mrecycle.setItemAnimator(new DefaultItemAnimator());
        srlShoucang.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes getdata clear the list first and makes the reply replace
                // the old rows.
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
                // Loads the next page when the user scrolls down to within two rows of the end and
                // no load is pending. Example: with 20 items, total - 2 is 18, so last visible
                // position 18 or 19 triggers it while dy is positive.
                if (lastVisibleItem >= total - 2 && dy > 0 && isLoadingMore == false) {
                    isLoadingMore = true;
                    getdata(false);
                }
            }
        });
        adapter = new shipinAdapter(baseContext, R.layout.item_kejianshipin, datas);
        mrecycle.setAdapter(adapter);
    }

    @Override
    @OnClick({R.id.img_shipinback, R.id.tv_ss, R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3})
    public void onClick(View view) {
        // Each tab case gives the tapped tab the main color, the 051 arrow and a visible
        // underline, and gives the other two black text, the 052 arrow and a hidden underline. If
        // leveM is still null, the first tap only loads the labels and a second tap is needed to
        // open the popup.
        switch (view.getId()) {
            case R.id.img_shipinback:
                finish();
                break;
            case R.id.tv_ss:
                StartActivity(ShiPinSSActivity.class);
                break;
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
                } else
                    showpopu(0);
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
                } else
                    showpopu(1);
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
                } else
                    showpopu(2);
                break;
        }
    }

    /**
     * When pager is 1 the old rows are removed at once, before the reply arrives, so a refresh or
     * new filter never shows stale items mixed with new ones.
     */
    private void getdata(boolean isBack) {
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        // Posts the page number and the current grade_id.
        mRequest = NoHttp.createStringRequest(HttpIp.lesson, Const.POST);
        mRequest.add("page", pager);
        // Captures the page this request asks for. Example: two page-1 requests are in flight; the
        // first reply adds rows and moves pager to 2, so the second reply (page 1 != 2) is ignored
        // instead of duplicating rows.
        final int page = pager;
        mRequest.add("grade_id", grade_id);
        getRequest(new CustomHttpListener<KeJianShiPinM>(this, true, KeJianShiPinM.class) {
            @Override
            public void doWork(KeJianShiPinM data, String code) {
                // pager advances only on a code "1" reply for the current page, so a failed page
                // is requested again by the next scroll.
                if ("1".equals(data.getCode()) && page == pager) {
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Unlike doWork, this checks neither the code nor the page, so even an ignored
                // reply hides the spinner, allows scroll loading again and refreshes the empty
                // view.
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

    /**
     * Binds each lesson item into item_kejianshipin using the activity's datas list.
     */
    public class shipinAdapter extends CommonAdapter<KeJianShiPinM.DtaBean.DataBean> {
        private ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();
        Context mContext;

        public shipinAdapter(Context context, int layoutId, ArrayList<KeJianShiPinM.DtaBean.DataBean> datas) {
            super(context, layoutId, datas);
            this.datas = datas;
            mContext = context;
        }

        @Override
        public void convert(ViewHolder holder, final KeJianShiPinM.DtaBean.DataBean s, int position) {
            ImageView img = holder.getView(R.id.img_ziliao);
            TextView tv_jilu = holder.getView(R.id.tv_jixu);
            // The price is compared as a string, so only exactly "0" gets the first label; "0.00"
            // or an empty price gets the second.
            if ("0".equals(s.getLesson_price()))
                tv_jilu.setText("开始学习");
            else
                tv_jilu.setText("免费试听");
            holder.setText(R.id.tv_zikiao_title, s.getLesson_name());
            holder.setText(R.id.tv_zhujiang, "主讲老师：" + s.getLesson_teacher());
            // The same level value is shown as a score and passed with the five star views to
            // Nonce.showstar.
            holder.setText(R.id.tv_fenshu, s.getLevel() + "分");
            holder.setText(R.id.tv_jiage, "¥" + s.getLesson_price());
            ImageView[] stars = new ImageView[5];
            stars[0] = holder.getView(R.id.img_star1);
            stars[1] = holder.getView(R.id.img_star2);
            stars[2] = holder.getView(R.id.img_star3);
            stars[3] = holder.getView(R.id.img_star4);
            stars[4] = holder.getView(R.id.img_star5);
            Nonce.showstar(s.getLevel(), stars[0], stars[1], stars[2], stars[3], stars[4]);
            // note_1 is shown while the logo loads and also if loading fails.
            Glide.with(mContext).load(s.getLesson_logo()).error(R.drawable.note_1).placeholder(R.drawable.note_1).centerCrop().into(img);
            // Holders are recycled, so the listener is replaced on every convert; it captures this
            // row's item and opens ShiPinInfoActivity with that item's id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, ShiPinInfoActivity.class).putExtra("id", s.getId()));
                }
            });
        }
    }

    /**
     * tabIndex is the tab index (0 to 2) and picks the matching level entry, whose sublist fills the
     * popup; a tab with no entry opens nothing. Callers invoke this only after leveM is set.
     */
    public void showpopu(int tabIndex) {
        if (tabIndex >= leveM.getData().getList().size()) return;
        // The popup is anchored to viewxain and lists the sub-entries of the chosen level entry.
        PopuWindowUtils.popu_leve(baseContext, viewxain, (ArrayList) leveM.getData().getList().get(tabIndex).getList(), new PopuWindowUtils.PopupWindowCallBack() {
            @Override
            public void doWork(String id, String name) {

            }

            @Override
            public void doWorks(int leve, String id, String name) {
                // Any pick resets the list and refetches, but only a pick at level 2 changes
                // grade_id. A pick at another level refetches with the grade_id already set.
                pager = 1;
                switch (leve) {
                    case 2:
                        grade_id = id;
                        break;
                }
                getdata(false);
            }
        });
    }
}
