package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class GalleryItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView count;

    @NonNull
    public final View mask;

    /** The same four views under the names the profile's card gallery reads. */
    public final ImageView picture;
    public final TextView nameText;
    public final TextView countText;
    public final View backgroundView;

    /** Which holder built it: 0 card, 1 plain. */
    public final int variant;

    public GalleryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView count, @NonNull View mask, int variant) {
        this.rootView = rootView;
        this.image = image;
        this.picture = image;
        this.name = name;
        this.nameText = name;
        this.count = count;
        this.countText = count;
        this.mask = mask;
        this.backgroundView = mask;
        this.variant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
