package app.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Room chat row content: entry notice in a bubble (R.layout.message_enter_room_bubble; the root is the text). */
public final class EnterRoomBubbleBinding implements ViewBinding {
    @NonNull
    public final android.widget.TextView rootView;
    public final android.widget.TextView textView;

    public EnterRoomBubbleBinding(@NonNull android.widget.TextView rootView, android.widget.TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public android.widget.TextView getRoot() {
        return rootView;
    }
}
