/*
 * Clips whatever ImageView draws to a circle centred in the view, with a radius of half the
 * shorter side. The clip is rebuilt on every draw, so it follows size changes; a 200x100 view gets
 * centre (100, 50) and radius 50.
 */
package com.evnorix.MyView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** ImageView whose content is clipped to a circle. */
public class CircleImageView extends ImageView {
    /**
     * Reused and reset on each draw, so onDraw allocates no new Path.
     */
    private final Path path = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        path.reset();
        path.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        // Saving and then restoring to this count keeps the clip from affecting anything drawn on
        // the canvas after this view.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
