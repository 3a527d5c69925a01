package app.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's Glide request options.
 */
public class GlideRequestOptions extends RequestOptions {

    @NonNull
    public static GlideRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) new GlideRequestOptions().transform(transformation);
    }
}
