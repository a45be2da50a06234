/*
 * Draws a light grey ring with a coloured arc over it that covers progress percent of the circle,
 * starting at the top. setProgressWithAnimation moves progress from 0 to the target and redraws on
 * every frame, while setColor and setStrokeWidth change the paints and redraw.
 */
package com.evnorix.MyView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Ring showing a percentage. */
public class CircleProgressBar extends View {
    private final Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fg = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Percent, where 100 fills the ring; it is only changed by the animator.
     */
    private float progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bg.setStyle(Paint.Style.STROKE);
        fg.setStyle(Paint.Style.STROKE);
        bg.setColor(Color.LTGRAY);
        fg.setColor(Color.RED);
        setStrokeWidth(5);
    }

    public void setProgressWithAnimation(int percent, int durationMs) {
        // Always animates up from 0, not from the current value.
        ValueAnimator a = ValueAnimator.ofFloat(0, percent);
        a.setDuration(durationMs);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        a.start();
    }

    public void setColor(int color) {
        fg.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(int width) {
        // Width is taken in dp, so 5 at density 2 gives a 10px stroke for both paints.
        float px = width * getResources().getDisplayMetrics().density;
        bg.setStrokeWidth(px);
        fg.setStrokeWidth(px);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = fg.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Insetting by half the stroke keeps the stroke's outer edge inside the square: a 100px
        // view with a 10px stroke gets a rect from 5 to 95. The ring sits in the top-left square
        // whose side is min(width, height).
        rect.set(half, half, size - half, size - half);
        canvas.drawOval(rect, bg);
        // The sweep runs clockwise from -90 degrees, which is the top: progress 25 gives 90
        // degrees, a quarter ring.
        canvas.drawArc(rect, -90, 360 * progress / 100f, false, fg);
    }
}
