package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Rule popup for showing a vehicle on the profile: a VIP badge and a confirm button.
 */
public final class ProfileSyncVehicleRuleDialogBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivVip;

    @NonNull
    public final android.widget.TextView tvConfirm;

    public ProfileSyncVehicleRuleDialogBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull android.widget.ImageView ivVip, @NonNull android.widget.TextView tvConfirm) {
        this.rootView = rootView;
        this.ivVip = ivVip;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
