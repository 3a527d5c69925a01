// Stand-in for FloatingX's FxBasicContainerView (com.petterp.floatingx, not served): the view that
// holds a floating window's content and moves it inside its parent.
package com.petterp.floatingx.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.floating2.FxConfig;

public abstract class FxBasicContainerView extends FrameLayout {
    /** The window's settings, read by the controllers attached to it. */
    public final FxConfig helper;

    public FxBasicContainerView(Context context, FxConfig helper) {
        super(context);
        this.helper = helper;
    }

    /** Places the window at (x, y) in its parent. */
    public void updateXY(float x, float y) {
        setX(x);
        setY(y);
    }

    /** Moves the window to (x, y) after a layout or screen change. */
    public void internalMoveToXY(float x, float y) {
        updateXY(x, y);
    }

    /** The parent's width and height, or null while the window has no parent view. */
    public kotlin.Pair<Integer, Integer> parentSize() {
        ViewParent parent = getParent();
        if (!(parent instanceof View)) return null;
        View view = (View) parent;
        return new kotlin.Pair<>(view.getWidth(), view.getHeight());
    }

    /** A finger went down on the window; a subclass may react to it. */
    public void onTouchDown(MotionEvent event) {
    }
}
