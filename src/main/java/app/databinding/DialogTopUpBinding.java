package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.noober.background.view.BLConstraintLayout;

public final class DialogTopUpBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final BLConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvTopUp;

    @NonNull
    public final TextView tvDiamonds;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvTip;

    public DialogTopUpBinding(@NonNull BLConstraintLayout rootView, @NonNull RecyclerView rvTopUp, @NonNull TextView tvDiamonds, @NonNull TextView tvBalance, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.rvTopUp = rvTopUp;
        this.tvDiamonds = tvDiamonds;
        this.tvBalance = tvBalance;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
