// Stand-in for FlycoAnimation_Lib (not served by any registry): only the members this app calls.
package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
    public SlideBottomExit() {
        duration = 300;
    }

    @Override
    public void setAnimation(View view) {
        float h = 250 * view.getResources().getDisplayMetrics().density;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0, h),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
