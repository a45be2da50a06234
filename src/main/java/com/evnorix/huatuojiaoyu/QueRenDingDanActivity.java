/*
 * Shows an order confirmation: it posts the product string and address id for a summary, and fills
 * in the address, shipping fee, prices, item list and usable points from the reply. The user can
 * spend points for a discount, then moves on to the payment-choice screen. The fields aid, order,
 * keyongjifen and shiyongjifen are shared state among the text watcher, the click handler and the
 * response handler. onCreate loads once with a dialog. Address screens report back through
 * onActivityResult, which updates aid and reloads. Other returns reload from onRestart, with
 * xuandizhi deciding which of the two runs.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evnorix.MyView.MyListView;
import com.evnorix.model.ShengChengOrder;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;

public class QueRenDingDanActivity extends BaseActivity {
    @Bind(R.id.tv_sjr)
    TextView tvSjr;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.ll_xuanadd)
    LinearLayout llXuanadd;
    @Bind(R.id.view_no)
    View viewNo;
    @Bind(R.id.bt_add)
    Button btAdd;
    @Bind(R.id.listgood)
    MyListView listgood;
    @Bind(R.id.tv_yunfei)
    TextView tvYunfei;
    @Bind(R.id.tv_zongjia)
    TextView tvZongjia;
    @Bind(R.id.cb_jifen)
    CheckBox cbJifen;
    @Bind(R.id.et_jifen)
    EditText etJifen;
    @Bind(R.id.tv_youhui)
    TextView tvYouhui;
    @Bind(R.id.et_liuyab)
    EditText etLiuyab;
    @Bind(R.id.tv_zongjine)
    TextView tvZongjine;
    @Bind(R.id.tv_zhifu)
    TextView tvZhifu;
    @Bind(R.id.tv_keyongjifen)
    TextView tvkeyongjifen;
    @Bind(R.id.ll_zhifu)
    LinearLayout llZhifu;
    @Bind(R.id.ll_zizhi)
    LinearLayout llzizhi;
    /**
     * "0" means no address is known yet. getdata sends this value, a server-supplied address
     * replaces it, and the pay check rejects empty or "0" when a paper item needs shipping.
     */
    private String aid = "0";
    /** True while an address screen started here is open: its result, not onRestart, reloads. */
    boolean xuandizhi;



    /**
     * Upper bound on points the user may spend, set in doWork as the smaller of the stored score
     * and the price-based cap. It stays 0 until a response arrives.
     */
    int keyongjifen = 0;
    /**
     * Points currently entered, kept in step with the points field by the watcher and forwarded as
     * the "jifen" extra.
     */
    int shiyongjifen = 0;



    /**
     * Taken from the "product" extra. It is posted with every summary request and forwarded again
     * to the payment screen.
     */
    String product = "";
    /**
     * Stays null until the first response arrives; the points watcher dereferences it, and the
     * pay button does nothing without it.
     */
    ShengChengOrder order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_que_ren_ding_dan);
        ButterKnife.bind(this);
        changeTitle("确认订单");
        llZhifu.setVisibility(View.VISIBLE);
        // Points entry stays disabled until a response shows the stored score is not "0".
        etJifen.setEnabled(false);
        product = getIntent().getStringExtra("product");
        etJifen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field counts as zero points.
                if (TextUtils.isEmpty(s.toString())) {
                    shiyongjifen = 0;
                } else {
                    shiyongjifen = Integer.parseInt(s.toString());
                }

                // Setting the text to the cap re-enters this method, so shiyongjifen becomes the
                // cap before the outer call goes on. For example, with a cap of 40, typing 55
                // leaves the field at 40, and the discount is computed for 40.
                if (shiyongjifen > keyongjifen) {
                    etJifen.setText(keyongjifen + "");
                }
                if (shiyongjifen > 0) {
                    // Each point is worth 0.05. For 40 points the discount formats as "2.00" and
                    // shows as "-2.00". A total of "50.00" then shows as 48.0, because the
                    // difference is printed with Double's own formatting.
                    DecimalFormat df = new DecimalFormat("0.00");
                    String jiageyouhui = df.format(shiyongjifen * 0.05);
                    tvYouhui.setText("-" + jiageyouhui);
                    tvZongjine.setText((Double.parseDouble(order.getData().getTotal_amount()) - Double.parseDouble(jiageyouhui)) + "");
                } else if (order != null) {
                    tvYouhui.setText("-0.00");
                    tvZongjine.setText(order.getData().getTotal_amount());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getdata(true);
    }

    /**
     * All three bound views share this handler, and it picks the action by view id.
     */
    @OnClick({R.id.ll_xuanadd, R.id.bt_add, R.id.tv_zhifu})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xuanadd:
                // Both address screens are started with request code 1 and tag "1". Setting
                // xuandizhi stops onRestart from reloading before their result is handled.
                Intent intent = new Intent(baseContext, MyAddActivity.class);
                intent.putExtra("tag", "1");
                xuandizhi = true;
                startActivityForResult(intent, 1);
                break;
            case R.id.bt_add:
                Intent xinzengadd = new Intent(baseContext, XinZengAddActivity.class);
                xinzengadd.putExtra("tag", "1");
                xuandizhi = true;
                startActivityForResult(xinzengadd, 1);
                break;
            case R.id.tv_zhifu:
                if (order == null) {
                    return;
                }
                // Only when papery is not "0" is an address required. Then a missing or "0" aid
                // shows a prompt and stops.
                if (!"0".equals(order.getData().getPapery())) {
                    if (TextUtils.isEmpty(aid) || "0".equals(aid)) {
                        showtoa("请选择地址");
                        return;
                    }
                }
                // Forwards the incoming id, product and tag along with the points spent, the
                // displayed total text (already discounted), the note and aid. It then finishes,
                // so this screen is gone afterwards.
                startActivity(new Intent(baseContext, XuanZeZhiFuFangShiActivity.class)
                        .putExtra("id", getIntent().getStringExtra("id"))
                        .putExtra("product", getIntent().getStringExtra("product"))
                        .putExtra("tag", getIntent().getStringExtra("tag"))
                        .putExtra("jifen", shiyongjifen + "")
                        .putExtra("qian", tvZongjine.getText().toString())
                        .putExtra("beizhu", etLiuyab.getText().toString())
                        .putExtra("aid", aid));
                finish();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the summary using the current aid each time the screen comes back, except from an
        // address screen, whose result may come after this and reloads with the picked aid.
        if (!xuandizhi) getdata(false);
    }

    /**
     * Fetches the order summary for product and aid and fills every view; showDialog is passed
     * straight through to getRequest.
     */
    public void getdata(boolean showDialog) {
        // Each call builds a new POST and replaces mRequest. The current aid is sent, so a picked
        // address is included in the reload.
        mRequest = NoHttp.createStringRequest(HttpIp.sumProduct, Const.POST);
        mRequest.add("product", product);
        mRequest.add("aid", aid);
        getRequest(new CustomHttpListener<ShengChengOrder>(this, true, ShengChengOrder.class) {


            @Override
            public void doWork(ShengChengOrder summary, String code) {
                // Stores the summary so the points watcher and the pay button can read it.
                order = summary;
                if (!"0".equals(summary.getData().getPapery())) {
                    llzizhi.setVisibility(View.VISIBLE);
                }
                //设置积分
                if ("0".equals(PreferencesUtils.getString(baseContext, "score"))) {
                    tvkeyongjifen.setText("(暂无积分)");
                    etJifen.setEnabled(false);
                } else {
                    etJifen.setEnabled(true);
                    //设置积分
                    int pointsCap = (int) (Double.parseDouble(order.getData().getProduct_price()) * Integer.parseInt(order.getData().getScore_to_money_rate())) / 100 * 20;
                    // Usable points are the smaller of the stored score and the cap, and the label
                    // shows that same number.
                    if (Integer.parseInt(PreferencesUtils.getString(baseContext, "score")) > pointsCap) {
                        tvkeyongjifen.setText("(可用积分" + pointsCap + ")");
                        keyongjifen = pointsCap;
                    } else {
                        keyongjifen = Integer.parseInt(PreferencesUtils.getString(baseContext, "score"));
                        tvkeyongjifen.setText("(可用积分" + PreferencesUtils.getString(baseContext, "score") + ")");
                    }
                }

                // A server address with an id sets aid and the recipient labels, and hides the add
                // button. Without one, the picker row is hidden instead, leaving the add button to
                // start an address.
                if (summary.getData().getAddress() != null && !TextUtils.isEmpty(summary.getData().getAddress().getId())) {
                    btAdd.setVisibility(View.GONE);
                    aid = summary.getData().getAddress().getId();
                    tvSjr.setText("收件人：" + summary.getData().getAddress().getAddress_name() + "   " + summary.getData().getAddress().getAddress_tel());
                    tvAdd.setText("收货地址：" + summary.getData().getAddress().getCity_name() + summary.getData().getAddress().getArea_name() + summary.getData().getAddress().getAddress());
                } else {
                    llXuanadd.setVisibility(View.GONE);
                }
                tvYunfei.setText(summary.getData().getExpress_fee());
                tvZongjia.setText("¥" + summary.getData().getProduct_price());
                tvZongjine.setText(summary.getData().getTotal_amount());
                // The points still in the field take their discount off the new total.
                etJifen.setText(etJifen.getText().toString());
                // The item list adapter is rebuilt on every response from the summary's
                // product_info.
                listgood.setAdapter(new CommonAdapter<ShengChengOrder.DataBean.ProductInfoBean>(baseContext, R.layout.item_zidingdan, summary.getData().getProduct_info()) {
                    @Override
                    protected void convert(ViewHolder viewHolder, ShengChengOrder.DataBean.ProductInfoBean item, int position) {
                        viewHolder.setText(R.id.tv_ordername, item.getProduct_name());
                        viewHolder.setText(R.id.tv_orderqian, "¥" + item.getProduct_price());
                        viewHolder.setText(R.id.tv_ordernum, "x" + item.getProduct_num());
                        viewHolder.getView(R.id.tv_ordertype).setVisibility(View.VISIBLE);
                        // Type "1" is labelled paper and "2" electronic. Any other value leaves
                        // the label's text as it was.
                        switch (item.getProduct_type()) {
                            case "1":
                                viewHolder.setText(R.id.tv_ordertype, "材质：纸质版");
                                break;
                            case "2":
                                viewHolder.setText(R.id.tv_ordertype, "材质：电子版");
                                break;
                        }
                       Glide.with(mContext)//上下文
                                .load(item.getProduct_logo())//加载的地址
                                .placeholder(R.drawable.note_1)//占位图
                                .error(R.drawable.note_1)//失败的时候显示的图片
                                .centerCrop()
                                .into(((ImageView) viewHolder.getView(R.id.img_dingdan)));//当前控件显示图片
                    }
                });
            }

        }, showDialog);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for any result, so later restarts reload again.
        xuandizhi = false;
        // data is null when the address screen closed without returning a choice. The old address
        // then stays, but the summary still reloads.
        if (data != null) {
            llXuanadd.setVisibility(View.VISIBLE);
            btAdd.setVisibility(View.GONE);
            // The extras id, name, dianhua and add describe the chosen address. doWork may
            // overwrite these labels if the reloaded summary carries an address.
            aid = data.getStringExtra("id");
            //设置地址成功
            tvSjr.setText("收货人：" + data.getStringExtra("name") + "   " + data.getStringExtra("dianhua"));
            tvAdd.setText("收货地址：" + data.getStringExtra("add"));
        }
        getdata(false);
    }
}
