package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentAccountDetailBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backMine;

    @NonNull
    public final ImageView loginTypeIcon;

    @NonNull
    public final TextView loginTypeText;

    public FragmentAccountDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backMine, @NonNull ImageView loginTypeIcon, @NonNull TextView loginTypeText) {
        this.rootView = rootView;
        this.backMine = backMine;
        this.loginTypeIcon = loginTypeIcon;
        this.loginTypeText = loginTypeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
