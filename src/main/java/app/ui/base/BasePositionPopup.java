package app.ui.base;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import app.popup.PositionPopup;

/**
 * A popup that slides in from a side of the screen (a PositionPopup) and keeps the binding of its
 * views. Subclasses give the layout, the binding and the log tag, and set mViewBinding when they
 * set up their views.
 */
public abstract class BasePositionPopup<VB extends ViewBinding> extends PositionPopup {
    public VB mViewBinding;

    public BasePositionPopup(Context context) {
        super(context);
    }

    public abstract VB getViewBinding();

    public abstract String getLogTag();

    public VB getMViewBinding() {
        return mViewBinding;
    }
}
