package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * The root is itself an ImageView, and leftImage is a second required ImageView set once.
 */
public final class ImagePairBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView leftImage;

    public ImagePairBinding(@NonNull ImageView rootView, @NonNull ImageView leftImage) {
        this.rootView = rootView;
        this.leftImage = leftImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
