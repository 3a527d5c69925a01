package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the medal rules popup (MedalRuleDialog): its close button. */
public final class MedalRuleBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;
    public final android.widget.ImageView imageView;

    public MedalRuleBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, android.widget.ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public com.noober.background.view.BLConstraintLayout getRoot() {
        return rootView;
    }
}
