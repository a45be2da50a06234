// Stand-in for FlycoDialog_Lib (not served by any registry): only the members this app calls.
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.internal.BaseAlertDialog;

/** Left-aligned bold title and content, text buttons at the right. */
public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {
    public MaterialDialog(Context context) {
        super(context);
        mMaterial = true;
        mCornerRadius = 2;
        mTitleColor = 0xDD000000;
        mContentColor = 0x8A000000;
    }
}
