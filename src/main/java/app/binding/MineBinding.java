package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MineBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvTitleNick;

    @NonNull
    public final View viewTitleBg;

    @NonNull
    public final View viewRedPointFans;

    @NonNull
    public final View viewRedPointLike;

    @NonNull
    public final View viewRedPointVisitor;

    public MineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBalance, @NonNull TextView tvTitleNick, @NonNull View viewTitleBg, @NonNull View viewRedPointFans, @NonNull View viewRedPointLike, @NonNull View viewRedPointVisitor) {
        this.rootView = rootView;
        this.tvBalance = tvBalance;
        this.tvTitleNick = tvTitleNick;
        this.viewTitleBg = viewTitleBg;
        this.viewRedPointFans = viewRedPointFans;
        this.viewRedPointLike = viewRedPointLike;
        this.viewRedPointVisitor = viewRedPointVisitor;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
