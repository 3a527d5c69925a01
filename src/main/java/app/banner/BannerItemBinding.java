package app.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class BannerItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.view.View bannerView;

    public BannerItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View bannerView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static BannerItemBinding bind(@NonNull View rootView) {
        android.view.View bannerView = ViewBindings.findChildViewById(rootView, R.id.banner_view);
        if (bannerView == null) {
            throw missing(rootView, R.id.banner_view);
        }
        return new BannerItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bannerView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
