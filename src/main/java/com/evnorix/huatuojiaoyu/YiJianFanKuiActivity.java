/*
 * Shows the user's feedback thread and lets them post new feedback. getdata asks for one page of
 * 20 entries, reverses it and puts it at the head of the shared datas list, so each
 * pull-to-refresh loads another page above the rows already shown. putyijian posts the input text
 * and, on success, appends it at the tail. Both build the request in the inherited mRequest field
 * and update one adapter that is created on the first successful response.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.adapter.YiJianfkAdapter;
import com.evnorix.model.FanKuiM;
import com.evnorix.model.GongGaoM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class YiJianFanKuiActivity extends BaseActivity {
    @Bind(R.id.yijian_recycle)
    ListView listview;
    @Bind(R.id.et_yijian)
    EditText etYijian;
    @Bind(R.id.rl_jilu_refresh)
    SwipeRefreshLayout swip;
    /**
     * Page to request next; it starts at 1 and is advanced only in getdata's onFinally after a
     * code "1" reply, and pull-to-refresh does not reset it.
     */
    private int pager = 1;
    private YiJianfkAdapter mAdapter;
    /**
     * datas backs the adapter. pageItems is a scratch buffer that is refilled for each page
     * before being merged in.
     */
    private ArrayList<FanKuiM.DataBean.ListBean.DataBea> datas = new ArrayList<>();
    private ArrayList<FanKuiM.DataBean.ListBean.DataBea> pageItems = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_jian_fan_kui);
        ButterKnife.bind(this);
        {
            changeTitle("意见反馈");
            swip.setColorSchemeResources(R.color.main);
            swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getdata(false);
                }
            });
            getdata(false);
        }


    }

    private FanKuiM fankui;

    /**
     * 获取意见反馈列表
     */
    private void getdata(boolean isRefresh) {
        mRequest = NoHttp.createStringRequest(HttpIp.feedback_list, Const.POST);
        mRequest.add("per_page", 20);
        mRequest.add("page", pager);
        getRequest(new CustomHttpListener<FanKuiM>(this, true, FanKuiM.class) {
            @Override
            public void doWork(FanKuiM data, String code) {
                if ("1".equals(data.getCode())) {
                    fankui = data;
                    // Cleared first so rows from the previous page are not inserted a second time.
                    pageItems.clear();
                    pageItems.addAll(data.getData().getList().getData());
                    //顺序调整
                    Collections.reverse(pageItems);
                    // Example: with datas [X, Y] and a page [A, B, C], the reversed page [C, B, A]
                    // is inserted at index 0, giving [C, B, A, X, Y].
                    datas.addAll(0, pageItems);
                    if (mAdapter == null) {
                        mAdapter = new YiJianfkAdapter(baseContext, R.layout.item_yijian, datas);
                        listview.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Uses the code handed to onFinally rather than the parsed model, so the page
                // counts as loaded only when that code is "1".
                if ("1".equals(code)) {
                    // The first page jumps to the end of the list; later pages jump to row 0,
                    // where the rows just inserted sit.
                    if (pager == 1) {
                        listview.setSelection(datas.size());
                    } else {
                        listview.setSelection(0);
                    }
                    pager++;
                }
                // Stops the refresh spinner on every outcome, including a failed request.
                swip.setRefreshing(false);
            }
        }, false);
    }

    @OnClick(R.id.bt_yijianfasong)
    public void onClick() {
        // Only a fully empty field is rejected; text made of spaces passes here and becomes an
        // empty row in the local copy, which is trimmed.
        if (TextUtils.isEmpty(etYijian.getText().toString())) {
            showtoa("请输入您的意见");
        } else {
            putyijian(false);
        }


    }

    /**
     * 提交意见
     */
    private void putyijian(final boolean isRefresh) {
        mRequest = NoHttp.createStringRequest(HttpIp.feedback, Const.POST);
        mRequest.add("content", etYijian.getText().toString());
        getRequest(new CustomHttpListener<GongGaoM>(this, true, GongGaoM.class) {
            @Override
            public void doWork(GongGaoM data, String code) {
                // Adds the submitted text locally instead of reloading the list, only when the
                // server stored it (code "1"). It reads the input field, so it must run before
                // onFinally clears it.
                if (!"1".equals(code)) return;
                FanKuiM.DataBean.ListBean.DataBea bean = new FanKuiM.DataBean.ListBean.DataBea();
                bean.setContent(etYijian.getText().toString().trim());
                bean.setType("1");
                // Unlike fetched pages, the posted entry goes to the end of datas, below
                // everything already shown, and only its content and type are set.
                datas.add(bean);
                if (mAdapter == null) {
                    mAdapter = new YiJianfkAdapter(baseContext, R.layout.item_yijian, datas);
                    listview.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                listview.setSelection(datas.size());
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // Clears the input on success and failure alike, after doWork has read it.
                etYijian.setText("");
                // If obj is missing or has no "msg" key, the exception is printed and no toast is
                // shown.
                try {
                    showtoa(obj.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, false);
    }
}
