package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A user row with a medal line (app.room.level.MedalImageCallback, kind 1): the row's marquee text
 * is its medal view, so SwitchTask kind 17 fills it as a GiftItemBinding3.
 */
public final class UserMedalBinding extends GiftItemBinding3 {
    public final TextView medalView;

    public UserMedalBinding(@NonNull ConstraintLayout rootView, TextView medalView, View animSecondary) {
        super(rootView, medalView, animSecondary);
        this.medalView = medalView;
    }
}
