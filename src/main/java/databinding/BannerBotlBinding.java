package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

/** Binding of the bottom rank banner of the main screen (banner_botl_view): its icon and label. */
public final class BannerBotlBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final BLTextView label;
    public final int variant;

    public BannerBotlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull BLTextView label, int variant) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.variant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
