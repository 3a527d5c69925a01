package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The swipe guide: one PAG animation.
 */
public final class SwipeGuideBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final org.libpag.PAGView pagView;

    public SwipeGuideBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull org.libpag.PAGView pagView) {
        this.rootView = rootView;
        this.pagView = pagView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
