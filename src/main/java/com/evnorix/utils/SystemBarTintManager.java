/*
 * Adds a hidden strip, the height of the status bar, to the top of the Activity's decor view;
 * setStatusBarTintEnabled shows or hides it.
 */
package com.evnorix.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Draws a tint view behind a translucent status bar. */
public class SystemBarTintManager {
    private final View tintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The height comes from the platform's status_bar_height dimension; if that resource is
        // not found, the strip is 0 px tall.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int h = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        // Alpha 0x99 makes the strip translucent black.
        tintView.setBackgroundColor(Color.parseColor("#99000000"));
        tintView.setVisibility(View.GONE);
        decor.addView(tintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
