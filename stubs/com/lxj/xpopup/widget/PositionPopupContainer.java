// Stand-in for XPopup's PositionPopupContainer (the XPopup library is not served here): a frame
// that, when enableDrag is set, follows a drag along dragOrientation and calls the listener's
// onDismiss once the drag passes a third of its size; a shorter drag springs back. A drag that a
// list under the finger can still scroll (back against the drag) stays with the list, and so does a
// pull down on a refresh layout that can refresh (the list at its top: the pull refreshes it).
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import enums.DragOrientation;

public class PositionPopupContainer extends FrameLayout {
    public interface OnPositionDragListener {
        void onDismiss();
    }

    public boolean enableDrag = true;
    public DragOrientation dragOrientation = DragOrientation.DragToUp;
    private OnPositionDragListener listener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    /** Whether a view under the finger's down can still scroll along the drag: the drag is its. */
    private boolean childScrolls;

    public PositionPopupContainer(Context context) {
        this(context, null);
    }

    public PositionPopupContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPositionDragChangeListener(OnPositionDragListener listener) {
        this.listener = listener;
    }

    /** The drag distance along the orientation, positive in its direction. */
    private float distance(MotionEvent event) {
        switch (dragOrientation) {
            case DragToUp:
                return downY - event.getRawY();
            case DragToBottom:
                return event.getRawY() - downY;
            case DragToLeft:
                return downX - event.getRawX();
            default:
                return event.getRawX() - downX;
        }
    }

    private boolean vertical() {
        return dragOrientation == DragOrientation.DragToUp || dragOrientation == DragOrientation.DragToBottom;
    }

    /** Whether [v] or a view under screen point (x, y) inside it can scroll back against the drag. */
    private boolean scrolls(View v, float x, float y) {
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        if (x < at[0] || x >= at[0] + v.getWidth() || y < at[1] || y >= at[1] + v.getHeight()) {
            return false;
        }
        int back = (dragOrientation == DragOrientation.DragToUp || dragOrientation == DragOrientation.DragToLeft) ? 1 : -1;
        if (vertical() ? v.canScrollVertically(back) : v.canScrollHorizontally(back)) {
            return true;
        }
        if (dragOrientation == DragOrientation.DragToBottom && v instanceof SmartRefreshLayout && refreshes((SmartRefreshLayout) v)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (scrolls(group.getChildAt(i), x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether [layout] takes a pull down to refresh: enabled, with its refresh on. SmartRefreshLayout 2.1.0 has only
     * setEnableRefresh in public; the flag it sets is its protected field mEnableRefresh.
     */
    private static boolean refreshes(SmartRefreshLayout layout) {
        try {
            java.lang.reflect.Field enableRefresh = SmartRefreshLayout.class.getDeclaredField("mEnableRefresh");
            enableRefresh.setAccessible(true);
            return layout.isEnabled() && enableRefresh.getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableDrag) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            dragging = false;
            childScrolls = scrolls(this, downX, downY);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !childScrolls && distance(event) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableDrag) {
            return super.onTouchEvent(event);
        }
        float moved = Math.max(0f, distance(event));
        float sign = (dragOrientation == DragOrientation.DragToUp || dragOrientation == DragOrientation.DragToLeft) ? -1f : 1f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (vertical()) {
                    setTranslationY(sign * moved);
                } else {
                    setTranslationX(sign * moved);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float size = vertical() ? getHeight() : getWidth();
                if (moved > size / 3f && listener != null) {
                    listener.onDismiss();
                } else {
                    animate().translationX(0f).translationY(0f).setDuration(200).start();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
