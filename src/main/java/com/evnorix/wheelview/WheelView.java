/*
 * Shows an ArrayWheelAdapter's items in a NumberPicker, one index per item, and reports the chosen
 * index as the current item.
 */
package com.evnorix.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.evnorix.wheelview.adapter.ArrayWheelAdapter;

/** Vertical picker wheel: the user scrolls or taps to change the current item. */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        int n = adapter.getItemsCount();
        String[] texts = new String[n];
        for (int i = 0; i < n; i++) texts[i] = String.valueOf(adapter.getItemText(i));
        // The old labels are dropped before the range changes, so they are never indexed with the
        // new range.
        setDisplayedValues(null);
        setMinValue(0);
        // Three items give the range 0..2; zero items give 0..0 with no labels, so the number 0 is
        // shown.
        setMaxValue(Math.max(n - 1, 0));
        if (n > 0) setDisplayedValues(texts);
        setWrapSelectorWheel(false);
        // Blocking descendant focus stops the inner text field from opening a keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setValue(0);
    }

    public int getCurrentItem() {
        return getValue();
    }
}
