/*
 * Shows one points-exchange item from intent extras (img, name, jifen, id), lets the user pick a
 * quantity, and posts the exchange order. The quantity lives in num. The minus and plus views
 * change it and recompute the shown total as the unit points in jifen times num. Confirm sends
 * logged-out users to LoginActivity; otherwise it posts id, num and order_type 4 to
 * HttpIp.exchange. On a returned code of "1" it opens DuiHuanChengGongActivity with the result and
 * closes itself, and onFinally toasts the server's msg.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evnorix.model.Coommt;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class DuiHuanGoodsActivity extends BaseActivity {

    @Bind(R.id.imv_duihuan_pic)
    ImageView imvDuihuanPic;
    @Bind(R.id.tv_jf_title)
    TextView tvJfTitle;
    @Bind(R.id.tv_gouwu_num)
    TextView tvGouwuNum;
    @Bind(R.id.tv_dh_jifen)
    TextView tvDhJifen;
    /**
     * Selected quantity, sent as product_num. It starts at 1, and the minus branch keeps it from
     * going below 1.
     */
    int num = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dui_huan_goods);
        ButterKnife.bind(this);
        changeTitle("兑换商品");

        // Glide shows note_1 while the image loads and again if loading fails.
        Glide.with(this).load(getIntent().getStringExtra("img")).error(R.drawable.note_1).placeholder(R.drawable.note_1).centerCrop().into(imvDuihuanPic);

        tvJfTitle.setText(getIntent().getStringExtra("name"));
        // Before any click, the total shown is the single-item points, which matches num = 1.
        tvDhJifen.setText(getIntent().getStringExtra("jifen"));
    }

    @OnClick({R.id.tv_gw_jian, R.id.tv_gw_jia, R.id.btu_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gw_jian:
                if (num != 1) {
                    num--;
                    tvGouwuNum.setText(num+"");
                    // The total is recomputed from the unit value in the extra each time, not from
                    // the displayed text, so clicks don't compound: a unit of 50 with num dropping
                    // from 3 to 2 shows 100.
                    tvDhJifen.setText(Integer.parseInt(getIntent().getStringExtra("jifen"))*num+"");
                }
                break;
            case R.id.tv_gw_jia:
                // No upper bound is applied to the quantity on this screen.
                num++;
                tvGouwuNum.setText(num+"");
                tvDhJifen.setText(Integer.parseInt(getIntent().getStringExtra("jifen"))*num+"");
                break;
            case R.id.btu_sure:
                // A stored login flag other than 1 counts as logged out; no order is sent and the
                // user goes to LoginActivity instead.
                if(PreferencesUtils.getInt(baseContext,"login")!=1){
                    StartActivity(LoginActivity.class);
                    return;
                }
                mRequest = NoHttp.createStringRequest(HttpIp.exchange, Const.POST);
                mRequest.add("id", getIntent().getStringExtra("id"));
                mRequest.add("product_num", num);
                mRequest.add("order_type", 4);
                getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
                    @Override
                    public void doWork(Coommt data, String code) {
                        if("1".equals(data.getCode())){
                            // The displayed total is forwarded as jifen rather than recomputed, so
                            // the success screen shows the figure that was on screen at confirm
                            // time.
                            startActivity(new Intent(baseContext,DuiHuanChengGongActivity.class)
                                    .putExtra("code",data.getData().getResult())
                                    .putExtra("name",getIntent().getStringExtra("name"))
                                    .putExtra("num",num+"")
                            .putExtra("jifen",tvDhJifen.getText().toString()));
                            finish();
                        }

                    }

                    @Override
                    public void onFinally(JSONObject result, String code, boolean isSucceed) {
                        // The server msg is toasted whether or not doWork ran; a missing msg or
                        // null result throws inside the try and is only logged.
                        super.onFinally(result, code, isSucceed);
                        try {
                            showtoa(result.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, true);

                break;
        }

    }
}
