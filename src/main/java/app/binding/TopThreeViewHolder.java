package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The app-version popup (layout_app_version_dialog): close button, version title, release notes
 * and the update button.
 */
public final class TopThreeViewHolder implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.TextView tvVersion;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvConfirm;

    public TopThreeViewHolder(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.TextView tvVersion, @NonNull android.widget.TextView tvContent, @NonNull android.widget.TextView tvConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvVersion = tvVersion;
        this.tvContent = tvContent;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
