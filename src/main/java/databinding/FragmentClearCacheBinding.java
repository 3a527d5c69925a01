package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentClearCacheBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backMine;

    @NonNull
    public final LinearLayout cacheLayout;

    @NonNull
    public final LinearLayout logoutLayout;

    @NonNull
    public final TextView cacheSizeText;

    @NonNull
    public final TextView temporaryStorageText;

    public FragmentClearCacheBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backMine, @NonNull LinearLayout cacheLayout, @NonNull LinearLayout logoutLayout, @NonNull TextView cacheSizeText, @NonNull TextView temporaryStorageText) {
        this.rootView = rootView;
        this.backMine = backMine;
        this.cacheLayout = cacheLayout;
        this.logoutLayout = logoutLayout;
        this.cacheSizeText = cacheSizeText;
        this.temporaryStorageText = temporaryStorageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
