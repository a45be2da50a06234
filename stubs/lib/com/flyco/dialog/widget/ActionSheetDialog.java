// Stand-in for FlycoDialog_Lib (not served by any registry): only the members this app calls.
package com.flyco.dialog.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BottomBaseDialog;

/** A bottom sheet listing the items (tap calls OnOperItemClickL with the position) and a cancel button. */
public class ActionSheetDialog extends BottomBaseDialog {
    private final String[] mItems;
    private int mItemColor = 0xFF44A2FF;
    private boolean mTitleShow = true;
    private OnOperItemClickL mListener;

    /**
     * animateView is ignored in this stub; FlycoDialog's action sheet hands it to its bottom
     * dialog base, which animates that view behind the sheet as it opens and closes.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items;
    }

    public ActionSheetDialog itemTextColor(int color) {
        mItemColor = color;
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        mTitleShow = show;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mListener = listener;
    }

    private TextView text(String s, int color, int heightDp) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight(dp(heightDp));
        return tv;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(10), dp(10), dp(10), dp(10));
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackground(card(5));
        if (mTitleShow) box.addView(text("提示", 0xFF8F8F8F, 40));
        ListView list = new ListView(getContext());
        list.setAdapter(new BaseAdapter() {
            public int getCount() {
                return mItems.length;
            }

            public Object getItem(int position) {
                return mItems[position];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = text(mItems[position], mItemColor, 48);
                tv.setLayoutParams(new AbsListView.LayoutParams(-1, dp(48)));
                return tv;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) mListener.onOperItemClick(parent, view, position, id);
            }
        });
        box.addView(list, new LinearLayout.LayoutParams(-1, -2));
        root.addView(box);
        TextView cancel = text("取消", mItemColor, 48);
        cancel.setBackground(card(5));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, dp(48));
        lp.topMargin = dp(8);
        root.addView(cancel, lp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }
}
