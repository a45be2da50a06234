/*
 * Shows one order's details, fetched by the id passed in the starting Intent, and offers the
 * actions that fit the order's status. onCreate binds views and calls getdata. getdata keeps the
 * response in infoM and, when its code is "1", passes it to showdata, which fills the text fields,
 * the status-dependent panels and the goods list. onClick then reads infoM to copy the express
 * number, open XuanZeZhiFuFangShiActivity, or run the status-specific bt_order action. That action
 * may confirm through a dialog and post to delConfirm via deleteOrConfirmReceipt.
 */
package com.evnorix.huatuojiaoyu;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.evnorix.MyView.MyListView;
import com.evnorix.model.OrderInfoM;
import com.evnorix.model.OrderList;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import org.json.JSONObject;

public class DingDanInfoActivity extends BaseActivity {

    /**
     * Set to 1 by deleteOrConfirmReceipt after a successful delConfirm post; because it is static
     * it outlives this activity's finish, and this class never resets it.
     */
    public static int ORDER_CHANGED;
    @Bind(R.id.tv_shouhuoname)
    TextView tvShouhuoname;
    @Bind(R.id.tv_shouhuoadd)
    TextView tvShouhuoadd;
    @Bind(R.id.list_goods)
    MyListView listGoods;
    @Bind(R.id.tv_yunfei)
    TextView tvYunfei;
    @Bind(R.id.tv_dixian)
    TextView tvDixian;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_heji)
    TextView tvHeji;
    @Bind(R.id.tv_zhifufangshi)
    TextView tv_paytype;
    @Bind(R.id.tv_liuyan)
    TextView tvLiuyan;
    @Bind(R.id.tv_dingdanbianhao)
    TextView tvDingdanbianhao;
    @Bind(R.id.tv_xiadanshijian)
    TextView tvXiadanshijian;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_zongjine)
    TextView tvZongjine;
    @Bind(R.id.tv_zhifu)
    TextView tvZhifu;
    @Bind(R.id.tv_yuns)
    TextView tvyuns;
    @Bind(R.id.ll_zhifu)
    LinearLayout llZhifu;
    @Bind(R.id.bt_order)
    Button btOrder;
    @Bind(R.id.add)
    LinearLayout ll_add;
    @Bind(R.id.ll_wuliu)
    LinearLayout llwuliu;
    @Bind(R.id.tv_wuliudanhao)
    TextView tvWuliudanhao;
    @Bind(R.id.tv_wuliuname)
    TextView tvWuliuname;
    @Bind(R.id.ll_wuliuinfo)
    LinearLayout llWuliuinfo;
    @Bind(R.id.tv_fuzhi)
    TextView tvfuzhi;
    /**
     * Holds the whole detail response from getdata and stays null until that response arrives. All
     * three onClick branches read its data, so it is expected to be set before any of those views
     * is clicked.
     */
    OrderInfoM infoM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan_info);
        ButterKnife.bind(this);
        changeTitle("订单详情");
        // getdata is asynchronous, so the views keep their layout defaults until showdata runs in
        // the response callback.
        getdata();
    }

    private void getdata() {
        // Replaces the shared mRequest with a POST to OrderDetail carrying the order id from the
        // Intent extra "id". The same extra is reused by the payment intent and by
        // deleteOrConfirmReceipt.
        mRequest = NoHttp.createStringRequest(HttpIp.OrderDetail, Const.POST);
        mRequest.add("id", getIntent().getStringExtra("id"));
        // The callback parses the response into OrderInfoM. infoM is assigned before the code
        // check, so a response whose code is not "1" is still kept, but only code "1" fills the
        // screen.
        getRequest(new CustomHttpListener<OrderInfoM>(this, true, OrderInfoM.class) {
            @Override
            public void doWork(OrderInfoM data, String code) {
                infoM = data;
                if ("1".equals(data.getCode())) {
                    showdata(data.getData());
                }
            }
        }, true);
    }

    private void showdata(final OrderInfoM.DataBean info) {
        // Order type "3" hides llwuliu and relabels tvyuns; any other type makes ll_add visible.
        // Only one visibility change happens per branch, so each branch relies on the layout's
        // initial state for the view it leaves untouched.
        if (!"3".equals(info.getOrder_type())) {
            ll_add.setVisibility(View.VISIBLE);
        } else {
            llwuliu.setVisibility(View.GONE);
            tvyuns.setText("合计：");
        }
        // Fields are filled by string concatenation, so a null getter result appears as the text
        // null instead of failing.
        tvShouhuoname.setText("收货人：" + info.getAddress_name() + "  " + info.getAddress_tel());
        tvShouhuoadd.setText("收货地址：" + info.getCity_name() + info.getArea_name() + info.getAddress());
        tvYunfei.setText(info.getExpress_fee());
        tvDixian.setText("-" + info.getScore_amount());
        tvNum.setText(info.getCount());
        tvHeji.setText("¥" + info.getOrder_amount());
        tvLiuyan.setText(info.getUser_remark());
        tvDingdanbianhao.setText("订单编号：" + info.getOrder_id());
        tvXiadanshijian.setText("下单时间：" + info.getCreate_time());
        tv_paytype.setText("支付方式：" + info.getPay_type());
        tvZongjine.setText(info.getOrder_amount());
        // The status string decides which panels and which bt_order action appear. btOrder and
        // llZhifu are only ever made visible here, so statuses "2", "3" and any unlisted value
        // leave btOrder as the layout set it. onClick switches on the same codes, and switching on
        // a null status throws NullPointerException.
        switch (info.getStatus()) {
            case "1":
                tvStatus.setText("关闭");
                btOrder.setText("删除订单");
                btOrder.setVisibility(View.VISIBLE);
                break;
            case "2":
                tvStatus.setText("待支付");
                llZhifu.setVisibility(View.VISIBLE);
                break;
            case "3":
                tvStatus.setText("待发货");
                tv_paytype.setVisibility(View.VISIBLE);
                break;
            case "4":
                llWuliuinfo.setVisibility(View.VISIBLE);
                tvWuliudanhao.setText("物流单号：" + info.getExpress_number());
                tvWuliuname.setText("物流名称：" + info.getExpress_company());
                tvStatus.setText("待收货");
                btOrder.setText("确认收货");
                btOrder.setBackgroundResource(R.drawable.btlogin);
                btOrder.setVisibility(View.VISIBLE);
                break;
            case "5":
                tvStatus.setText("已完成");
                btOrder.setText("评价");
                btOrder.setVisibility(View.VISIBLE);
                // For status "5" the button stays visible only if at least one detail item has
                // getIs_comment equal to "1". For example, items "0","1" give true; items that are
                // all "0", or an empty list, give GONE, which overrides the VISIBLE set just
                // above.
                boolean canEvaluate = false;
                for (int i = 0; i < info.getDetail().size(); i++) {
                    if ("1".equals(info.getDetail().get(i).getIs_comment())) {
                        canEvaluate = true;
                    }
                }
                if (canEvaluate) {
                    btOrder.setVisibility(View.VISIBLE);
                } else {
                    btOrder.setVisibility(View.GONE);
                }
                break;
        }

        // Each detail item becomes one item_zidingdan row. The adapter captures info, so every row
        // reads the same order type.
        listGoods.setAdapter(new CommonAdapter<OrderInfoM.DataBean.DetailBean>(baseContext, R.layout.item_zidingdan, info.getDetail()) {
            @Override
            protected void convert(ViewHolder viewHolder, OrderInfoM.DataBean.DetailBean item, int position) {
                viewHolder.setText(R.id.tv_ordername, item.getProduct_name());
                viewHolder.setText(R.id.tv_orderqian, "¥" + item.getProduct_price());
                viewHolder.setText(R.id.tv_ordernum, "x" + item.getProduct_num());
                // Every row shows tv_ordertype, but only order types "3" and "2" set its text; for
                // other types its text is not set here.
                viewHolder.getView(R.id.tv_ordertype).setVisibility(View.VISIBLE);
                if (info.getOrder_type().equals("3")) {
                    viewHolder.setText(R.id.tv_ordertype, "材质：电子版");
                }
                if (info.getOrder_type().equals("2")) {
                    viewHolder.setText(R.id.tv_ordertype, "材质：纸质版");
                }
                Glide.with(mContext).load(item.getProduct_logo()).placeholder(R.drawable.note_1).error(R.drawable.note_1).centerCrop().into((ImageView) viewHolder.getView(R.id.img_dingdan));
            }
        });
    }

    @OnClick({R.id.tv_zhifu, R.id.tv_fuzhi, R.id.bt_order})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fuzhi:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies getExpress_number to the system clipboard through
                // ClipboardManager.setText; the toast is shown whatever value was copied.
                cm.setText(infoM.getData().getExpress_number());
                Toast.makeText(this, "复制成功!", Toast.LENGTH_LONG).show();
                break;
            case R.id.tv_zhifu:
                // Passes the order id, the order amount as qian and a fixed pay_status of "2" to
                // XuanZeZhiFuFangShiActivity; this activity stays open underneath.
                startActivity(new Intent(baseContext, XuanZeZhiFuFangShiActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("qian", infoM.getData().getOrder_amount()).putExtra("pay_status", "2"));
                break;
            case R.id.bt_order:
                // Dispatches on the stored status, not on the button text, so it must agree with
                // showdata's switch; statuses other than "1", "4" and "5" do nothing.
                switch (infoM.getData().getStatus()) {
                    case "1":
                        // Status "1" opens a two-button dialog: the left button only dismisses it,
                        // and the right button dismisses it and posts type 2.
                        final NormalDialog dialog = new NormalDialog(baseContext);
                        dialog.title("删除订单")//
                                .titleTextSize(13)
                                .content("确认删除改订单？")//
                                .titleTextColor(baseContext.getResources().getColor(R.color.black))
                                .contentTextSize(15)
                                .btnText("取消", "确定")//
                                .btnNum(2)
                                .style(1)
                                .btnTextColor(baseContext.getResources().getColor(R.color.main), baseContext.getResources().getColor(R.color.black))//
                                .btnTextSize(15, 15)//
                                .widthScale(0.8f)//
                                .showAnim(new BounceTopEnter())//
                                .dismissAnim(null)
                                .cornerRadius(7f)
                                .show();

                        dialog.setCancelable(true);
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
                                        deleteOrConfirmReceipt(2);
                                    }
                                }
                        );
                        break;
                    case "4":
                        // Status "4" uses the same dialog setup, but its confirming button posts
                        // type 1.
                        final NormalDialog receiptDialog = new NormalDialog(baseContext);
                        receiptDialog.title("确认收货")//
                                .titleTextSize(13)
                                .content("是否确定收货")//
                                .titleTextColor(baseContext.getResources().getColor(R.color.black))
                                .contentTextSize(15)
                                .btnText("取消", "确定")//
                                .btnNum(2)
                                .style(1)
                                .btnTextColor(baseContext.getResources().getColor(R.color.main), baseContext.getResources().getColor(R.color.black))//
                                .btnTextSize(15, 15)//
                                .widthScale(0.8f)//
                                .showAnim(new BounceTopEnter())//
                                .dismissAnim(null)
                                .cornerRadius(7f)
                                .show();

                        receiptDialog.setCancelable(true);
                        receiptDialog.setOnBtnClickL(
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        receiptDialog.dismiss();
                                    }
                                },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        receiptDialog.dismiss();
                                        deleteOrConfirmReceipt(1);
                                    }
                                }
                        );
                        break;
                    case "5":
                        // Status "5" opens WoDePingJiaActivity without passing the order id.
                        StartActivity(WoDePingJiaActivity.class);
                        break;
                }

                break;
        }
    }

    /**
     * Posts the type and order id to delConfirm. On code "1" it sets ORDER_CHANGED and finishes. The
     * server's "msg" is toasted in onFinally whether the call succeeded or not.
     */
    private void deleteOrConfirmReceipt(int type) {
        // Overwrites the shared mRequest, replacing the one built by getdata. Type 1 comes from
        // status "4" and type 2 from status "1".
        mRequest = NoHttp.createStringRequest(HttpIp.delConfirm, Const.POST);
        mRequest.add("type", type);
        mRequest.add("id", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<OrderList>(this, true, OrderList.class) {
            @Override
            public void doWork(OrderList data, String code) {
                if ("1".equals(data.getCode())) {
                    // Only code "1" marks the change and closes the screen; any other code leaves
                    // the activity open, showing just the toast from onFinally.
                    ORDER_CHANGED = 1;
                    finish();
                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                // super.onFinally runs first. If obj has no msg, or obj is null, the exception is
                // caught and printed and the toast is skipped.
                super.onFinally(obj, code, isNetSucceed);
                try {
                    showtoa(obj.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }
}
