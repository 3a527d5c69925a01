package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * The root is itself an ImageView, and rightImage is a second required ImageView set once.
 */
public final class ImagePairBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView rightImage;

    public ImagePairBinding(@NonNull ImageView rootView, @NonNull ImageView rightImage) {
        this.rootView = rootView;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
