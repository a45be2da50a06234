/*
 * Confirms a points exchange for one item. It shows the name and points cost passed in the intent.
 * When the button is pressed, it posts the item id with quantity 1 and order type 5 to the
 * exchange endpoint. A response code of "1" opens the success screen with the same name, id and
 * displayed points, then finishes. The server's msg is toasted from onFinally.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.Coommt;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class QueRenDuiHuanActivity extends BaseActivity {
    @Bind(R.id.tv_sttitle)
    TextView tvSttitle;
    @Bind(R.id.tv_suoxujifen)
    TextView tvSuoxujifen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_que_ren_dui_huan);
        ButterKnife.bind(this);
        changeTitle("确认兑换");
        tvSttitle.setText(getIntent().getStringExtra("name"));
        tvSuoxujifen.setText(getIntent().getStringExtra("jifen"));
    }

    @OnClick(R.id.bt_duihuan)
    public void onClick() {
        mRequest = NoHttp.createStringRequest(HttpIp.exchange, Const.POST);
        // The item id comes straight from the incoming "id" extra, and quantity is fixed at one.
        mRequest.add("id", getIntent().getStringExtra("id"));
        mRequest.add("product_num", 1);
        mRequest.add("order_type", 5);
        getRequest(new CustomHttpListener<Coommt>(QueRenDuiHuanActivity.this, true, Coommt.class) {
            @Override
            public void doWork(Coommt data, String code) {
                // Any code other than "1" keeps the user on this screen, with only the toasted
                // message to explain.
                if ("1".equals(data.getCode())) {
                    startActivity(new Intent(baseContext, DuiHuanOkActivity.class)
                            .putExtra("name", getIntent().getStringExtra("name"))
                            .putExtra("id", getIntent().getStringExtra("id"))
                            .putExtra("jifen", tvSuoxujifen.getText().toString()));
                    finish();
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isNetSucceed) {
                super.onFinally(jo, code, isNetSucceed);
                try {
                    showtoa(jo.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }
}
