// Stand-in for FlycoDialog_Lib (not served by any registry): only the members this app calls.
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    public NormalDialog(Context context) {
        super(context);
    }

    /** Style 1 (STYLE_TWO) centers title and content. */
    public NormalDialog style(int style) {
        mTitleCentered = style == 1;
        return this;
    }
}
