package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The mic queue popup: the list of users and their count.
 */
public final class MicListBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final android.widget.TextView countText;

    public MicListBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView list, @NonNull android.widget.TextView countText) {
        this.rootView = rootView;
        this.list = list;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
