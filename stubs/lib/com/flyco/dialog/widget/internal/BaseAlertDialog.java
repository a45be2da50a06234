// Stand-in for FlycoDialog_Lib (not served by any registry): only the members this app calls.
package com.flyco.dialog.widget.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

/** Title, content and up to 2 buttons built in code; button i shows btnText i and runs listener i. */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    protected String mTitle = "温馨提示", mContent = "";
    protected float mTitleSize = 17, mContentSize = 14, mCornerRadius = 3;
    protected int mTitleColor = 0xFF222222, mContentColor = 0xFF383838;
    protected int mBtnNum = 2;
    protected boolean mTitleCentered, mMaterial;
    protected final String[] mBtnTexts = {"取消", "确定"};
    protected final int[] mBtnColors = {0xFF468ED0, 0xFF468ED0};
    protected final float[] mBtnSizes = {15, 15};
    private final OnBtnClickL[] mListeners = new OnBtnClickL[2];
    private final TextView[] mBtns = new TextView[2];
    private final View[] mDividers = new View[2];
    private LinearLayout mRoot;
    private TextView mTvTitle, mTvContent;

    public BaseAlertDialog(Context context) {
        super(context);
        mWidthScale = 0.88f;
    }

    public T title(String title) {
        mTitle = title;
        return self();
    }

    public T titleTextSize(float size) {
        mTitleSize = size;
        return self();
    }

    public T titleTextColor(int color) {
        mTitleColor = color;
        return self();
    }

    public T content(String content) {
        mContent = content;
        return self();
    }

    public T contentTextSize(float size) {
        mContentSize = size;
        return self();
    }

    public T contentTextColor(int color) {
        mContentColor = color;
        return self();
    }

    /**
     * Here the count is clamped to 1 or 2 and only two buttons exist; FlycoDialog's alert dialogs
     * also offer a middle button and reject a count outside 1 to 3 with an exception.
     */
    public T btnNum(int num) {
        mBtnNum = Math.max(1, Math.min(2, num));
        return self();
    }

    public T btnText(String... texts) {
        for (int i = 0; i < texts.length && i < 2; i++) mBtnTexts[i] = texts[i];
        return self();
    }

    public T btnTextColor(int... colors) {
        for (int i = 0; i < colors.length && i < 2; i++) mBtnColors[i] = colors[i];
        return self();
    }

    public T btnTextSize(float... sizes) {
        for (int i = 0; i < sizes.length && i < 2; i++) mBtnSizes[i] = sizes[i];
        return self();
    }

    public T cornerRadius(float radius) {
        mCornerRadius = radius;
        return self();
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        for (int i = 0; i < listeners.length && i < 2; i++) mListeners[i] = listeners[i];
    }

    @Override
    public View onCreateView() {
        Context c = getContext();
        mRoot = new LinearLayout(c);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mTvTitle = new TextView(c);
        mTvTitle.setPadding(dp(20), dp(16), dp(20), dp(4));
        mRoot.addView(mTvTitle);
        mTvContent = new TextView(c);
        mTvContent.setPadding(dp(20), dp(10), dp(20), dp(18));
        mRoot.addView(mTvContent);
        if (!mMaterial) mRoot.addView(line(c), new LinearLayout.LayoutParams(-1, 1));
        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.END);
        for (int i = 0; i < 2; i++) {
            if (!mMaterial && i > 0) bar.addView(mDividers[i] = line(c), new LinearLayout.LayoutParams(1, -1));
            TextView b = new TextView(c);
            b.setGravity(Gravity.CENTER);
            b.setPadding(dp(16), 0, dp(16), 0);
            final int index = i;
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListeners[index] != null) mListeners[index].onBtnClick();
                    else dismiss();
                }
            });
            mBtns[i] = b;
            bar.addView(b, mMaterial ? new LinearLayout.LayoutParams(-2, dp(45)) : new LinearLayout.LayoutParams(0, dp(45), 1));
        }
        mRoot.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        return mRoot;
    }

    private View line(Context c) {
        View v = new View(c);
        v.setBackgroundColor(0xFFDCDCDC);
        return v;
    }

    @Override
    public void setUiBeforShow() {
        mRoot.setBackground(card(mCornerRadius));
        mTvTitle.setText(mTitle);
        mTvTitle.setTextColor(mTitleColor);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleSize);
        mTvTitle.setTypeface(mMaterial ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mTvTitle.setGravity(mTitleCentered ? Gravity.CENTER : Gravity.START);
        mTvContent.setText(mContent);
        mTvContent.setTextColor(mContentColor);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentSize);
        mTvContent.setGravity(mTitleCentered ? Gravity.CENTER : Gravity.START);
        for (int i = 0; i < 2; i++) {
            int vis = i < mBtnNum ? View.VISIBLE : View.GONE;
            mBtns[i].setVisibility(vis);
            if (mDividers[i] != null) mDividers[i].setVisibility(vis);
            mBtns[i].setText(mBtnTexts[i]);
            mBtns[i].setTextColor(mBtnColors[i]);
            mBtns[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, mBtnSizes[i]);
        }
    }
}
