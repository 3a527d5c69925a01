package app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.noober.background.view.BLConstraintLayout;

public final class BannerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final BLConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final ImageView switchImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    /** The holder kind that built it. */
    public final int variant;

    public BannerBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull ImageView statusImage, @NonNull ImageView switchImage, @NonNull TextView contentText, @NonNull TextView titleText, int variant) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.statusImage = statusImage;
        this.switchImage = switchImage;
        this.contentText = contentText;
        this.titleText = titleText;
        this.variant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
