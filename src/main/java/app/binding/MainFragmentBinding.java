package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout binding_2 (the main screen frame): its four bottom tabs and the bottom bar's background image. */
public final class MainFragmentBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final AvatarInfoBinding discoveryTab;
    @NonNull public final AvatarInfoBinding homeTab;
    @NonNull public final AvatarInfoBinding meTab;
    @NonNull public final AvatarInfoBinding msgTab;
    @NonNull public final ImageView bottomNavBg;

    public MainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarInfoBinding discoveryTab,
                        @NonNull AvatarInfoBinding homeTab, @NonNull AvatarInfoBinding meTab,
                        @NonNull AvatarInfoBinding msgTab, @NonNull ImageView bottomNavBg) {
        this.rootView = rootView;
        this.discoveryTab = discoveryTab;
        this.homeTab = homeTab;
        this.meTab = meTab;
        this.msgTab = msgTab;
        this.bottomNavBg = bottomNavBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
