// Stand-in for FlycoDialog_Lib (not served by any registry): only the members this app calls.
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    public static final int STYLE_ONE = 0, STYLE_TWO = 1;

    public NormalDialog(Context context) {
        super(context);
    }

    /** STYLE_TWO centers title and content. */
    public NormalDialog style(int style) {
        mTitleCentered = style == STYLE_TWO;
        return this;
    }
}
