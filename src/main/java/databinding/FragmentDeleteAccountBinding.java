package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentDeleteAccountBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backMine;

    @NonNull
    public final TextView btSubmit;

    @NonNull
    public final View lineView;

    public FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backMine, @NonNull TextView btSubmit, @NonNull View lineView) {
        this.rootView = rootView;
        this.backMine = backMine;
        this.btSubmit = btSubmit;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
