package app.binding.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of the gift panel's custom-gift banner: its root and the gift's icon (ivGift), which
 * shows the default gift while its custom-level progress loads.
 */
public final class BannerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivGift;

    public BannerBinding(@NonNull View rootView, @NonNull ImageView ivGift) {
        this.rootView = rootView;
        this.ivGift = ivGift;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
