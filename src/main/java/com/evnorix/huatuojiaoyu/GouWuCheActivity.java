/*
 * Shows the user's shopping cart as a paged, pull-to-refresh list. Rows can be selected one by one
 * or all at once, and a running count, id list and price total of the selection are kept. The
 * selected rows can then be checked out or deleted. Pages load through getdata, which appends to
 * the datas list that the inner adapter shares by reference. Every change to a row's check flag or
 * quantity goes through jisuan, which rebuilds xuannum, ids and zongprice and refreshes the bottom
 * bar. The title button switches between browse and edit mode, and the bottom button's text (去结算
 * or 删除) decides which action a tap runs.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.evnorix.model.Coommt;
import com.evnorix.model.GouWuCheM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.Datas;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class GouWuCheActivity extends BaseActivity {
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.vis)
    View vis;
    @Bind(R.id.ll_bommt)
    LinearLayout llbommt;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    @Bind(R.id.cb_quanxuan)
    CheckBox cbQuanxuan;
    @Bind(R.id.tv_heji)
    TextView tvHeji;
    @Bind(R.id.tv_lijigoumai)
    TextView tvLijigoumai;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Number of the next page to request: 1 means the list is cleared and reloaded, and each
     * accepted reply advances it by one.
     */
    private int pager = 1;
    /**
     * Set while a load-more request is pending so further scroll events don't start duplicate
     * requests; onFinally clears it.
     */
    private boolean isLoadingMore = false;
    /**
     * Backing list for the adapter, which holds this same instance, so it is cleared and appended
     * to in place rather than replaced.
     */
    private ArrayList<GouWuCheM.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Comma-joined ids of the checked rows, rebuilt by jisuan and sent by delete.
     */
    private String ids = "";
    /**
     * Selection total, with xuannum below as the selection count, both from the last jisuan call.
     */
    private double zongprice;
    int xuannum = 0;
    GouWuCheM gouWuCheM;
    MGouWuCheAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gou_wu_che);
        ButterKnife.bind(this);
        changeTitle("购物车");
        tvTitleRight.setText("编辑");
        tvTitleRight.setTextColor(getResources().getColor(R.color.blue));
        // init must run before getdata, because getdata clears datas and notifies the adapter that
        // init creates.
        init();
        getdata(false);
    }

    private void init() {
        Datas.gouwuactivity=this;
        linearLayoutManager = new LinearLayoutManager(baseContext);
        mrecycle.setLayoutManager(linearLayoutManager);
        mrecycle.setItemAnimator(new DefaultItemAnimator());
        srlShoucang.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                getdata(false);
                // The rows come back unselected, so the count, ids and total start again too.
                jisuan();
            }
        });
        // Shows the spinner for the first load started from onCreate; getdata's onFinally switches
        // it off.
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Fires when the last visible row is one of the final two: with 10 rows, position
                // 8 qualifies since 8 >= 10 - 2.
                if (lastVisibleItem >= total - 2) {
                    // Only a downward scroll starts a load, and the flag blocks another until the
                    // pending reply is handled.
                    if (dy > 0 && !isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        // Given the activity's own datas list, so rows appended in getdata appear after
        // notifyDataSetChanged.
        adapter = new MGouWuCheAdapter(baseContext, R.layout.item_gouwuche, datas);
        mrecycle.setAdapter(adapter);
    }

    private void getdata(boolean isshow) {
        // Page 1 means a fresh load, so old rows are removed at once rather than when the reply
        // arrives.
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        // A reply for another page than the one now wanted (a refresh came meanwhile) is dropped.
        final int page = pager;
        // mRequest is an inherited field that each request method here overwrites right before
        // calling getRequest.
        mRequest = NoHttp.createStringRequest(HttpIp.getShopCart, Const.POST);
        mRequest.add("cate", "notice");
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<GouWuCheM>(this, true, GouWuCheM.class) {
            @Override
            public void doWork(GouWuCheM data, String code) {
                // Only a server code of "1" is used; otherwise datas and pager stay as they were,
                // so the next scroll asks for the same page again.
                if ("1".equals(data.getCode()) && page == pager) {
                    datas.addAll(data.getData().getList());
                    adapter.notifyDataSetChanged();
                    // Advancing only here keeps pager naming the next page not yet appended.
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Reset here rather than in doWork, so a reply with a code other than "1" also
                // stops the spinner and releases the load-more flag.
                srlShoucang.setRefreshing(false);
                isLoadingMore = false;
                // An empty cart hides the edit button, bottom bar and vis; a non-empty one shows
                // them again in place of the empty view.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                    tvTitleRight.setVisibility(View.GONE);
                    llbommt.setVisibility(View.GONE);
                    vis.setVisibility(View.GONE);
                } else {
                    llScwu.setVisibility(View.GONE);
                    tvTitleRight.setVisibility(View.VISIBLE);
                    llbommt.setVisibility(View.VISIBLE);
                    vis.setVisibility(View.VISIBLE);
                }

            }
        }, false);
    }

    @OnClick({R.id.cb_quanxuan, R.id.tv_title_right, R.id.tv_lijigoumai})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_quanxuan:
                // The checkbox has already toggled when the click arrives, so its new state is
                // copied to every row's flag (1 selected, 0 not).
                if (cbQuanxuan.isChecked()) {
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setCheck(1);
                    }
                } else {
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setCheck(0);
                    }
                }
                adapter.notifyDataSetChanged();
                // jisuan then sets the checkbox again from the rows; with an empty list it ends
                // unchecked.
                jisuan();
                break;
            case R.id.tv_title_right:
                // The title text is the mode flag: 编辑 means browse mode, and 完成 means edit mode,
                // where the bottom button deletes and the total is hidden.
                if (tvTitleRight.getText().toString().equals("编辑")) {
                    tvTitleRight.setText("完成");
                    tvLijigoumai.setText("删除");
                    tvHeji.setVisibility(View.GONE);
                } else {
                    tvTitleRight.setText("编辑");
                    // Leaving edit mode restores the checkout label with the current count, e.g.
                    // three checked rows give 去结算(3).
                    if (xuannum != 0) {
                        tvLijigoumai.setText("去结算" + "(" + xuannum + ")");
                    } else {
                        tvLijigoumai.setText("去结算");
                    }
                    tvHeji.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_lijigoumai:
                //立即购买
                if ("删除".equals(tvLijigoumai.getText().toString())) {
                    final NormalDialog dialog = new NormalDialog(baseContext);
                    dialog.title("删除商品").titleTextSize(13).content("确认删除改商品？").titleTextColor(baseContext.getResources().getColor(R.color.black)).contentTextSize(15).btnText("取消", "确定").btnNum(2).style(1).btnTextColor(baseContext.getResources().getColor(R.color.main), baseContext.getResources().getColor(R.color.black)).btnTextSize(15f, 15f)
                            .widthScale(0.80f).showAnim(new BounceTopEnter()).dismissAnim(null).cornerRadius(7).show();
                    dialog.setCancelable(true);
                    // The first listener belongs to 取消 and only closes the dialog; the second, for
                    // 确定, closes it and sends the delete request.
                    dialog.setOnBtnClickL(new OnBtnClickL() {
                                              @Override
                                              public void onBtnClick() {
                                                  dialog.dismiss();
                                              }
                                          },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    delete();

                                }
                            });
                } else {
                    // Checkout needs at least one selected row; xuannum comes from the last jisuan
                    // call.
                    if (xuannum == 0) {
                        showtoa("请选择商品");
                        return;
                    }
                    ArrayList<GouWuCheM.DataBean.ListBean> selected = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getCheck() == 1) {
                            selected.add(datas.get(i));
                        }
                    }
                    // Only rows with check 1 are passed on, packed by CommonUtil.getmoreshop under
                    // the "product" extra with tag "1".
                    startActivity(new Intent(baseContext, QueRenDingDanActivity.class).putExtra("tag", "1").putExtra("product", CommonUtil.getmoreshop(selected)));
                }
                break;
        }
    }

    /**
     * Sends the ids gathered by the last jisuan call; on a code of "1" it clears the selection
     * state and reloads the cart from page 1.
     */
    private void delete() {
        mRequest = NoHttp.createStringRequest(HttpIp.delShopCart, Const.POST);
        mRequest.add("ids", ids);
        getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
            @Override
            public void doWork(Coommt data, String code) {
                if ("1".equals(data.getCode())) {
                    // With pager back at 1, getdata clears the list before reloading, so the
                    // deleted rows disappear.
                    pager=1;
                    xuannum = 0;
                    tvLijigoumai.setText("去结算");
                    tvHeji.setText("合计：0.00");
                    cbQuanxuan.setChecked(false);
                    srlShoucang.setRefreshing(true);
                    getdata(false);
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                try {
                    // The server's msg is shown after every reply; a reply without msg only logs
                    // the exception.
                    showtoa(obj.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, true);
    }


    /**
     * Row adapter over the activity's datas list; as an inner class it calls the activity's
     * jisuan, showtoa, changenum and baseContext directly.
     */
    public class MGouWuCheAdapter extends CommonAdapter<GouWuCheM.DataBean.ListBean> {
        Context mContext;
        /**
         * Replaced in the constructor by the list passed in, so it refers to the activity's datas.
         */
        private ArrayList<GouWuCheM.DataBean.ListBean> datas = new ArrayList<>();

        public MGouWuCheAdapter(Context context, int layoutId, ArrayList<GouWuCheM.DataBean.ListBean> data) {
            super(context, layoutId, data);
            datas = data;
            mContext = context;
        }

        @Override
        public void convert(ViewHolder holder, final GouWuCheM.DataBean.ListBean item, int posion) {
            final ImageView imgXuanze = holder.getView(R.id.img_xuanze);
            TextView jian = holder.getView(R.id.tv_gw_jian);
            TextView jia = holder.getView(R.id.tv_gw_jia);
            // The selection image mirrors check: 1 draws the selected icon, any other value the
            // unselected one.
            if (item.getCheck() == 1) {
                imgXuanze.setImageResource(R.drawable.ic_action034);
            } else {
                imgXuanze.setImageResource(R.drawable.zhino);
            }
            // Tapping the image flips the row's flag, redraws the list and recomputes totals, so
            // the select-all box and checkout count follow.
            imgXuanze.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getCheck() == 1) {
                        item.setCheck(0);
                    } else {
                        item.setCheck(1);
                    }
                    notifyDataSetChanged();
                    jisuan();
                }
            });
            ImageView img = holder.getView(R.id.img_item_gouwuche);
            holder.setText(R.id.tv_gouwuche_name, item.getProduct_name());
            TextView num = holder.getView(R.id.tv_gouwu_num);
            TextView caizhi = holder.getView(R.id.tv_gouwuche_caizhi);
            TextView yuanjia = holder.getView(R.id.tv_shichangjia);
            yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            num.setText(item.getProduct_num());
            // Type "1" is a paper book showing the struck-through original price and
            // product_price; any other type is an e-book with no original price and ebook_price.
            if ("1".equals(item.getProduct_type())) {
                caizhi.setText("材质：纸质书");
                yuanjia.setText("¥" + item.getOriginal_price());
                holder.setText(R.id.tv_gouwucheqian, "¥" + item.getProduct_price());
            } else {
                caizhi.setText("材质：电子书");
                yuanjia.setText("");
                holder.setText(R.id.tv_gouwucheqian, "¥" + item.getEbook_price());
            }
            Glide.with(mContext).load(item.getProduct_logo()).placeholder(R.drawable.note_1).error(R.drawable.note_1).centerCrop().into(img);
            jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int num = Integer.parseInt(item.getProduct_num());
                    // With network state 0 the tap does nothing; type "2" rows cannot change
                    // quantity, and an increase stops at stock_num.
                    if (CommonUtil.getNetworkState(baseContext)!=0){
                        if ("2".equals(item.getProduct_type())) {
                            return;
                        }
                        if (num >= item.getStock_num()) {
                            showtoa("库存不足");
                            return;
                        } else {
                            num++;
                            // The shown quantity is not changed here; changenum updates the row
                            // only after the server accepts the new number.
                            changenum(item.getId(), num, item);
                        }
                    }
                }
            });
            jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CommonUtil.getNetworkState(baseContext)!=0){   
                        int num = Integer.parseInt(item.getProduct_num());
                        // The quantity never drops below 1 through this button.
                        if (Integer.parseInt(item.getProduct_num()) == 1) {
                            return;
                        }
                        num--;
                        changenum(item.getId(), num, item);
                    }
                }
            });
        }
    }

    /**
     * Walks every row, counting checked ones, joining their ids with commas and adding price times
     * quantity, using product_price for type "1" and ebook_price otherwise. Example: a paper book
     * at "12.5" with quantity "2" and an e-book at "8" with quantity "1", both checked, give
     * xuannum 2, ids "idA,idB" and a total of 33.0.
     */
    public void jisuan() {
        xuannum = 0;
        zongprice = 0;
        StringBuffer buffer = new StringBuffer("");
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getCheck() == 1) {
                xuannum++;
                if (buffer.length() > 0) {
                    buffer.append(",");
                }
                buffer.append(datas.get(i).getId());
                if (datas.get(i).getProduct_type().equals("1")) {
                    zongprice = zongprice + Double.parseDouble(datas.get(i).getProduct_price()) * Integer.parseInt(datas.get(i).getProduct_num());
                } else {
                    zongprice = zongprice + Double.parseDouble(datas.get(i).getEbook_price()) * Integer.parseInt(datas.get(i).getProduct_num());
                }
            }
        }
        ids = buffer.toString();
        // In edit mode the button keeps its 删除 label; otherwise it shows the count when anything
        // is selected.
        if (!tvLijigoumai.getText().toString().equals("删除")) {
            if (xuannum != 0) {
                tvLijigoumai.setText("去结算" + "(" + xuannum + ")");
            } else {
                tvLijigoumai.setText("去结算");
            }
        }
        // The select-all box is checked only when every row is selected and there is at least one
        // row.
        if (xuannum == datas.size() && xuannum != 0) {
            cbQuanxuan.setChecked(true);
        } else {
            cbQuanxuan.setChecked(false);
        }
        // The total is printed as a raw double, so 33 shows as 合计：33.0.
        tvHeji.setText("合计：" + zongprice);
    }

    /**
     * Asks the server to set a row's quantity; only a code of "1" writes num into the item,
     * redraws the list and recomputes the total, so a rejected change leaves the old number shown.
     */
    private void changenum(String id, final int num, final GouWuCheM.DataBean.ListBean item) {
        mRequest = NoHttp.createStringRequest(HttpIp.editShopCart, Const.POST);
        mRequest.add("id", id);
        mRequest.add("product_num", num);
        getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
            @Override
            public void doWork(Coommt data, String code) {
                if ("1".equals(data.getCode())) {
                    item.setProduct_num(num + "");
                    adapter.notifyDataSetChanged();
                    jisuan();
                }
            }
        }, false);
    }
}
