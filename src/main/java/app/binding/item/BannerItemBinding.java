package app.binding.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A row's root and its one value text; kind tells which layout made it (13: the wallet's red-bean
 * row, whose text shows the red-bean balance).
 */
public final class BannerItemBinding implements ViewBinding {
    public final int kind;
    @NonNull
    public final View rootView;
    /** The value text (a TextView). */
    public final View textView;

    public BannerItemBinding(int kind, @NonNull View rootView, View textView) {
        this.kind = kind;
        this.rootView = rootView;
        this.textView = textView;
    }

    /** The red-bean balance text of the wallet row (kind 13). */
    public View getRedbeanText() {
        return textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
