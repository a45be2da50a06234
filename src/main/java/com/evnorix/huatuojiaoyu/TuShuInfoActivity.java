/*
 * Shows one product's detail page, identified by the intent's "id" extra, and lets the user share,
 * chat, collect, add to cart or buy it. onCreate binds the views, init sizes and configures them,
 * and getdata posts a request whose response is stored in detail and fills the slider, prices,
 * stars, stock and sales text, two HTML WebViews, a row of recommended items and a review list.
 * Buying and adding to cart go through a bottom-sheet dialog built by showgouwu; its quantity
 * (shopnum) and book type (booktype) are fields shared with doclick and the dialog's buttons.
 * Confirming either posts to addShopCart or opens order confirmation with a product built by
 * CommonUtil.putshop.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.evnorix.MyView.CustomGridView;
import com.evnorix.MyView.MyListView;
import com.evnorix.model.Coommt;
import com.evnorix.model.ShopDetail;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PopuShowShare;
import com.evnorix.utils.PreferencesUtils;
import com.photoview.demo.ImagePagerActivity;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.RongIM;

import org.json.JSONObject;

/**
 * Implementing OnSliderClickListener lets each image added in showlunbo call back into
 * onSliderClick.
 */
public class TuShuInfoActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener{

    @Bind(R.id.tv_sc)
    TextView tv_sc;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.slider_lunbo)
    SliderLayout sliderShouyeLunbo;
    @Bind(R.id.tv_goodsname)
    TextView tvGoodsname;
    @Bind(R.id.tv_goodsprice)
    TextView tvGoodsprice;
    @Bind(R.id.tv_goodsyuanjia)
    TextView tvGoodsyuanjia;
    @Bind(R.id.img_star1)
    ImageView imgStar1;
    @Bind(R.id.img_star2)
    ImageView imgStar2;
    @Bind(R.id.img_star3)
    ImageView imgStar3;
    @Bind(R.id.img_star4)
    ImageView imgStar4;
    @Bind(R.id.img_star5)
    ImageView imgStar5;
    @Bind(R.id.tv_tushufenshu)
    TextView tvTushufenshu;
    @Bind(R.id.tv_yunfei)
    TextView tvYunfei;
    @Bind(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @Bind(R.id.tv_kucun)
    TextView tvKucun;
    @Bind(R.id.tv_manyunfei)
    TextView tvManyunfei;
    @Bind(R.id.ll_goods)
    LinearLayout llGoods;
    @Bind(R.id.web_info)
    WebView webInfo;
    @Bind(R.id.web_canpin)
    WebView webCanpin;
    @Bind(R.id.list_pingjia)
    MyListView listPingjia;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @Bind(R.id.tv_jiarugwc)
    TextView tvJiarugwc;
    @Bind(R.id.rb_pingjia)
    RadioButton rb_pingjia;
    @Bind(R.id.ll_scwu)
    LinearLayout llScwu;


    /**
     * This is null until the getdata response arrives. The share, review-tab and buy or cart
     * handlers do nothing with it until then.
     */
    ShopDetail detail;
    /**
     * These point at views inside the most recent purchase dialog; showgouwu sets them and doclick
     * reads them, so they are null until showgouwu has run once.
     */
    private TextView tv_xuan;
    private CheckBox dz,zz;
    /**
     * Quantity chosen in the dialog: the minus button stops at 1, the plus button stops at the
     * parsed stock_num, and choosing ebook only pins it to 1.
     */
    private int shopnum=1;
    private TextView popu_tv_num;
    TextView jiage;

    /**
     * Holds the dialog currently shown so the close and confirm handlers can dismiss it.
     */
    private BottomBaseDialog dialog;
    /**
     * booktype is 1 for paper, 2 for ebook, 3 for both and -1 for nothing selected. It is sent as
     * product_type and passed to putshop; doclick changes it and showgouwu resets it to 1.
     */
    int booktype=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to precede init, which dereferences the bound views, and getdata
        // comes last because its response writes into those same views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_shu_info);
        ButterKnife.bind(this);
        init();
        getdata();
    }

    private void init() {
        // Makes the slider square at App.wid on both sides; for example, App.wid 1080 gives a
        // 1080×1080 slider.
        ViewGroup.LayoutParams params = sliderShouyeLunbo.getLayoutParams();
        params.width = App.wid;
        params.height = App.wid;
        sliderShouyeLunbo.setLayoutParams(params);
        // Strikes through the original price so it reads as a crossed-out old price beside
        // tvGoodsprice.
        tvGoodsyuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Both WebViews skip the cache and run JavaScript for the HTML strings getdata loads into
        // them.
        webCanpin.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webCanpin.getSettings().setJavaScriptEnabled(true);
        webInfo.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webInfo.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    @OnClick({R.id.img_tushu_back, R.id.rl_gouwuche, R.id.rb_pingjia, R.id.rb_tuweninfo, R.id.rb_chanpincanshu, R.id.tv_zixun, R.id.tv_fenxiang, R.id.tv_sc, R.id.tv_goumai,R.id.tv_more,R.id.tv_jiarugwc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_tushu_back:
                finish();
                break;
            case R.id.tv_zixun:
                // Only a stored "login" value of 1 counts as logged in; any other value sends the
                // user to LoginActivity, and the same rule gates sharing, collecting, buying and
                // adding to cart.
                if (PreferencesUtils.getInt(baseContext, "login") == 1) {
                    // Opens a customer-service chat through RongIM with the given service id and
                    // title.
                    RongIM.getInstance().startCustomerServiceChat(baseContext,"KEFU_ID_PLACEHOLDER","客服",null);
                } else {
                    StartActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_fenxiang://分享
                if (detail == null) {
                    break;
                }
                if (PreferencesUtils.getInt(baseContext, "login") == 1) {
                    // Shares the product name, content text and logo, together with the
                    // register_url string stored in preferences.
                    PopuShowShare.share(baseContext,detail.getData().getProduct_name(),detail.getData().getContent(), PreferencesUtils.getString(baseContext, "register_url"),detail.getData().getProduct_logo());
                } else {
                    StartActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_gouwuche://购物车
                StartActivity(GouWuCheActivity.class);
                break;
            case R.id.tv_sc://收藏
                if (PreferencesUtils.getInt(baseContext, "login") == 1) {
                    // The callback hands the returned code to changecollect, which swaps the icon
                    // on tv_sc to match it.
                    DataComment.putcollect(baseContext, "2", getIntent().getStringExtra("id"), new DataComment.CollectCallback() {
                        @Override
                        public void doWorks(String code) {
                            changecollect(code);
                        }
                    });
                } else {
                    StartActivity(LoginActivity.class);
                }
                break;
            case R.id.rb_pingjia:
                // The three tab cases each show one of webInfo, llPingjia and webCanpin and hide
                // the other two; the review tab also shows llScwu when the loaded record has no
                // comments.
                webInfo.setVisibility(View.GONE);
                llPingjia.setVisibility(View.VISIBLE);
                webCanpin.setVisibility(View.GONE);
                if (rb_pingjia.isChecked() && detail != null){
                    if (detail.getData().getComment().size()==0){
                        llScwu.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case R.id.rb_tuweninfo:
                webInfo.setVisibility(View.VISIBLE);
                llScwu.setVisibility(View.GONE);
                llPingjia.setVisibility(View.GONE);
                webCanpin.setVisibility(View.GONE);
                break;
            case R.id.rb_chanpincanshu:
                llScwu.setVisibility(View.GONE);
                webInfo.setVisibility(View.GONE);
                llPingjia.setVisibility(View.GONE);
                webCanpin.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_more:
                // Opens the full review list for the same product id this page was started with.
                startActivity(new Intent(baseContext, TuShuPingJiaListActivity.class).putExtra("id", getIntent().getStringExtra("id")));
                break;
            case R.id.tv_goumai://购买
                if (PreferencesUtils.getInt(baseContext, "login") == 1) {
                    // tag 2 makes the dialog's confirm button open order confirmation, while tag 1
                    // below makes it add to the cart.
                    showgouwu(2);
                } else {
                    StartActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_jiarugwc:
                //请求添加商品
                if (PreferencesUtils.getInt(baseContext, "login") == 1) {
                    showgouwu(1);
                } else {
                    StartActivity(LoginActivity.class);
                }
                break;
        }
    }
    private void changecollect(String code) {
        // Code "1" and "0" each choose a top icon for tv_sc; any other code leaves the current
        // icon unchanged. It is called both with is_collect from getdata and with the putcollect
        // result.
        switch (code) {
            case "1":
                Drawable topDrawable = getResources().getDrawable(R.drawable.ic_action011);
                // setCompoundDrawables draws only with bounds already set, so the bounds are taken
                // from the drawable's minimum size first.
                topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(),
                        topDrawable.getMinimumHeight());
                tv_sc.setCompoundDrawables(null, topDrawable, null, null);
                break;
            case "0":
                topDrawable = getResources().getDrawable(R.drawable.ic_action013);
                topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(),
                        topDrawable.getMinimumHeight());
                tv_sc.setCompoundDrawables(null, topDrawable, null, null);
                break;
        }

    }
    /**
     * tag 1 adds to the cart and tag 2 goes to order confirmation. The dialog view is inflated
     * fresh on every call, so dz, zz, tv_xuan, popu_tv_num and jiage always point at the latest
     * dialog. shopnum and booktype restart at 1 (paper, as the sheet first shows).
     */
    private void showgouwu(int tag) {
        if (detail == null) {
            return;
        }
        shopnum=1;booktype=1;
        //tag==1加入购物车  2 购买
        View view = View.inflate(this, R.layout.popu_goumai, null);
        //购买数量
        popu_tv_num= (TextView) view.findViewById(R.id.tv_gouwu_num);
        jiage= (TextView) view.findViewById(R.id.tv_jiage);
        TextView dzjiage= (TextView) view.findViewById(R.id.tv_jiagedz);
        // The initial price is the paper price, matching the booktype of 1 set above.
        jiage.setText("¥"+detail.getData().getProduct_price());
        TextView tvjian = (TextView) view.findViewById(R.id.tv_gw_jian);
        tv_xuan = (TextView) view.findViewById(R.id.tv_xuanxiang);
        dz = (CheckBox) view.findViewById(R.id.cb_dianziban);
        zz = (CheckBox) view.findViewById(R.id.cb_zizhiban);
        TextView tvjia = (TextView) view.findViewById(R.id.tv_gw_jia);
        TextView kucun = (TextView) view.findViewById(R.id.tv_kucun);
        kucun.setText("库存"+detail.getData().getStock_num()+"本");
        ImageView img= (ImageView) view.findViewById(R.id.img_goods);
        Glide.with(baseContext).load(detail.getData().getProduct_logo()).placeholder(R.drawable.note_1).error(R.drawable.note_1).centerCrop().into(img);
        ImageView guan= (ImageView) view.findViewById(R.id.img_cuo);
        // When ebook_status is "2" the ebook checkbox is hidden, so only paper can be picked;
        // otherwise the ebook price is shown beside it.
        if ("2".equals(detail.getData().getEbook_status())){
            dz.setVisibility(View.GONE);
        }else {
            dzjiage.setText("(电子版价格¥" + detail.getData().getEbook_price() + ")");
        }
        TextView bt = (TextView) view.findViewById(R.id.tv_queding);
        // The sheet's content is the view inflated above, and nothing is adjusted before it is
        // shown.
        dialog=new BottomBaseDialog(this) {
            @Override
            public View onCreateView() {

                return view;
            }

            @Override
            public void setUiBeforShow() {

            }
        };

        dialog.show();

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // A booktype of -1 means neither checkbox is ticked; the toast leaves the
                    // dialog open so the user can choose.
                    if (booktype==-1){
                        showtoa("请输入类型");
                    }else {
                        switch (tag){
                            case 1:
                                dialog.dismiss();
                                //加入购物车
                                addgoueu();
                                break;
                            case 2:
                                //购买
                                dialog.dismiss();
                                Intent intent=new Intent(baseContext, QueRenDingDanActivity.class);
                                intent.putExtra("tag","2");
                                // For example, quantity 2 with both editions (booktype 3) calls
                                // putshop(2, "3", id).
                                intent.putExtra("product", CommonUtil.putshop(shopnum,"" +booktype,getIntent().getStringExtra("id")));
                                startActivity(intent);
                                break;
                        }

                    }
            }
        });

        tvjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stock_num is parsed on every tap; with stock "3" the count goes 1, 2, 3, and the
                // next tap shows the out-of-stock toast.
                if (shopnum>=Integer.parseInt(detail.getData().getStock_num())){
                    showtoa("库存不足");
                }else {
                    // With ebook only selected (booktype 2) the quantity stays at 1.
                    if (booktype!=2){
                        shopnum++;
                        popu_tv_num.setText(""+shopnum);
                    }
                }
            }
        });

        guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });



        tvjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 1 the tap does nothing, so the quantity never drops below 1.
                if (shopnum==1){
                }else {
                    shopnum--;
                    popu_tv_num.setText(""+shopnum);
                }
            }
        });


    }

    /**
     * Recomputes booktype, the selection text and the price from the two checkboxes of the latest
     * dialog, so showgouwu must have run and detail must be loaded. With both ticked, the price is
     * the sum of two doubles: ebook "10" plus paper "30" prints "¥40.0".
     */
    public void doclick(View view){
        if (zz.isChecked()&&dz.isChecked()){
            tv_xuan.setText("已选：纸质版，电子版");
            booktype=3;
            jiage.setText("¥"+((Double.parseDouble(detail.getData().getEbook_price()))+Double.parseDouble(detail.getData().getProduct_price())));
        }else {
            if (zz.isChecked()) {
                booktype=1;
                tv_xuan.setText("已选：纸质版");
                jiage.setText("¥" + detail.getData().getProduct_price());
            } else if (dz.isChecked()) {
                // Choosing ebook only resets the quantity to 1, which the plus button then keeps
                // fixed.
                shopnum=1;
                popu_tv_num.setText(""+shopnum);
                jiage.setText("¥" + detail.getData().getEbook_price());
                booktype=2;
                tv_xuan.setText("已选：电子版");
            } else {
                // With neither box ticked, booktype becomes -1, which blocks the confirm button.
                booktype=-1;
                tv_xuan.setText("已选：");
            }
        }
    }

    private void addgoueu() {
        // Posts the current shopnum and booktype for the product id; on success the cart badge
        // shows the returned cart_count.
        mRequest = NoHttp.createStringRequest(HttpIp.addShopCart, Const.POST);
        mRequest.add("product_id",getIntent().getStringExtra("id"));
        mRequest.add("product_num",shopnum);
        mRequest.add("product_type",booktype);
        getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
            @Override
            public void doWork(Coommt data, String code) {
                tvNum.setText(data.getData().getCart_count());
                tvNum.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                try {
                    // Whatever the outcome, the response's msg is shown; a missing key or a null
                    // obj throws, and that exception is caught and printed.
                    showtoa(obj.getString("msg"));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        },true);
    }

    public void getdata(){
        mRequest = NoHttp.createStringRequest(HttpIp.shopDetail, Const.POST);
        // Requests the detail record for the intent's id with product_type "1".
        mRequest.add("product_type", "1");
        mRequest.add("id", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<ShopDetail>(this, true, ShopDetail.class) {
            @Override
            public void doWork(ShopDetail data, String code) {
                // detail is set first because showlunbo and the later click handlers read it
                // rather than data.
                detail=data;
                showlunbo();
                changecollect(data.getData().getIs_collect());
                if (detail.getData().getComment().size()==0) {
                    tvMore.setVisibility(View.GONE);
                }
                tvGoodsname.setText(data.getData().getProduct_name());
                tvGoodsprice.setText("¥"+data.getData().getProduct_price());
                tvGoodsyuanjia.setText("原价：¥"+data.getData().getOriginal_price());
                tvTushufenshu.setText(data.getData().getLevel()+"分");
                Nonce.showstar(data.getData().getLevel(), imgStar1, imgStar2, imgStar3, imgStar4, imgStar5);
                tvYunfei.setText("运费："+data.getData().getExpress_fee());
                tvXiaoliang.setText("销量："+data.getData().getTotalnum());
                tvKucun.setText("库存："+data.getData().getStock_num());
                webInfo.loadDataWithBaseURL(null, data.getData().getDetail(), "text/html",  "utf-8",null);
                webCanpin.loadDataWithBaseURL(null, data.getData().getIntro(), "text/html",  "utf-8",null);
                // The badge is shown only for a cart count other than "0"; otherwise it keeps its
                // visibility from the layout.
                if (!"0".equals(detail.getData().getCart_count())){
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText(detail.getData().getCart_count());
                }
                // Clearing first stops a repeated response from appending the recommended items
                // twice.
                llGoods.removeAllViews();
                for (int i = 0; i < data.getData().getRecommend().size(); i++) {
                    // i is copied into pos because the click listener below needs a value that
                    // does not change.
                    int pos=i;
                    View layou= View.inflate(baseContext,R.layout.item_goods,null);
                    TextView price= (TextView) layou.findViewById(R.id.tv_price);
                    ImageView img= (ImageView) layou.findViewById(R.id.img_goods);
                    price.setText("¥"+data.getData().getRecommend().get(i).getProduct_price());
                    Glide.with(baseContext).load(data.getData().getRecommend().get(i).getProduct_logo()).error(R.drawable.note_1).centerCrop().into(img);
                    llGoods.addView(layou);
                    layou.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(baseContext,TuShuInfoActivity.class);
                            intent.putExtra("id",data.getData().getRecommend().get(pos).getId());
                            startActivity(intent);
                            // Opening a recommended item starts a new detail page and finishes
                            // this one, so the new page replaces the current one instead of
                            // stacking on top of it.
                            finish();
                        }
                    });
                }
                listPingjia.setAdapter(new CommonAdapter<ShopDetail.DataBean.CommentBean>(baseContext,R.layout.item_pingjia,data.getData().getComment()) {
                    @Override
                    public void convert(ViewHolder holder, final ShopDetail.DataBean.CommentBean s, int position) {
                        CustomGridView gv = holder.getView(R.id.gv_img);
                        // Visibility of the image grid is set on every bind, because rows can be
                        // reused and the grid shows only when the comment has images.
                        gv.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(s.getUser_logo())) {
                            ImageLoader.getInstance().displayImage(s.getUser_logo(), ((ImageView) holder.getView(R.id.img_pingjia)));
                        }
                        holder.setText(R.id.tv_pingjia_namee, s.getUser_nickname());
                        holder.setText(R.id.tv_pingjia_content, s.getContent());
                        holder.setText(R.id.tv_time,s.getCreate_time());
                        Nonce.showstar(s.getLevel(),holder.getView(R.id.img_star1),
                                holder.getView(R.id.img_star2),holder.getView(R.id.img_star3),
                                holder.getView(R.id.img_star4), holder.getView(R.id.img_star5));
                        if (s.getSmeta().size()==0){
                            gv.setVisibility(View.GONE);
                        }else {
                            gv.setVisibility(View.VISIBLE);
                        }
                        gv.setAdapter(new CommonAdapter<String>(baseContext,R.layout.item_img,s.getSmeta()) {
                            @Override
                            public void convert(ViewHolder holder, String s, int position) {
                                ImageView imageView= holder.getView(R.id.img_phoro);
                                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                // Four thumbnails share the width minus 150; with App.wid 1080
                                // that is 930/4 = 232 by integer division, and the height is 227.
                                params.width = (App.wid-150)/4;
                                params.height = params.width-5;
                                imageView.setLayoutParams(params);
                                Glide.with(baseContext).load(s).placeholder(R.drawable.note_1).error(R.drawable.note_1).centerCrop().into((ImageView)holder.getView(R.id.img_phoro));
                            }
                        });
                        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int positio, long l) {
                                // Collects all of this comment's image URLs so the pager can open
                                // at the tapped position and swipe through the rest.
                                String urls[]=new String[s.getSmeta().size()];
                                for (int i = 0; i <s.getSmeta().size() ; i++) {
                                    urls[i]=s.getSmeta().get(i);
                                }
                                Intent intent=new Intent(baseContext, ImagePagerActivity.class);
                                intent.putExtra("image_urls",urls);
                                intent.putExtra("image_index",positio);
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        },true);
    }

    private void showlunbo() {

        try {
            // Adds one slider per smeta URL, storing its position as a string under "index" for
            // onSliderClick. Any exception is caught and printed, which leaves whatever sliders
            // were already added.
            sliderShouyeLunbo.removeAllSliders();
            for (int i = 0; i < detail.getData().getSmeta().size(); i++) {
                DefaultSliderView sliderView = new DefaultSliderView(this);
                sliderView
                        .image(detail.getData().getSmeta().get(i))
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                        .setOnSliderClickListener(this);
                sliderView.bundle(new Bundle());
                sliderView.getBundle().putString("index", "" + i);
                sliderShouyeLunbo.addSlider(sliderView);
            }
            sliderShouyeLunbo.setPresetTransformer(SliderLayout.Transformer.Accordion);
            sliderShouyeLunbo.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            sliderShouyeLunbo.setCustomAnimation(new DescriptionAnimation());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Reads the stored index back, so "2" opens the pager at position 2 across all of detail's
        // smeta URLs.
        int position = Integer.parseInt("" + slider.getBundle().get("index"));
        String urls[]=new String[detail.getData().getSmeta().size()];
        for (int i = 0; i <detail.getData().getSmeta().size() ; i++) {
            urls[i]=detail.getData().getSmeta().get(i);
        }
        Intent intent=new Intent(baseContext, ImagePagerActivity.class);
        intent.putExtra("image_urls",urls);
        intent.putExtra("image_index",position);
        startActivity(intent);
    }
}
