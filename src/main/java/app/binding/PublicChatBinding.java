package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of the room's public chat tab (layout_room_public_chat): the message list and its scroll-to-bottom button. */
public final class PublicChatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivScrollBottom;

    @NonNull
    public final RecyclerView messageList;

    /** The message list under the name the music panel's handler uses. */
    @NonNull
    public final RecyclerView rvPublicChat;

    public PublicChatBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivScrollBottom, @NonNull RecyclerView messageList) {
        this.root = root;
        this.ivScrollBottom = ivScrollBottom;
        this.messageList = messageList;
        this.rvPublicChat = messageList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
