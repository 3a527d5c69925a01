package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of its layout that the page looks up, in the page's constructor order. */
public final class FamilyMemberBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMute;

    @NonNull
    public final android.widget.TextView tvLabel;

    public FamilyMemberBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView ivBack, @NonNull androidx.recyclerview.widget.RecyclerView rvMute, @NonNull android.widget.TextView tvLabel) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvMute = rvMute;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
