/*
 * Holds the views of one card layout built on a ConstraintLayout root, with two animation views
 * and a text row, and getRoot hands back that root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qgame.animplayer.AnimView;

public final class AnimatedCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nullable, because the constructor accepts null here, so any code that sets an image must
     * check it first.
     */
    public final ImageView cover;

    @NonNull
    public final LinearLayout infoRow;

    /**
     * Also nullable, unlike detailText, so a layout without this view still yields a binding.
     */
    public final TextView titleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final AnimView animPrimary;

    /**
     * Stored apart from animPrimary; both are required, and nothing here links them or orders
     * their playback.
     */
    @NonNull
    public final AnimView animSecondary;

    public AnimatedCardBinding(@NonNull ConstraintLayout rootView, @Nullable ImageView cover, @NonNull LinearLayout infoRow, @Nullable TextView titleText, @NonNull TextView detailText, @NonNull AnimView animPrimary, @NonNull AnimView animSecondary) {
        this.rootView = rootView;
        this.cover = cover;
        this.infoRow = infoRow;
        this.titleText = titleText;
        this.detailText = detailText;
        this.animPrimary = animPrimary;
        this.animSecondary = animSecondary;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
