package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView logoutButton;

    public SettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull RecyclerView recycler, @NonNull TextView logoutButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recycler = recycler;
        this.logoutButton = logoutButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
