/*
 * Lets a user choose a membership plan and pay with one of two methods. getdata loads the plans
 * into the ListView. Tapping a row marks only that row as checked and records its id. The pay
 * button maps the checked radio button to tag and calls BuyVip. BuyVip posts the id and tag, and
 * on code "1" passes the returned payment string to PayTool for tag 1 or to WXPayTools for tag 2.
 * PayTool's result comes back through handler as a toast.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.Coommt;
import com.evnorix.model.VipList;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.Datas;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PayTool;
import com.evnorix.utils.WXPayTools;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import org.json.JSONObject;

public class BuyVipActivity extends BaseActivity {

    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;

    @Bind(R.id.list_huiyuan)
    ListView listHuiyuan;
    @Bind(R.id.cb_zhifubao)
    RadioButton cbZhifubao;
    @Bind(R.id.cb_weixin)
    RadioButton cbWeixin;
    /**
     * Created in getdata only after a code "1" plan list arrives, and stays null until then.
     */
    private CommonAdapter adapter;

    /**
     * Holds the last plan response. Each row's check flag, 0 or 1, decides which icon convert
     * draws.
     */
    VipList vipList;
    /**
     * The selected plan id. It stays empty until a row is tapped, and onClick refuses to pay while
     * it is empty.
     */
    String id = "";
    /**
     * Sent as pay_type. It is 1 when cbZhifubao is checked and 2 when cbWeixin is checked, and it
     * also chooses the branch in onFinally.
     */
    int tag = 1;
    /**
     * Set by doWork and read in onFinally to get the Alipay or WeChat payment string for the same
     * response.
     */
    private Coommt zhifu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vip);
        ButterKnife.bind(this);
        changeTitle("会员购买");
        tvTitleRight.setText("会员特权");
        // Checks cbZhifubao at start, so an untouched form pays with tag 1.
        cbZhifubao.performClick();
        getdata();
        listHuiyuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Enforces single selection by clearing every row's flag and then setting the
                // tapped row. For example, tapping position 1 of three rows leaves the flags as 0,
                // 1, 0. Rows exist only after vipList is set, so the loop has data to read.
                for (int i = 0; i < vipList.getData().size(); i++) {
                    vipList.getData().get(i).setCheck(0);
                }
                BuyVipActivity.this.id = vipList.getData().get(position).getId();
                vipList.getData().get(position).setCheck(1);
                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    @OnClick({R.id.tv_title_right, R.id.bt_zhifu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_zhifu:
                if (cbZhifubao.isChecked()) {
                    tag = 1;
                }
                // Checked after cbZhifubao, so cbWeixin decides the value if both report checked.
                if (cbWeixin.isChecked()) {
                    tag = 2;
                }
                if (TextUtils.isEmpty(id)) {
                    showtoa("请选择会员类型");
                    return;
                }
                BuyVip();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(baseContext, WebViewActivity.class).putExtra("tag", "4"));
                break;
        }
    }

    /**
     * The no-argument Handler posts to the looper of the thread that creates the activity. The
     * payment callback sends message 0 or 1 here, so the toast is shown on that thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    CommonUtil.showToask(baseContext, "购买成功！");
                    break;
                case 1:
                    CommonUtil.showToask(baseContext, "购买失败！");
                    break;
                default:
                    break;
            }
        }
    };

    private void BuyVip() {
        mRequest = NoHttp.createStringRequest(HttpIp.memberPrice, Const.POST);
        mRequest.add("id", id);
        mRequest.add("pay_type", tag);
        getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
            @Override
            public void doWork(Coommt bean, String code) {
                zhifu = bean;

            }

            @Override
            public void onFinally(JSONObject object, String code, boolean isNetSucceed) {
                super.onFinally(object, code, isNetSucceed);
                try {

                    // The code here is the server's status. "1" starts payment, and "0" shows the
                    // server's msg.
                    if ("1".equals(code)) {
                        if (tag == 3) {
                            showtoa(object.getString("msg"));
                        }
                        switch (tag) {
                            case 1:
                                PayTool.getInstance().startPay(baseContext, new PayTool.PayCallback() {
                                    @Override
                                    public void doWork(String resault) {
                                        // A result string equal to "9000" sends message 0, the
                                        // success toast. Any other string sends 1, the failure
                                        // toast.
                                        if (TextUtils.equals("9000", resault)) {
                                            handler.sendEmptyMessage(0);
                                        } else {
                                            handler.sendEmptyMessage(1);
                                        }
                                    }
                                }, zhifu.getData().getAlipay());
                                break;
                            case 2:
                                // Records the price extra from the launching Intent and pay type 3
                                // in the static Datas fields before passing the WeChat payload to
                                // WXPayTools.
                                Datas.PRICE = getIntent().getStringExtra("price");
                                Datas.PAYTYPE = 3;
                                WXPayTools.getInstance().WeixinPay(baseContext, zhifu.getData().getWechat());
                                break;
                        }
                    }
                    if ("0".equals(code)) {
                        showtoa(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }


    public void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.member_list, Const.POST);
        getRequest(new CustomHttpListener<VipList>(this, true, VipList.class) {

            @Override
            public void doWork(VipList bean, String code) {
                vipList = bean;
                if ("1".equals(bean.getCode())) {
                    // The adapter is built only for a code "1" response. With any other code the
                    // list stays without an adapter.
                    adapter = new CommonAdapter<VipList.DataBean>(baseContext, R.layout.item_huiyuan, bean.getData()) {
                        @Override
                        public void convert(ViewHolder holder, VipList.DataBean item, int position) {
                            // The label defaults to the month count plus "月". Member types "2" and
                            // "3" overwrite it with longer labels, so 12 months of type "2" shows
                            // "12月VIP会员".
                            holder.setText(R.id.tv_time, item.getMonth_num() + "月");
                            holder.setText(R.id.tv_price, item.getMember_price() + "元");

                            ImageView img = holder.getView(R.id.img_xz);

                            // A check flag of 1 shows the selected icon, and any other value shows
                            // the unselected one.
                            if (item.getCheck() == 1) {
                                img.setImageResource(R.drawable.ic_action034);
                            } else {
                                img.setImageResource(R.drawable.zhino);

                            }
                            switch (item.getMember_type()) {

                                case "2":
                                    holder.setText(R.id.tv_time, item.getMonth_num() + "月VIP会员");
                                    break;
                                case "3":
                                    holder.setText(R.id.tv_time, item.getMonth_num() + "月VIP高级会员");

                                    break;
                            }

                        }
                    };
                    listHuiyuan.setAdapter(adapter);
                }
            }

        }, true);
    }
}
