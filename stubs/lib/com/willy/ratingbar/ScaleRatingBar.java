// Stand-in for willy SimpleRatingBar (not served by any registry): only the members this app calls.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The tapped star briefly grows. */
public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onStarTapped(View star) {
        star.setScaleX(1.3f);
        star.setScaleY(1.3f);
        star.animate().scaleX(1).scaleY(1).setDuration(200).start();
    }
}
