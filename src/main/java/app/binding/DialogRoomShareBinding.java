package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The room share popup: the message, the share targets, the room cover, recent users and confirm.
 */
public final class DialogRoomShareBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final com.noober.background.view.BLEditText etShareText;

    @NonNull
    public final android.widget.ImageView ivOption1;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.ImageView ivOption2;

    @NonNull
    public final android.widget.ImageView ivOption3;

    @NonNull
    public final android.widget.ImageView ivOption4;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecentUsers;

    @NonNull
    public final android.widget.TextView btnConfirm;

    @NonNull
    public final android.view.View viewRecentLine;

    public DialogRoomShareBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, @NonNull com.noober.background.view.BLEditText etShareText, @NonNull android.widget.ImageView ivOption1, @NonNull android.widget.ImageView ivCover, @NonNull android.widget.ImageView ivOption2, @NonNull android.widget.ImageView ivOption3, @NonNull android.widget.ImageView ivOption4, @NonNull androidx.recyclerview.widget.RecyclerView rvRecentUsers, @NonNull android.widget.TextView btnConfirm, @NonNull android.view.View viewRecentLine) {
        this.rootView = rootView;
        this.etShareText = etShareText;
        this.ivOption1 = ivOption1;
        this.ivCover = ivCover;
        this.ivOption2 = ivOption2;
        this.ivOption3 = ivOption3;
        this.ivOption4 = ivOption4;
        this.rvRecentUsers = rvRecentUsers;
        this.btnConfirm = btnConfirm;
        this.viewRecentLine = viewRecentLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
