package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/** Views of the mic control popup (dialog.mic.MicControlDialog): its close button and the list of modes. */
public final class MicControlBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView closeButton;
    public final RecyclerView recyclerView;

    public MicControlBinding(@NonNull LinearLayout rootView, ImageView closeButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Looks up the views of R.layout.mic_control; a missing one throws, naming its id. */
    @NonNull
    public static MicControlBinding bind(@NonNull View rootView) {
        int id = R.id.iv_close;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new MicControlBinding((LinearLayout) rootView, closeButton, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
