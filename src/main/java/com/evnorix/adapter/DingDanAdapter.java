/*
 * Binds each order to a list row: a nested list of its goods lines, a summary line, a status label
 * and three buttons (delete, pay, review) whose visibility follows the order status. Row and
 * goods-line taps open DingDanInfoActivity with the order id unless the status is "5". The review
 * button opens WoDePingJiaActivity. Delete first asks for confirmation in a dialog; delete then
 * posts a signed request, sends a broadcast from doWork and shows the response's msg as a toast
 * when the request finishes.
 */
package com.evnorix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.evnorix.MyView.MyListView;
import com.evnorix.huatuojiaoyu.DingDanInfoActivity;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.huatuojiaoyu.WoDePingJiaActivity;
import com.evnorix.model.Coommt;
import com.evnorix.model.OrderList;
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import org.json.JSONObject;

public class DingDanAdapter extends CommonAdapter<OrderList.DataBean.DataBea> {

    /**
     * Holds the most recent delete request; each call to delete replaces it with a new one.
     */
    private Request<String> mRequest;

    private ArrayList<OrderList.DataBean.DataBea> datas = new ArrayList<OrderList.DataBean.DataBea>();
    Context mContext;

    public DingDanAdapter(Context context, int layoutId, ArrayList<OrderList.DataBean.DataBea> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        mContext = context;
    }

