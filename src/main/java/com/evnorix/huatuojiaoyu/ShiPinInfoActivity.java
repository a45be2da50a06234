/*
 * Shows one course's video screen. getdata posts the course id from the launching Intent, stores
 * the reply in lessonInfoM, picks the chapter to resume, and fills the header, tags, detail HTML,
 * chapter list and comment list. Playback runs bofang → DataComment.geturfinal → setPlaySource,
 * which Base64-decodes and AES-decrypts the returned address into an AliyunLocalSource and
 * restarts the JiShi seconds counter. paposotion is the playing chapter's index, shared by the
 * list click, the completion handler, onPause and changeui, which moves the check mark that
 * ShiPinAdapter draws. The static ISCAN flag, set in onCreate and getdata, decides whether every
 * chapter plays or only those whose is_free is "1".
 */
package com.evnorix.huatuojiaoyu;

import Decoder.BASE64Decoder;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;
import com.evnorix.MyView.CustomGridView;
import com.evnorix.model.LessonInfoM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.Datas;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.AesCBC;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.NetworkChangeReceiver;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PopuShowShare;
import com.evnorix.utils.PreferencesUtils;
import com.evnorix.utils.ScreenStatusController;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class ShiPinInfoActivity extends BaseActivity {
    @Bind(R.id.tv_zhuangjiang)
    TextView tvZhuangjiang;
    @Bind(R.id.tv_xuexi)
    TextView tvXuexi;
    @Bind(R.id.ll_goumai)
    LinearLayout llgoumai;
    @Bind(R.id.tv_name)
    TextView tvName;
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
    @Bind(R.id.tv_fenshu)
    TextView tvFenshu;
    @Bind(R.id.gv_biaoshi)
    CustomGridView gvBiaoshi;
    @Bind(R.id.ll_jianjie)
    LinearLayout llJianjie;
    @Bind(R.id.list_zhangjie)
    ListView listzhangjie;
    @Bind(R.id.list_pingjia)
    ListView listPingjia;
    @Bind(R.id.tv_sc)
    TextView tvSc;
    @Bind(R.id.tv_sc1)
    TextView tv_sc1;
    @Bind(R.id.tv_sc2)
    ImageView tv_sc2;
    @Bind(R.id.ll_qiant)
    LinearLayout llQiant;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_content)
    WebView tvcontent;
    @Bind(R.id.ll_pj)
    LinearLayout llPj;
    @Bind(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    private ScreenStatusController mScreenStatusController = null;
    /**
     * The same list object is handed to adapter in init, so getdata must refill it in place;
     * assigning a new list here would leave the chapter list showing the old one.
     */
    private List<LessonInfoM.DataBean.MediaBean> datas = new ArrayList<>();
    ShiPinAdapter adapter;

    /**
     * networkChangeReceiver is the receiver bofang built most recently, while registeredReceiver
     * is the one currently registered, so setPlaySource and onDestroy unregister that one and not
     * a newer, unregistered instance.
     */
    private IntentFilter intentFilter;
    private NetworkChangeReceiver networkChangeReceiver;
    private NetworkChangeReceiver registeredReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order is needed: bind fills the view fields that initplay and init use, the static
        // flags are reset so values left by an earlier screen do not gate this course, and getdata
        // comes last because its reply fills adapter, which init creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_pin_info);
        ButterKnife.bind(this);
        ISFRIST = true;
        ISGOU = 0;
        ISCAN = 0;

        initSystemBar();
        initplay();
        init();
        getdata();
    }

    private void init() {
        // Publishes this instance through the shared Datas.shipinactivity field.
        Datas.shipinactivity = this;
        // The cast succeeds because datas is created as an ArrayList.
        adapter = new ShiPinAdapter(baseContext, R.layout.item_zhangjie1, (ArrayList<LessonInfoM.DataBean.MediaBean>) datas);
        listzhangjie.setAdapter(adapter);
        listzhangjie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // A locked chapter only gets the VIP toast from bofang(); the playing chapter keeps
                // its index and check mark.
                if (ISCAN != 1 && !"1".equals(datas.get(i).getIs_free())) {
                    bofang(i);
                    return;
                }
                // For an unlocked chapter, paposotion changes before playback is requested, so
                // onPause records the chapter now loading even before its address arrives.
                paposotion = i;
                bofang(i);
                changeui(i);
            }
        });
        // Registration with this filter happens later, in setPlaySource, once a source address has
        // been decrypted.
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    /**
     * 设置播放源
     */

    int shichang;
    /**
     * time counts the seconds played for the current source into shichang; onPause and the stopped
     * listener report shichang through DataComment.AddMediaTime.
     */
    JiShi time;

    /**
     * Precondition: the caller has set mUrl and title. mUrl is Base64 text; its decoded bytes are
     * read as UTF-8 and passed to AesCBC.decrypt, whose result is the address played. An empty
     * result shows a toast and leaves the player untouched.
     */
    private void setPlaySource() {
        shichang = 0;
        // Starts a fresh elapsed-seconds counter for this source in place of the previous one, and
        // it runs even if the empty-source check below returns early. 60000000 ms at 1000 ms per
        // tick is 60000 seconds.
        if (time != null) time.cancel();
        time = new JiShi(60000000, 1000, baseContext);
        time.start();

        // With autoplay on, the source starts once prepared, so no start call follows
        // setLocalSource.
        mAliyunVodPlayerView.setAutoPlay(true);
        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();

        try {
            alsb.setTitle(title);
            String jiemi = new String(new BASE64Decoder().decodeBuffer(mUrl), "UTF-8");
            if (TextUtils.isEmpty(AesCBC.decrypt(jiemi))) {
                showtoa("视频地址不存在");
                return;
            }

            // The receiver of the previous source is let go before this source's one is registered.
            if (registeredReceiver != null) unregisterReceiver(registeredReceiver);
            registerReceiver(registeredReceiver = networkChangeReceiver, intentFilter);
            alsb.setSource(AesCBC.decrypt(jiemi));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached even when decoding, decrypting or registering threw, since the catch above only
        // logs; the source is then built from whatever the builder holds.
        AliyunLocalSource localSource = alsb.build();

        mAliyunVodPlayerView.setLocalSource(localSource);

        mAliyunVodPlayerView.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                // resumeSeekDone is only ever set to true, so the resume seek runs on the first first-frame
                // event of this screen only. current is in seconds and seekTo takes milliseconds:
                // 125 becomes 125000.
                if (!resumeSeekDone) {
                    //当onFirstFrame之后，seek播放
                    mAliyunVodPlayerView.seekTo(current * 1000);
                    resumeSeekDone = true;
                }
            }
        });
    }

    boolean resumeSeekDone;

    /**
     * Runs before init and getdata, so the completion and stop listeners are in place before the
     * first source is set.
     */
    private void initplay() {
        //保持屏幕常亮
        mAliyunVodPlayerView.setKeepScreenOn(true);
        //设置播放缓冲路径
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        mAliyunVodPlayerView.setPlayingCache(true, sdDir, 60 * 60, 300);

        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Orange);

        // Looping stays off so each chapter reaches completion and the listener below can move on
        // to the next one.
        mAliyunVodPlayerView.setCirclePlay(false);

        // Screen on and off events are listened for from here until onDestroy, but both callbacks
        // do nothing.
        mScreenStatusController = new ScreenStatusController(this);
        mScreenStatusController.setScreenStatusListener(new ScreenStatusController.ScreenStatusListener() {
            @Override
            public void onScreenOn() {
            }

            @Override
            public void onScreenOff() {
            }
        });
        mScreenStatusController.startListen();

        mAliyunVodPlayerView.setCoverResource(R.drawable.bgvideo);

        mAliyunVodPlayerView.setTitleBarCanShow(true);

        // Auto-advance: after the last chapter it wraps to the first. With 3 chapters, finishing
        // index 2 makes paposotion 3, which is reset to 0. A locked next chapter only gets the VIP
        // toast, and the finished chapter keeps its index and check mark.
        mAliyunVodPlayerView.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // next uses the same wrap as the increment below, so the lock check looks at
                // exactly the chapter the branch below would play.
                int next = (paposotion + 1) % lessonInfoM.getData().getMedia().size();
                if (ISCAN != 1 && !"1".equals(lessonInfoM.getData().getMedia().get(next).getIs_free())) {
                    bofang(next);
                    return;
                }
                ++paposotion;
                if (paposotion >= lessonInfoM.getData().getMedia().size()) {
                    paposotion = 0;
                    bofang(paposotion);
                    changeui(paposotion);
                } else {
                    bofang(paposotion);
                    changeui(paposotion);
                }
            }
        });

        // When playback stops, the seconds counted so far are reported; the report is skipped
        // while lessonInfoM is still null.
        mAliyunVodPlayerView.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                try {
                    if (lessonInfoM!=null){
                        DataComment.AddMediaTime(baseContext, shichang);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Saves the resume point on every pause: the course id from the Intent, the id of chapter
     * paposotion, and the position and duration in whole seconds. For example, a position of
     * 125400 ms is sent as 125 by integer division. Any exception, such as one from an empty
     * chapter list, is caught and logged so pausing goes on.
     */
    @Override
    protected void onPause() {
        super.onPause();
       try {
           if (lessonInfoM!=null){
               DataComment.AddRecord(baseContext, getIntent().getStringExtra("id"), lessonInfoM.getData().getMedia().get(paposotion).getId(), mAliyunVodPlayerView.getCurrentPosition() / 1000, mAliyunVodPlayerView.getDuration() / 1000);
               DataComment.AddMediaTime(baseContext, shichang);
           }
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    @Override
    @OnClick({R.id.tv_zixun1, R.id.rb_jiejian, R.id.rb_zhangjie, R.id.rb_pingjia, R.id.tv_zixun, R.id.tv_fenxiang1, R.id.tv_xiepingjia, R.id.ll_shoucang, R.id.img_fx, R.id.tv_fenxiang, R.id.tv_goumai, R.id.tv_sc2, R.id.tv_sc1, R.id.fl_pj})
    public void onClick(View view) {
        // The tab and share branches wait for lessonInfoM to load; the buy bar that reads it shows
        // only once it has loaded.
        switch (view.getId()) {
            case R.id.tv_zixun1:
            case R.id.tv_zixun:
                // A stored login of 1 means signed in; any other value opens LoginActivity
                // instead.
                if (PreferencesUtils.getInt(baseContext, "login") == 1) {
                    RongIM.getInstance().startCustomerServiceChat(baseContext, "KEFU_ID_PLACEHOLDER", "客服", null);
                } else {
                    StartActivity(LoginActivity.class);
                }
                break;
            case R.id.rb_jiejian:
                llJianjie.setVisibility(View.VISIBLE);
                listPingjia.setVisibility(View.GONE);
                listzhangjie.setVisibility(View.GONE);
                llPj.setVisibility(View.GONE);
                // This tab only makes one of the two bottom bars visible and does not hide the
                // other; getdata() is what keeps them exclusive, and shows one once it loads.
                if (lessonInfoM == null) break;
                if (lessonInfoM.getData().getIs_can().equals("1")) {
                    llQiant.setVisibility(View.VISIBLE);
                } else {
                    llgoumai.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_zhangjie:
                llJianjie.setVisibility(View.GONE);
                listPingjia.setVisibility(View.GONE);
                listzhangjie.setVisibility(View.VISIBLE);
                llPj.setVisibility(View.GONE);
                if (lessonInfoM == null) break;
                if (lessonInfoM.getData().getIs_can().equals("1")) {
                    llQiant.setVisibility(View.VISIBLE);
                } else {
                    llgoumai.setVisibility(View.VISIBLE);
                }
                break;
            // The review tab hides both bottom bars regardless of is_can and shows llPj in their
            // place; the other two tabs bring a bar back.
            case R.id.rb_pingjia:
                llJianjie.setVisibility(View.GONE);
                listPingjia.setVisibility(View.VISIBLE);
                listzhangjie.setVisibility(View.GONE);
                llPj.setVisibility(View.VISIBLE);
                llQiant.setVisibility(View.GONE);
                llgoumai.setVisibility(View.GONE);
                break;
            // Sharing is skipped without notice while lessonInfoM has not loaded; the shared link
            // comes from the stored register_url, not from the course.
            case R.id.tv_fenxiang1:
            case R.id.tv_fenxiang:
            case R.id.img_fx:
                if (PreferencesUtils.getInt(baseContext, "login") == 1) {
                    if (lessonInfoM != null) PopuShowShare.share(baseContext, lessonInfoM.getData().getLesson_name(), lessonInfoM.getData().getContent(), PreferencesUtils.getString(baseContext, "register_url"), lessonInfoM.getData().getLesson_logo());
                } else {
                    StartActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_shoucang:
            case R.id.tv_sc1:
            case R.id.tv_sc2:
                // Posts a collect request with type "1" for this course's id; the code returned in
                // the callback redraws the three collect icons through changecollect.
                DataComment.putcollect(baseContext, "1", getIntent().getStringExtra("id"), new DataComment.CollectCallback() {
                    @Override
                    public void doWorks(String code) {
                        changecollect(code);
                    }
                });
                break;
            case R.id.tv_goumai:
                // The purchase screen receives the course id, name, price and a chapter count
                // label; with 12 chapters the label reads (共12章).
                if (PreferencesUtils.getInt(baseContext, "login") == 1) {
                    startActivity(new Intent(baseContext, ShiPinFuKuanActivity.class)
                            .putExtra("id", getIntent().getStringExtra("id"))
                            .putExtra("name", lessonInfoM.getData().getLesson_name())
                            .putExtra("qian", lessonInfoM.getData().getLesson_price())
                            .putExtra("zhangjie", "(共" + lessonInfoM.getData().getMedia().size() + "章)"));
                } else {
                    StartActivity(LoginActivity.class);
                }
                break;
            // Both review screens receive only the course id; the review list also gets type "1".
            case R.id.tv_xiepingjia:
                startActivity(new Intent(baseContext, FaBuPingJiaActivity.class).putExtra("id", getIntent().getStringExtra("id")));
                break;
            case R.id.fl_pj:
                startActivity(new Intent(baseContext, PingJiaLiebiaoActivity.class)
                        .putExtra("id", getIntent().getStringExtra("id"))
                        .putExtra("type","1"));
                break;
        }
    }

    /**
     * Code "1" sets the collected icons on all three views and "0" the uncollected ones. Any other
     * string leaves them as they are, and a null code throws, as any switch on a null String does.
     */
    private void changecollect(String code) {
        switch (code) {
            case "1":
                Drawable drawable = getResources().getDrawable(R.drawable.ic_action010);
                // setCompoundDrawables draws nothing for a drawable without bounds, so each one is
                // sized to its minimum width and height first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSc.setCompoundDrawables(drawable, null, null, null);

                drawable = getResources().getDrawable(R.drawable.ic_action011);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_sc1.setCompoundDrawables(null, drawable, null, null);
                tv_sc2.setImageResource(R.drawable.ic_action011);
                break;
            case "0":
                Drawable drawable2 = getResources().getDrawable(R.drawable.ic_action014);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvSc.setCompoundDrawables(drawable2, null, null, null);

                drawable2 = getResources().getDrawable(R.drawable.ic_action013);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tv_sc1.setCompoundDrawables(null, drawable2, null, null);
                tv_sc2.setImageResource(R.drawable.ic_action013);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);


        Log.d("lfj1019", " orientation = " + getResources().getConfiguration().orientation);

        updatePlayerViewMode();
    }

    /**
     * Portrait shows the status bar and gives the player a 16:9 box across the full width: a 1080
     * px wide screen gives 1080 * 9 / 16 = 607.5, truncated to 607. Landscape fills the parent
     * both ways, and skips the fullscreen and immersive flags where CommonUtil.isStrangePhone() is
     * true. The params are cast to LinearLayout.LayoutParams, so the player must sit in a
     * LinearLayout.
     */
    private void updatePlayerViewMode() {
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //显示状态栏

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(ShiPinInfoActivity.this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //隐藏状态栏
                if (!CommonUtil.isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                aliVcVideoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;


            }
        }
    }

    /**
     * The counter is cancelled outside the try so a failure while releasing the player cannot skip
     * it. Nulling mAliyunVodPlayerView makes the null checks in onResume, onStop and
     * updatePlayerViewMode pass over the released player.
     */
    @Override
    protected void onDestroy() {
        if (time != null) time.cancel();
        try {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.onDestroy();
                mAliyunVodPlayerView = null;
            }
            mScreenStatusController.stopListen();
            // unregisterReceiver throws for a screen that never registered a receiver; the try
            // absorbs that.
            unregisterReceiver(registeredReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    /**
     * Focus changes re-apply the orientation layout too, as do onResume and
     * onConfigurationChanged.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        VcPlayerLog.d("lfj1030", "onWindowFocusChanged = " + hasFocus);


        updatePlayerViewMode();


    }


    @Override
    protected void onResume() {
        super.onResume();
        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
        }
    }

    /**
     * Reloads the course only when ISGOU is 1, and clears it first so one setting of the flag
     * causes one reload; the reload refreshes is_can, the bottom bars and the chapter list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (ISGOU == 1) {
            ISGOU = 0;
            getdata();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }
    }

    /**
     * Null until the first detail reply arrives; onPause, the stop listener, the tab buttons and
     * sharing check it before use.
     */
    LessonInfoM lessonInfoM;

    /**
     * Posts the course id from the launching Intent to the lesson detail endpoint; everything
     * below runs in the reply callback. A reply whose code is not "1" is still stored in
     * lessonInfoM but changes nothing on screen.
     */
    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.lessionDetail, Const.POST);
        mRequest.add("id", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<LessonInfoM>(this, true, LessonInfoM.class) {
            @Override
            public void doWork(LessonInfoM data, final String code) {
                lessonInfoM = data;
                if ("1".equals(data.getCode())) {
                    changecollect(data.getData().getIs_collect());
                    // Finds the chapter the saved record points to. If lesson_record's
                    // media_parent_id equals the id of chapter 2 and its current_length is "125",
                    // paposotion becomes 2 and current 125, which the first frame turns into a
                    // 125000 ms seek. With no match both keep their earlier values, 0 on a first
                    // load; a current_length that is not an integer throws NumberFormatException.
                    for (int i = 0; i < data.getData().getMedia().size(); i++) {
                        if (data.getData().getMedia().get(i).getId().equals(lessonInfoM.getData().getLesson_record().getMedia_parent_id())) {
                            paposotion = i;
                            current = Integer.parseInt(lessonInfoM.getData().getLesson_record().getCurrent_length());
                        }
                    }
                    // ISCAN becomes 1 here, and nothing in this class sets it back except
                    // onCreate, so later chapter clicks, completions and ShiPinAdapter treat every
                    // chapter as playable. Without access, the saved chapter starts on its own
                    // only if it is free.
                    if ("1".equals(data.getData().getIs_can())) {
                        ISCAN = 1;
                        if (data.getData().getMedia().size() != 0) {
                            DataComment.geturfinal(baseContext, lessonInfoM.getData().getMedia().get(paposotion).getId(), new DataComment.CollectCallback() {
                                @Override
                                public void doWorks(String code) {
                                    try {
                                        lessonInfoM.getData().getMedia().get(paposotion).setCheck(1);
                                        mUrl = code;
                                        title = lessonInfoM.getData().getMedia().get(paposotion).getMedia_name();
                                        setPlaySource();
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        }
                    } else {
                        if (data.getData().getMedia().size() != 0 && "1".equals(data.getData().getMedia().get(paposotion).getIs_free())) {
                            DataComment.geturfinal(baseContext, lessonInfoM.getData().getMedia().get(paposotion).getId(), new DataComment.CollectCallback() {
                                @Override
                                public void doWorks(String code) {
                                    lessonInfoM.getData().getMedia().get(paposotion).setCheck(1);
                                    mUrl = code;
                                    title = lessonInfoM.getData().getMedia().get(paposotion).getMedia_name();
                                    setPlaySource();
                                }
                            });
                        }
                    }
                    if (lessonInfoM.getData().getIs_can().equals("1")) {
                        llQiant.setVisibility(View.VISIBLE);
                        llgoumai.setVisibility(View.GONE);
                    } else {
                        llgoumai.setVisibility(View.VISIBLE);
                        llQiant.setVisibility(View.GONE);
                    }
                    // The adapter's list is refilled (a reload after buying replaces it), then redrawn.
                    datas.clear();
                    datas.addAll(data.getData().getMedia());
                    adapter.notifyDataSetChanged();
                    tvName.setText(data.getData().getLesson_name());
                    Nonce.showstar(data.getData().getLevel(), imgStar1, imgStar2, imgStar3, imgStar4, imgStar5);

                    tvFenshu.setText(data.getData().getLevel() + "分");

                    // The badge hides when the reply's comment list is empty; otherwise it shows
                    // comment_count, capped so that 150 reads "99+" while 42 reads "42".
                    if (data.getData().getComment().size() == 0) {
                        tvNum.setVisibility(View.GONE);
                    } else {
                        if (data.getData().getComment_count() > 99) {
                            tvNum.setText("99+");
                        } else {
                            tvNum.setText(data.getData().getComment_count() + "");
                        }
                    }
                    tvZhuangjiang.setText("主讲师：" + data.getData().getLesson_teacher());
                    tvXuexi.setText(data.getData().getVisited_num() + "人在学习");
                    gvBiaoshi.setAdapter(new CommonAdapter<String>(baseContext, R.layout.item_shipininfogv, data.getData().getLabel()) {
                        @Override
                        public void convert(ViewHolder holder, String s, int position) {
                            holder.setText(R.id.tv_tag, s);
                        }
                    });
                    // The detail is HTML rendered with a null base URL and read as UTF-8.
                    tvcontent.loadDataWithBaseURL(null, data.getData().getDetail(), "text/html", "utf-8", null);

                    // A new comment adapter is built on each load, with a star rating and avatar
                    // per entry; an avatar that fails to load shows note_1.
                    listPingjia.setAdapter(new CommonAdapter<LessonInfoM.DataBean.CommentBean>(baseContext, R.layout.item_pingjia, data.getData().getComment()) {
                        @Override
                        public void convert(ViewHolder holder, LessonInfoM.DataBean.CommentBean s, int position) {
                            holder.setText(R.id.tv_pingjia_namee, s.getUser_nickname());
                            holder.setText(R.id.tv_pingjia_content, s.getContent());
                            holder.setText(R.id.tv_time, s.getCreate_time());
                            Nonce.showstar(s.getLevel(), holder.getView(R.id.img_star1), holder.getView(R.id.img_star2)
                                    , holder.getView(R.id.img_star3), holder.getView(R.id.img_star4), holder.getView(R.id.img_star5));

                            Glide.with(baseContext).load(s.getUser_logo()).error(R.drawable.note_1).centerCrop().into((ImageView) holder.getView(R.id.img_pingjia));
                        }
                    });


                }
            }
        }, true);
    }

    //正在播放的课程的集数的position
    int paposotion;
    int reposition;

    /**
     * Requests playback of chapter groupPosition. A fresh NetworkChangeReceiver is built on every
     * call, pausing a started player in doWork and starting a stopped one in doplay. setPlaySource
     * registers it only when a source is actually set, so a locked chapter leaves it unregistered.
     * With access any chapter loads. Without it, only an is_free "1" chapter loads, and it also
     * updates paposotion. Needs lessonInfoM loaded and groupPosition in range.
     */
    public void bofang(final int groupPosition) {
        networkChangeReceiver = new NetworkChangeReceiver(
                new NetworkChangeReceiver.NeCallBack() {
                    @Override
                    public void doWork() {
                        if (mAliyunVodPlayerView.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
                            mAliyunVodPlayerView.pause();
                        }
                    }

                    @Override
                    public void doplay() {
                        if (mAliyunVodPlayerView.getPlayerState() == IAliyunVodPlayer.PlayerState.Stopped) {
                            mAliyunVodPlayerView.start();
                        }
                    }
                });


        // This branch leaves paposotion to the caller; the list click and the completion handler
        // set it beforehand.
        if (ISCAN == 1) {
            DataComment.geturfinal(baseContext, lessonInfoM.getData().getMedia().get(groupPosition).getId(), new DataComment.CollectCallback() {
                @Override
                public void doWorks(String code) {
                    mUrl = code;
                    title = lessonInfoM.getData().getMedia().get(groupPosition).getMedia_name();
                    setPlaySource();
                }
            });

        } else if ("1".equals(lessonInfoM.getData().getMedia().get(groupPosition).getIs_free())) {
            paposotion = groupPosition;
            DataComment.geturfinal(baseContext, lessonInfoM.getData().getMedia().get(groupPosition).getId(), new DataComment.CollectCallback() {
                @Override
                public void doWorks(String code) {
                    mUrl = code;
                    title = lessonInfoM.getData().getMedia().get(groupPosition).getMedia_name();
                    setPlaySource();
                }
            });
        } else {
            View toastRoot = getLayoutInflater().inflate(R.layout.popu_vip, null);
            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastRoot);
            toast.show();
        }
    }

    /**
     * Clears the check flag on every chapter in lessonInfoM, sets it on groupPosition and redraws
     * the chapter list; groupPosition must be a valid index.
     */
    public void changeui(int groupPosition) {
        for (int i = 0; i < lessonInfoM.getData().getMedia().size(); i++) {
            lessonInfoM.getData().getMedia().get(i).setCheck(0);
        }
        lessonInfoM.getData().getMedia().get(groupPosition).setCheck(1);
        adapter.notifyDataSetChanged();
    }


    /**
     * Draws each chapter row with its name and a status icon, and always hides img_tou. Reads the
     * static ISCAN, so a change to it shows after the next notifyDataSetChanged.
     */
    public class ShiPinAdapter extends CommonAdapter<LessonInfoM.DataBean.MediaBean> {
        /**
         * Shadows the activity's datas, but the constructor gives it the same list.
         */
        private ArrayList<LessonInfoM.DataBean.MediaBean> datas = new ArrayList<>();
        Context mContext;

        public ShiPinAdapter(Context context, int layoutId, ArrayList<LessonInfoM.DataBean.MediaBean> datas) {
            super(context, layoutId, datas);
            this.datas = datas;
            mContext = context;
        }

        @Override
        public void convert(ViewHolder holder, LessonInfoM.DataBean.MediaBean s, final int position) {
            ImageView img = holder.getView(R.id.img_tou);
            ImageView bofang = holder.getView(R.id.img_bofang);
            holder.setText(R.id.tv_touname, s.getMedia_name());
            img.setVisibility(View.GONE);

            // With access, the checked chapter gets ev and the rest ic_action036. Without access,
            // free chapters get the same two, and every locked chapter gets ic_action037, checked
            // or not.
            if (ISCAN == 1) {
                if (s.getCheck() == 1) {
                    bofang.setImageResource(R.drawable.ev);
                } else {
                    bofang.setImageResource(R.drawable.ic_action036);
                }
            } else {
                if ("1".equals(s.getIs_free())) {
                    if (s.getCheck() == 1) {
                        bofang.setImageResource(R.drawable.ev);
                    } else {
                        bofang.setImageResource(R.drawable.ic_action036);
                    }
                } else {
                    bofang.setImageResource(R.drawable.ic_action037);
                }
            }
        }
    }

    public static Boolean ISFRIST;

    /**
     * ISGOU and ISCAN are static, so their values are shared by every instance of this screen and
     * outlive it; onCreate resets both.
     */
    public static int ISGOU = 0;
    public static int ISCAN = 0;

    /**
     * Resume offset in seconds, taken from lesson_record and 0 when no record matched; the first
     * frame seeks to it.
     */
    int current;
    private String mUrl;
    private String title;

    /**
     * In landscape, back returns to portrait instead of leaving; in portrait it finishes. Any
     * other orientation value does nothing.
     */
    @Override
    public void onBackPressed() {
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.finish();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Counts up rather than down: each tick writes elapsed seconds into the outer shichang, once a
     * second from setPlaySource.
     */
    public class JiShi extends CountDownTimer {
        Context context;

        public JiShi(long millisInFuture, long countDownInterval, Context context) {
            super(millisInFuture, countDownInterval);
            this.context = context;
        }

        /**
         * A tick with 59995000 ms left gives 60000 - 59995 = 5 seconds. The division truncates, so
         * 59994500 ms left gives 60000 - 59994 = 6.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //计时开始后经过的秒数
            shichang = (int) (60000 - (millisUntilFinished / 1000));
        }

        /**
         * After the full 60000 seconds nothing resets the counter, so shichang keeps the value of
         * the last tick.
         */
        @Override
        public void onFinish() {

        }
    }
}
