// Stand-in for FlycoDialog_Lib (not served by any registry): only the members this app calls.
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.flyco.dialog.widget.base.BaseDialog;

/** A wrap-content dialog placed below (Gravity.BOTTOM) or above (Gravity.TOP) its anchor view. */
public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {
    private View mAnchor;
    private boolean mAlignCenter;
    private int mPopGravity = Gravity.BOTTOM, mOffsetX, mOffsetY;

    public BasePopup(Context context) {
        super(context);
        mWidthScale = 0;
    }

    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        return onCreatePopupView();
    }

    public T alignCenter(boolean alignCenter) {
        mAlignCenter = alignCenter;
        return self();
    }

    public T anchorView(View anchor) {
        mAnchor = anchor;
        return self();
    }

    public T gravity(int gravity) {
        mPopGravity = gravity;
        return self();
    }

    public T offset(int x, int y) {
        mOffsetX = x;
        mOffsetY = y;
        return self();
    }

    @Override
    protected void place(WindowManager.LayoutParams lp, DisplayMetrics dm) {
        if (mAnchor == null) return;
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
        int w = mContentView.getMeasuredWidth(), h = mContentView.getMeasuredHeight();
        int[] loc = new int[2];
        mAnchor.getLocationOnScreen(loc);
        int x = (mAlignCenter ? loc[0] + (mAnchor.getWidth() - w) / 2 : loc[0]) + dp(mOffsetX);
        int y = mPopGravity == Gravity.TOP ? loc[1] - h - dp(mOffsetY) : loc[1] + mAnchor.getHeight() + dp(mOffsetY);
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.x = Math.max(0, Math.min(x, dm.widthPixels - w));
        lp.y = Math.max(0, Math.min(y, dm.heightPixels - h));
    }
}
