package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/** Views of layout dialog_unjoin_unfollow. */
public final class DialogUnjoinUnfollowBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView cancelTv;

    @NonNull
    public final android.widget.TextView confirmTv;

    @NonNull
    public final android.view.View message;

    public DialogUnjoinUnfollowBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull android.widget.TextView cancelTv, @NonNull android.widget.TextView confirmTv, @NonNull android.view.View message) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.message = message;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnjoinUnfollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_unjoin_unfollow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnjoinUnfollowBinding bind(@NonNull View rootView) {
        android.widget.TextView cancelTv = ViewBindings.findChildViewById(rootView, R.id.unjoin_btn_cancel);
        if (cancelTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.unjoin_btn_cancel)));
        }
        android.widget.TextView confirmTv = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
        if (confirmTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_confirm)));
        }
        android.view.View message = ViewBindings.findChildViewById(rootView, R.id.view_line);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_line)));
        }
        return new DialogUnjoinUnfollowBinding((com.noober.background.view.BLConstraintLayout) rootView, cancelTv, confirmTv, message);
    }
}
