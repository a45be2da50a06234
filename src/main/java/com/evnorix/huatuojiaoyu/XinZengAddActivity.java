/*
 * Edits an address form and posts it to addAddress. A non-empty extra id switches to edit mode:
 * the form is filled from the extras and the id is sent as address_id; without it, no id is sent.
 * The region comes from CityActivity through request code 2. save checks the fields in order and
 * stops with a toast at the first failure.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evnorix.model.Coommt;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * Add or edit (extra "id" and MyAddActivity's fields) a shipping address through addAddress. With
 * "tag" "1" the saved address goes back to the caller as id, name, dianhua, add.
 */
public class XinZengAddActivity extends BaseActivity {
    private EditText etName, etTel, etAddress;
    private TextView tvCity;
    private CheckBox cbMoren;
    /**
     * Empty until a region is chosen; save relies on an empty sheng to detect that no region was
     * picked.
     */
    private String sheng = "", shi = "", qu = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_zeng_add);
        etName = (EditText) findViewById(R.id.et_add_name);
        etTel = (EditText) findViewById(R.id.et_add_tel);
        etAddress = (EditText) findViewById(R.id.et_add_address);
        tvCity = (TextView) findViewById(R.id.tv_add_city);
        cbMoren = (CheckBox) findViewById(R.id.cb_add_moren);
        Intent in = getIntent();
        if (TextUtils.isEmpty(in.getStringExtra("id"))) {
            changeTitle("新增地址");
        } else {
            changeTitle("编辑地址");
            etName.setText(in.getStringExtra("name"));
            etTel.setText(in.getStringExtra("tel"));
            etAddress.setText(in.getStringExtra("add"));
            // Missing extras come back as null, and setCity turns them into empty strings.
            setCity(in.getStringExtra("sheng"), in.getStringExtra("shi"), in.getStringExtra("qu"));
            // Only moren "1" checks the box; any other value, or no value, leaves it unchecked.
            cbMoren.setChecked("1".equals(in.getStringExtra("moren")));
        }
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 must match the check in onActivityResult.
                startActivityForResult(new Intent(baseContext, CityActivity.class), 2);
            }
        });
        findViewById(R.id.bt_add_baocun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * The label joins the three names with no separator, so ProvA, CityB and AreaC show as
     * ProvACityBAreaC.
     */
    private void setCity(String province, String city, String area) {
        sheng = province == null ? "" : province;
        shi = city == null ? "" : city;
        qu = area == null ? "" : area;
        tvCity.setText(sheng + shi + qu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of CityActivity gives no RESULT_OK, so the previous region stays.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            setCity(data.getStringExtra("sheng"), data.getStringExtra("shi"), data.getStringExtra("qu"));
        }
    }

    private void save() {
        final String name = etName.getText().toString().trim();
        final String tel = etTel.getText().toString().trim();
        final String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showtoa("请输入收货人姓名");
            return;
        }
        if (!CommonUtil.isMobileNumber(tel)) {
            showtoa("请填写正确手机号");
            return;
        }
        // Only the province is required here; city and area may stay empty.
        if (TextUtils.isEmpty(sheng)) {
            showtoa("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showtoa("请输入详细地址");
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.addAddress, Const.POST);
        // Sending address_id only in edit mode is what separates an update from a new address.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            mRequest.add("address_id", getIntent().getStringExtra("id"));
        }
        mRequest.add("address_name", name);
        mRequest.add("address_tel", tel);
        mRequest.add("province_name", sheng);
        mRequest.add("city_name", shi);
        mRequest.add("area_name", qu);
        mRequest.add("address", address);
        mRequest.add("is_default", cbMoren.isChecked() ? "1" : "0");
        getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
            @Override
            public void doWork(Coommt data, String code) {
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                if (obj == null) {
                    return;
                }
                showtoa(obj.optString("msg"));
                // On success with tag "1", the caller gets the server's new id (empty when data is
                // absent) and an add built from city, area and street without the province: CityB,
                // AreaC and Street 5 give CityBAreaCStreet 5. Any other tag just closes the
                // screen.
                if ("1".equals(code)) {
                    if ("1".equals(getIntent().getStringExtra("tag"))) {
                        JSONObject data = obj.optJSONObject("data");
                        setResult(RESULT_OK, new Intent()
                                .putExtra("id", data == null ? "" : data.optString("id"))
                                .putExtra("name", name)
                                .putExtra("dianhua", tel)
                                .putExtra("add", shi + qu + address));
                    }
                    finish();
                }
            }
        }, true);
    }
}
