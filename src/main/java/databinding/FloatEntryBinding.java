package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of one part of a layout, looked up by the code that builds this binding. */
public final class FloatEntryBinding implements ViewBinding {
    @NonNull public final android.widget.FrameLayout rootView;
    @NonNull public final android.widget.ImageView ivClose;

    public FloatEntryBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivClose) {
        this.rootView = rootView;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
