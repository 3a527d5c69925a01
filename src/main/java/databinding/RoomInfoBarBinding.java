package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of one part of a layout, looked up by the code that builds this binding. */
public final class RoomInfoBarBinding implements ViewBinding {
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull public final android.widget.FrameLayout flInfo;
    @NonNull public final android.widget.ImageView ivBg;
    @NonNull public final android.widget.ImageView ivCover;
    @NonNull public final android.widget.ImageView ivFrame;
    @NonNull public final android.widget.ImageView ivLevel;
    @NonNull public final android.widget.ImageView ivMore;
    @NonNull public final com.noober.background.view.BLLinearLayout llFollow;
    @NonNull public final com.noober.background.view.BLLinearLayout llInfo;
    @NonNull public final com.airbnb.lottie.LottieAnimationView lottieFollow;
    @NonNull public final androidx.recyclerview.widget.RecyclerView rvMembers;
    @NonNull public final android.widget.TextView tvContribution;
    @NonNull public final android.widget.TextView tvRoomId;
    @NonNull public final com.noober.background.view.BLTextView tvFollow;
    @NonNull public final com.noober.background.view.BLTextView tvOnline;
    @NonNull public final android.widget.TextView tvTitle;

    public RoomInfoBarBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.FrameLayout flInfo, @NonNull android.widget.ImageView ivBg, @NonNull android.widget.ImageView ivCover, @NonNull android.widget.ImageView ivFrame, @NonNull android.widget.ImageView ivLevel, @NonNull android.widget.ImageView ivMore, @NonNull com.noober.background.view.BLLinearLayout llFollow, @NonNull com.noober.background.view.BLLinearLayout llInfo, @NonNull com.airbnb.lottie.LottieAnimationView lottieFollow, @NonNull androidx.recyclerview.widget.RecyclerView rvMembers, @NonNull android.widget.TextView tvContribution, @NonNull android.widget.TextView tvRoomId, @NonNull com.noober.background.view.BLTextView tvFollow, @NonNull com.noober.background.view.BLTextView tvOnline, @NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.flInfo = flInfo;
        this.ivBg = ivBg;
        this.ivCover = ivCover;
        this.ivFrame = ivFrame;
        this.ivLevel = ivLevel;
        this.ivMore = ivMore;
        this.llFollow = llFollow;
        this.llInfo = llInfo;
        this.lottieFollow = lottieFollow;
        this.rvMembers = rvMembers;
        this.tvContribution = tvContribution;
        this.tvRoomId = tvRoomId;
        this.tvFollow = tvFollow;
        this.tvOnline = tvOnline;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
