package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;
import com.nw.nawa.voice.weight.rainview.RainView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

/** The floating-screen preview (R.layout.dialog_float_screen): video, SVGA and image-rain players. */
public final class FloatingScreenViews implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AnimView mp4View;
    @NonNull
    public final SVGAImageView svgaView;
    @NonNull
    public final RainView rainView;
    /** mp4View under the name the profile page's floating screen uses. */
    @NonNull
    public final AnimView animView;

    public FloatingScreenViews(@NonNull ConstraintLayout rootView, @NonNull AnimView mp4View, @NonNull SVGAImageView svgaView, @NonNull RainView rainView) {
        this.rootView = rootView;
        this.mp4View = mp4View;
        this.svgaView = svgaView;
        this.rainView = rainView;
        this.animView = mp4View;
    }

    @NonNull
    public static FloatingScreenViews bind(@NonNull View root) {
        int missingId = R.id.float_mp4_view;
        AnimView mp4View = root.findViewById(missingId);
        if (mp4View != null) {
            missingId = R.id.float_svga_view;
            SVGAImageView svgaView = root.findViewById(missingId);
            if (svgaView != null) {
                missingId = R.id.float_rain_view;
                RainView rainView = root.findViewById(missingId);
                if (rainView != null) {
                    return new FloatingScreenViews((ConstraintLayout) root, mp4View, svgaView, rainView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
