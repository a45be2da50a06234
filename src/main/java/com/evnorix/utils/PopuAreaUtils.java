package com.evnorix.utils;

import android.content.Context;

import com.evnorix.huatuojiaoyu.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

/** Two-button hint dialog; the second button runs the callback. */
public class PopuAreaUtils {

    public interface HintCallBack {
        void doWork();
    }

    public static void showDialog(Context context, String title, String content, String but1, String but2, final HintCallBack cb) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.content(content)
                .title(title)
                .btnText(but1, but2)
                .btnTextColor(context.getResources().getColor(R.color.black), context.getResources().getColor(R.color.blue))
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                cb.doWork();
            }
        });
    }
}
