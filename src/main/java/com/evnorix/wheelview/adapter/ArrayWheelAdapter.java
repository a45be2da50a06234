/*
 * Wraps an array for WheelView: the count is the array's length, and each label is String.valueOf
 * of its item, so null shows as "null".
 */
package com.evnorix.wheelview.adapter;

import android.content.Context;

/** Items shown by a WheelView. */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
