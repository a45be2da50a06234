/*
 * Hosts the app's four-tab home screen: a radio group drives onCheckedChanged, which lazily adds
 * each tab's fragment to one frame and then hides or shows it. Logged-out users who pick tab 2 or
 * 4 are sent to LoginActivity. The stored "login" flag gates the push alias and tags, the RongIM
 * listener and reconnect, the user info refresh, and those two tabs. The listener clears that flag
 * when the account is kicked offline, so the next onResume falls back to tab 1. onCreate also
 * compares the app version with the server's and may show UpdateCustomPop, while back presses go
 * through a two-press exit.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.evnorix.Receiver.JGPushReceiver;
import com.evnorix.fragment.Fram1Fragment;
import com.evnorix.fragment.Fram2Fragment;
import com.evnorix.fragment.Fram3Fragment;
import com.evnorix.fragment.Fram4Fragment;
import com.evnorix.model.Coommt;
import com.evnorix.share.Datas;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.PreferencesUtils;
import com.evnorix.utils.SystemBarTintManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rb_main_check_1)
    RadioButton rbMainCheck1;
    @Bind(R.id.rb_main_check_4)
    RadioButton rbMainCheck4;
    @Bind(R.id.rg_main_check)
    RadioGroup rgMainCheck;
    @Bind(R.id.fl_main_fragment)
    FrameLayout flMainFragment;
    private Context baseContext;
    /**
     * Public badge image: onResume shows it when getnum reports a positive count, and choosing tab
     * 3 hides it.
     */
    public ImageView imghd;
    private FragmentTransaction transaction;
    /**
     * Tab fragments are created on first selection and then reused; fragement holds the one
     * currently shown so the next switch can hide it.
     */
    Fram1Fragment fr1;
    Fram2Fragment fr2;
    Fram3Fragment fr3;
    Fram4Fragment fr4;
    private Fragment fragement;

    // 跳转Activity
    public void StartActivity(Class c) {
        startActivity(new Intent(MainActivity.this, c));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        baseContext = this;
        // Publishes this activity through the static Datas.mainactivity field so other code can
        // reach it.
        Datas.mainactivity = this;
        // init runs before imghd is looked up; its tab-1 click reaches only case 1 of
        // onCheckedChanged, which never touches imghd.
        init();
        imghd = (ImageView) findViewById(R.id.img_hd);
        initSystemBar();
        // The connection listener is installed only if the user was already logged in when this
        // activity was created.
        if (PreferencesUtils.getInt(baseContext, "login") == 1) {
            RongIM.setConnectionStatusListener(new MyConnectionStatusListener());
        }
        DataComment.getversion(baseContext, false, new DataComment.InfoCallback() {
            @Override
            public void doWorks(Coommt data) {
                // Both versions are parsed as integers: with a local number of 12 and a server
                // version_code of 13 the popup shows, while with 13 and 13 it does not.
                if (Integer.parseInt(CommonUtil.getVersionnum(baseContext)) < Integer.parseInt(data.getData().getVersion_code())) {
                    // banben must be set before the popup is created and shown, because
                    // onCreatePopupView reads its content and download URL from it.
                    banben = data;
                    mQuickCustomPopup = new UpdateCustomPop(baseContext);
                    // Anchored to the tab bar with bottom gravity, centered, and without dimming
                    // the screen.
                    mQuickCustomPopup
                            .alignCenter(true)
                            .anchorView(rgMainCheck)
                            .gravity(Gravity.BOTTOM)
                            .offset(0, 0)
                            .showAnim(new BounceTopEnter())
                            .dismissAnim(new SlideBottomExit())
                            .dimEnabled(false)
                            .show();
                    mQuickCustomPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        //退出
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // When the server marks the update as forced (is_force "1"), any
                            // dismissal of the popup clears BaseActivity's activities, finishes
                            // this one and ends the process.
                            if ("1".equals(data.getData().getIs_force())) {
                                BaseActivity.clearActivity();
                                finish();
                                System.exit(0);
                            }

                        }
                    });
                }
            }
        });


    }

    Coommt banben;
    private UpdateCustomPop mQuickCustomPopup;

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume, asks the server for a count based on the stored "time" value and shows
        // the badge image only when that count is above zero.
        DataComment.getnum(baseContext, PreferencesUtils.getString(baseContext, "time"), new DataComment.NumCallback() {
            @Override
            public void doWorks(int count) {
                if (count > 0) {
                    imghd.setVisibility(View.VISIBLE);
                } else {
                    imghd.setVisibility(View.GONE);
                }
            }
        });
        if (PreferencesUtils.getInt(baseContext, "login") == 1) {
            // Refreshes the stored invite, register and push-message strings on each resume, so
            // other code reading PreferencesUtils sees current values.
            DataComment.getinfo(baseContext, new DataComment.InfoCallback() {
                @Override
                public void doWorks(Coommt data) {
                    //注册分享地址
                    PreferencesUtils.putString(baseContext, "url", data.getData().getInvite_url());
                    PreferencesUtils.putString(baseContext, "register_url", data.getData().getRegister_url());
                    PreferencesUtils.putString(baseContext, "push_msg", data.getData().getPush_msg());
                }
            });
            try {
                // Pushes the stored id, nickname and logo into RongIM's user info cache; any
                // exception from here or from the connect below is only printed.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(PreferencesUtils.getString(baseContext, "id"), PreferencesUtils.getString(baseContext, "user_nickname"), Uri.parse(PreferencesUtils.getString(baseContext, "user_logo"))));
                String str_token = PreferencesUtils.getString(baseContext, "rongcloud_token");
                // Connects with the stored token only when RongIM is not already connected, so
                // repeated resumes do not reconnect; the callbacks ignore every outcome.
                if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    RongIM.connect(str_token, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onSuccess(String userId) {//连接成功，返回当前连接用户的用户ID。

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {//连接失败

                        }

                        @Override
                        public void onTokenIncorrect() {//token错误

                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Tabs 2 and 4 need login. After logging out, fall back to tab 1 if either is still
            // checked.
            if (rbMainCheck4.isChecked() || rgMainCheck.getCheckedRadioButtonId() == R.id.rb_main_check_2) {
                rbMainCheck1.performClick();
            }
        }
    }

    private void init() {

        // The listener is set before the click so that performClick on tab 1 runs onCheckedChanged
        // and shows the first fragment.
        rgMainCheck.setOnCheckedChangeListener(this);
        rbMainCheck1.performClick();
        registerMessageReceiver();
        // Push is resumed on every creation; a logged-in user then gets the alias "user_id_" plus
        // the stored id and one tag "user_role_" plus member_type, both sent with sequence 1.
        JPushInterface.resumePush(getApplicationContext());
        if (PreferencesUtils.getInt(baseContext, "login") == 1) {
            JPushInterface.setAlias(baseContext, 1, "user_id_" + PreferencesUtils.getString(baseContext, "id"));
            Set<String> set = new HashSet<String>();
            set.add("user_role_" + PreferencesUtils.getString(baseContext, "member_type"));
            JPushInterface.setTags(baseContext, 1, set);
        }
    }

    /**
     * Each fragment is created once, kept, and hidden or shown rather than replaced, so a tab
     * keeps its state across switches. The group's checked id is used, not the parameter checkedId.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // A fresh transaction is built for each check change, and it first hides the fragment that
        // was showing.
        transaction = getSupportFragmentManager().beginTransaction();
        if (fragement != null) {
            transaction.hide(fragement);
        }
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_main_check_1:
                if (fr1 == null) {
                    fr1 = Fram1Fragment.instantiation();
                    transaction.add(R.id.fl_main_fragment, fr1);
                }
                fragement = fr1;
                transaction.show(fragement);
                break;
            case R.id.rb_main_check_2:
                // A logged-out user is bounced to tab 1. That click re-enters this method and
                // commits its own transaction; LoginActivity then opens, and this transaction,
                // holding only the hide, is never committed.
                if (PreferencesUtils.getInt(baseContext, "login") != 1) {
                    rbMainCheck1.performClick();
                    StartActivity(LoginActivity.class);
                    return;
                }
                if (fr2 == null) {
                    fr2 = Fram2Fragment.instantiation();
                    transaction.add(R.id.fl_main_fragment, fr2);
                }
                fragement = fr2;
                transaction.show(fragement);
                break;
            case R.id.rb_main_check_3:
                // Choosing tab 3 hides the badge image that onResume may have shown.
                imghd.setVisibility(View.GONE);
                if (fr3 == null) {
                    fr3 = Fram3Fragment.instantiation();
                    transaction.add(R.id.fl_main_fragment, fr3);
                }
                fragement = fr3;
                transaction.show(fragement);
                break;
            case R.id.rb_main_check_4:
                if (PreferencesUtils.getInt(baseContext, "login") != 1) {
                    rbMainCheck1.performClick();
                    StartActivity(LoginActivity.class);
                    return;
                }
                if (fr4 == null) {
                    fr4 = Fram4Fragment.instantiation();
                    transaction.add(R.id.fl_main_fragment, fr4);
                }
                fragement = fr4;
                transaction.show(fragement);
                break;
        }
        // commitAllowingStateLoss lets a switch made after the state has been saved go through
        // instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //点击返回按钮的时候，双击退出应用程序
            case KeyEvent.KEYCODE_BACK:
                // Every back press is routed to the two-press exit.
                exitBy2Click();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Static, so the pending-exit flag is shared by all MainActivity instances; the first back
     * press sets it and the timer thread clears it.
     */
    private static Boolean isExit = false;

    private void exitBy2Click() {
        Timer tExit = null;
        // Example: a press at 0 s shows the toast and sets the flag. A second press at 1.5 s
        // exits, while one at 2.5 s finds the flag reset and shows the toast again.
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后重置退出标记
        } else {
            // A second press inside the window finishes this activity, clears BaseActivity's
            // activities and terminates the process.
            finish();
            BaseActivity.clearActivity();
            System.exit(0);
        }
    }

    public void initSystemBar() {
        // The translucent status flag exists only from KitKat on, so older devices skip it; the
        // tint manager is then created with tinting turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        new SystemBarTintManager(this).setStatusBarTintEnabled(false);
    }

    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only FLAG_TRANSLUCENT_STATUS in the window flags, keeping all other bits,
        // and then reapplies the attributes.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    //版本更新弹窗
    public class UpdateCustomPop extends BasePopup<UpdateCustomPop> {
        Context context;

        public UpdateCustomPop(Context context) {
            super(context);
        }

        /**
         * Builds the popup from popu_gengxin. The text shows banben's content, the update button
         * dismisses and opens version_url with ACTION_VIEW, and the close image only dismisses.
         * For a forced update, either dismissal triggers the exit in onCreate's listener.
         */
        @Override
        public View onCreatePopupView() {
            View inflate = View.inflate(baseContext, R.layout.popu_gengxin, null);
            ImageView img = (ImageView) inflate.findViewById(R.id.img_dismiss);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_content);
            Button bt = (Button) inflate.findViewById(R.id.bt_update);
            textView.setText(banben.getData().getContent());
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(banben.getData().getVersion_url())));//路径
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
         * Nothing needs preparing before showing, because all views are filled in
         * onCreatePopupView.
         */
        @Override
        public void setUiBeforShow() {

        }
    }

    /**
     * Only broadcasts with this action reach the receiver registered below.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    private JGPushReceiver mMessageReceiver;

    //注册极光推送广播
    public void registerMessageReceiver() {
        // The receiver is registered at system-high priority for that one action from init and
        // unregistered in onDestroy, so each creation pairs with one destruction.
        mMessageReceiver = new JGPushReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mMessageReceiver);
    }

    /**
     * 实现RongCloud SDK 提供的ConnectionStatusListener接口，监听连接状态。
     */
    private class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {
        /**
         * Installed only from onCreate for a logged-in user; every status except being kicked
         * offline is only logged.
         */
        @Override
        public void onChanged(ConnectionStatus connectionStatus) {

            switch (connectionStatus) {

                case CONNECTED://连接成功。
                    Log.i("--lfc", " RongIM连接成功");
                    break;
                case DISCONNECTED://断开连接。
                    Log.i("--lfc", " RongIM断开连接");
                    break;
                case CONNECTING://连接中。
                    Log.i("--lfc", " RongIM连接中");
                    break;
                case NETWORK_UNAVAILABLE://网络不可用。
                    Log.i("--lfc", " RongIM网络不可用");
                    break;
                case KICKED_OFFLINE_BY_OTHER_CLIENT://用户账户在其他设备登录，本机会被踢掉线
                    // Posted to the main looper so the toast and activity start run on the UI
                    // thread. Resetting "login" to 0 makes the next onResume send the user back to
                    // tab 1 and blocks tabs 2 and 4.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            CommonUtil.showToast(baseContext, "您的账号在其他设备登录");
                            PreferencesUtils.putInt(baseContext, "login", 0);
                            StartActivity(LoginActivity.class);
                            Log.i("--lfc", " RongIM异地登录");
                        }
                    });
                    break;
            }
        }
    }
}
