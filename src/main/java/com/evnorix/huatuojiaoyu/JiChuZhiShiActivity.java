/*
 * Shows one study article at a time in a WebView and lets the user move to the next one, like it,
 * or open its exercises. onCreate sets up the WebView and loads the article whose id came in the
 * "id" extra. getdata posts that id with any filter extras, and its callback renders the HTML,
 * title and count. Two pieces of state tie the steps together: current_id holds the id to fetch
 * next, while the "id" extra is rewritten to the article on screen, which the like and exercise
 * buttons use.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.JiChuZhiShiM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.DataComment;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import io.rong.imkit.RongIM;

/**
 * 基础知识
 */

public class JiChuZhiShiActivity extends BaseActivity {

    @Bind(R.id.web_zhishi)
    WebView webZhishi;
    @Bind(R.id.tv_num)
    TextView tvNum;
    /**
     * Id the next getdata call requests: the incoming article id at first, then each response's
     * next_id; "0" means there is no further article.
     */
    String current_id;
    /**
     * Last successful response; it stays null until the first load finishes, which the exercise
     * button checks.
     */
    JiChuZhiShiM jiChuZhiShiM;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_chu_zhi_shi);
        ButterKnife.bind(this);
        changeTitle("基础知识");

        webZhishi.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webZhishi.getSettings().setJavaScriptEnabled(true);
        // Swallow long presses so the WebView shows no text selection / context menu
        webZhishi.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        current_id = getIntent().getStringExtra("id");
        getdata(true);
    }

    /**
     * Requests current_id unless it is "0". In that case only the "no next article" toast appears
     * and nothing on screen changes.
     */
    private void getdata(boolean b) {
        if ("0".equals(current_id)) {
            showtoa("没有下一篇");
        } else {

            // Captured before the request because the callback overwrites current_id with next_id.
            // Example: opened with id "12" and a response next_id of "13", the extra becomes "12"
            // and current_id becomes "13".
            final String shown = current_id;
            mRequest = NoHttp.createStringRequest(HttpIp.learning_info, Const.POST);
            mRequest.add("id", current_id);
            // Each filter is re-read from the launching intent and sent only when non-empty, so
            // every request in the sequence carries the same filters.
            if(!TextUtils.isEmpty(getIntent().getStringExtra("level_id"))){
                mRequest.add("level_id", getIntent().getStringExtra("level_id"));
            }
            if(!TextUtils.isEmpty(getIntent().getStringExtra("grade_id"))){
                mRequest.add("grade_id", getIntent().getStringExtra("grade_id"));
            }
            if(!TextUtils.isEmpty(getIntent().getStringExtra("subject_id"))){
                mRequest.add("subject_id", getIntent().getStringExtra("subject_id"));
            }
            if(!TextUtils.isEmpty(getIntent().getStringExtra("title"))){
                mRequest.add("title", getIntent().getStringExtra("title"));
            }
            getRequest(new CustomHttpListener<JiChuZhiShiM>(this,true,JiChuZhiShiM.class) {
                @Override
                public void doWork(JiChuZhiShiM data, String code) {
                    jiChuZhiShiM=data;
                    getIntent().putExtra("id", shown);
                   current_id=data.getData().getNext_id();
                    changeTitle("基础知识-"+data.getData().getTitle());
                    // With a null base URL the HTML is loaded straight from the string, and
                    // relative links resolve against about:blank.
                    webZhishi.loadDataWithBaseURL(null, data.getData().getDetail(), "text/html", "utf-8", null);
                    // A count other than "0" is written and shown. A "0" resets tvNum to "0" and
                    // hides it, so the previous article's count does not stay.
                    if(!"0".equals(data.getData().getHelp_num())){
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText(data.getData().getHelp_num());
                    }else{
                        tvNum.setText("0");
                        tvNum.setVisibility(View.GONE);
                    }
                }
            },true);


        }
    }

    @OnClick({R.id.tv_zixun, R.id.fl_jiangjie,R.id.tv_zhangjielianxi,R.id.tv_jixuxuexi})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Continue fetches current_id, which is the previous response's next_id; when that was
            // "0" the toast appears instead.
            case R.id.tv_jixuxuexi:
            getdata(false);
                break;
            case R.id.tv_zixun:
                // A stored "login" value of 1 marks a signed-in user; anyone else is sent to
                // LoginActivity first.
                if (PreferencesUtils.getInt(baseContext, "login") != 1) {
                    StartActivity(LoginActivity.class);
                } else {
                    RongIM.getInstance().startCustomerServiceChat(baseContext, "YOUR_KEFU_ID", "客服", null);
                }
                break;
            case R.id.fl_jiangjie:
                if (PreferencesUtils.getInt(baseContext, "login") != 1) {
                    StartActivity(LoginActivity.class);
                } else {
                    // The "id" extra holds the article shown (set when it loaded).
                    DataComment.putcollect(baseContext, "5", getIntent().getStringExtra("id"), new DataComment.CollectCallback() {
                        @Override
                        public void doWorks(String code) {
                            // Code "1" means the like was added and the count goes up; any other
                            // code is taken as removal. Example: "3" becomes "4" on "1" and "2"
                            // otherwise, and "1" drops to "0" with the badge hidden, matching how
                            // the loader shows a zero count.
                            if ("1".equals(code)) {
                                tvNum.setVisibility(View.VISIBLE);
                                // parseInt relies on tvNum holding a whole number; the loader
                                // writes either help_num or "0" there.
                                int value = Integer.parseInt(tvNum.getText().toString()) + 1;
                                tvNum.setText("" + value);

                            } else {
                                if (Integer.parseInt(tvNum.getText().toString()) == 1) {
                                    tvNum.setText("0");
                                    tvNum.setVisibility(View.GONE);
                                } else {
                                    tvNum.setVisibility(View.VISIBLE);
                                    int value = Integer.parseInt(tvNum.getText().toString()) - 1;
                                    tvNum.setText("" + value);
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.tv_zhangjielianxi:
                // Until an article has loaded there is nothing to practise.
                if (jiChuZhiShiM == null) break;
                // A paid article (is_free "2") opened by a member_type "1" user gets a centred
                // custom toast instead of the exercises.
                if("2".equals(jiChuZhiShiM.getData().getIs_free())&&"1".equals(PreferencesUtils.getString(baseContext,"member_type")) ){
                    View toastRoot = getLayoutInflater().inflate(R.layout.popu_vip, null);
                    TextView textView= (TextView) toastRoot.findViewById(R.id.tioa);
                    textView.setText("非学苑VIP用户需要购买才能做题哦~");
                    Toast toast = new Toast(getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0,0);
                    toast.setView(toastRoot);
                    toast.show();
                }else{
                    // A question_num of "0" means there are no exercises, so only a toast is
                    // shown.
                    if("0".equals(jiChuZhiShiM.getData().getQuestion_num())){
                        showtoa("暂无试题");
                    }else{
                        // Passes the displayed article's id from the extra, not current_id, which
                        // already names the next article.
                        startActivity(new Intent(baseContext,ShiTiActivity.class).putExtra("id",getIntent().getStringExtra("id")).putExtra("type","4").putExtra("tag","1"));
                    }
                }
                break;

        }
    }
}
