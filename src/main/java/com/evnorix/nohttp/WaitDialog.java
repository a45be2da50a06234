package com.evnorix.nohttp;

import android.app.ProgressDialog;
import android.content.Context;

/** Loading dialog shown while a request runs. */
public class WaitDialog extends ProgressDialog {
    public WaitDialog(Context context) {
        super(context);
        setMessage("加载中...");
        setCanceledOnTouchOutside(false);
    }
}
