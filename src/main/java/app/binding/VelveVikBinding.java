package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the bill filter dialog: the account and filter lists and the reset and submit buttons. */
public final class VelveVikBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView accountView;
    public final androidx.recyclerview.widget.RecyclerView velveVikView;
    public final com.noober.background.view.BLTextView btnReset;
    public final com.noober.background.view.BLTextView btnSubmit;
    public final android.widget.TextView detailsTitle;
    public final android.view.View typeTitle2;

    public VelveVikBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, androidx.recyclerview.widget.RecyclerView accountView, androidx.recyclerview.widget.RecyclerView velveVikView, com.noober.background.view.BLTextView btnReset, com.noober.background.view.BLTextView btnSubmit, android.widget.TextView detailsTitle, android.view.View typeTitle2) {
        this.rootView = rootView;
        this.accountView = accountView;
        this.velveVikView = velveVikView;
        this.btnReset = btnReset;
        this.btnSubmit = btnSubmit;
        this.detailsTitle = detailsTitle;
        this.typeTitle2 = typeTitle2;
    }

    @Override
    @NonNull
    public com.noober.background.view.BLConstraintLayout getRoot() {
        return rootView;
    }
}
