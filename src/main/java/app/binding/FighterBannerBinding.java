package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/** Views of one fighter banner page: the PAG background, the winner and the prize. */
public final class FighterBannerBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final org.libpag.PAGView pagView;
    public final android.widget.ImageView avatarView;
    public final android.widget.TextView nickView;
    public final android.widget.ImageView prizeView;
    public final android.widget.TextView valueView;
    public final android.widget.ImageView boxView;

    public FighterBannerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, org.libpag.PAGView pagView, android.widget.ImageView avatarView, android.widget.TextView nickView, android.widget.ImageView prizeView, android.widget.TextView valueView, android.widget.ImageView boxView) {
        this.rootView = rootView;
        this.pagView = pagView;
        this.avatarView = avatarView;
        this.nickView = nickView;
        this.prizeView = prizeView;
        this.valueView = valueView;
        this.boxView = boxView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FighterBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FighterBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FighterBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fighter_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FighterBannerBinding bind(@NonNull View rootView) {
        org.libpag.PAGView pagView = rootView.findViewById(R.id.pag_view);
        if (pagView == null) {
            throw missing(rootView, R.id.pag_view);
        }
        android.widget.ImageView avatarView = rootView.findViewById(R.id.avatar_view);
        if (avatarView == null) {
            throw missing(rootView, R.id.avatar_view);
        }
        android.widget.TextView nickView = rootView.findViewById(R.id.nick_view);
        if (nickView == null) {
            throw missing(rootView, R.id.nick_view);
        }
        android.widget.ImageView prizeView = rootView.findViewById(R.id.prize_view);
        if (prizeView == null) {
            throw missing(rootView, R.id.prize_view);
        }
        android.widget.TextView valueView = rootView.findViewById(R.id.valueView);
        if (valueView == null) {
            throw missing(rootView, R.id.valueView);
        }
        android.widget.ImageView boxView = rootView.findViewById(R.id.box_view);
        if (boxView == null) {
            throw missing(rootView, R.id.box_view);
        }
        return new FighterBannerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, pagView, avatarView, nickView, prizeView, valueView, boxView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
