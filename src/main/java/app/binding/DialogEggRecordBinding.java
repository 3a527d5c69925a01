package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the egg record dialog: its two tabs and the record list. */
public final class DialogEggRecordBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView ivClose;
    public final androidx.recyclerview.widget.RecyclerView rvRecord;
    public final android.widget.TextView tvSecondTab;
    public final android.widget.TextView tvFirstTab;
    public final android.view.View vLine;

    public DialogEggRecordBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivClose, androidx.recyclerview.widget.RecyclerView rvRecord, android.widget.TextView tvSecondTab, android.widget.TextView tvFirstTab, android.view.View vLine) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvRecord = rvRecord;
        this.tvSecondTab = tvSecondTab;
        this.tvFirstTab = tvFirstTab;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
