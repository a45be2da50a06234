// Stand-in for FlycoDialog_Lib (not served by any registry): only the members this app calls.
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

/** Content from onCreateView(); width = widthScale of the screen (>= 1 full, <= 0 wrap). */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected float mWidthScale = 1f;
    protected int mGravity = Gravity.CENTER;
    protected View mContentView;
    private BaseAnimatorSet mShowAnim, mDismissAnim;
    private boolean mDismissing;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T showAnim(BaseAnimatorSet anim) {
        mShowAnim = anim;
        return self();
    }

    public T dismissAnim(BaseAnimatorSet anim) {
        mDismissAnim = anim;
        return self();
    }

    public T widthScale(float scale) {
        mWidthScale = scale;
        return self();
    }

    public T dimEnabled(boolean enabled) {
        if (enabled) getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return self();
    }

    protected int dp(float v) {
        return (int) (v * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** White background with rounded corners (radius in dp). */
    protected GradientDrawable card(float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.WHITE);
        d.setCornerRadius(dp(radius));
        return d;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = onCreateView();
        setContentView(mContentView);
        setUiBeforShow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = mWidthScale >= 1 ? ViewGroup.LayoutParams.MATCH_PARENT
                : mWidthScale <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dm.widthPixels * mWidthScale);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = mGravity;
        place(lp, dm);
        getWindow().setAttributes(lp);
        mDismissing = false;
        if (mShowAnim != null) mShowAnim.playOn(mContentView, null);
    }

    /** Lets popups position the window. */
    protected void place(WindowManager.LayoutParams lp, DisplayMetrics dm) {
    }

    @Override
    public void dismiss() {
        if (mDismissAnim == null || mDismissing || !isShowing()) {
            super.dismiss();
            return;
        }
        mDismissing = true;
        mDismissAnim.playOn(mContentView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                BaseDialog.super.dismiss();
                mContentView.setTranslationY(0);
                mContentView.setAlpha(1);
            }
        });
    }
}