    @Override
    public void convert(final ViewHolder holder, final OrderList.DataBean.DataBea s, int position) {
        MyListView listView = holder.getView(R.id.listgoods);
        final TextView shanchu = holder.getView(R.id.tv_shanchu);
        final TextView fukuan = holder.getView(R.id.tv_fk);
        final TextView pingjia = holder.getView(R.id.tv_pj);


        // Each order row hosts its own inner list adapter over the order's detail items, showing
        // each product line's name, its price prefixed by ¥ and its quantity prefixed by x.
        listView.setAdapter(new com.zhy.adapter.abslistview.CommonAdapter<OrderList.DataBean.DataBea.DetailBean>(mContext, R.layout.item_zidingdan, s.getDetail()) {
            @Override
            protected void convert(com.zhy.adapter.abslistview.ViewHolder viewHolder, OrderList.DataBean.DataBea.DetailBean item, int position) {
                viewHolder.setText(R.id.tv_ordername, item.getProduct_name());
                viewHolder.setText(R.id.tv_orderqian, "¥" + item.getProduct_price());
                viewHolder.setText(R.id.tv_ordernum, "x" + item.getProduct_num());

                // The material label is made visible on every goods line, and its text comes from
                // the parent order's order_type: "3" gives the electronic label and "2" the paper
                // one; other values set no text here.
                viewHolder.getView(R.id.tv_ordertype).setVisibility(View.VISIBLE);
                if (s.getOrder_type().equals("3")) {
                    viewHolder.setText(R.id.tv_ordertype, "材质：电子版");
                }
                if (s.getOrder_type().equals("2")) {
                    viewHolder.setText(R.id.tv_ordertype, "材质：纸质版");
                }

                // Glide shows note_1 while the logo loads and again if loading fails, and crops
                // the image to fill the view.
                Glide.with(mContext).load(item.getProduct_logo())
                        .placeholder(R.drawable.note_1)
                        .error(R.drawable.note_1)
                        .centerCrop()
                        .into((ImageView) viewHolder.getView(R.id.img_dingdan));


                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goods lines apply the same rule as the row-level listener: a completed
                        // order (status "5") does not open the detail page.
                        if (!"5".equals(s.getStatus())) {
                            mContext.startActivity(new Intent(mContext, DingDanInfoActivity.class)
                                    .putExtra("id", s.getId()));
                        }
                    }
                });
            }
        });
        // Example: count 3, amount 120.00 and fee 10.00 give "共3件商品 合计：120.00(含运费10.00)".
        holder.setText(R.id.tv_content, "共" + s.getCount() + "件商品 合计：" + s.getOrder_amount() + "(含运费" + s.getExpress_fee() + ")");
        TextView status = holder.getView(R.id.tv_status);
        // Status decides which actions are offered: delete for closed ("1") and completed ("5"),
        // pay only while awaiting payment ("2"), and none for "3" and "4"; a status outside "1" to
        // "5" changes neither the label nor any of the three buttons.
        switch (s.getStatus()) {
            case "1"://关闭
                status.setText("关闭");
                shanchu.setVisibility(View.VISIBLE);
                fukuan.setVisibility(View.GONE);
                pingjia.setVisibility(View.GONE);
                break;
            case "2"://待付款
                status.setText("待支付");
                shanchu.setVisibility(View.GONE);
                fukuan.setVisibility(View.VISIBLE);
                pingjia.setVisibility(View.GONE);
                break;
            case "3"://待发货
                status.setText("待发货");
                shanchu.setVisibility(View.GONE);
                fukuan.setVisibility(View.GONE);
                pingjia.setVisibility(View.GONE);
                break;
            case "4"://待收货
                status.setText("待收货");
                shanchu.setVisibility(View.GONE);
                fukuan.setVisibility(View.GONE);
                pingjia.setVisibility(View.GONE);
                break;
            case "5"://已完成
                status.setText("已完成");
                shanchu.setVisibility(View.VISIBLE);
                fukuan.setVisibility(View.GONE);
                // The review button appears when at least one goods line has is_comment "1".
                // Details with is_comment "0" and "1" set canEvaluate and show the button; all
                // "0", or an empty detail list, hides it.
                boolean canEvaluate = false;
                for (int i = 0; i < s.getDetail().size(); i++) {
                    if ("1".equals(s.getDetail().get(i).getIs_comment())) {
                        canEvaluate = true;
                    }
                }
                if (canEvaluate) {
                    pingjia.setVisibility(View.VISIBLE);
                } else {
                    pingjia.setVisibility(View.GONE);
                }
                break;
        }


        // A tap on the row area opens the detail page by order id, and is skipped for status "5"
        // just as on the goods lines.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"5".equals(s.getStatus())) {
                    mContext.startActivity(new Intent(mContext, DingDanInfoActivity.class).putExtra("id", s.getId()));
                }
            }
        });
        // Review passes the whole order's id, not the id of a single goods line.
        pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, WoDePingJiaActivity.class).putExtra("id", s.getId()));
            }
        });
        // Delete acts only after confirmation: the left button (取消) just dismisses the dialog, and
        // the right one (确定) dismisses it and then calls delete with type 2 for this order.
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final NormalDialog dialog = new NormalDialog(mContext);
                dialog.title("删除订单")
                        .titleTextSize(13)
                        .content("确认删除改订单？")
                        .titleTextColor(mContext.getResources().getColor(R.color.black))
                        .contentTextSize(15)
                        .btnText("取消", "确定")
                        .btnNum(2)
                        .style(1)
                        .btnTextColor(mContext.getResources().getColor(R.color.main), mContext.getResources().getColor(R.color.black))
                        .btnTextSize(15f, 15f)
                        .widthScale(0.8f)
                        .showAnim(new BounceTopEnter())//
                        .dismissAnim(null)//
                        .cornerRadius(7)//
                        .show();
                dialog.setCancelable(true);
                dialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {

                        dialog.dismiss();

                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {

                        dialog.dismiss();
                        delete(s.getId(), 2, s);
                    }
                });
            }
        });
        // Pay opens the same detail page as a row tap, passing the order id, and unlike the row
        // tap it is not blocked by status.
        fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, DingDanInfoActivity.class).putExtra("id", s.getId()));
            }
        });

    }

    /**
     * Posts to HttpIp.delConfirm with the order id and the given type as form fields, and with the
     * stored token and uid from preferences as headers.
     */
    private void delete(String id, int type, final OrderList.DataBean.DataBea s) {
        mRequest = NoHttp.createStringRequest(HttpIp.delConfirm, Const.POST);
        mRequest.add("type", type);
        mRequest.addHeader("token", PreferencesUtils.getString(mContext, "token"));
        mRequest.addHeader("uid", PreferencesUtils.getString(mContext, "id"));
        mRequest.add("id", id);
        //现在要对头部进行加密 1、随机字符串
        String nonce = Nonce.getNonce();
        //时间戳
        String timestamp = Nonce.gettimes();
        //生成签名
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        // The signature is the MD5 of the timestamp, the nonce and Params.app_token joined in that
        // order; the same nonce and timestamp values go both into their own headers and into the
        // hash.
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
        // The request is queued under what code 1 with a CustomHttpListener that parses into
        // Coommt. The adapter does not remove the order from its own list; it only sends a
        // broadcast from doWork.
        CallServer.getRequestInstance().add(mContext, 1, mRequest, new CustomHttpListener<Coommt>(mContext, true, Coommt.class) {
            @Override
            public void doWork(Coommt datas, String code) {
                // The broadcast carries action com.servicedemo4 and extra refrech set to "1"; any
                // receiver registered for that action gets it.
                Intent i = new Intent();
                //指定广播的action
                i.setAction("com.servicedemo4");
                //调用广播传值
                i.putExtra("refrech","1");
                mContext.sendBroadcast(i);
            }

            @Override
            public void onFinally(JSONObject o, String code, boolean isNetSucceed) {
                super.onFinally(o, code, isNetSucceed);
                try {

                    // A missing msg key, or a null response object, throws inside the try; the
                    // exception is only printed, so no toast appears.
                    CommonUtil.showToast(mContext, o.getString("msg"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false, false);

    }
}
