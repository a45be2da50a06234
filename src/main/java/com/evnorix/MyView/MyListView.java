/*
 * Makes the list as tall as all its items, so an outer scroll container does the scrolling instead
 * of the list.
 */
package com.evnorix.MyView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/** ListView that shows all items (for use inside a ScrollView). */
public class MyListView extends ListView {
    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with MAX_VALUE >> 2 lets every item be measured; that is the largest size that
        // fits a MeasureSpec's size bits without touching its mode bits.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
