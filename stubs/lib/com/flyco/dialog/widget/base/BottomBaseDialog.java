// Stand-in for FlycoDialog_Lib (not served by any registry): only the members this app calls.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

/** Shown at the bottom of the screen, full width. */
public abstract class BottomBaseDialog extends BaseDialog<BottomBaseDialog> {
    public BottomBaseDialog(Context context) {
        super(context);
        mGravity = Gravity.BOTTOM;
    }
}
