package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tencent.qgame.animplayer.AnimView;

import org.libpag.PAGView;

/**
 * The anniversary celebration popup (dialog_celebrate): the animation (MP4 or PAG), its title,
 * and the bottom button with the seconds left.
 */
public final class CelebrateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView ivBtn;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final PAGView pagView;
    @NonNull
    public final TextView tvTimes;
    @NonNull
    public final AnimView mp4Anim;

    public CelebrateBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBottom, @NonNull Group group,
                            @NonNull ImageView ivBtn, @NonNull ImageView ivTitle, @NonNull PAGView pagView,
                            @NonNull TextView tvTimes, @NonNull AnimView mp4Anim) {
        this.rootView = rootView;
        this.flBottom = flBottom;
        this.group = group;
        this.ivBtn = ivBtn;
        this.ivTitle = ivTitle;
        this.pagView = pagView;
        this.tvTimes = tvTimes;
        this.mp4Anim = mp4Anim;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
