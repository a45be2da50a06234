/*
 * Shows a home screen built from one signed POST response: a banner slider, a scrolling notice
 * line, a grid of category entries, and three lists of lessons, papers and products. onCreateView
 * inflates and binds the views, then onViewCreated wires the listeners in init before it calls
 * getdata. Pull-to-refresh calls getdata again. The latest response is kept in shouYeM, and the
 * item, notice and banner click handlers read entries from it by the clicked position. That only
 * works while the adapters show the same lists. onDestroyView unbinds the views, and the response
 * callbacks check srlShoucang for null before they touch them.
 */
package com.evnorix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.evnorix.MyView.CircleImageView;
import com.evnorix.MyView.CustomGridView;
import com.evnorix.MyView.MyListView;
import com.evnorix.MyView.VpSwipeRefreshLayout;
import com.evnorix.huatuojiaoyu.App;
import com.evnorix.huatuojiaoyu.CityActivity;
import com.evnorix.huatuojiaoyu.ErWeiMaActivity;
import com.evnorix.huatuojiaoyu.GongGaoXinXiActivity;
import com.evnorix.huatuojiaoyu.HuaTuoTiKuActivity;
import com.evnorix.huatuojiaoyu.KeJianShiPinActivity;
import com.evnorix.huatuojiaoyu.LoginActivity;
import com.evnorix.huatuojiaoyu.MingShiYinPianActivity;
import com.evnorix.huatuojiaoyu.QuanJuSSActivity;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.huatuojiaoyu.ShareActivity;
import com.evnorix.huatuojiaoyu.ShiJuanInfoActivity;
import com.evnorix.huatuojiaoyu.ShiPinInfoActivity;
import com.evnorix.huatuojiaoyu.TuShuInfoActivity;
import com.evnorix.huatuojiaoyu.TuShuShangChengActivity;
import com.evnorix.huatuojiaoyu.WebViewActivity;
import com.evnorix.huatuojiaoyu.ZaiXianXueXiActivity;
import com.evnorix.huatuojiaoyu.ZhiBoActivity;
import com.evnorix.huatuojiaoyu.ZhongYaoYinPinListActivity;
import com.evnorix.model.ShouYeM;
import com.evnorix.nohttp.CallServer;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.share.Params;
import com.evnorix.utils.MD5Utils;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PreferencesUtils;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

import org.json.JSONObject;

public class Fram1Fragment extends Fragment implements BaseSliderView.OnSliderClickListener {


