package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvSelection;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvUserDesc;

    public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNickname, @NonNull TextView tvSelection, @NonNull TextView tvCountry, @NonNull TextView tvUserDesc) {
        this.rootView = rootView;
        this.tvNickname = tvNickname;
        this.tvSelection = tvSelection;
        this.tvCountry = tvCountry;
        this.tvUserDesc = tvUserDesc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
