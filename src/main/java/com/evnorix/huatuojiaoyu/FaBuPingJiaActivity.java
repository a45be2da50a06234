/*
 * Submits a review for the item whose id arrives as an intent extra. The star rating is tracked in
 * fen through the rating bar's change listener. The submit click sends id, fen, the typed content
 * and fixed type and is_hidden values of 1 to HttpIp.addComment. Empty content stops with a toast
 * before any request, the screen closes when doWork runs, and onFinally toasts the server's msg.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.Coommt;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class FaBuPingJiaActivity extends BaseActivity {

    @Bind(R.id.simpleRatingBar5)
    ScaleRatingBar ratingbar;
    @Bind(R.id.et_content)
    EditText etContent;
    /**
     * Starts at 5, so submitting without touching the stars sends a rating of 5; the bar's own
     * rating is never read back, only reported changes.
     */
    private float fen=5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_ping_jia);
        ButterKnife.bind(this);
        changeTitle("发表评价");

        ratingbar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {

                fen=rating;
            }
        });

    }


    @OnClick(R.id.bt_pingjia)
    public void onClick() {
        // Only an empty string is rejected; whitespace-only content passes and is sent as typed.
        if(TextUtils.isEmpty(etContent.getText().toString())){
            showtoa("请输入内容");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.addComment, Const.POST);
        mRequest.add("id",getIntent().getStringExtra("id"));
        mRequest.add("level",fen);
        mRequest.add("content", etContent.getText().toString());
        mRequest.add("type",1);
        mRequest.add("is_hidden",1);
        getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
            @Override
            public void doWork(Coommt o, String code) {
                finish();

            }

            @Override
            public void onFinally(JSONObject result, String code, boolean isSucceed) {
                // The msg toast runs after every response the listener finishes; a missing msg or
                // null result is caught and logged.
                super.onFinally(result, code, isSucceed);
                try {
                    showtoa(result.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }
}
