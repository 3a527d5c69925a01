package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLFrameLayout;

/** Binding of layout common_loading_dialog. */
public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    public final BLFrameLayout rootView;

    public LoadingDialogBinding(@NonNull BLFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
