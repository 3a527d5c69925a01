package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Mic wave preview: the user's avatar (cover) under the wave animation; the root is also the container.
 */
public final class MicWavePreviewBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.FrameLayout flMicWave;

    @NonNull
    public final android.widget.ImageView cover;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView animView;

    public MicWavePreviewBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout flMicWave, @NonNull android.widget.ImageView cover, @NonNull com.opensource.svgaplayer.SVGAImageView animView) {
        this.rootView = rootView;
        this.flMicWave = flMicWave;
        this.cover = cover;
        this.animView = animView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
