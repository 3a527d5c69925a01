package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView rank;

    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final android.widget.TextView nick;

    @NonNull
    public final android.widget.TextView appNo;

    @NonNull
    public final android.widget.TextView total;

    public IncludedLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView rank, android.widget.ImageView avatar, android.widget.TextView nick, android.widget.TextView appNo, android.widget.TextView total) {
        this.rootView = rootView;
        this.rank = rank;
        this.avatar = avatar;
        this.nick = nick;
        this.appNo = appNo;
        this.total = total;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.included_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        android.widget.TextView rank = ViewBindings.findChildViewById(rootView, R.id.rank);
        if (rank == null) {
            throw missing(rootView, R.id.rank);
        }
        android.widget.ImageView avatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
        if (avatar == null) {
            throw missing(rootView, R.id.iv_avatar);
        }
        android.widget.TextView nick = ViewBindings.findChildViewById(rootView, R.id.nick);
        if (nick == null) {
            throw missing(rootView, R.id.nick);
        }
        android.widget.TextView appNo = ViewBindings.findChildViewById(rootView, R.id.app_no);
        if (appNo == null) {
            throw missing(rootView, R.id.app_no);
        }
        android.widget.TextView total = ViewBindings.findChildViewById(rootView, R.id.total);
        if (total == null) {
            throw missing(rootView, R.id.total);
        }
        return new IncludedLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rank, avatar, nick, appNo, total);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
