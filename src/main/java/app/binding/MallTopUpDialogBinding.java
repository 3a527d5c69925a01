package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The top-up popup of the mall: close and the list of coin packages.
 */
public final class MallTopUpDialogBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView closeIv;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView topUpRv;

    public MallTopUpDialogBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull android.widget.ImageView closeIv, @NonNull androidx.recyclerview.widget.RecyclerView topUpRv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.topUpRv = topUpRv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
