/*
 * Settings screen: on create it shows the cache size and the app version, then routes every tap
 * through one onClick that switches on the view id. Plain rows open other activities. Clearing the
 * cache and logging out each first ask for confirmation in a MaterialDialog, and only its second
 * button does the work. The update row asks DataComment for the server version; when that version
 * is higher, it stores the reply in banben and shows UpdateCustomPop below the version text. The
 * popup reads banben when it is built, so banben must be set before the popup is created, and the
 * callback keeps that order.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.evnorix.model.Coommt;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.DataCleanManager;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.PreferencesUtils;

import io.rong.imkit.RongIM;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {
    @Bind(R.id.tv_huancun)
    TextView tvHuancun;
    @Bind(R.id.tv_banben)
    TextView tvBanben;
    /**
     * Both the cache and logout cases build a new dialog into this field, and their button
     * listeners read the field, so they dismiss whichever dialog was created last.
     */
    private MaterialDialog materialDialog;
    private UpdateCustomPop mQuickCustomPopup;
    /**
     * Holds the latest update reply, set only when the server version code is higher;
     * UpdateCustomPop reads its content text and download URL.
     */
    Coommt banben;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // bind must come after setContentView so the views exist, and before the setText calls
        // below, which would otherwise dereference null fields.
        ButterKnife.bind(this);
        changeTitle("设置");
        // Both lookups share one try, so if the cache-size lookup throws, the version text is
        // skipped too; the exception is only logged.
        try {
            tvHuancun.setText(DataCleanManager.getTotalCacheSize(this));
            tvBanben.setText("V"+CommonUtil.getVersion(SettingActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A view reaches this method only if its id is in this list, and each listed id needs a
     * matching case below to do anything.
     */
    @OnClick({R.id.ll_xiugaimima, R.id.ll_zhifumima, R.id.ll_yijian, R.id.tv_bangzhuzhongxin, R.id.tv_guanyuwomen, R.id.tv_tuichu, R.id.tv_qingchuhuancun, R.id.ll_gengxin})
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ll_xiugaimima:
                StartActivity(XiuGaiMiMaActivity.class);
                break;
            case R.id.ll_zhifumima:
                StartActivity(ZhiFuMiMaActivity.class);
                break;
            case R.id.ll_yijian:
                StartActivity(YiJianFanKuiActivity.class);
                break;
            case R.id.tv_bangzhuzhongxin:
                StartActivity(BangZhuZhongXinActivity.class);
                break;
            case R.id.tv_guanyuwomen:
                // Passes tag "3" for WebViewActivity to read; what the tag selects is decided in
                // that activity.
                startActivity(new Intent(baseContext,WebViewActivity.class).putExtra("tag","3"));
                break;
            case R.id.tv_qingchuhuancun:
                materialDialog=new MaterialDialog(SettingActivity.this);

                materialDialog.content("确定清除缓存")//
                        .title("清除缓存").btnText("取消", "确定")//
                        .showAnim(new BounceTopEnter())//
                        .dismissAnim(new SlideBottomExit())//
                        .show();
                // Listeners are given in button order, matching btnText: the first ("取消") only
                // dismisses, the second ("确定") clears the cache.
                materialDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        materialDialog.dismiss();
                    }
                },new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        materialDialog.dismiss();
                        DataCleanManager.clearAllCache(baseContext);
                        // The label is set to a fixed zero value instead of measuring the cache
                        // again after clearing.
                        tvHuancun.setText("0.0k");
                    }
                });

                break;
            case R.id.ll_gengxin:
                DataComment.getversion(baseContext, true, new DataComment.InfoCallback() {
                    @Override
                    public void doWorks(Coommt data) {
                        // Versions are compared as integers: a local "9" against a server "10"
                        // gives 9 < 10 and shows the popup, where a string comparison would rank
                        // "9" above "10". A value that is not an integer throws
                        // NumberFormatException inside this callback.
                        if(Integer.parseInt(CommonUtil.getVersionnum(baseContext))<Integer.parseInt(data.getData().getVersion_code())){
                            // This must be set before the popup is constructed, because
                            // onCreatePopupView reads banben.
                            banben=data;
                            mQuickCustomPopup = new UpdateCustomPop(baseContext);
                            // The popup is anchored to tvBanben with bottom gravity, so it opens
                            // below the version label; dimming is off, so the screen behind is not
                            // shaded.
                            mQuickCustomPopup
                                    .alignCenter(true)
                                    .anchorView(tvBanben)
                                    .gravity(Gravity.BOTTOM)
                                    .offset(0, 0)
                                    .showAnim(new BounceTopEnter())//指定动画
                                    .dismissAnim(new SlideBottomExit())//指定动画
                                    .dimEnabled(false)
                                    .show();
                        }else{
                            // Reached when the server version code is equal to or lower than the
                            // installed one.
                            showtoa("暂无最新版本");
                        }
                    }});
                break;

            case R.id.tv_tuichu:
                /**
                 * 退出登录
                 */
                materialDialog=new MaterialDialog(SettingActivity.this);

                materialDialog.content("确定要退出登录吗")//
                        .title("退出登录").btnText("取消", "确定")//
                        .showAnim(new BounceTopEnter())//
                        .dismissAnim(new SlideBottomExit())//
                        .show();
                materialDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        materialDialog.dismiss();
                    }
                },new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // 断开融云连接
                        RongIM.getInstance().logout();
                        // Logout order: drop the IM connection, delete the push alias, blank the
                        // stored id and token, and mark the user logged out. Then open
                        // LoginActivity and finish this screen so Back does not return to
                        // settings.
                        JPushInterface.deleteAlias(baseContext, 1);
                        PreferencesUtils.putString(SettingActivity.this.baseContext, "id", "");
                        PreferencesUtils.putString(SettingActivity.this.baseContext, "token", "");
                        // ShareActivity treats any login value other than 1 as logged out, so
                        // writing 0 here sends its QR-code button to the login screen.
                        PreferencesUtils.putInt(SettingActivity.this, "login", 0);//0 没有登录
                        StartActivity(LoginActivity.class);
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * 更新Popu
     */
    public class UpdateCustomPop extends BasePopup<UpdateCustomPop> {

        Context context;
        /**
         * Only hands the context to BasePopup; the content view is built later in
         * onCreatePopupView.
         */
        public UpdateCustomPop(Context context) {
            super(context);
        }

        @Override
        public View onCreatePopupView() {
            // Inflates the popup with the outer activity's baseContext and fills it from banben,
            // which is non-null here because the update callback sets it before creating this
            // popup.
            View inflate = View.inflate(baseContext, R.layout.popu_gengxin, null);
            ImageView img = (ImageView) inflate.findViewById(R.id.img_dismiss);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_content);
            Button bt = (Button) inflate.findViewById(R.id.bt_update);
            textView.setText(banben.getData().getContent());
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   dismiss();
                    // Dismisses first, then fires ACTION_VIEW on the download URL, which the
                    // system hands to an app that can open it, such as a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banben.getData().getVersion_url())));
                }
            });
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  dismiss();
                }
            });

            return inflate;
        }

        /**
         * Left empty because the view is fully prepared in onCreatePopupView.
         */
        @Override
        public void setUiBeforShow() {


        }
    }
}
