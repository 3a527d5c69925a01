package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the rank explanation popup (RankRoomExplainDialog): confirm button, content and title. */
public final class RankRoomExplainBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;
    public final android.widget.TextView tvConfirm;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTitle;

    public RankRoomExplainBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, android.widget.TextView tvConfirm, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public com.noober.background.view.BLConstraintLayout getRoot() {
        return rootView;
    }
}
