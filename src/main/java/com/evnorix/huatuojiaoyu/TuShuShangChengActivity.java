/*
 * Shows a paged product list for a book store screen, with pull-to-refresh, scroll-triggered page
 * loads and three tabs. The filter fields product_type, sales_num and product_cate_id, together
 * with the page counter pager, are shared state. Every tab click, pull, category pick or near-end
 * scroll sets them and calls getdata, which posts them to the shop list endpoint and appends the
 * reply to datas. One list, datas, backs two RecyclerViews with different adapters; the tabs
 * choose which list is visible, and getdata notifies the adapter that matches product_type. init
 * must run before getdata because getdata uses both adapters.
 */
package com.evnorix.huatuojiaoyu;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.adapter.JiFenDuiHuanAdapter;
import com.evnorix.adapter.TuShuShangChengAdapter;
import com.evnorix.model.KeJianShiPinM;
import com.evnorix.model.TypeM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.PopuWindowUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;

import org.json.JSONObject;

public class TuShuShangChengActivity extends BaseActivity {
    @Bind(R.id.tv_tab1)
    TextView tvTab1;
    @Bind(R.id.view_xain)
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
    @Bind(R.id.lv_shangcheng)
    RecyclerView lvshangcheng;
    @Bind(R.id.lv_jifen)
    RecyclerView lvjifen;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    private TuShuShangChengAdapter adapter;
    private JiFenDuiHuanAdapter duihuanadapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager shangchengManager;
    /**
     * Next page to ask for; 1 means the next reply replaces the list instead of extending it. It
     * only moves up after a reply with code "1", so a failed page is asked for again.
     */
    private int pager = 1;
    /**
     * Either scroll listener sets this before calling getdata, and onFinally clears it, so further
     * scroll events start no new request until the current one ends; pulls, tab clicks and
     * category picks don't check it.
     */
    private boolean isLoadingMore = false;
    private Drawable rightDrawable;
    /**
     * "1" is sent for the first two tabs and "2" for the third; getdata also reads it to pick
     * which adapter to notify.
     */
    private String product_type = "1";
    /**
     * "1" only while the second tab is active, "0" otherwise.
     */
    private String sales_num = "0";

