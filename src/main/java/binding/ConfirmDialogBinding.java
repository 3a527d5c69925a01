package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

/** Binding of layout common_confirm_dialog; the views come in id order (tv_cancel, tv_confirm, tv_content, tv_title). */
public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final BLConstraintLayout rootView;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final BLTextView confirmButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    public ConfirmDialogBinding(@NonNull BLConstraintLayout rootView, @NonNull BLTextView tvCancel,
                                @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cancelButton = tvCancel;
        this.confirmButton = (BLTextView) tvConfirm;
        this.subtitleView = tvContent;
        this.titleView = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
