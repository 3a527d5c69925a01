package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Full-screen effect preview: PAG, SVGA and video players over the screen.
 */
public final class FullScreenPreviewBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final org.libpag.PAGView pagView;

    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView svgaView;

    @NonNull
    public final com.tencent.qgame.animplayer.AnimView animView;

    public FullScreenPreviewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull org.libpag.PAGView pagView, @NonNull com.opensource.svgaplayer.SVGAImageView svgaView, @NonNull com.tencent.qgame.animplayer.AnimView animView) {
        this.rootView = rootView;
        this.pagView = pagView;
        this.svgaView = svgaView;
        this.animView = animView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
