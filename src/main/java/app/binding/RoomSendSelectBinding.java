package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the room send-target popup (RoomSendSelectDialog): its three options. */
public final class RoomSendSelectBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout firstOption;
    public final android.widget.LinearLayout secondOption;
    public final android.widget.LinearLayout thirdOption;

    public RoomSendSelectBinding(@NonNull android.widget.LinearLayout rootView, android.widget.LinearLayout firstOption, android.widget.LinearLayout secondOption, android.widget.LinearLayout thirdOption) {
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }

    @NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
