/*
 * Shows the user's points and three task lists: daily, growth and newcomer. init fills the lists
 * with placeholder rows and attaches adapters. On every resume, getdata asks the server for
 * current point values and statuses and refills the same lists in place. Each row is drawn by
 * GetJiFenAdapter, which styles the button by status and, for open tasks, opens a screen chosen by
 * list tag and row position. Sign-in is the exception: it posts a signed request and then calls
 * getdata again so every list reflects the new state.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.MyView.MyListView;
import com.evnorix.model.GongGaoM;
import com.evnorix.model.JiFen;
import com.evnorix.model.JiFenM;
import com.evnorix.nohttp.CallServer;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.share.Params;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.MD5Utils;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class JiFenActivity extends BaseActivity {
    @Bind(R.id.tv_jifen_num)
    TextView tvJifenNum;
    @Bind(R.id.tv_jifen_getnum)
    TextView tvJifenGetnum;
    @Bind(R.id.list_meirirenwu)
    MyListView meirilist;
    @Bind(R.id.list_chengzhangrenwu)
    MyListView chengzlist;
    @Bind(R.id.list_xinshourenwu)
    MyListView xinshoulist;
    GetJiFenAdapter meiriadapter, chengzadapter, xinshouadapter;
    /**
     * The three lists live as long as the activity. Each adapter is built over the same list
     * object, so updates must clear and refill these lists rather than replace them.
     */
    private ArrayList<JiFen> meiridata = new ArrayList();
    private ArrayList<JiFen> chengzhangdata = new ArrayList();
    private ArrayList<JiFen> xinshoudata = new ArrayList();

    /**
     * ButterKnife.bind must follow setContentView so the ids exist, and init reads the bound
     * fields, so these three calls keep their order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_fen);
        ButterKnife.bind(this);
        initSystemBar();
        init();

    }

    /**
     * Runs on the first show and on every return from another screen, so a task finished elsewhere
     * (profile, test, VIP purchase) shows its new status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getdata();
    }

    private void init() {
        // The total comes from the cached "score" preference; getdata's reply does not update this
        // text, only the daily banner.
        tvJifenNum.setText(PreferencesUtils.getString(baseContext,"score"));
        tvJifenNum.getPaint().setFakeBoldText(true);
        // Placeholder rows show 0 points and status 0 until the first reply arrives. Row order
        // matters because the click handler dispatches by position.
        meiridata.add(new JiFen("签到", "每次得0积分", 0, R.drawable.ic_action110));
        meiridata.add(new JiFen("观看视频", "观看视频得0积分（每日3次）", 0, R.drawable.ic_action111));
        meiridata.add(new JiFen("邀请好友", "邀请一个好友成功注册得0积分", 0, R.drawable.ic_action112));
        // The last argument tags the list (1 daily, 2 growth, 3 newcomer); the adapter's click
        // handler switches on it.
        meiriadapter = new GetJiFenAdapter(this, R.layout.item_getjifen, meiridata, 1);
        //成长任务
        chengzhangdata.add(new JiFen("成为VIP会员", "成为VIP会员得10000积分，秒变土豪", 0, R.drawable.ic_action113));
        chengzadapter = new GetJiFenAdapter(this, R.layout.item_getjifen, chengzhangdata, 2);
        //新手任务
        xinshoudata.add(new JiFen("注册送积分", "注册成功华佗教育用户送10积分", 0, R.drawable.ic_action114));
        xinshoudata.add(new JiFen("完善我的资料", "让我们更懂你的需求，得0积分", 0, R.drawable.ic_action115));
        xinshoudata.add(new JiFen("中医首屏测试", "首次测试可得0积分",0, R.drawable.ic_action117));
        xinshoudata.add(new JiFen("首次上传头像", "首次上传头像得0积分", 0, R.drawable.ic_action116));
        xinshouadapter = new GetJiFenAdapter(this, R.layout.item_getjifen, xinshoudata, 3);
        meirilist.setAdapter(meiriadapter);
        chengzlist.setAdapter(chengzadapter);
        xinshoulist.setAdapter(xinshouadapter);
    }

    /**
     * Any other id falls through the switch and does nothing.
     */
    @Override
    @OnClick({R.id.img_jifenback, R.id.tv_jifenjilu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_jifenback:
                finish();
                break;
            case R.id.tv_jifenjilu:
                StartActivity(JiFenJiLuActivity.class);
                break;
        }
    }

    /**
     * getRequest receives only the listener, so the request must be stored in mRequest before the
     * call. The reply rebuilds all three lists from the server values.
     */
    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.score_task, Const.POST);
        getRequest(new CustomHttpListener<JiFenM>(this, true, JiFenM.class) {
            @Override
            public void doWork(JiFenM data, String code) {
                // For example, a today_score of 15 gives "今日已获得15积分，完成以下任务加入自我提升".
                tvJifenGetnum.setText("今日已获得" + data.getData().getToday_score() + "积分，完成以下任务加入自我提升");
                meiridata.clear();
                meiridata.add(new JiFen("签到", "每次得" + data.getData().getSign_score()+"积分",data.getData().getSign_score_status(), R.drawable.ic_action110));
                meiridata.add(new JiFen("观看视频", "观看视频得" + data.getData().getLesson_visited_score() + "积分（每日"+ data.getData().getLesson_visited_score_num() + "次）", data.getData().getLesson_visited_score_status(), R.drawable.ic_action111));
                // The invite row is always built with status 0, so it always shows 做任务 and stays
                // tappable.
                meiridata.add(new JiFen("邀请好友", "邀请一个好友成功注册得" + data.getData().getInvite_score() + "积分", 0, R.drawable.ic_action112));
                chengzhangdata.clear();
                // The VIP row's status comes from the cached member_type, not the reply. "1" gives
                // status 0, which shows 做任务 and opens BuyVipActivity on tap. Any other value,
                // including null, gives status 1, which shows 已完成 and ignores taps.
                if("1".equals(PreferencesUtils.getString(baseContext,"member_type")))
                {
                    chengzhangdata.add(new JiFen("成为VIP会员", "成为VIP会员得" + data.getData().getBuy_member_score() + "积分，秒变土豪", 0, R.drawable.ic_action113));
                }else
                {
                    chengzhangdata.add(new JiFen("成为VIP会员", "成为VIP会员得" + data.getData().getBuy_member_score() + "积分，秒变土豪", 1, R.drawable.ic_action113));
                }
                // After a reply the newcomer list holds three rows, so positions 1 and 2 still map
                // to the profile and test screens.
                xinshoudata.clear();
                xinshoudata.add(new JiFen("注册送积分", "注册成功华佗教育用户送" + data.getData().getRegister_score() + "积分", data.getData().getRegister_score_status(), R.drawable.ic_action114));
                xinshoudata.add(new JiFen("完善我的资料", "让我们更懂你的需求，得" + data.getData().getUpdate_user_info_score() + "积分", data.getData().getUpdate_user_info_score_status(), R.drawable.ic_action115));
                xinshoudata.add(new JiFen("中医水平测试", "首次测试可得" + data.getData().getMedicine_test_score() + "积分", data.getData().getMedicine_test_score_status(), R.drawable.ic_action117));
                // Each adapter must be told to redraw because its list was changed in place.
                chengzadapter.notifyDataSetChanged();
                meiriadapter.notifyDataSetChanged();
                xinshouadapter.notifyDataSetChanged();
            }
        }, false);
    }

    /**
     * Draws one task row and handles taps on its button. num selects which list the adapter serves
     * and therefore how a row position maps to an action.
     */
    public class GetJiFenAdapter extends CommonAdapter<JiFen> {
        Context context;
        int num;
        /**
         * The adapter's own request field, separate from the activity's mRequest, so a sign-in
         * request does not overwrite the one getdata stored.
         */
        private Request<String> mRequest;
        private ArrayList<JiFen> datas = new ArrayList<>();

        public GetJiFenAdapter(Context context, int layoutId, ArrayList<JiFen> data, int num) {
            super(context, layoutId, data);
            this.context = context;
            this.datas = data;
            this.num = num;
        }

        @Override
        public void convert(final ViewHolder viewHolder, final JiFen item, int position) {
            viewHolder.setText(R.id.tv_renwuname, item.getName());
            viewHolder.setText(R.id.tv_renwucontent, item.getContent());
            ImageView img = viewHolder.getView(R.id.img_getjifen);
            img.setImageResource(item.getResultid());
            TextView zuorenwu = viewHolder.getView(R.id.tv_zuorenwu);
            // Status 0 styles the button as an open task and status 1 as done. Any other value
            // leaves whatever styling the recycled row view already had.
            switch (item.getStatus()) {
                case 0:
                    zuorenwu.setText("做任务");
                    zuorenwu.setTextColor(mContext.getResources().getColor(R.color.white));
                    zuorenwu.setBackgroundResource(R.drawable.zuanjia_main);

                    break;
                case 1:
                    zuorenwu.setText("已完成");
                    zuorenwu.setTextColor(mContext.getResources().getColor(R.color.txthui2));
                    zuorenwu.setBackgroundResource(R.drawable.tmxian);

                    break;
            }
            // The listener is set again on every convert, so it captures the current item and
            // holder. Only rows whose status is 0 at tap time react.
            viewHolder.getView(R.id.tv_zuorenwu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getStatus() == 0) {
                        switch (num) {
                            case 1: //每日任务
                                // Position is read from the holder at tap time. Reordering
                                // meiridata would send taps to a different screen.
                                switch (viewHolder.getItemPosition())
                                {
                                    case 0:
                                        //签到
                                        qiandao(item);
                                        break;
                                    case 1:
                                        //观看视频
                                        context.startActivity(new Intent(context, KeJianShiPinActivity.class));
                                        break;
                                    case 2: //邀請好友
                                        context.startActivity(new Intent(context,ShareActivity.class));
                                        break;
                                }
                                break;
                            case 2:
                                //开通VIP
                                context.startActivity(new Intent(context, BuyVipActivity.class));
                                break;
                            case 3: //新手任务
                                // Position 0, registration, has no action, nor has the avatar
                                // placeholder row at 3.
                                switch (viewHolder.getItemPosition())
                                {
                                    case 1:
                                        //完善个人信息
                                        context.startActivity(new Intent(context, GeRenZiLiaoActivity.class));
                                        break;
                                    case 2:
                                        //中医在线测试
                                        context.startActivity(new Intent(context, ZhongYiCeShiActivity.class));
                                        break;
                                }
                                break;
                        }
                    }
                }
            });
        }

        //签到
        public void qiandao(final  JiFen item) {
            // Builds a signed POST. Token and uid come from preferences, the nonce and timestamp
            // are fresh for each call, and the signature is the MD5 of timestamp + nonce + app
            // token, concatenated in that order.
            mRequest = NoHttp.createStringRequest(HttpIp.sign, Const.POST);
            mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
            mRequest.addHeader("uid", PreferencesUtils.getString(context, "id"));
            String nonce = Nonce.getNonce();
            String timestamp = Nonce.gettimes();
            mRequest.addHeader("XX-Nonce", nonce);
            mRequest.addHeader("XX-Timestamp", timestamp);
            mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
            CallServer.getRequestInstance().add(context, 1, mRequest, new CustomHttpListener<GongGaoM>(context, true, GongGaoM.class) {

                @Override
                public void doWork(GongGaoM data, String code) {
                    // Only reply code "1" marks the row done. The local status change redraws at
                    // once, and getdata then reloads every list from the server, replacing this
                    // item object.
                    if ("1".equals(data.getCode())) {
                        item.setStatus(1);
                        notifyDataSetChanged();
                        getdata();
                    }
                }

                // The reply's msg is shown as a toast whatever the outcome. A missing msg field or
                // a null obj throws, and the exception is caught and only logged.
                @Override
                public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                    super.onFinally(obj, code, isNetSucceed);
                    try {
                        CommonUtil.showToast(context, obj.getString("msg"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, false, false);

        }
    }
}
