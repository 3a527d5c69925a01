package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the rank area picker (RankAreaSelectDialog): the region icon, the all-areas and my-area rows, the region code. */
public final class RankAreaSelectBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLLinearLayout rootView;
    public final android.widget.ImageView ivRegion;
    public final android.widget.LinearLayout llAllArea;
    public final android.widget.LinearLayout llMyArea;
    public final android.widget.TextView tvRegionCode;

    public RankAreaSelectBinding(@NonNull com.noober.background.view.BLLinearLayout rootView, android.widget.ImageView ivRegion, android.widget.LinearLayout llAllArea, android.widget.LinearLayout llMyArea, android.widget.TextView tvRegionCode) {
        this.rootView = rootView;
        this.ivRegion = ivRegion;
        this.llAllArea = llAllArea;
        this.llMyArea = llMyArea;
        this.tvRegionCode = tvRegionCode;
    }

    @NonNull
    @Override
    public com.noober.background.view.BLLinearLayout getRoot() {
        return rootView;
    }
}
