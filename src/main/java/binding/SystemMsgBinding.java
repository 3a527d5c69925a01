package binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A system message of a chat (item_chat_message_7): its picture, title and text. */
public final class SystemMsgBinding implements ViewBinding {
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull public final android.widget.ImageView icon;
    @NonNull public final android.widget.TextView descText;
    @NonNull public final android.widget.TextView titleText;

    public SystemMsgBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView descText, @NonNull android.widget.TextView titleText) {
        this.root = root;
        this.icon = icon;
        this.descText = descText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
