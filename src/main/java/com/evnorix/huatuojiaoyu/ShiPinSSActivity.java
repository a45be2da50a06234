/*
 * Video search screen with a saved search history. Submitting the search box puts the text at the
 * top of the history unless it is already there, saves the whole history as JSON in preferences
 * under "sp", and opens the video results screen. init rebuilds the history from that saved JSON,
 * and tapping an entry opens the results screen that matches the entry's type. The clear view
 * empties both the history and its saved copy.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnorix.model.Search;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PreferencesUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;

public class ShiPinSSActivity extends BaseActivity {

    @Bind(R.id.tv_ss)
    EditText etSs;
    @Bind(R.id.list_ss)
    ListView listSs;
    @Bind(R.id.ll_shanchu)
    LinearLayout llShanchu;

    /**
     * Built over the same data list, so entries added or cleared there show after
     * notifyDataSetChanged.
     */
    private CommonAdapter adapter;
    ArrayList<Search> data = new ArrayList<>();
    /**
     * 0 lets a submit through and 1 blocks it; the first submit sets it and onRestart resets it.
     */
    private int searchGate;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen after it was stopped lets search run again.
        searchGate = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_pin_ss);
        ButterKnife.bind(this);
        etSs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard send action or an Enter key event; event can be null for
                // IME actions, hence the null check. It returns true, consuming the event, even
                // when the gate blocks the search.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // searchGate guards against starting the search twice until the activity restarts
                    if (searchGate == 0) {
                        searchGate = 1;
                        Search s = new Search();
                        s.setName(etSs.getText().toString());
                        // Typed searches get type 0, the type that reopens the video results
                        // screen when tapped in the history.
                        s.setType(0);
                        if (data.size() != 0) {
                            boolean exists = false;
                            for (int i = 0; i < data.size(); i++) {
                                // Compares names exactly: with "math" already in the history,
                                // typing "math" adds nothing, while "Math" adds a new top entry.
                                if (data.get(i).getName().equals(etSs.getText().toString())) {
                                    exists = true;
                                    break;
                                } else {
                                    exists = false;
                                }
                            }
                            if (!exists) {
                                data.add(0, s);
                                llShanchu.setVisibility(View.VISIBLE);
                            }
                        } else {
                            data.add(0, s);
                            llShanchu.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        // Saves after every submit, even when nothing was added, so the stored
                        // copy follows data.
                        PreferencesUtils.putString(ShiPinSSActivity.this, "sp", CommonUtil.getJson(data));
                        Intent intent = new Intent(baseContext, SearchResultSPActivity.class);
                        intent.putExtra("key", etSs.getText().toString());
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });
        init();

    }

    private void init() {

        adapter = new CommonAdapter<Search>(this, R.layout.item_ss, data) {
            @Override
            protected void convert(ViewHolder viewHolder, Search item, int position) {
                viewHolder.setText(R.id.tv_typename, item.getName());
            }
        };
        listSs.setAdapter(adapter);
        // Reads the saved history only when something is stored. It expects a "list" array of
        // objects with "name" and "type", and it skips null elements.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(ShiPinSSActivity.this, "sp"))) {
            JSONObject jb = JSONObject.parseObject(PreferencesUtils.getString(ShiPinSSActivity.this, "sp"));
            JSONArray ja = jb.getJSONArray("list");
            for (int i = 0; i < ja.size(); i++) {
                JSONObject jsonObject = ja.getJSONObject(i);
                if (jsonObject != null) {
                    Search s = new Search();
                    s.setName(jsonObject.getString("name"));
                    s.setType(jsonObject.getInteger("type"));
                    data.add(s);
                }
            }
            adapter.notifyDataSetChanged();
        }


        // The clear view stays hidden when there is no history to clear.
        if (data.size() == 0) {
            llShanchu.setVisibility(View.GONE);
        }
        listSs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Opens a different results screen by the entry's stored type: 0, 1 or 2. Any
                // other type does nothing. The entry's name is passed as "key".
                switch (data.get(i).getType()) {
                    case 0:
                        Intent intent = new Intent(baseContext, SearchResultSPActivity.class);
                        intent.putExtra("key", data.get(i).getName());
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(baseContext, SearchResultTSActivity.class);
                        intent1.putExtra("key", data.get(i).getName());

                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(baseContext, SearchResultZSDActivity.class);
                        intent2.putExtra("key", data.get(i).getName());
                        startActivity(intent2);
                        break;
                }
            }
        });
    }


    @OnClick({R.id.img_shipinback, R.id.ll_shanchu})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_shipinback:
                finish();
                break;
            case R.id.ll_shanchu:
                // Saves the now-empty list so the cleared history stays gone when the screen is
                // opened again.
                data.clear();
                PreferencesUtils.putString(ShiPinSSActivity.this, "sp", CommonUtil.getJson(data));
                adapter.notifyDataSetChanged();
                llShanchu.setVisibility(View.GONE);
                break;
        }
    }
}
