package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class CelebrateRewardBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivBg;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    @NonNull
    public final android.widget.TextView tvTimes;

    public CelebrateRewardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivBg, android.widget.ImageView ivClose, android.widget.ImageView ivTitle, androidx.recyclerview.widget.RecyclerView rvList, android.widget.TextView tvTimes) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivTitle = ivTitle;
        this.rvList = rvList;
        this.tvTimes = tvTimes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CelebrateRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_celebrate_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static CelebrateRewardBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
        if (ivBg == null) {
            throw missing(rootView, R.id.iv_bg);
        }
        android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close_2);
        if (ivClose == null) {
            throw missing(rootView, R.id.iv_close_2);
        }
        android.widget.ImageView ivTitle = ViewBindings.findChildViewById(rootView, R.id.iv_title);
        if (ivTitle == null) {
            throw missing(rootView, R.id.iv_title);
        }
        androidx.recyclerview.widget.RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list_2);
        if (rvList == null) {
            throw missing(rootView, R.id.rv_list_2);
        }
        android.widget.TextView tvTimes = ViewBindings.findChildViewById(rootView, R.id.tv_times);
        if (tvTimes == null) {
            throw missing(rootView, R.id.tv_times);
        }
        return new CelebrateRewardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivBg, ivClose, ivTitle, rvList, tvTimes);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
