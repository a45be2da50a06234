/*
 * Lets the user change the login password. onCreate inflates the layout, binds the fields and
 * labels the title-bar right view, which then acts as the save button through onClick. onClick
 * checks the three inputs. When they pass, it posts the old and new password to the set_info
 * endpoint, toasts the response's msg, and closes the screen only on code "1".
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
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

public class XiuGaiMiMaActivity extends BaseActivity {


    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.et_jiumima)
    EditText etJiumima;
    @Bind(R.id.et_xinmima)
    EditText etXinmima;
    @Bind(R.id.et_emima)
    EditText etEmima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiu_gai_mi_ma);
        // Must follow setContentView, because binding looks views up in the inflated layout; until
        // this line the four fields are null.
        ButterKnife.bind(this);
        changeTitle("修改登录密码");
        tvTitleRight.setText("保存");
    }

    @OnClick(R.id.tv_title_right)
    public void onClick() {

        // The checks run in order and stop at the first failure, so only one toast shows. The last
        // check compares the new and repeated entries exactly, with no trimming: "abc " and "abc"
        // count as different.
        if(TextUtils.isEmpty(etJiumima.getText().toString())){
            showtoa("请输入旧密码");
        }else if(TextUtils.isEmpty(etXinmima.getText().toString())){
            showtoa("请输入新密码");
        }else if(TextUtils.isEmpty(etEmima.getText().toString())){
            showtoa("请输入密码");
        }else if(!etXinmima.getText().toString().equals(etEmima.getText().toString())){
            showtoa("两次密码不一致");
        }else{
            mRequest = NoHttp.createStringRequest(HttpIp.set_info, Const.POST);
            mRequest.add("user_pass_old",etJiumima.getText().toString());
            // The repeated entry is not sent; it only serves the equality check above.
            mRequest.add("user_pass",etXinmima.getText().toString());
            getRequest(new CustomHttpListener<Coommt>(this,true,Coommt.class) {
                @Override
                public void doWork(Coommt data, String code) {

                }

                @Override
                public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                    super.onFinally(obj, code, isNetSucceed);
                    try {
                        // If obj is null or has no msg, the exception also skips finish(), and it
                        // is only printed.
                        showtoa(obj.getString("msg"));
                        if("1".equals(code)){
                            finish();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }, true);
        }


    }
}
