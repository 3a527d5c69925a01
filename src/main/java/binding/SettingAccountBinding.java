package binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingAccountBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView recycler;

    public SettingAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
