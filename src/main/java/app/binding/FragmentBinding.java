package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class FragmentBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.view.View groupRoomInfo;

    @NonNull
    public final android.view.View view1;

    @NonNull
    public final android.view.View view2;

    @NonNull
    public final android.view.View view3;

    @NonNull
    public final android.view.View view4;

    @NonNull
    public final android.view.View view5;

    @NonNull
    public final android.view.View view6;

    @NonNull
    public final android.view.View view7;

    @NonNull
    public final android.view.View view8;

    @NonNull
    public final android.view.View view9;

    @NonNull
    public final android.view.View view10;

    @NonNull
    public final android.view.View view11;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public androidx.viewpager2.widget.ViewPager2 pager;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View tabLayout;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View rootLayout;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View viewPager;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View layoutMineRoom;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivCover;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View layoutEmpty;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View ivTheme;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View tvTheme;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.view.View layoutTheme;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.ImageView ivCountry;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView tvTitle;

    /** Not in every layout this binding holds: bind() fills it when the view is there. */
    public android.widget.TextView tvDesc;

    public FragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View groupRoomInfo, android.view.View view1, android.view.View view2, android.view.View view3, android.view.View view4, android.view.View view5, android.view.View view6, android.view.View view7, android.view.View view8, android.view.View view9, android.view.View view10, android.view.View view11) {
        this.rootView = rootView;
        this.groupRoomInfo = groupRoomInfo;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.e7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; this binding stands for several layouts, so a view the given one lacks stays null. */
    @NonNull
    public static FragmentBinding bind(@NonNull View rootView) {
        android.view.View groupRoomInfo = ViewBindings.findChildViewById(rootView, R.id.group_room_info);
        android.view.View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
        android.view.View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
        android.view.View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
        android.view.View view4 = ViewBindings.findChildViewById(rootView, R.id.view4);
        android.view.View view5 = ViewBindings.findChildViewById(rootView, R.id.view5);
        android.view.View view6 = ViewBindings.findChildViewById(rootView, R.id.view6);
        android.view.View view7 = ViewBindings.findChildViewById(rootView, R.id.view7);
        android.view.View view8 = ViewBindings.findChildViewById(rootView, R.id.view8);
        android.view.View view9 = ViewBindings.findChildViewById(rootView, R.id.view9);
        android.view.View view10 = ViewBindings.findChildViewById(rootView, R.id.view10);
        android.view.View view11 = ViewBindings.findChildViewById(rootView, R.id.view11);
        FragmentBinding binding = new FragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, groupRoomInfo, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11);
        binding.pager = ViewBindings.findChildViewById(rootView, R.id.pager);
        binding.tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        binding.rootLayout = ViewBindings.findChildViewById(rootView, R.id.root_layout);
        binding.viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        binding.layoutMineRoom = ViewBindings.findChildViewById(rootView, R.id.layout_mine_room);
        binding.ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
        binding.layoutEmpty = ViewBindings.findChildViewById(rootView, R.id.layout_empty);
        binding.ivTheme = ViewBindings.findChildViewById(rootView, R.id.iv_theme);
        binding.tvTheme = ViewBindings.findChildViewById(rootView, R.id.tv_theme);
        binding.layoutTheme = ViewBindings.findChildViewById(rootView, R.id.layout_theme);
        binding.ivCountry = ViewBindings.findChildViewById(rootView, R.id.iv_country);
        binding.tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        binding.tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
