package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The app's Glide request builder: what GlideRequestManager hands out for each load.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    public GlideRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    public GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                               @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /** The app's default request options: every cached size of the source kept on disk. */
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyDefaultOptions() {
        return (GlideRequestBuilder<TranscodeType>) diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
    }

    /** Options for small icons: no fade or GIF animation. */
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyIconOptions() {
        return (GlideRequestBuilder<TranscodeType>) dontAnimate();
    }
}
