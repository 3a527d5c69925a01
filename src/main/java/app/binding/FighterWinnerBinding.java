package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of one fighter winner row (layout fighter_winner): the prize, its value and the winner type. */
public final class FighterWinnerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ImageView prizeImageView;
    public final TextView valueView;
    public final TextView winnerTypeView;
    /** Which row kind built it; 0 for the winner row. */
    public final int kind;

    public FighterWinnerBinding(@NonNull LinearLayout rootView, ImageView prizeImageView, TextView valueView, TextView winnerTypeView, int kind) {
        this.rootView = rootView;
        this.prizeImageView = prizeImageView;
        this.valueView = valueView;
        this.winnerTypeView = winnerTypeView;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
