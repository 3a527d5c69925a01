package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class RoomPanelBinding implements ViewBinding {
    @NonNull
    public final com.noober.background.view.BLConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView appIbtnOnBack;

    @NonNull
    public final android.widget.ImageView appIvRule;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.TextView tvBgCount;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    public RoomPanelBinding(@NonNull com.noober.background.view.BLConstraintLayout rootView, android.widget.ImageView appIbtnOnBack, android.widget.ImageView appIvRule, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView tvBgCount, androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appIbtnOnBack = appIbtnOnBack;
        this.appIvRule = appIvRule;
        this.tabLayout = tabLayout;
        this.tvBgCount = tvBgCount;
        this.viewPager = viewPager;
        this.pager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_room_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static RoomPanelBinding bind(@NonNull View rootView) {
        android.widget.ImageView appIbtnOnBack = ViewBindings.findChildViewById(rootView, R.id.app_ibtn_onBack);
        if (appIbtnOnBack == null) {
            throw missing(rootView, R.id.app_ibtn_onBack);
        }
        android.widget.ImageView appIvRule = ViewBindings.findChildViewById(rootView, R.id.appIvRule);
        if (appIvRule == null) {
            throw missing(rootView, R.id.appIvRule);
        }
        com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        if (tabLayout == null) {
            throw missing(rootView, R.id.tab_layout);
        }
        android.widget.TextView tvBgCount = ViewBindings.findChildViewById(rootView, R.id.tv_bg_count);
        if (tvBgCount == null) {
            throw missing(rootView, R.id.tv_bg_count);
        }
        androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        if (viewPager == null) {
            throw missing(rootView, R.id.view_pager);
        }
        return new RoomPanelBinding((com.noober.background.view.BLConstraintLayout) rootView, appIbtnOnBack, appIvRule, tabLayout, tvBgCount, viewPager);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
