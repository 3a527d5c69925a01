package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;

/** The gather-rule dialog's views that GatherRuleDialog keeps: the root and the closing image. */
public final class GatherRuleBinding implements ViewBinding {
    @NonNull public final BLConstraintLayout root;
    @NonNull public final ImageView imageView;

    public GatherRuleBinding(@NonNull BLConstraintLayout root, @NonNull ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public BLConstraintLayout getRoot() {
        return root;
    }
}
