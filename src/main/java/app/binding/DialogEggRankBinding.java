package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of the egg rank dialog: the podium of three and the rank list. */
public final class DialogEggRankBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivAvatar1;
    public final android.widget.ImageView ivAvatar2;
    public final android.widget.ImageView ivAvatar3;
    public final androidx.recyclerview.widget.RecyclerView rvRank;
    public final android.widget.TextView tvRich;
    public final android.widget.TextView tvCharming;
    public final android.widget.TextView tvDay;
    public final android.widget.TextView tvNick1;
    public final android.widget.TextView tvNick2;
    public final android.widget.TextView tvNick3;
    public final com.noober.background.view.BLTextView tvNum1;
    public final com.noober.background.view.BLTextView tvNum2;
    public final com.noober.background.view.BLTextView tvNum3;
    public final android.widget.TextView tvAllTime;

    public DialogEggRankBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivClose, android.widget.ImageView ivAvatar1, android.widget.ImageView ivAvatar2, android.widget.ImageView ivAvatar3, androidx.recyclerview.widget.RecyclerView rvRank, android.widget.TextView tvRich, android.widget.TextView tvCharming, android.widget.TextView tvDay, android.widget.TextView tvNick1, android.widget.TextView tvNick2, android.widget.TextView tvNick3, com.noober.background.view.BLTextView tvNum1, com.noober.background.view.BLTextView tvNum2, com.noober.background.view.BLTextView tvNum3, android.widget.TextView tvAllTime) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.rvRank = rvRank;
        this.tvRich = tvRich;
        this.tvCharming = tvCharming;
        this.tvDay = tvDay;
        this.tvNick1 = tvNick1;
        this.tvNick2 = tvNick2;
        this.tvNick3 = tvNick3;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvAllTime = tvAllTime;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
