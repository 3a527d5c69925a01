package binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A shared family card of a chat (item_chat_message_5). */
public final class ShareFamilyBinding implements ViewBinding {
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull public final android.widget.ImageView cover;
    @NonNull public final android.widget.TextView idText;
    @NonNull public final android.widget.TextView titleText;
    @NonNull public final android.widget.TextView memberCountText;

    public ShareFamilyBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull android.widget.ImageView cover, @NonNull android.widget.TextView idText, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView memberCountText) {
        this.root = root;
        this.cover = cover;
        this.idText = idText;
        this.titleText = titleText;
        this.memberCountText = memberCountText;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