    /**
     * Both adapters are given this same list in init, so clearing or appending here changes what
     * either list shows.
     */
    public ArrayList<KeJianShiPinM.DtaBean.DataBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_shu_shang_cheng);
        ButterKnife.bind(this);
        changeTitle("图书商城");
        init();
        getdata(false);
        // Categories are fetched up front so the first tab can open its popup at once; if typeM is
        // still null when that tab is clicked, the click fetches them itself.
        DataComment.gettype(baseContext, false, "product_cate", types ->
                this.typeM = types);
    }

    /**
     * Requests page pager with the current filters. When pager is 1 the list is emptied first, so
     * the reply replaces what was shown: after three loaded pages, a pull clears them and pager
     * goes from 1 to 2.
     */
    private void getdata(boolean show) {
        // Both adapters read datas, so both are told it was emptied.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
            duihuanadapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.shopList, Const.POST);
        mRequest.add("page", pager);
        mRequest.add("product_type", product_type);
        mRequest.add("sales_num", sales_num);
        mRequest.add("product_cate_id", product_cate_id);
        // A reply to a request that a later one (a pull, tab or category) replaced is dropped.
        final Request<String> request = mRequest;
        getRequest(new CustomHttpListener<KeJianShiPinM>(TuShuShangChengActivity.this, true, KeJianShiPinM.class) {
            @Override
            public void doWork(KeJianShiPinM models, String code) {
                // Both the success code and the guard above must hold; a reply with any other code
                // adds nothing and leaves pager unchanged.
                if ("1".equals(models.getCode()) && request == mRequest) {
                    datas.addAll(models.getData().getData());
                    // Only the visible list's adapter hears of the appended rows; the other list
                    // is brought in line when a tab click resets pager to 1 and getdata clears and
                    // notifies both.
                    if (product_type.equals("2")) {
                        duihuanadapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    pager++;
                }

            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isNetSucceed) {
                super.onFinally(jsonObject, code, isNetSucceed);
                // Ends the spinner and frees the scroll lock whatever doWork did, then shows the
                // empty placeholder only when datas holds nothing.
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

    private void init() {
        // Each list gets its own layout manager, because a LayoutManager can serve only one
        // RecyclerView, and each scroll listener reads its own manager.
        linearLayoutManager = new LinearLayoutManager(baseContext);
        shangchengManager = new LinearLayoutManager(baseContext);
        lvjifen.setLayoutManager(linearLayoutManager);
        lvshangcheng.setLayoutManager(shangchengManager);

        srlShoucang.setOnRefreshListener(() -> {
            pager = 1;
            getdata(false);
        });
        // Turns the spinner on for the first load, which onCreate starts right after init;
        // onFinally turns it off.
        srlShoucang.setRefreshing(true);
        lvjifen.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads the next page when the last visible row is within two of the end while
                // scrolling down. With 20 rows, a visible row 18 triggers it (18 >= 20 - 2) and
                // row 17 does not; dy > 0 stops upward scrolls from triggering it.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        lvshangcheng.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = shangchengManager.getItemCount();
                int lastVisibleItem = shangchengManager.findLastVisibleItemPosition();
                // Same rule as above for the store list, reading its own manager.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });

        // The adapters are built here, before any reply can arrive, and both are given datas.
        adapter = new TuShuShangChengAdapter(baseContext, R.layout.item_tushushangcheng, datas);
        lvshangcheng.setAdapter(adapter);
        duihuanadapter = new JiFenDuiHuanAdapter(baseContext, R.layout.jifenduihuan, datas);
        lvjifen.setAdapter(duihuanadapter);

    }

    @Override
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3})
    public void onClick(View v) {
        // Each tab sets the filters, swaps which list is visible, recolors the labels and
        // underline views, resets pager to 1 and reloads with the spinner on.
        switch (v.getId()) {
            case R.id.ll_tab1:
                sales_num = "0";
                product_type = "1";
                lvjifen.setVisibility(View.GONE);
                lvshangcheng.setVisibility(View.VISIBLE);
                tvTab1.setTextColor(getResources().getColor(R.color.main));
                // setBounds is needed because setCompoundDrawables draws with the bounds already
                // on the drawable; the other two tabs put ic_action052 back on tvTab1 the same
                // way.
                rightDrawable = getResources().getDrawable(R.drawable.ic_action051);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTab1.setCompoundDrawables(null, null, rightDrawable, null);
                viewTab1.setVisibility(View.VISIBLE);
                viewTab2.setVisibility(View.INVISIBLE);
                tvTab3.setTextColor(getResources().getColor(R.color.black));
                tvTab2.setTextColor(getResources().getColor(R.color.black));
                viewTab3.setVisibility(View.INVISIBLE);
                pager = 1;
                srlShoucang.setRefreshing(true);
                // product_cate_id is not reset, so the last picked category still filters this
                // reload.
                getdata(false);
                // The popup needs typeM; if it is still null, the categories are fetched again and
                // the popup opens from that callback.
                if (typeM == null) {
                    DataComment.gettype(baseContext, false, "product_cate", types -> {
                        this.typeM = types;
                        showpopu();
                    });
                } else {
                    showpopu();
                }

                break;
            case R.id.ll_tab2://销量
                // No popup here, and the last picked category id is still sent with the request.
                sales_num = "1";
                product_type = "1";
                lvjifen.setVisibility(View.GONE);
                lvshangcheng.setVisibility(View.VISIBLE);
                tvTab2.setTextColor(getResources().getColor(R.color.main));
                viewTab2.setVisibility(View.VISIBLE);
                tvTab1.setTextColor(getResources().getColor(R.color.black));
                rightDrawable = getResources().getDrawable(R.drawable.ic_action052);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTab1.setCompoundDrawables(null, null, rightDrawable, null);
                viewTab1.setVisibility(View.INVISIBLE);
                tvTab3.setTextColor(getResources().getColor(R.color.black));
                viewTab3.setVisibility(View.INVISIBLE);
                pager = 1;
                srlShoucang.setRefreshing(true);
                getdata(false);
                break;
            case R.id.ll_tab3://积分
                sales_num = "0";
                // "2" makes getdata notify duihuanadapter, matching lvjifen as the visible list.
                product_type = "2";
                lvjifen.setVisibility(View.VISIBLE);
                lvshangcheng.setVisibility(View.GONE);
                tvTab3.setTextColor(getResources().getColor(R.color.main));
                viewTab3.setVisibility(View.VISIBLE);
                viewTab2.setVisibility(View.INVISIBLE);
                tvTab2.setTextColor(getResources().getColor(R.color.black));
                tvTab1.setTextColor(getResources().getColor(R.color.black));
                rightDrawable = getResources().getDrawable(R.drawable.ic_action052);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTab1.setCompoundDrawables(null, null, rightDrawable, null);
                viewTab1.setVisibility(View.INVISIBLE);
                pager = 1;
                srlShoucang.setRefreshing(true);
                getdata(false);
                break;
        }
    }

    /**
     * Category list for the popup; null until a gettype callback fills it.
     */
    TypeM typeM;

    /**
     * Empty until a category is picked in the popup; sent with every request after that.
     */
    private String product_cate_id = "";

    public void showpopu() {
        // Opens the category popup anchored on viewxain. Picking an entry shows its name on the
        // first tab, stores its id and reloads from page 1; doWorks is empty, so only doWork
        // reacts.
        PopuWindowUtils.popu_type(baseContext, viewxain, (ArrayList) typeM.getData().getList(), new PopuWindowUtils.PopupWindowCallBack() {
            @Override
            public void doWork(String id, String name) {
                tvTab1.setText(name);
                product_cate_id = id;
                pager = 1;
                srlShoucang.setRefreshing(true);
                getdata(false);
            }

            @Override
            public void doWorks(int postion, String id, String name) {
            }
        });

    }
}
