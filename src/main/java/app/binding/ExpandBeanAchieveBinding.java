package app.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.task.RoomViewBinding;

/** Views of the expand-bean achievement popup (ExpandBeanAchieveDialog): five tier slots in a scroll view. */
public final class ExpandBeanAchieveBinding extends ScrollPanelBinding {
    public final ImageView closeButton;
    public final RoomViewBinding slot0;
    public final RoomViewBinding slot1;
    public final RoomViewBinding slot2;
    public final RoomViewBinding slot3;
    public final RoomViewBinding slot4;
    public final TextView txtMyAchieve;

    public ExpandBeanAchieveBinding(@NonNull ConstraintLayout rootView, ImageView closeButton, RoomViewBinding slot0, RoomViewBinding slot1, RoomViewBinding slot2, RoomViewBinding slot3, RoomViewBinding slot4, ScrollView scrollView, TextView txtMyAchieve) {
        super(rootView, scrollView);
        this.closeButton = closeButton;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.txtMyAchieve = txtMyAchieve;
    }
}
