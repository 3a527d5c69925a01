package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentAboutUsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backMine;

    @NonNull
    public final TextView versionText;

    public FragmentAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backMine, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.backMine = backMine;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
