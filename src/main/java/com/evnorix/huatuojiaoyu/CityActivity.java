/*
 * Lets the user walk down the region tree one level per tap. The loaded top-level list is pushed
 * onto stack, each tap on an entry with children pushes those children, and back pops one level. A
 * tap on an entry without children, or any tap at the third level, ends the pick and returns
 * picked when the screen was started for a result.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evnorix.model.CityM;
import com.evnorix.utils.DataComment;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker over areaAll (provinces, their cities, their areas). A caller that started it for
 * a result gets the extras sheng, shi, qu.
 */
public class CityActivity extends BaseActivity {
    /**
     * Lists of every level entered so far; the last one is on screen, so its index is the current
     * depth.
     */
    private final ArrayList<List<CityM.DataBean.ListBean>> stack = new ArrayList<>();
    private final ArrayList<String> names = new ArrayList<>();
    /**
     * Names chosen at depths 0, 1 and 2; levels not chosen stay as empty strings.
     */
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
                CityM.DataBean.ListBean item = stack.get(depth).get(position);
                picked[depth] = item.getName();
                // Clears deeper choices, so picking another province after going back drops the
                // old city and area.
                for (int i = depth + 1; i < 3; i++) {
                    picked[i] = "";
                }
                // Depth is capped at 2, so stack never holds more than three lists and picked is
                // never indexed past its end.
                if (depth < 2 && item.getList() != null && item.getList().size() > 0) {
                    show(item.getList(), true);
                } else {
                    // Only a caller waiting for a result gets the extras; a plain start just
                    // closes the screen.
                    if (getCallingActivity() != null) {
                        setResult(RESULT_OK, new Intent().putExtra("sheng", picked[0]).putExtra("shi", picked[1]).putExtra("qu", picked[2]));
                    }
                    finish();
                }
            }
        });
        DataComment.getcity(this, true, new DataComment.CityCallback() {
            @Override
            public void doWorks(CityM data) {
                show(data.getData().getList(), true);
            }
        });
    }

    private void show(List<CityM.DataBean.ListBean> list, boolean push) {
        if (push) {
            stack.add(list);
        }
        // names backs the adapter, so refilling it and notifying updates the rows in place.
        names.clear();
        for (CityM.DataBean.ListBean item : list) {
            names.add(item.getName());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // At the top level, back leaves the screen without a result.
        if (stack.size() > 1) {
            stack.remove(stack.size() - 1);
            show(stack.get(stack.size() - 1), false);
        } else {
            super.onBackPressed();
        }
    }
}
