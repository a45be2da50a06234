package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evnorix.model.CityM;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Region picker over areaAll (data.list = provinces [{name, list: cities [{name, list: areas}]}]).
 * A caller that started it for a result gets the extras sheng, shi, qu.
 */
public class CityActivity extends BaseActivity {
    private final ArrayList<JSONArray> stack = new ArrayList<>();
    private final ArrayList<String> names = new ArrayList<>();
    private final String[] picked = {"", "", ""};
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        changeTitle("选择地区");
        ListView lvCity = (ListView) findViewById(R.id.lv_city);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        lvCity.setAdapter(adapter);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int depth = stack.size() - 1;
                JSONObject o = stack.get(depth).optJSONObject(position);
                picked[depth] = o.optString("name");
                for (int i = depth + 1; i < 3; i++) {
                    picked[i] = "";
                }
                JSONArray child = o.optJSONArray("list");
                if (depth < 2 && child != null && child.length() > 0) {
                    show(child, true);
                } else {
                    if (getCallingActivity() != null) {
                        setResult(RESULT_OK, new Intent().putExtra("sheng", picked[0]).putExtra("shi", picked[1]).putExtra("qu", picked[2]));
                    }
                    finish();
                }
            }
        });
        mRequest = NoHttp.createStringRequest(HttpIp.areaAll, Const.POST);
        getRequest(new CustomHttpListener<CityM>(this, true, CityM.class) {
            @Override
            public void doWork(CityM data, String code) {
            }

            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                JSONObject d = obj == null ? null : obj.optJSONObject("data");
                if ("1".equals(code) && d != null && d.optJSONArray("list") != null) {
                    show(d.optJSONArray("list"), true);
                }
            }
        }, true);
    }

    private void show(JSONArray list, boolean push) {
        if (push) {
            stack.add(list);
        }
        names.clear();
        for (int i = 0; i < list.length(); i++) {
            names.add(list.optJSONObject(i).optString("name"));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        if (stack.size() > 1) {
            stack.remove(stack.size() - 1);
            show(stack.get(stack.size() - 1), false);
        } else {
            super.onBackPressed();
        }
    }
}
