/*
 * Shows the account's entries page by page, fetched by POST with a page number and a type filter.
 * getdata sends the request. A successful reply appends rows to datas, which the adapter shares,
 * and advances pager. Pull-to-refresh and the filter popup reset pager to 1, which clears the list
 * first. Scrolling near the end fetches the next page. Only the reply to the request currently
 * held in mRequest is applied.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

//账户明细
public class ZhangHuMingXiActivity extends BaseActivity {
    MingXiAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private PopupWindow mPopWin;
    /**
     * Next page to request. It starts at 1 and advances only after a successful reply, so a failed
     * load asks for the same page on the next trigger.
     */
    private int pager = 1;
    /**
     * Set when a scroll starts a load and cleared in onFinally whatever the outcome, so only one
     * scroll-triggered load runs at a time.
     */
    private boolean isLoadingMore = false;
    /**
     * The same list object is handed to the adapter, so adding or clearing here changes what it
     * shows once notified.
     */
    private ArrayList<JiFenList.DataBean.DataBea> datas = new ArrayList<>();
    /**
     * Filter code sent with every request. It starts at 0 and changes only in doclick.
     */
    int type = 0;

    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        tvTitleRight.setText("筛选");
        changeTitle("明细");
        init();
        // Must follow init, because getdata notifies the adapter that init creates.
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
                int total = linearLayoutManager.getItemCount();//得到RecyclerView中所有的条目的数量
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads more when the last visible row is within two of the end while scrolling
                // down. With 20 rows, reaching position 18 triggers it.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        adapter = new MingXiAdapter(baseContext, R.layout.item_mingxi, datas);
        mrecycle.setAdapter(adapter);
    }
    private void getdata(boolean showProgress) {
        // Page 1 means a fresh list, so old rows are cleared and shown gone before the reply
        // arrives.
        if (pager ==1)
        {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.account_list, Const.POST);
        mRequest.add("page", pager);
        mRequest.add("type", type);
        final Request<String> request = mRequest;
        getRequest(new CustomHttpListener<JiFenList>(this, true, JiFenList.class) {
            @Override
            public void doWork(JiFenList data, String code)
            {
                // A reply to a request that a later one (a pull or a filter) replaced is dropped.
                if ("1".equals(data.getCode()) && request == mRequest)
                {
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    // Advancing only here means the next call asks for the page after the one just
                    // added.
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                srlShoucang.setRefreshing(false);
                isLoadingMore = false;
                // Runs after every reply, failed or not, so an empty first page shows the empty
                // view.
                if (datas.size() == 0)
                    llScwu.setVisibility(View.VISIBLE);
                else
                    llScwu.setVisibility(View.GONE);
            }
        }, false);
    }
    public class MingXiAdapter extends CommonAdapter<JiFenList.DataBean.DataBea> {
        private ArrayList<JiFenList.DataBean.DataBea> datas = new ArrayList<>();
        Context mContext;

        public MingXiAdapter(Context context, int layoutId, ArrayList<JiFenList.DataBean.DataBea> datas) {
            super(context, layoutId, datas);
            // Keeps the activity's list instance, so the activity's changes reach this adapter.
            this.datas = datas;
            mContext = context;
        }

        @Override
        public void convert(ViewHolder holder, final JiFenList.DataBean.DataBea item, int position) {
            holder.setText(R.id.tv_jifentype, item.getCreate_time());
            // The label set below is read back when the row is tapped, so the detail screen gets
            // the text shown in the row.
            final TextView name=holder.getView(R.id.tv_jifenname);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the row's label, amount, type name, a fixed
                    // payment method, time and balance with the currency unit appended.
                    mContext.startActivity(new Intent(mContext, TiXianInfoActivity.class).putExtra("leixing", name.getText().toString()).putExtra("zhichu", item.getAmount())
                            .putExtra("xiaofei", item.getType_name()).putExtra("zhifu", "余额").putExtra("time", item.getCreate_time()).putExtra("yue", item.getCurrent_account() + "元"));
                }
            });
            holder.setText(R.id.tv_jifentime, item.getAmount());
            holder.setText(R.id.tv_jifen, "余额："+item.getCurrent_account()+"元");
            holder.setText(R.id.tv_jifentype, item.getCreate_time());
            // Maps the entry's type code to its label. The codes are the ones doclick sends as
            // filters.
            switch (item.getType()){
                case "1":
                    name.setText("佣金");
                    break;
                case "3":
                    name.setText("提现退款");
                    break;
                case "101":
                    name.setText("购买会员");
                    break;
                case "102":
                    name.setText("购买图书");
                    break;
                case "103":
                    name.setText("提现");
                    break;
                case "104":
                    name.setText("购买课程");
                    break;
            }
            holder.setText(R.id.tv_jifentype, item.getCreate_time());
        }

    }


    /**
     * Reached through the view binder's debounced listener on the title's right-hand text.
     */
    @OnClick(R.id.tv_title_right)
    public void onClick() {

        LinearLayout llLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.popu_xiaofei, null);
        // A new window is built on every tap and kept in mPopWin so doclick can dismiss it.
        mPopWin = new PopupWindow(llLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWin.setFocusable(true);
        mPopWin.setOutsideTouchable(true);
        // A background drawable is set so that touches outside dismiss the window on platform
        // versions that require one.
        mPopWin.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopWin.update();
        mPopWin.showAsDropDown(tvTitleRight);
    }

    /*提现=103购买图书=102推荐奖金=1购买会员=101购买课程=104提现退款=3*/
    public void doclick(View v) {
        // Relies on onClick having created the popup, since mPopWin is set only there.
        mPopWin.dismiss();
        // Back to page 1 so getdata clears the list and its new request replaces mRequest,
        // dropping any reply still pending for the old filter.
        pager=1;
        datas.clear();
        // An id not listed here leaves type and the title unchanged, but the list still reloads
        // from page 1.
        switch (v.getId()) {
            case R.id.tv_tixian:
                type=103;
                tvTitleRight.setText("提现");
                break;
            case R.id.tv_tuijian:
                type=1;
                tvTitleRight.setText("推荐");
                break;
            case R.id.tv_back:
                type=3;
                tvTitleRight.setText("提现退款");
                break;
            case R.id.tv_buyvip:
                type=101;
                tvTitleRight.setText("购买会员");
                break;
            case R.id.tv_buybook:
                type=102;
                tvTitleRight.setText("购买图书");
                break;
           case R.id.tv_buylession:
                type=104;
                tvTitleRight.setText("购买课程");
                break;
        }
        getdata(false);
    }
}
