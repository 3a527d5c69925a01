package binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A "followed you" message of a chat (item_chat_message_8): the follower's avatar and nickname. */
public final class FollowBinding implements ViewBinding {
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull public final android.widget.ImageView avatar;
    @NonNull public final android.widget.TextView nickText;

    public FollowBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull android.widget.ImageView avatar, @NonNull android.widget.TextView nickText) {
        this.root = root;
        this.avatar = avatar;
        this.nickText = nickText;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
