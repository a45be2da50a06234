/*
 * Pages through reviews for the item whose id arrives as the "id" extra. init sets up the
 * RecyclerView, pull-to-refresh, a scroll listener that asks for more near the end, and the
 * adapter over datas. getdata posts a request for the current pager, appends a matching reply and
 * advances pager. pager, isLoadingMore and datas are shared by the listeners and the reply
 * callbacks, and init must run before getdata because getdata uses adapter.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.MyView.CustomGridView;
import com.evnorix.model.PingJiaListM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.Nonce;
import com.photoview.demo.ImagePagerActivity;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class TuShuPingJiaListActivity extends BaseActivity {
    @Bind(R.id.lv_gonggao)
    RecyclerView mrecycle;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;
    @Bind(R.id.srl_gongao)
    SwipeRefreshLayout srlShoucang;
    CommonAdapter adapter;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Holds the next page to request. A refresh resets it to 1, and it only advances after an
     * accepted reply, so a failed page is asked for again on the next trigger.
     */
    private int pager = 1;
    /**
     * Stops repeated scroll events from firing parallel requests. The scroll listener sets it and
     * onFinally clears it.
     */
    private boolean isLoadingMore = false;
    /**
     * Backs the adapter and is changed in place, so the adapter sees the changes after
     * notifyDataSetChanged.
     */
    private ArrayList<PingJiaListM.DataBean.DataBea> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_gao_xin_xi);
        ButterKnife.bind(this);
        changeTitle("评价列表");
        init();
        getdata(false);

    }

    private void init() {
        linearLayoutManager = new LinearLayoutManager(baseContext);
        mrecycle.setLayoutManager(linearLayoutManager);
        mrecycle.setItemAnimator(new DefaultItemAnimator());
        //下拉刷新
        srlShoucang.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting pager back to 1 makes getdata clear the list and reload from the first
                // page.
                pager =1;
                getdata(false);
            }
        });
        //自动刷新
        srlShoucang.setRefreshing(true);
        //上拉加载
        mrecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int total = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // With 20 items and the last visible position at 18, 18 >= 18 triggers a load. The
                // dy > 0 check limits this to downward scrolling.
                if (lastVisibleItem >= total - 2 && dy > 0) {
                    if (isLoadingMore == false) {
                        isLoadingMore = true;
                        getdata(false);
                    }
                }
            }
        });
        adapter = new CommonAdapter<PingJiaListM.DataBean.DataBea>(baseContext, R.layout.item_pingjia, datas) {
            @Override
            public void convert(ViewHolder holder, final PingJiaListM.DataBean.DataBea comment, int position) {
                final CustomGridView gv= holder.getView(R.id.gv_img);

                //用Glide对图片进行加载
                Glide.with(baseContext)
                        .load(comment.getUser_logo())
                        .placeholder(R.drawable.ic_action107)
                        .error(R.drawable.ic_action107)
                        .centerCrop()
                        .into((ImageView) holder.getView(R.id.img_pingjia));
                holder.setText(R.id.tv_pingjia_namee, comment.getUser_nickname());
                holder.setText(R.id.tv_pingjia_content, comment.getContent());
                holder.setText(R.id.tv_time, comment.getCreate_time());
                Nonce.showstar(comment.getLevel(), holder.getView(R.id.img_star1), holder.getView(R.id.img_star2), holder.getView(R.id.img_star3), holder.getView(R.id.img_star4), holder.getView(R.id.img_star5));
                gv.setVisibility(View.VISIBLE);
                // Each bound row gets a new grid adapter over that review's smeta image URLs.
                com.zhy.adapter.abslistview.CommonAdapter<String> imageAdapter = new com.zhy.adapter.abslistview.CommonAdapter<String>(baseContext,R.layout.item_img,comment.getSmeta()) {
                    @Override
                    protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, String item,int position) {
                        ImageView imageView = holder.getView(R.id.img_phoro);
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Integer arithmetic: with App.wid at 1080, the width is (1080 - 130) / 4
                        // = 237 and the height is 232.
                        params.width = (App.wid - 130) / 4;
                        params.height = params.width - 5;
                        imageView.setLayoutParams(params);
                        Glide.with(baseContext)
                                .load(item)
                                .placeholder(R.drawable.note_1)
                                .error(R.drawable.note_1)
                                .centerCrop()
                                .into((ImageView) holder.getView(R.id.img_phoro));
                    }
                };
                gv.setAdapter(imageAdapter);

                //点击事件
                gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The URLs are copied into an array for the "image_urls" extra. The
                        // clicked grid position becomes "image_index", so the pager opens on the
                        // tapped image.
                        String[] urls = new String[comment.getSmeta().size()];
                        for (int i = 0;i< comment.getSmeta().size();i++){
                            urls[i] = comment.getSmeta().get(i);
                        }

                        Intent intent =new Intent(baseContext, ImagePagerActivity.class);
                        intent.putExtra("image_urls", urls);
                        intent.putExtra("image_index", position);

                        startActivity(intent);


                    }

                });



            }
        };
        mrecycle.setAdapter(adapter);
    }

    private void getdata(boolean isRefresh) {

        if (pager == 1) {
            // Clearing and notifying right away removes stale rows before the first-page reply
            // arrives.
            datas.clear();
            adapter.notifyDataSetChanged();
        }
        // A reply for another page than the one now wanted (a refresh came meanwhile) is dropped.
        final int page = pager;

        // mRequest comes from BaseActivity. It carries source_id from the launch extra, type "2"
        // and the page number.
        mRequest = NoHttp.createStringRequest(HttpIp.shop_comments, Const.POST);
        mRequest.add("source_id",getIntent().getStringExtra("id"));
        mRequest.add("type","2");
        mRequest.add("page",pager);
        getRequest(new CustomHttpListener<PingJiaListM>(this, true, PingJiaListM.class) {

            @Override
            public void doWork(PingJiaListM data, String code) {

                // Example: a page-3 request is in flight when a refresh resets pager to 1, so when
                // it returns, page 3 != pager 1 and it is dropped. Only an accepted reply advances
                // pager.
                if ("1".equals(data.getCode()) && page == pager){
                    datas.addAll(data.getData().getData());
                    adapter.notifyDataSetChanged();
                    pager++;
                }

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Stops the spinner that init turned on and that pull-down shows.
                srlShoucang.setRefreshing(false);
                // allow the next page to be requested
                isLoadingMore = false;
                // Shows the empty-state layout whenever the list holds nothing, for example when
                // the first page brings no reviews.
                if (datas.size() == 0) {
                    llScwu.setVisibility(View.VISIBLE);
                } else {
                    llScwu.setVisibility(View.GONE);
                }
            }
        }, false);
    }


}
