package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class ValnoToHistoryDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final com.google.android.material.tabs.TabLayout rcTabTitle;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpValnoTo;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    public ValnoToHistoryDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView ivClose, com.google.android.material.tabs.TabLayout rcTabTitle, androidx.viewpager2.widget.ViewPager2 vpValnoTo) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rcTabTitle = rcTabTitle;
        this.vpValnoTo = vpValnoTo;
        this.tabLayout = rcTabTitle;
        this.pager = vpValnoTo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ValnoToHistoryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_lucky_bag_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static ValnoToHistoryDialogBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw missing(rootView, R.id.iv_close);
        }
        com.google.android.material.tabs.TabLayout rcTabTitle = ViewBindings.findChildViewById(rootView, R.id.rc_tab_title);
        if (rcTabTitle == null) {
            throw missing(rootView, R.id.rc_tab_title);
        }
        androidx.viewpager2.widget.ViewPager2 vpValnoTo = ViewBindings.findChildViewById(rootView, R.id.vp_lucky_bag);
        if (vpValnoTo == null) {
            throw missing(rootView, R.id.vp_lucky_bag);
        }
        return new ValnoToHistoryDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivClose, rcTabTitle, vpValnoTo);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
