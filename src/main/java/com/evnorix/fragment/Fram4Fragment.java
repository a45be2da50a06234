/*
 * Shows a profile screen for the logged-in user, built from values stored in preferences. On each
 * resume with the login flag at 1, it first renders the cached values, then starts two server
 * calls. Each reply writes fresh values into preferences and renders again, so setdata, which
 * reads preferences and nothing else, is the single place that fills the views. Taps on the bound
 * ids open other activities through one switch in onClick. The view fields exist only between
 * onCreateView and onDestroyView, which is why both reply handlers return early when a field is
 * null.
 */
package com.evnorix.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evnorix.MyView.CircleImageView;
import com.evnorix.huatuojiaoyu.BuyVipActivity;
import com.evnorix.huatuojiaoyu.GeRenZiLiaoActivity;
import com.evnorix.huatuojiaoyu.GouWuCheActivity;
import com.evnorix.huatuojiaoyu.JiFenActivity;
import com.evnorix.huatuojiaoyu.MyAddActivity;
import com.evnorix.huatuojiaoyu.PaiHangBangActivity;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.huatuojiaoyu.SettingActivity;
import com.evnorix.huatuojiaoyu.ShareActivity;
import com.evnorix.huatuojiaoyu.ShiPinJiLuActivity;
import com.evnorix.huatuojiaoyu.WoDeDianZiShuActivity;
import com.evnorix.huatuojiaoyu.WoDeDingDanActivity;
import com.evnorix.huatuojiaoyu.WoDePingJiaActivity;
import com.evnorix.huatuojiaoyu.WoDeShiPinActivity;
import com.evnorix.huatuojiaoyu.WoDeShouCangActivity;
import com.evnorix.huatuojiaoyu.WoDeTiKuActivity;
import com.evnorix.huatuojiaoyu.WoDeYongJinActivity;
import com.evnorix.huatuojiaoyu.XiaoXiZhongXinActivity;
import com.evnorix.huatuojiaoyu.ZaiXianBaobanActivity;
import com.evnorix.model.Coommt;
import com.evnorix.model.InfoM;
import com.evnorix.nohttp.CallServer;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.share.Params;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.MD5Utils;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

public class Fram4Fragment extends Fragment {


