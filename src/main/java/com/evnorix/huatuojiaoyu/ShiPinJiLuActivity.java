/*
 * Shows the user's lesson-watch records as a list of dated groups, each with a nested list of
 * lessons, loaded from the server page by page. New pages come from a pull-down refresh or from
 * scrolling near the end. A title-bar button toggles an edit mode in which each lesson carries a
 * check state that the nested adapter draws and toggles, and select-all and delete act on those
 * states. Delete joins the selected lesson ids, confirms in a dialog and posts them; on success it
 * leaves edit mode and reloads from page 1.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.evnorix.MyView.MyListView;
import com.evnorix.model.GuanKanJiLu;
import com.evnorix.model.OrderList;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class ShiPinJiLuActivity extends BaseActivity {

    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.ll_bomment)
    LinearLayout llbomment;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;

    /**
     * Next page to request. It is reset to 1 on pull-to-refresh and after a delete, and it
     * advances only when this page loads with code "1", so a failed page is requested again next
     * time and a page answered after a reset is dropped.
     */
    private int pager = 1;
    /**
     * Set when a scroll starts a load and cleared in onFinally, so further scroll events during
     * that request start no second one.
     */
    private boolean isLoadingMore = false;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The same list instance is handed to the adapter, so anything added, cleared or re-checked
     * here is what the list shows after notifyDataSetChanged.
     */
    private ArrayList<GuanKanJiLu.DataBean.DataBea> datas = new ArrayList<>();
    ShiPinJiLuAdapter adapter;
    GuanKanJiLu guanKanJiLu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        changeTitle("视频记录");
        init();
        // Loads page 1 at start, and the spinner switched on in init stays until this request's
        // onFinally.
        getdata(false);
    }

    private void init() {

        tvTitleRight.setText("编辑");
        linearLayoutManager = new LinearLayoutManager(baseContext);
        mrecycle.setLayoutManager(linearLayoutManager);
        mrecycle.setItemAnimator(new DefaultItemAnimator());
        srlShoucang.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting pager before getdata makes getdata empty the list first, so a refresh
                // replaces the rows instead of appending to them.
                pager = 1;
                getdata(false);
            }
        });
        srlShoucang.setRefreshing(true);
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads the next page once the last visible row is within two of the end while
                // scrolling down. For example, with 20 groups loaded, a last visible position of
                // 18 or 19 triggers a load, while a dy of zero or less never does.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }

            }
        });

        // The adapter must exist before getdata runs, because getdata calls notifyDataSetChanged
        // on it.
        adapter = new ShiPinJiLuAdapter(baseContext, R.layout.item_shipinjilu, datas);
        mrecycle.setAdapter(adapter);
    }

    /**
     * Requests the page held in pager, emptying the list first when that page is 1 so the reply
     * replaces the rows.
     */
    private void getdata(boolean loadingMore) {
        if (pager == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        mRequest = NoHttp.createStringRequest(HttpIp.LessonRecord, Const.POST);
        mRequest.add("page", pager);
        // Captures the page this request asked for, so doWork can tell whether a refresh or delete
        // moved pager before the reply came back.
        final int page = pager;
        getRequest(new CustomHttpListener<GuanKanJiLu>(this, true, GuanKanJiLu.class) {
            @Override
            public void doWork(GuanKanJiLu data, String code) {
                guanKanJiLu = data;
                if ("1".equals(data.getCode()) && page == pager) {
                    // In edit mode new lessons join it not selected (2), as 编辑 marked the others.
                    if ("取消".equals(tvTitleRight.getText().toString())) {
                        for (GuanKanJiLu.DataBean.DataBea d : data.getData().getData()) {
                            for (GuanKanJiLu.DataBean.DataBea.ListBean l : d.getList()) {
                                l.setCheck(2);
                            }
                        }
                    }
                    // For example, a page 2 reply with three groups appends them after page 1's
                    // groups and moves pager to 3.
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                isLoadingMore = false;
                srlShoucang.setRefreshing(false);
                if (datas.size() == 0) {
                    tvTitleRight.setVisibility(View.GONE);
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    tvTitleRight.setVisibility(View.VISIBLE);
                    llScwu.setVisibility(View.GONE);
                }

            }
        }, false);
    }

    @OnClick({R.id.tv_shanchu, R.id.tv_title_right, R.id.tv_quanxuan})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_quanxuan:
                // Marks every loaded lesson in every group as selected (1), then redraws.
                for (int i = 0; i < datas.size(); i++) {
                    for (int j = 0; j < datas.get(i).getList().size(); j++) {
                        datas.get(i).getList().get(j).setCheck(1);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_shanchu:
                // Collects the ids of lessons in state 1 into a comma-separated string.
                StringBuffer buffer = new StringBuffer("");
                for (int i = 0; i < datas.size(); i++) {
                    for (int j = 0; j < datas.get(i).getList().size(); j++) {
                        if (datas.get(i).getList().get(j).getCheck() == 1) {
                            buffer.append(datas.get(i).getList().get(j).getId());
                            buffer.append(",");
                        }
                    }
                }
                if(!TextUtils.isEmpty(buffer.toString())){
                    // Drops the trailing comma: selected ids 5 and 9 build "5,9," and become
                    // "5,9". The result is kept in the ids field for the dialog's confirm button.
                    ids = buffer.delete(buffer.length() - 1, buffer.length()).toString();
                    final NormalDialog dialog = new NormalDialog(baseContext);
                    dialog.title("删除视频记录")
                            .titleTextSize(13)
                            .content("确认删除视频记录？")
                            .titleTextColor(baseContext.getResources().getColor(R.color.black))
                            .contentTextSize(15)
                            .btnText("取消", "确定")
                            .btnNum(2)
                            .style(1)
                            .btnTextColor(baseContext.getResources().getColor(R.color.main), baseContext.getResources().getColor(R.color.black))
                            .btnTextSize(15, 15)
                            .widthScale(0.8f)
                            .showAnim(new BounceTopEnter())
                            .dismissAnim(null)
                            .cornerRadius(7)
                            .show();
                    dialog.setCancelable(true);
                    // The first button (取消) only closes the dialog. The second (确定) closes it and
                    // sends the delete for the ids captured above.
                    dialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    delete(ids);
                                }
                            }
                    );
                }else{
                    // With nothing selected, no dialog or request is made, and a toast asks the
                    // user to choose a video.
                    showtoa("请选择视频");
                }



                break;
            case R.id.tv_title_right:
                // The button's own text acts as the edit-mode flag: 编辑 means not editing and 取消
                // means editing. getdata reads the same text.
                if ("编辑".equals(tvTitleRight.getText().toString())) {
                    tvTitleRight.setText("取消");
                    llbomment.setVisibility(View.VISIBLE);
                    for (int i = 0; i < datas.size(); i++) {
                        for (int j = 0; j < datas.get(i).getList().size(); j++) {
                            // Entering edit mode shows every loaded lesson's box as not selected
                            // (2).
                            datas.get(i).getList().get(j).setCheck(2);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < datas.size(); i++) {
                        for (int j = 0; j < datas.get(i).getList().size(); j++) {
                            // Leaving edit mode sets every state back to 0, which hides the boxes.
                            datas.get(i).getList().get(j).setCheck(0);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    tvTitleRight.setText("编辑");
                    llbomment.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Holds the id list between the delete click and the dialog's confirm.
     */
    String ids;

    private void delete(String ids) {
        mRequest = NoHttp.createStringRequest(HttpIp.delLessonRecord, Const.POST);
        mRequest.add("ids", ids);
        getRequest(new CustomHttpListener<OrderList>(this, true, OrderList.class) {
            @Override
            public void doWork(OrderList data, String code) {
                if ("1".equals(data.getCode())) {
                    // On success it leaves edit mode and reloads from page 1, which empties the
                    // list first so the deleted lessons drop out.
                    pager = 1;
                    tvTitleRight.setText("编辑");
                    llbomment.setVisibility(View.GONE);
                    getdata(false);
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Shows the server's msg for any result; if the reply is null or has no msg, the
                // exception is only printed.
                try {
                    showtoa(obj.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

    /**
     * Adapter for the outer list: one row per dated group, each row holding a nested list view of
     * that group's lessons.
     */
    public class ShiPinJiLuAdapter extends CommonAdapter<GuanKanJiLu.DataBean.DataBea> {
        private ArrayList<GuanKanJiLu.DataBean.DataBea> datas = new ArrayList<>();
        Context mContext;

        public ShiPinJiLuAdapter(Context context, int layoutId, ArrayList<GuanKanJiLu.DataBean.DataBea> datas) {
            super(context, layoutId, datas);
            // Keeps the activity's own list, so rows follow the changes made there.
            this.datas = datas;
            mContext = context;
        }

        @Override
        public void convert(ViewHolder holder, final GuanKanJiLu.DataBean.DataBea s, int position) {
            // A new nested adapter is built on every bind over the group's own lesson list, so
            // check states written to those items appear on the next bind.
            MyListView listView = holder.getView(R.id.listshipin);
            holder.setText(R.id.tv_jilutime, s.getTime());
            listView.setAdapter(new com.zhy.adapter.abslistview.CommonAdapter<GuanKanJiLu.DataBean.DataBea.ListBean>(mContext, R.layout.item_shipinzijilu, s.getList()) {
                @Override
                protected void convert(final com.zhy.adapter.abslistview.ViewHolder viewHolder, final GuanKanJiLu.DataBean.DataBea.ListBean item, int position) {
                    viewHolder.setText(R.id.tv_zikiao_title, item.getLesson_name());
                    viewHolder.setText(R.id.tv_jidu, "观看至" + item.getRatio());
                    final ImageView img = viewHolder.getView(R.id.img_del);
                    // check: 0 = not editing, 1 = selected, 2 = not selected
                    if (item.getCheck() == 0) {
                        img.setVisibility(View.GONE);
                    } else {
                        img.setVisibility(View.VISIBLE);
                        if (item.getCheck() == 1) {
                            img.setImageResource(R.drawable.ic_action034);
                        }
                        if (item.getCheck() == 2) {
                            img.setImageResource(R.drawable.zhino);
                        }
                    }
                    // Tapping the box switches 2 to 1 and any other state to 2. This
                    // notifyDataSetChanged belongs to the nested adapter, so it redraws only this
                    // group's lessons.
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (item.getCheck() == 2) {
                                item.setCheck(1);
                            } else {
                                item.setCheck(2);
                            }
                            notifyDataSetChanged();
                        }
                    });
                    // Loads the lesson cover, cropped to fill, showing the same placeholder while
                    // it loads and on error.
                    Glide.with(mContext).load(item.getLesson_logo())
                            .placeholder(R.drawable.note_1)
                            .error(R.drawable.note_1)
                            .centerCrop().into((ImageView) viewHolder.getView(R.id.img_ziliao));
                    viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opening a lesson passes its lesson id as "id" to the detail screen.
                            mContext.startActivity(new Intent(mContext, ShiPinInfoActivity.class).putExtra("id",item.getLesson_id()));
                        }
                    });
                }
            });

        }
    }
}
