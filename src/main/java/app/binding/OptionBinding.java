package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;

/** The option dialog's views (OptionDialog): the list of options and the title that closes it. */
public final class OptionBinding implements ViewBinding {
    @NonNull public final BLConstraintLayout root;
    @NonNull public final RecyclerView optionList;
    @NonNull public final TextView title;

    public OptionBinding(@NonNull BLConstraintLayout root, @NonNull RecyclerView optionList, @NonNull TextView title) {
        this.root = root;
        this.optionList = optionList;
        this.title = title;
    }

    @NonNull
    @Override
    public BLConstraintLayout getRoot() {
        return root;
    }
}