    InfoM infoM;
    @Bind(R.id.img_hd)
    CircleImageView imghd;
    @Bind(R.id.img_photo)
    CircleImageView imgPhoto;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_vip)
    TextView tvVip;
    @Bind(R.id.tv_vipcontent)
    TextView tvVipcontent;
    @Bind(R.id.tv_dingdannum)
    TextView tvDingdannum;
    @Bind(R.id.tv_shipinnum)
    TextView tvShipinnum;
    @Bind(R.id.tv_yongjin)
    TextView tvYongjin;
    @Bind(R.id.tv_mine_jifen)
    TextView tvMineJifen;
    @Bind(R.id.tv_mine_paihangbang)
    TextView tvMinePaihangbang;

    /**
     * Plain factory: no arguments Bundle is set, so the fragment carries no state from its caller.
     */
    public static Fram4Fragment instantiation() {
        return new Fram4Fragment();
    }


    /**
     * Hides the whole root view whenever the fragment is told its menu is not visible. getView()
     * is null before onCreateView, so in that case only the superclass call takes effect.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null)
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment4, container, false);
        // Binding must follow inflation: the binder looks up every required id inside view and
        // throws if any is missing.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the login flag at 1, no refresh happens and the views keep whatever they last
        // showed.
        if (PreferencesUtils.getInt(getActivity(), "login") == 1) {
            // Renders cached values at once. The two requests below each call setdata again when
            // they reply, so one resume can render up to three times.
            setdata();
            getdata();
            DataComment.getinfo(getActivity(), new DataComment.InfoCallback() {
                @Override
                public void doWorks(Coommt info) {
                    // The view and activity may be gone before the reply comes.
                    if (imghd == null) return;
                    // The reply is copied into preferences rather than straight into views,
                    // because setdata reads only from preferences.
                    PreferencesUtils.putString(getActivity(), "dingdan", info.getData().getShop());
                    PreferencesUtils.putString(getActivity(), "shipin", info.getData().getLesson());
                    PreferencesUtils.putString(getActivity(), "url", info.getData().getInvite_url());
                    PreferencesUtils.putString(getActivity(), "unread_message", info.getData().getUnread_message());
                    PreferencesUtils.putString(getActivity(), "push_msg", info.getData().getPush_msg());
                    PreferencesUtils.putString(getActivity(), "register_url", info.getData().getRegister_url());
                    // An empty or null rank is stored as "0", so the rank view never shows a
                    // blank.
                    if (TextUtils.isEmpty(info.getData().getRank())) {
                        PreferencesUtils.putString(getActivity(), "paihangbang", "0");
                    } else {
                        PreferencesUtils.putString(getActivity(), "paihangbang", info.getData().getRank());
                    }
                    // The badge is hidden only when both stored strings are empty. For example,
                    // push_msg "" with unread_message "3" makes it visible.
                    if(TextUtils.isEmpty(PreferencesUtils.getString(getActivity(), "push_msg"))&&
                            TextUtils.isEmpty(PreferencesUtils.getString(getActivity(), "unread_message"))){
                        imghd.setVisibility(View.GONE);
                    }else {
                        imghd.setVisibility(View.VISIBLE);
                    }
                    // Renders again so the counters stored just above reach the views.
                    setdata();
                }
            });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null. A reply arriving later is dropped by the null
        // checks in the two callbacks.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_jifen, R.id.img_setting, R.id.tv_mine_dizhi, R.id.tv_mine_shoucang, R.id.tv_mine_xiaoxi, R.id.tv_mine_dianizshu, R.id.tv_mine_tiku, R.id.tv_mine_shipinjilu, R.id.tv_mine_shipin, R.id.tv_mine_pingjia, R.id.tv_mine_goueuche, R.id.tv_mine_wodedingdan, R.id.tv_mine_baoban, R.id.tv_mine_fenxiang, R.id.tv_paihangbang, R.id.ll_mine, R.id.ll_dingdan, R.id.ll_shipindingdan, R.id.tv_vipcontent, R.id.ll_yongjin})
    public void onClick(View view) {
        // Each id in the @OnClick list has one case here. An id added to the list without a case
        // does nothing when tapped.
        switch (view.getId()) {
            case R.id.tv_jifen://积分
                startActivity(new Intent(getActivity(), JiFenActivity.class));
                break;
            case R.id.img_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_mine://个人中心
                startActivity(new Intent(getActivity(), GeRenZiLiaoActivity.class));
                break;
            case R.id.tv_vipcontent:
                startActivity(new Intent(getActivity(), BuyVipActivity.class));
                break;
            // Falls through on purpose: both ids open the same activity.
            case R.id.ll_dingdan://订单
            case R.id.tv_mine_wodedingdan:
                startActivity(new Intent(getActivity(), WoDeDingDanActivity.class));
                break;
            case R.id.ll_shipindingdan://视频购买订单
                // Same activity as tv_mine_shipin below; only the "tag" extra differs ("2" here,
                // "1" there).
                startActivity(new Intent(getActivity(), WoDeShiPinActivity.class).putExtra("tag","2"));
                break;
            case R.id.ll_yongjin://佣金
                startActivity(new Intent(getActivity(), WoDeYongJinActivity.class));
                break;
            case R.id.tv_paihangbang://排行榜
                startActivity(new Intent(getActivity(), PaiHangBangActivity.class));
                break;
            case R.id.tv_mine_fenxiang://分享:
                startActivity(new Intent(getActivity(), ShareActivity.class));
                break;
            case R.id.tv_mine_baoban://在线保班
                startActivity(new Intent(getActivity(), ZaiXianBaobanActivity.class));
                break;
            case R.id.tv_mine_goueuche://购物车
                startActivity(new Intent(getActivity(), GouWuCheActivity.class));
                break;
            case R.id.tv_mine_pingjia://评价
                startActivity(new Intent(getActivity(), WoDePingJiaActivity.class));
                break;
            case R.id.tv_mine_shipin://视频
                startActivity(new Intent(getActivity(), WoDeShiPinActivity.class).putExtra("tag","1"));
                break;
            case R.id.tv_mine_shipinjilu://视频记录
                startActivity(new Intent(getActivity(), ShiPinJiLuActivity.class));
                break;
            case R.id.tv_mine_tiku://题库
                startActivity(new Intent(getActivity(), WoDeTiKuActivity.class));
                break;
            case R.id.tv_mine_dianizshu://电子书
                startActivity(new Intent(getActivity(), WoDeDianZiShuActivity.class));
                break;
            case R.id.tv_mine_xiaoxi://消息
                startActivity(new Intent(getActivity(), XiaoXiZhongXinActivity.class));
                break;
            case R.id.tv_mine_shoucang://收藏
                startActivity(new Intent(getActivity(), WoDeShouCangActivity.class));
                break;
            case R.id.tv_mine_dizhi://地址
                startActivity(new Intent(getActivity(), MyAddActivity.class));
                break;
        }
    }

    /**
     * Sends a signed POST to HttpIp.info. The signature is the MD5 of timestamp, then nonce, then
     * Params.app_token, in that order, and the same nonce and timestamp go out in their own
     * headers.
     */
    public void getdata() {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.info, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(getActivity(), "token"));
        mRequest.addHeader("uid", PreferencesUtils.getString(getActivity(), "id"));
        // Nonce and timestamp are taken once and reused, so the values in the headers match the
        // ones inside the signature.
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));

        CallServer.getRequestInstance().add(getActivity(), 1, mRequest, new CustomHttpListener<InfoM>(getActivity(), true, InfoM.class) {
            @Override
            public void doWork(InfoM data, String code) {
                // The view and activity may be gone before the reply comes.
                if (tvName == null) return;
                // setdata then shows whatever Nonce.PutLogin left in preferences from this reply.
                Nonce.PutLogin(data, getActivity());
                setdata();
            }
        }, false, false);
    }

    /**
     * Fills every bound view from preferences and makes no request. It needs the view bound, so
     * callers outside onResume must check that a field is non-null first.
     */
    private void setdata() {
        // The same drawable stands in while the image loads and when loading fails, including when
        // no "user_logo" is stored.
        Glide.with(getActivity()).load(PreferencesUtils.getString(getActivity(), "user_logo")).
                error(R.drawable.ic_action107).placeholder(R.drawable.ic_action107).centerCrop().into(imgPhoto);
        tvName.setText(PreferencesUtils.getString(getActivity(), "user_nickname"));
        // Only "0", "1" and "2" set an icon. Any other value keeps the previous compound drawable
        // on tvName.
        switch (PreferencesUtils.getString(getActivity(), "sex")) {
            case "0":
                Drawable draw3 = getResources().getDrawable(R.drawable.ic_action090);
                // setCompoundDrawables draws using the drawable's current bounds, so bounds are
                // set to its minimum size first. Without them the icon would not show.
                draw3.setBounds(0, 0, draw3.getMinimumWidth(), draw3.getMinimumHeight());
                tvName.setCompoundDrawables(null, null, draw3, null);
                break;
            case "1":
                Drawable draw4 = getResources().getDrawable(R.drawable.wu);
                draw4.setBounds(0, 0, draw4.getMinimumWidth(), draw4.getMinimumHeight());

                tvName.setCompoundDrawables(null, null, draw4, null);
                break;
            case "2":
                Drawable draw5 = getResources().getDrawable(R.drawable.ic_action089);
                draw5.setBounds(0, 0, draw5.getMinimumWidth(), draw5.getMinimumHeight());

                tvName.setCompoundDrawables(null, null, draw5, null);
                break;
        }
        // member_type "1" shows the prompt and hides tvVip. Any other value shows tvVip and the
        // expiry date.
        if ("1".equals(PreferencesUtils.getString(getActivity(), "member_type"))) {
            tvVipcontent.setText("开通VIP会员，免费看视频");
            tvVip.setVisibility(View.GONE);
            tvVipcontent.setTextColor(getActivity().getResources().getColor(R.color.huang));
        } else {
            // Only "3" changes tvVip's text. Other non-"1" values keep whatever text it already
            // has.
            if("3".equals(PreferencesUtils.getString(getActivity(), "member_type"))){

                tvVip.setText("高级VIP会员");
            }
            tvVip.setVisibility(View.VISIBLE);
            // The stored date is appended to the fixed prefix.
            tvVipcontent.setText("有效期" + PreferencesUtils.getString(getActivity(), "member_end_time"));
            tvVipcontent.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
        tvShipinnum.setText(PreferencesUtils.getString(getActivity(), "shipin"));
        tvDingdannum.setText(PreferencesUtils.getString(getActivity(), "dingdan"));
        tvMinePaihangbang.setText(PreferencesUtils.getString(getActivity(), "paihangbang"));
        tvYongjin.setText(PreferencesUtils.getString(getActivity(), "account"));
        tvMineJifen.setText(PreferencesUtils.getString(getActivity(), "score"));

        // pay_pass becomes "1" only when pay_pass_status is exactly "1". Empty, missing or any
        // other value gives "0".
        if ("1".equals(PreferencesUtils.getString(getActivity(), "pay_pass_status"))) {
            PreferencesUtils.putString(getActivity(), "pay_pass", "1");
        } else {
            PreferencesUtils.putString(getActivity(), "pay_pass", "0");
        }
    }

}
