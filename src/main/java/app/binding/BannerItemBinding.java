package app.binding;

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
    public final com.noober.background.view.BLLinearLayout rootView;

    @NonNull
    public final android.widget.ImageView switchView;

    @NonNull
    public final android.widget.TextView titleText;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View layout;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView bannerImage;

    public BannerItemBinding(@NonNull com.noober.background.view.BLLinearLayout rootView, android.widget.ImageView switchView, android.widget.TextView titleText) {
        this.rootView = rootView;
        this.switchView = switchView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static BannerItemBinding bind(@NonNull View rootView) {
        android.widget.ImageView switchView = ViewBindings.findChildViewById(rootView, R.id.iv_switch);
        android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        BannerItemBinding binding = new BannerItemBinding((com.noober.background.view.BLLinearLayout) rootView, switchView, titleText);
        binding.layout = ViewBindings.findChildViewById(rootView, R.id.layout);
        binding.bannerImage = ViewBindings.findChildViewById(rootView, R.id.banner_image);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
