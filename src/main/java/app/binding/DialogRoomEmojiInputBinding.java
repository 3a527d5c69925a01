package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;

/** The views of dialog_room_emoji_input (the room's text input dialog), looked up by RoomInputDialog. */
public final class DialogRoomEmojiInputBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final BLEditText etInput;
    @NonNull public final ImageView ivSend;
    @NonNull public final ImageView ivActionFirst;
    @NonNull public final ImageView ivBulletScreen;
    @NonNull public final ImageView ivActionSecond;
    @NonNull public final RecyclerView rvEmoji;
    @NonNull public final View bottomView;

    public DialogRoomEmojiInputBinding(@NonNull ConstraintLayout root, @NonNull BLEditText etInput, @NonNull ImageView ivSend,
            @NonNull ImageView ivActionFirst, @NonNull ImageView ivBulletScreen, @NonNull ImageView ivActionSecond,
            @NonNull RecyclerView rvEmoji, @NonNull View bottomView) {
        this.root = root;
        this.etInput = etInput;
        this.ivSend = ivSend;
        this.ivActionFirst = ivActionFirst;
        this.ivBulletScreen = ivBulletScreen;
        this.ivActionSecond = ivActionSecond;
        this.rvEmoji = rvEmoji;
        this.bottomView = bottomView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