    /**
     * Fields are package-private so the generated binder in the same package can assign them; they
     * hold views only between onCreateView and onDestroyView.
     */
    @Bind(R.id.slider_shouye_lunbo)
    SliderLayout sliderShouyeLunbo;
    @Bind(R.id.gv_fenlei)
    CustomGridView gvFenlei;
    @Bind(R.id.marqueeView_fragment1)
    MarqueeView marqueeView;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.sc)
    ScrollView sc;
    @Bind(R.id.srl_shoucang)
    VpSwipeRefreshLayout srlShoucang;
    @Bind(R.id.list_shipin)
    MyListView listShipin;
    @Bind(R.id.list_shiti)
    MyListView listShiti;
    @Bind(R.id.list_tushu)
    MyListView listTushu;
    /**
     * Replaced on each getdata call, so only the latest request is referenced here.
     */
    private Request<String> mRequest;//首页数据
    /**
     * Set in doWork and read at click time by the grid, list, marquee and slider handlers, which
     * index into the same lists the adapters were built from.
     */
    private ShouYeM shouYeM;

    public Fram1Fragment() {
    }


    /**
     * Plain factory; the fragment takes no arguments, so no Bundle is set.
     */
    public static Fram1Fragment instantiation() {
        return new Fram1Fragment();
    }

    /**
     * When the fragment is not the visible menu page its root view is set to GONE, not INVISIBLE,
     * so it takes no layout space; before onCreateView, getView() is null and only the superclass
     * call runs.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //填充视图
        View view = inflater.inflate(R.layout.fragment1, container, false);
        // Binding must happen here, before onViewCreated, because init reads the bound fields
        // straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs before getdata so the refresh and item listeners are in place before any
        // response can arrive.
        init();
        getdata();
    }

    public void getdata() {
        // Builds a new POST to the home endpoint and sends the stored token and user id as headers
        // on each call.
        mRequest = NoHttp.createStringRequest(HttpIp.index, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(getActivity(), "token"));
        mRequest.addHeader("uid", PreferencesUtils.getString(getActivity(), "id"));

        // A fresh nonce and timestamp are made for each request; the signature hashes timestamp,
        // then nonce, then the app token joined in that order, so changing the order changes the
        // signature.
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
        // In this mode the network is tried first, and cached data is read only when the network
        // request fails.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setCacheKey("banner");
        mRequest.setCacheKey("nav");
        mRequest.setCacheKey("notice");
        mRequest.setCacheKey("lesson");
        mRequest.setCacheKey("paper");
        mRequest.setCacheKey("product");
        // Passing ShouYeM.class lets the listener hand doWork the parsed model rather than raw
        // JSON.
        CallServer.getRequestInstance().add(getActivity(), 1, mRequest, new CustomHttpListener<ShouYeM>(getActivity(), true, ShouYeM.class) {
            @Override
            public void doWork(ShouYeM data, String code) {
                // The view may be gone (unbind nulls the fields) before the reply comes.
                if (srlShoucang == null) return;
                // Stored before any adapter is built, so clicks index into this response; a
                // refresh replaces it, and each view below is refilled from the new data.
                shouYeM = data;
                showlunbo();
                // Only titles go to the marquee, in notice-list order, so marquee position 0 is
                // notice 0 and its click handler looks up getNotice().get(0).
                ArrayList<String> news = new ArrayList<>();
                for (int i = 0; i < data.getData().getNotice().size(); i++) {
                    news.add(data.getData().getNotice().get(i).getTitle());
                }
                marqueeView.startWithList(news);

                // Each adapter wraps a list taken straight from shouYeM, so the row or cell
                // position i equals the index the listeners in init use for the same list.
                gvFenlei.setAdapter(new CommonAdapter<ShouYeM.DataBean.NavBean>(getActivity(), R.layout.item_fenlei, shouYeM.getData().getNav()) {
                    @Override
                    public void convert(ViewHolder holder, ShouYeM.DataBean.NavBean s, int position) {
                        TextView name = holder.getView(R.id.tv_mokuainame);
                        CircleImageView img_gv = holder.getView(R.id.img_gv);
                        // Unlike the list rows, grid icons set only an error image and no
                        // placeholder, so the cell is empty until the logo loads or fails.
                        Glide.with(getActivity()).load(s.getLogo()).error(R.drawable.note_1).centerCrop().into(img_gv);
                        name.setText(s.getTitle());
                    }
                });
                listShipin.setAdapter(new CommonAdapter<ShouYeM.DataBean.LessonBean>(getActivity(), R.layout.info_shipin, shouYeM.getData().getLesson()) {
                    @Override
                    public void convert(ViewHolder holder, ShouYeM.DataBean.LessonBean s, int position) {
                        ImageView img = holder.getView(R.id.img_shipin);
                        holder.setText(R.id.tv_shipin_title, s.getLesson_name());
                        // The same level value is shown as text with a suffix and is also passed
                        // to Nonce.showstar along with the five star views of the row.
                        holder.setText(R.id.tv_num, s.getLevel() + "分");
                        holder.setText(R.id.tv_shipinzhujiang, "主讲老师：" + s.getLesson_teacher());
                        Glide.with(getActivity()).load(s.getLesson_logo()).placeholder(R.drawable.note_1).error(R.drawable.note_1).centerCrop().into(img);
                        Nonce.showstar(s.getLevel(), holder.getView(R.id.img_sta1), holder.getView(R.id.img_sta2), holder.getView(R.id.img_sta3), holder.getView(R.id.img_sta4), holder.getView(R.id.img_sta5));
                    }
                });
                listShiti.setAdapter(new CommonAdapter<ShouYeM.DataBean.PaperBean>(getActivity(), R.layout.info_huoreshiti, shouYeM.getData().getPaper()) {
                    @Override
                    public void convert(ViewHolder holder, ShouYeM.DataBean.PaperBean s, int position) {
                        holder.setText(R.id.tv_shitititle, s.getTitle());
                        holder.setText(R.id.tv_shiticontent, s.getContent());
                        // The visited count is joined to the text by string concatenation, so a
                        // count of 12 shows as 12 followed by the suffix.
                        holder.setText(R.id.tv_zuoguonum, s.getVisited_num() + "已人做过");
                    }
                });
                listTushu.setAdapter(new CommonAdapter<ShouYeM.DataBean.ProductBean>(getActivity(), R.layout.info_remaitushu, shouYeM.getData().getProduct()) {
                    @Override
                    public void convert(ViewHolder holder, ShouYeM.DataBean.ProductBean s, int position) {
                        ImageView img = holder.getView(R.id.img_ziliao);
                        holder.setText(R.id.tv_ziliao_title, s.getProduct_name());
                        holder.setText(R.id.tv_yufukuan, s.getSales_num() + "人付款");
                        // The price is shown exactly as the product returns it, with no
                        // formatting.
                        holder.setText(R.id.tv_jiage, s.getProduct_price());
                        holder.setText(R.id.tv_fenshu, s.getLevel() + "分");
                        Nonce.showstar(s.getLevel(), holder.getView(R.id.img_star1), holder.getView(R.id.img_star2), holder.getView(R.id.img_star3), holder.getView(R.id.img_star4), holder.getView(R.id.img_star5));
                        Glide.with(getActivity()).load(s.getProduct_logo()).placeholder(R.drawable.note_1).error(R.drawable.note_1).centerCrop().into(img);
                    }
                });

            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Runs after success or failure alike, so the pull-to-refresh spinner always
                // stops while the view is there.
                if (srlShoucang == null) return;
                srlShoucang.setRefreshing(false);
            }
        }, false, true);
    }

    /**
     * Old slides are removed first so a refresh does not add a second set. Any exception is caught
     * and printed, for example a null redirect type hitting toString, and the slider keeps the
     * slides added before it.
     */
    private void showlunbo() {
        try {
            sliderShouyeLunbo.removeAllSliders();
            for (int i = 0; i < shouYeM.getData().getBanner().size(); i++) {
                DefaultSliderView sliderView = new DefaultSliderView(getActivity());
                sliderView
                        .image(shouYeM.getData().getBanner().get(i).getLogo())
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                        .setOnSliderClickListener(this);
                //add your extra information
                sliderView.bundle(new Bundle());
                sliderView.getBundle()
                        .putString("redirect_type", shouYeM.getData().getBanner().get(i).getRedirect_type().toString());
                sliderView.getBundle()
                        .putString("redirect", shouYeM.getData().getBanner().get(i).getRedirect_value());
                // The banner index is stored as a string, for example "3", and onSliderClick
                // parses it back to find the banner in shouYeM.
                sliderView.getBundle()
                        .putString("index", i + "");

                sliderShouyeLunbo.addSlider(sliderView);
            }
            // Transformer, indicator and animation are applied after the slides are added, on
            // every call.
            sliderShouyeLunbo.setPresetTransformer(SliderLayout.Transformer.Accordion);
            sliderShouyeLunbo.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            sliderShouyeLunbo.setCustomAnimation(new DescriptionAnimation());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the slider size and attaches every listener once per view; the listeners read shouYeM
     * when clicked rather than capturing data now.
     */
    private void init() {

        ViewGroup.LayoutParams params = sliderShouyeLunbo.getLayoutParams();
        params.width = App.wid;
        // The height keeps a 750:420 ratio; multiplying before dividing keeps precision, so a
        // width of 1080 gives 453600 / 750 = 604, whereas 1080 / 750 * 420 would give 420.
        params.height = params.width * 420 / 750;
        sliderShouyeLunbo.setLayoutParams(params);
        srlShoucang.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull starts a new fetch; the spinner is stopped in the listener's onFinally.
                getdata();
            }
        });
        gvFenlei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Nav type codes are compared as strings; a code with no matching case does
                // nothing because there is no default branch.
                switch (shouYeM.getData().getNav().get(i).getType()) {
                    case "1":

                        startActivity(new Intent(getActivity(), KeJianShiPinActivity.class));
                        break;
                    case "2":
                        startActivity(new Intent(getActivity(), ZaiXianXueXiActivity.class));
                        break;
                    case "3":
                        startActivity(new Intent(getActivity(), HuaTuoTiKuActivity.class));
                        break;
                    case "4":
                        startActivity(new Intent(getActivity(), TuShuShangChengActivity.class));
                        break;
                    case "5":

                        // Type 5 passes the nav item's url as the "info" extra.
                        startActivity(new Intent(getActivity(), ZhiBoActivity.class).putExtra("info", shouYeM.getData().getNav().get(i).getUrl()));
                        break;
                    case "6":
                        startActivity(new Intent(getActivity(), MingShiYinPianActivity.class).putExtra("tag", "1"));

                        break;
                    case "7":
                        startActivity(new Intent(getActivity(), ZhongYaoYinPinListActivity.class));
                        break;
                    case "8":
                        // Only a stored login value of 1 opens the share screen; any other value
                        // sends the user to the login screen.
                        if (PreferencesUtils.getInt(getActivity(), "login") != 1) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), ShareActivity.class));
                        }
                        break;
                }
            }
        });
        listTushu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position maps directly to the product index, and that product's id is
                // passed as the "id" extra.
                startActivity(new Intent(getActivity(), TuShuInfoActivity.class).putExtra("id", shouYeM.getData().getProduct().get(i).getId()));
            }
        });
        listShiti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(new Intent(getActivity(), ShiJuanInfoActivity.class).putExtra("id", shouYeM.getData().getPaper().get(i).getId()));
            }
        });
        listShipin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(new Intent(getActivity(), ShiPinInfoActivity.class).putExtra("id", shouYeM.getData().getLesson().get(i).getId()));
            }
        });

        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Launched through the activity with the notice id and tag "2"; banner clicks
                // launch the same screen with tags "9", "10" and "12".
                getActivity().startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("id", shouYeM.getData().getNotice().get(position).getId()).putExtra("tag", "2"));
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the null checks in the response callbacks rely on this.
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves eight ids, each mapped to a screen by view id; tv_city's listener is set
     * in the binder together with its field.
     */
    @OnClick({R.id.tv_ss, R.id.img_erweima, R.id.tv_city, R.id.fl_kefu, R.id.img_more, R.id.ll_jingxuanshipin, R.id.ll_huoreshiti, R.id.ll_remaitushu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ss:
                startActivity(new Intent(getActivity(), QuanJuSSActivity.class));
                break;
            case R.id.img_erweima:
                startActivity(new Intent(getActivity(), ErWeiMaActivity.class));
                break;
            case R.id.tv_city:
                startActivity(new Intent(getActivity(), CityActivity.class));
                break;
            case R.id.fl_kefu:
                // Customer service chat opens only when the stored login value is 1; otherwise the
                // login screen opens.
                if (PreferencesUtils.getInt(getActivity(), "login") != 1) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    //打开客服页面
                    RongIM.getInstance().startCustomerServiceChat(getActivity(), "YOUR_KEFU_ID", "客服", null);
                }
                break;
            case R.id.img_more:
                startActivity(new Intent(getActivity(), GongGaoXinXiActivity.class));
                break;
            case R.id.ll_jingxuanshipin:
                startActivity(new Intent(getActivity(), KeJianShiPinActivity.class));
                break;
            case R.id.ll_huoreshiti:
                startActivity(new Intent(getActivity(), HuaTuoTiKuActivity.class));
                break;
            case R.id.ll_remaitushu:
                startActivity(new Intent(getActivity(), TuShuShangChengActivity.class));
                break;
        }

    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The bundle value is turned into a string by concatenation before parsing, so the stored
        // "3" becomes banner index 3.
        int position = Integer.parseInt("" + slider.getBundle().get("index"));
        //跳什么页面
        switch (shouYeM.getData().getBanner().get(position).getRedirect_type()) {
            case "2":
                // The literal comes first in equals, so a null redirect value falls to the else
                // branch instead of throwing.
                if ("0".equals(shouYeM.getData().getBanner().get(position).getRedirect_value())) {
                    startActivity(new Intent(getActivity(), MingShiYinPianActivity.class).putExtra("tag", "2"));
                } else {
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("id", shouYeM.getData().getBanner().get(position).getRedirect_value()).putExtra("tag", "9"));

                }
                break;
            case "3":
                if ("0".equals(shouYeM.getData().getBanner().get(position).getRedirect_value())) {
                    startActivity(new Intent(getActivity(), TuShuShangChengActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), TuShuInfoActivity.class).putExtra("id", shouYeM.getData().getBanner().get(position).getRedirect_value()));
                }
                break;
            case "4":
                startActivity(new Intent(getActivity(), ShiPinInfoActivity.class).putExtra("id", shouYeM.getData().getBanner().get(position).getRedirect_value()));
                break;
            case "5":
                startActivity(new Intent(getActivity(), HuaTuoTiKuActivity.class));
                break;
            case "6":
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("tag", "10").putExtra("info",shouYeM.getData().getBanner().get(position).getDetail()));

                break;
               case "8":
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("tag", "12").putExtra("url",shouYeM.getData().getBanner().get(position).getRedirect_value()));

                break;
            case "7":
                startActivity(new Intent(getActivity(), ZhiBoActivity.class).putExtra("info",shouYeM.getData().getNav().get(4).getUrl()));

                break;
        }

    }

}
