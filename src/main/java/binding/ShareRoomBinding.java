package binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A shared room card of a chat (item_chat_message_4). */
public final class ShareRoomBinding implements ViewBinding {
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull public final android.widget.ImageView cover;
    @NonNull public final android.widget.TextView descText;
    @NonNull public final android.widget.TextView idText;
    @NonNull public final android.widget.TextView nameText;

    public ShareRoomBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull android.widget.ImageView cover, @NonNull android.widget.TextView descText, @NonNull android.widget.TextView idText, @NonNull android.widget.TextView nameText) {
        this.root = root;
        this.cover = cover;
        this.descText = descText;
        this.idText = idText;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
