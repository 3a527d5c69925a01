package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Views of the dialog shown when the user is out of the lucky wheel: the crying animation, the image and the text. */
public final class LuckyWheelOutBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.opensource.svgaplayer.SVGAImageView svgaView;
    public final android.widget.ImageView background;
    public final android.widget.TextView displayTextView;

    public LuckyWheelOutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.opensource.svgaplayer.SVGAImageView svgaView, android.widget.ImageView background, android.widget.TextView displayTextView) {
        this.rootView = rootView;
        this.svgaView = svgaView;
        this.background = background;
        this.displayTextView = displayTextView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckyWheelOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckyWheelOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static LuckyWheelOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lucky_wheel_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LuckyWheelOutBinding bind(@NonNull View rootView) {
        com.opensource.svgaplayer.SVGAImageView svgaView = rootView.findViewById(R.id.svga_view);
        if (svgaView == null) {
            throw missing(rootView, R.id.svga_view);
        }
        android.widget.ImageView background = rootView.findViewById(R.id.iv_background);
        if (background == null) {
            throw missing(rootView, R.id.iv_background);
        }
        android.widget.TextView displayTextView = rootView.findViewById(R.id.tv_display);
        if (displayTextView == null) {
            throw missing(rootView, R.id.tv_display);
        }
        return new LuckyWheelOutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, svgaView, background, displayTextView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
