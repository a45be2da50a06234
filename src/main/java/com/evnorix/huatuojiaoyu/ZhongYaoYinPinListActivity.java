/*
 * Shows a list of categories fetched under the "medicine_cate" key, with a search box above it.
 * Tapping a row, or pressing send or enter in the box, opens MingShiYinPianActivity with tag "2".
 * A row tap passes the row's id as "id", and a search passes the typed text as "title". searchGate
 * stops repeated keyboard actions from opening more than one search screen, and onRestart clears
 * it, so coming back to this screen allows searching again.
 */
package com.evnorix.huatuojiaoyu;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnorix.model.TypeM;
import com.evnorix.utils.DataComment;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

public class ZhongYaoYinPinListActivity extends BaseActivity {

    @Bind(R.id.et_ss)
    EditText etSs;
    @Bind(R.id.list_yinp)
    ListView listYinp;
    /**
     * 0 lets the next editor action open a search screen; 1 blocks it until onRestart.
     */
    private int searchGate;

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity returns from the stopped state, for example after back
        // is pressed on the search screen, so searching works again.
        searchGate = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhong_yao_yin_pin_list);
        ButterKnife.bind(this);
        changeTitle("中药饮片");
        // The adapter is set only when the callback delivers data, so the list stays empty until
        // then.
        DataComment.gettype(baseContext, true, "medicine_cate", new DataComment.TypeCallback() {
            @Override
            public void doWorks(final TypeM data) {
                listYinp.setAdapter(new CommonAdapter<TypeM.DataBean.ListBean>(baseContext, R.layout.item_textview, data.getData().getList()) {
                    @Override
                    protected void convert(ViewHolder viewHolder, final TypeM.DataBean.ListBean item, int position) {
                        viewHolder.setText(R.id.tv_liaxitiname, item.getLabel_name());
                        // The listener is set again on every convert call because rows are
                        // recycled; capturing the final item ties each click to the item the row
                        // currently shows.
                        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(baseContext, MingShiYinPianActivity.class).putExtra("tag", "2").putExtra("id", item.getId()));
                            }
                        });
                    }
                });
            }
        });
        etSs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Both the IME send action and an Enter key event count; event can be null for IME
                // actions, which is why it is null-checked.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The action is reported as handled even when the gate blocks it, so the
                    // editor applies no default handling to the key.
                    flag = true;
                    // only open one search screen until the activity is restarted
                    if (searchGate == 0) {
                        searchGate = 1;
                        // An empty query still opens the screen, with an empty "title".
                        startActivity(new Intent(baseContext, MingShiYinPianActivity.class).putExtra("tag", "2").putExtra("title", etSs.getText().toString()));

                    }
                }
                return flag;
            }

        });
    }
}
