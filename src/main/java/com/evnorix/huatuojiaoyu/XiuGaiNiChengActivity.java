/*
 * Pre-fills the EditText from the stored nickname, and the title bar's right-hand text, set to
 * "保存", triggers save(). save() trims the input and stops with a toast when nothing is left.
 * Otherwise it builds a POST to HttpIp.set_info in the inherited mRequest and passes it to
 * getRequest with a CustomHttpListener typed to Coommt. The reply is handled in onFinally rather
 * than doWork: the server's msg is shown as a toast, and only code "1" writes the new name to
 * PreferencesUtils and closes the screen.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evnorix.model.Coommt;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/** Edit the nickname: set_info user_nickname, stored in pref user_nickname on success. */
public class XiuGaiNiChengActivity extends BaseActivity {
    private EditText etNicheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiu_gai_ni_cheng);
        changeTitle("修改昵称");
        etNicheng = (EditText) findViewById(R.id.et_nicheng);
        etNicheng.setText(PreferencesUtils.getString(baseContext, "user_nickname"));
        TextView tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        tvTitleRight.setText("保存");
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Trimming first means input made only of spaces becomes "" and is rejected below. The
        // same trimmed value is sent and, on success, stored. It is final so the anonymous
        // listener can read it.
        final String name = etNicheng.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showtoa("请输入昵称");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.set_info, Const.POST);
        mRequest.add("user_nickname", name);
        getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
            // Left empty because the parsed Coommt is not used; every outcome is decided from the
            // raw JSON in onFinally.
            @Override
            public void doWork(Coommt data, String code) {
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                // A null obj ends here with no toast and no change to the stored nickname, so the
                // screen stays open for another try.
                if (obj == null) {
                    return;
                }
                showtoa(obj.optString("msg"));
                // Comparing with the constant on the left gives false, not an exception, when code
                // is null.
                if ("1".equals(code)) {
                    PreferencesUtils.putString(baseContext, "user_nickname", name);
                    finish();
                }
            }
        }, true);
    }
}
