/*
 * Runs a search screen that keeps a history of submitted queries, each with a type of 0, 1 or 2.
 * It shows the history in a list and saves it to preferences as JSON under "ss". It opens one of
 * three result activities, chosen by type. onCreate binds the views and installs the keyboard
 * submit handler, then init loads the saved history and wires up list clicks. tag holds the
 * current type; showpopu picks and highlights the option and doclick changes it. The submitted
 * flag blocks further submissions until onRestart clears it.
 */
package com.evnorix.huatuojiaoyu;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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

public class QuanJuSSActivity extends BaseActivity {

    @Bind(R.id.img_shaixuan)
    ImageView imgShaixuan;
    @Bind(R.id.et_ss)
    EditText etSs;
    @Bind(R.id.list_ss)
    ListView listSs;
    @Bind(R.id.ll_shanchu)
    LinearLayout llShanchu;

    private PopupWindow mPopWin;
    /**
     * Current search type, default 0. It picks the result activity for a new search and is stored
     * with any new history entry.
     */
    int tag=0;
    /**
     * Set to 1 by the first submission and reset to 0 only in onRestart, so once a search is made,
     * later ones are ignored until the screen comes back from being stopped.
     */
    private int submitted;

    /**
     * History list shared with the adapter, so every change to it needs notifyDataSetChanged
     * before the list updates.
     */
    ArrayList<Search> data = new ArrayList<>();
    private CommonAdapter adapter;

    @Override
    protected void onRestart() {
        super.onRestart();
        submitted=0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan_ju_ss);
        ButterKnife.bind(this);
        initSystemBar();

        etSs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event can be null for IME actions, hence the null check; either a send action or
                // an Enter key code counts as a submit.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {

