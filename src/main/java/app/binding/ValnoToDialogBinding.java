package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public class ValnoToDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;

    @NonNull
    public final android.widget.ImageView ivHelp;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final app.binding.BadgeBinding2 userInfo;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.TextView tvBalance;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @NonNull
    public final android.view.ViewStub stub;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView tvOpen;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.SeekBar sbProgress;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView tvPosition;

    public ValnoToDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.constraintlayout.widget.ConstraintLayout clContent, android.widget.ImageView ivHelp, android.widget.ImageView ivClose, app.binding.BadgeBinding2 userInfo, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView tvBalance, androidx.viewpager2.widget.ViewPager2 viewPager, android.view.ViewStub stub) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivHelp = ivHelp;
        this.ivClose = ivClose;
        this.userInfo = userInfo;
        this.tabLayout = tabLayout;
        this.tvBalance = tvBalance;
        this.viewPager = viewPager;
        this.stub = stub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ValnoToDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_lucky_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static ValnoToDialogBinding bind(@NonNull View rootView) {
        androidx.constraintlayout.widget.ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.id.cl_root);
        android.widget.ImageView ivHelp = ViewBindings.findChildViewById(rootView, R.id.iv_help_3);
        android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_prize_bg);
        View userInfoView = ViewBindings.findChildViewById(rootView, R.id.user_info);
        if (userInfoView == null) {
            throw missing(rootView, R.id.user_info);
        }
        app.binding.BadgeBinding2 userInfo = app.binding.BadgeBinding2.bind(userInfoView);
        com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        android.widget.TextView tvBalance = ViewBindings.findChildViewById(rootView, R.id.tv_balance);
        androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        android.view.ViewStub stub = ViewBindings.findChildViewById(rootView, R.id.stub);
        ValnoToDialogBinding binding = new ValnoToDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clContent, ivHelp, ivClose, userInfo, tabLayout, tvBalance, viewPager, stub);
        binding.tvOpen = ViewBindings.findChildViewById(rootView, R.id.tv_open);
        binding.sbProgress = ViewBindings.findChildViewById(rootView, R.id.sb_progress);
        binding.tvPosition = ViewBindings.findChildViewById(rootView, R.id.tv_position);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
