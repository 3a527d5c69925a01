package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

/** Views of layout dialog_join_room. */
public final class DialogJoinRoomBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView iconIv;

    @NonNull
    public final android.widget.TextView actionTv;

    @NonNull
    public final android.view.View viewNotice;

    public DialogJoinRoomBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView iconIv, @NonNull android.widget.TextView actionTv, @NonNull android.view.View viewNotice) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.actionTv = actionTv;
        this.viewNotice = viewNotice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJoinRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_join_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJoinRoomBinding bind(@NonNull View rootView) {
        android.widget.ImageView iconIv = ViewBindings.findChildViewById(rootView, R.id.iv_nav_close);
        if (iconIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_nav_close)));
        }
        android.widget.TextView actionTv = ViewBindings.findChildViewById(rootView, R.id.tv_join);
        if (actionTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_join)));
        }
        android.view.View viewNotice = ViewBindings.findChildViewById(rootView, R.id.view_notice);
        if (viewNotice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_notice)));
        }
        return new DialogJoinRoomBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, iconIv, actionTv, viewNotice);
    }
}
