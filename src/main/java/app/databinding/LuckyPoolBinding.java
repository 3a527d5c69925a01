package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of one part of a layout, looked up by the code that builds this binding. */
public final class LuckyPoolBinding implements ViewBinding {
    @NonNull public final android.widget.FrameLayout rootView;
    @NonNull public final android.widget.TextView tvPoolGold;

    public LuckyPoolBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView tvPoolGold) {
        this.rootView = rootView;
        this.tvPoolGold = tvPoolGold;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
