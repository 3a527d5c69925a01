package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of R.layout.region_item: the "any" mark, the region flag and its name. */
public final class RegionItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivAny;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;

    public RegionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAny, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAny = ivAny;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
