/*
 * Stops the refresh layout from intercepting a gesture once that gesture moves mostly sideways, so
 * a horizontally scrolling child keeps it. The flag set on the first such move lasts until the
 * gesture ends or a new one goes down.
 */
package com.evnorix.MyView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** SwipeRefreshLayout that leaves horizontal drags to its children (e.g. a banner pager). */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    /**
     * Where the current gesture went down.
     */
    private float startX, startY;
    private boolean horizontal;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, every later move of it is left to the
                // children.
                if (horizontal) return false;
                float dx = Math.abs(ev.getX() - startX), dy = Math.abs(ev.getY() - startY);
                // Both tests must hold. With a slop of 16, dx 20 and dy 5 is horizontal, while dx
                // 20 and dy 30 is not and goes on to super's normal handling.
                if (dx > touchSlop && dx > dy) {
                    horizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
