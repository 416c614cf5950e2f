/*
 * Makes a FrameLayout draggable within its parent and treats a touch that never leaves the touch
 * slop as a click. Every touch is intercepted from the children. ACTION_DOWN records the raw start
 * point, and ACTION_MOVE switches to dragging once either axis passes the slop, then shifts the
 * view by each raw delta. ACTION_UP reports a click with raw screen coordinates only when no drag
 * began. moveBy clamps the position to the parent's bounds.
 */
package com.leon.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Floating entry the user can drag around inside its parent. A touch that does not move is a
 * click and reports its screen coordinates, so the caller can tell which child was hit.
 */
public class DragMenuView extends FrameLayout {

    public interface OnClickListener {
        void onClick(int x, int y);
    }

    private OnClickListener onClickListener;
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public DragMenuView(Context context) {
        this(context, null);
    }

    public DragMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes every gesture away from the children, so they never get clicks of
        // their own; the caller maps the reported coordinates to a child instead.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during a drag, and
                // coordinates relative to the view would shift under the finger.
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once set, dragging stays true until the next down, so moving back inside the
                // slop does not turn the gesture back into a click.
                if (!dragging && (Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    // The delta is measured from the previous move event, not from the down point;
                    // for example, a last x of 100 and a current x of 112 move the view by 12.
                    moveBy(event.getRawX() - lastX, event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && onClickListener != null) {
                    onClickListener.onClick((int) event.getRawX(), (int) event.getRawY());
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves the view, keeping it inside its parent.
     */
    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        // Clamps x to the range from 0 to parentWidth minus width; for example, with a parent of
        // 1080 and a view of 200, a target of 950 becomes 880. If the view is wider than the
        // parent, the upper bound is negative and max pins x to 0.
        float x = Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth()));
        float y = Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight()));
        setX(x);
        setY(y);
    }
}
