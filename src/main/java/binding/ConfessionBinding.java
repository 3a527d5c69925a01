package binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A confession message of a chat (item_chat_message_6): the banner, the couple headwear, both avatars and the text. */
public final class ConfessionBinding implements ViewBinding {
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull public final android.widget.ImageView palHeadwear2;
    @NonNull public final android.widget.ImageView ivLogo1;
    @NonNull public final android.widget.ImageView leftAvatar;
    @NonNull public final android.widget.ImageView ivAwatar;
    @NonNull public final android.widget.TextView tvContent;

    public ConfessionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull android.widget.ImageView palHeadwear2, @NonNull android.widget.ImageView ivLogo1, @NonNull android.widget.ImageView leftAvatar, @NonNull android.widget.ImageView ivAwatar, @NonNull android.widget.TextView tvContent) {
        this.root = root;
        this.palHeadwear2 = palHeadwear2;
        this.ivLogo1 = ivLogo1;
        this.leftAvatar = leftAvatar;
        this.ivAwatar = ivAwatar;
        this.tvContent = tvContent;
    }

    @NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
