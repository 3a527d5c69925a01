package app.binding.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of one wallet or coin row: a value text and an action button under a root. The rows
 * that use it differ in layout; [kind] tells which layout made it (the number its holder passes).
 */
public final class CombViews implements ViewBinding {
    @NonNull
    public final View rootView;
    /** The value text (a TextView). */
    public final View textView;
    /** The action button (a BLTextView). */
    public final View button;
    public final int kind;
    public final boolean attached;

    public CombViews(@NonNull View rootView, View textView, View button, int kind, boolean attached) {
        this.rootView = rootView;
        this.textView = textView;
        this.button = button;
        this.kind = kind;
        this.attached = attached;
    }

    /** The diamond balance text of the wallet's diamond row. */
    public View getDiamondText() {
        return textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
