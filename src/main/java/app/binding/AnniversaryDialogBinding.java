package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class AnniversaryDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupReward;

    @NonNull
    public final android.widget.TextView countdownText;

    @NonNull
    public final android.widget.TextView tvGetReward;

    @NonNull
    public final com.tencent.qgame.animplayer.AnimView animView;

    public AnniversaryDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.Group groupReward, android.widget.TextView countdownText, android.widget.TextView tvGetReward, com.tencent.qgame.animplayer.AnimView animView) {
        this.rootView = rootView;
        this.groupReward = groupReward;
        this.countdownText = countdownText;
        this.tvGetReward = tvGetReward;
        this.animView = animView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AnniversaryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.anniversary_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static AnniversaryDialogBinding bind(@NonNull View rootView) {
        androidx.constraintlayout.widget.Group groupReward = ViewBindings.findChildViewById(rootView, R.id.group_reward);
        if (groupReward == null) {
            throw missing(rootView, R.id.group_reward);
        }
        android.widget.TextView countdownText = ViewBindings.findChildViewById(rootView, R.id.tv_bag_value);
        if (countdownText == null) {
            throw missing(rootView, R.id.tv_bag_value);
        }
        android.widget.TextView tvGetReward = ViewBindings.findChildViewById(rootView, R.id.tv_get_reward);
        if (tvGetReward == null) {
            throw missing(rootView, R.id.tv_get_reward);
        }
        com.tencent.qgame.animplayer.AnimView animView = ViewBindings.findChildViewById(rootView, R.id.anim_view);
        if (animView == null) {
            throw missing(rootView, R.id.anim_view);
        }
        return new AnniversaryDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, groupReward, countdownText, tvGetReward, animView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
