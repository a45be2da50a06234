// Stand-in for hongyang baseAdapter (not served by any registry): only the members this app calls.
package com.zhy.adapter.abslistview;

import android.view.View;
import android.widget.TextView;

public class ViewHolder {
    private final View mConvertView;
    int mPosition;

    ViewHolder(View itemView) {
        mConvertView = itemView;
        itemView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) mConvertView.findViewById(viewId);
    }

    public ViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getItemPosition() {
        return mPosition;
    }
}