                    if(submitted==0){
                    submitted=1;
                    Search s = new Search();
                    s.setName(etSs.getText().toString());
                    s.setType(tag);
                    // Duplicates are matched by exact name only. For example, with history ["a"
                    // (type 0)], submitting "a" while tag is 1 leaves the list unchanged but still
                    // opens type 1 results.
                    if(data.size()!=0){
                        boolean inHistory = false;
                        for(int i=0;i<data.size();i++){
                            if(data.get(i).getName().equals(etSs.getText().toString())){
                                inHistory=true;
                                break;
                            }else{
                                inHistory=false;
                            }
                        }
                        if(inHistory==false){
                            data.add(0,s);
                            llShanchu.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // Empty history: the entry is added directly and the clear row is shown.
                        data.add(0,s);
                        llShanchu.setVisibility(View.VISIBLE);
                    }


                    adapter.notifyDataSetChanged();
                         // The whole list is rewritten on each submit; init reads it back
                         // expecting an object with a "list" array of name/type entries.
                         PreferencesUtils.putString(QuanJuSSActivity.this,"ss",CommonUtil.getJson(data));
                        // A tag outside 0..2 still records the entry but starts no activity.
                        switch (tag){
                        case 0:
                            Intent intent = new Intent(baseContext, SearchResultSPActivity.class);
                            intent.putExtra("key", etSs.getText().toString());
                            startActivity(intent);
                            break;
                        case 1:
                            Intent intent1 = new Intent(baseContext, SearchResultTSActivity.class);
                            intent1.putExtra("key", etSs.getText().toString());
                            startActivity(intent1);
                            break;
                        case 2:
                            Intent intent2 = new Intent(baseContext, SearchResultZSDActivity.class);
                            intent2.putExtra("key", etSs.getText().toString());
                            startActivity(intent2);
                            break;
                    }
                    }
                    // Returns true, consuming the key even when submitted already blocked the
                    // search.
                    return true;
                }
                return false;
            }
        });
        init();
    }

    private void init() {
        // Each row shows only the entry's name; the type is not displayed.
        adapter = new CommonAdapter<Search>(this, R.layout.item_ss, data) {
            @Override
            protected void convert(ViewHolder viewHolder, Search item, int position) {
                viewHolder.setText(R.id.tv_typename, item.getName());
            }
        };
        listSs.setAdapter(adapter);
        // History is parsed only when the stored string is non-empty; null array elements are
        // skipped.
        if(!TextUtils.isEmpty(PreferencesUtils.getString(this,"ss"))){
            JSONObject jsonObject = JSONObject.parseObject(PreferencesUtils.getString(this,"ss"));
        JSONArray ja = jsonObject.getJSONArray("list");
        for(int i=0;i<ja.size();i++){
            JSONObject entry = ja.getJSONObject(i);
            if (entry != null) {
                Search s= new Search();
                s.setName(entry.getString("name"));
                s.setType(entry.getInteger("type"));
                data.add(s);
            }
        }
        adapter.notifyDataSetChanged();
        }

        // With no history the clear row is hidden; otherwise it keeps the visibility it had.
        if(data.size()==0){
            llShanchu.setVisibility(View.GONE);
        }

        listSs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Uses the entry's stored type rather than the current tag, so a history item
                // reopens the category it was first searched in.
                switch (data.get(i).getType()){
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

    @Override
    @OnClick({R.id.img_shaixuan,R.id.tv_quxiao,R.id.ll_shanchu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_shaixuan:
                showpopu();
                break;
            case R.id.ll_shanchu:
                // Clearing empties the list, saves the empty list under "ss", refreshes the
                // adapter and hides the clear row.
                data.clear();
                PreferencesUtils.putString(QuanJuSSActivity.this,"ss",CommonUtil.getJson(data));
                adapter.notifyDataSetChanged();
                llShanchu.setVisibility(View.GONE);
                break;
            case R.id.tv_quxiao:
                finish();
                break;
        }
    }


    /**
     * Inflates a new popup on each call and colours the option matching tag with R.color.main and
     * the other two black. For example, with tag 1, tv_tushu is highlighted.
     */
    public void showpopu() {
        LinearLayout llLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.popu_ss, null);
        View view = llLayout.findViewById(R.id.views);
        TextView shipin=(TextView)llLayout.findViewById(R.id.tv_shipin);
        TextView tushu=(TextView)llLayout.findViewById(R.id.tv_tushu);
        TextView zhishidian=(TextView)llLayout.findViewById(R.id.tv_zhishidian);
        switch (tag){
            case 0:
                shipin.setTextColor(getResources().getColor(R.color.main));
                tushu.setTextColor(getResources().getColor(R.color.black));
                zhishidian.setTextColor(getResources().getColor(R.color.black));
                break;
            case 1:
                shipin.setTextColor(getResources().getColor(R.color.black));
                tushu.setTextColor(getResources().getColor(R.color.main));
                zhishidian.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                shipin.setTextColor(getResources().getColor(R.color.black));
                tushu.setTextColor(getResources().getColor(R.color.black));
                zhishidian.setTextColor(getResources().getColor(R.color.main));
                break;
        }
        mPopWin = new PopupWindow(llLayout,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
                true);
        mPopWin.setFocusable(true);
        mPopWin.setOutsideTouchable(true);
        // A non-null background drawable is what lets outside touches and the back key dismiss the
        // popup on older platform versions.
        mPopWin.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopWin.setAnimationStyle(R.style.pop_anim_style);
        mPopWin.update();
        // Anchored below the filter icon; the popup fills the parent in both dimensions.
        mPopWin.showAsDropDown(imgShaixuan);
        // Tapping the views area closes the popup without changing tag.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mPopWin.dismiss();
            }
        });

    }


    /**
     * Maps the tapped option to tag (shipin 0, tushu 1, zhishidian 2); any other id only
     * dismisses. mPopWin is set only by showpopu, which must run first. The new tag does not
     * re-run a search; it applies to the next submit and the next popup highlight.
     */
    public void doclick(View v) {
        switch (v.getId()) {
            case R.id.tv_shipin:
                tag=0;
                break;
            case R.id.tv_tushu:
                tag=1;
                break;
            case R.id.tv_zhishidian:
                tag=2;
                break;
        }
        mPopWin.dismiss();
    }
}
