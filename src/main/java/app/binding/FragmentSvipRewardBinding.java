package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentSvipRewardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView leftPoint;

    public FragmentSvipRewardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView leftPoint) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.leftPoint = leftPoint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
