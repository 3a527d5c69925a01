package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

/** Views of a recommended room (layout_home_follow_item): its cover and its degree count. */
public final class FollowRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final BLTextView degree;

    public FollowRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover, @NonNull BLTextView degree) {
        this.rootView = rootView;
        this.cover = cover;
        this.degree = degree;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
