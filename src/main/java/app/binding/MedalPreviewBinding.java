package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Medal preview: the medal as an image, a PAG animation or an SVGA animation.
 */
public final class MedalPreviewBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final org.libpag.PAGView pagView;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaView;

    public MedalPreviewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView imageView, @NonNull org.libpag.PAGView pagView, @NonNull com.opensource.svgaplayer.SVGAImageView svgaView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.pagView = pagView;
        this.svgaView = svgaView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
