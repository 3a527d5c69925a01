package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Views of the medal upgrade popup (layout medal_upgrade): the close button and the medals. */
public final class MedalUpgradeBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.ImageView ivRemove;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlvContent;

    private MedalUpgradeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView ivRemove, @NonNull androidx.recyclerview.widget.RecyclerView rlvContent) {
        this.rootView = rootView;
        this.ivRemove = ivRemove;
        this.rlvContent = rlvContent;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MedalUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MedalUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.medal_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MedalUpgradeBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivRemove = rootView.findViewById(R.id.iv_remove);
        if (ivRemove == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_remove));
        }
        androidx.recyclerview.widget.RecyclerView rlvContent = rootView.findViewById(R.id.rlv_content);
        if (rlvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rlv_content));
        }
        return new MedalUpgradeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivRemove, rlvContent);
    }
}
