package app.item;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** A home banner page (R.layout.banner_item_layout): the banner image. */
public final class BannerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivBanner;

    public BannerItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBanner) {
        this.root = root;
        this.ivBanner = ivBanner;
    }

    @NonNull
    public static BannerItemBinding bind(@NonNull View view) {
        ImageView ivBanner = view.findViewById(R.id.iv_banner);
        if (ivBanner == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_banner));
        }
        return new BannerItemBinding((ConstraintLayout) view, ivBanner);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
