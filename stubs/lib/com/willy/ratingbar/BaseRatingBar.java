// Stand-in for willy SimpleRatingBar (not served by any registry): only the members this app calls.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A row of 5 drawn stars; tapping star i sets the rating to i + 1. The start rating is android:rating, else 5. */
public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private float mRating;
    private OnRatingChangeListener mListener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRating = attrs.getAttributeFloatValue("http://schemas.android.com/apk/res/android", "rating", 5);
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        // This stub always has five stars and whole-star steps only. The real library reads the
        // star count, step size and star drawables from its own srb_ attributes.
        for (int i = 0; i < 5; i++) {
            final int index = i;
            View star = new View(context) {
                private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                private final Path path = new Path();

                @Override
                protected void onDraw(Canvas canvas) {
                    float r = Math.min(getWidth(), getHeight()) / 2f, cx = getWidth() / 2f, cy = getHeight() / 2f;
                    path.reset();
                    for (int k = 0; k < 10; k++) {
                        double a = Math.PI / 5 * k - Math.PI / 2;
                        float rr = k % 2 == 0 ? r : r * 0.4f;
                        float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
                        if (k == 0) path.moveTo(x, y);
                        else path.lineTo(x, y);
                    }
                    path.close();
                    paint.setColor(index < mRating ? 0xFFFFB300 : 0xFFDDDDDD);
                    canvas.drawPath(path, paint);
                }
            };
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRating = index + 1;
                    for (int k = 0; k < getChildCount(); k++) getChildAt(k).invalidate();
                    onStarTapped(v);
                    if (mListener != null) mListener.onRatingChange(BaseRatingBar.this, mRating);
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 7, 0, size / 7, 0);
            addView(star, lp);
        }
    }

    protected void onStarTapped(View star) {
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }
}
