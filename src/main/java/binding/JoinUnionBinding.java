package binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A union invitation of a chat (item_chat_message_3): the inviter, the union's name and a badge on received ones. */
public final class JoinUnionBinding implements ViewBinding {
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull public final android.widget.ImageView avatar;
    @NonNull public final android.widget.TextView idText;
    @NonNull public final android.widget.TextView unionNameText;
    @NonNull public final android.widget.TextView nickText;
    @NonNull public final android.widget.TextView badge;

    public JoinUnionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull android.widget.ImageView avatar, @NonNull android.widget.TextView idText, @NonNull android.widget.TextView unionNameText, @NonNull android.widget.TextView nickText, @NonNull android.widget.TextView badge) {
        this.root = root;
        this.avatar = avatar;
        this.idText = idText;
        this.unionNameText = unionNameText;
        this.nickText = nickText;
        this.badge = badge;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
