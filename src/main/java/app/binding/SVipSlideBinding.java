package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SVipSlideBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView headerView;

    @NonNull
    public final ImageView giftView;

    @NonNull
    public final ImageView detailView;

    @NonNull
    public final ImageView closeView;

    public SVipSlideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerView, @NonNull ImageView giftView, @NonNull ImageView detailView, @NonNull ImageView closeView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.giftView = giftView;
        this.detailView = detailView;
        this.closeView = closeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
