package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class MyRankBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.view.View meRank;

    @NonNull
    public final android.view.View user;

    @NonNull
    public final android.widget.TextView tvRank;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.TextView tvNick;

    @NonNull
    public final android.view.View tvUserId;

    @NonNull
    public final android.widget.TextView tvScore;

    public MyRankBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View meRank, android.view.View user, android.widget.TextView tvRank, android.widget.ImageView ivAvatar, android.widget.TextView tvNick, android.view.View tvUserId, android.widget.TextView tvScore) {
        this.rootView = rootView;
        this.meRank = meRank;
        this.user = user;
        this.tvRank = tvRank;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.tvUserId = tvUserId;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MyRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static MyRankBinding bind(@NonNull View rootView) {
        android.view.View meRank = ViewBindings.findChildViewById(rootView, R.id.me_rank);
        if (meRank == null) {
            throw missing(rootView, R.id.me_rank);
        }
        android.view.View user = ViewBindings.findChildViewById(rootView, R.id.user);
        if (user == null) {
            throw missing(rootView, R.id.user);
        }
        android.widget.TextView tvRank = ViewBindings.findChildViewById(rootView, R.id.tv_rank);
        if (tvRank == null) {
            throw missing(rootView, R.id.tv_rank);
        }
        android.widget.ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        if (ivAvatar == null) {
            throw missing(rootView, R.id.iv_avatar);
        }
        android.widget.TextView tvNick = ViewBindings.findChildViewById(rootView, R.id.tv_nick);
        if (tvNick == null) {
            throw missing(rootView, R.id.tv_nick);
        }
        android.view.View tvUserId = ViewBindings.findChildViewById(rootView, R.id.tv_user_id);
        if (tvUserId == null) {
            throw missing(rootView, R.id.tv_user_id);
        }
        android.widget.TextView tvScore = ViewBindings.findChildViewById(rootView, R.id.tv_score);
        if (tvScore == null) {
            throw missing(rootView, R.id.tv_score);
        }
        return new MyRankBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, meRank, user, tvRank, ivAvatar, tvNick, tvUserId, tvScore);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
