package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class FragmentNewUserBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    @NonNull
    public final android.widget.ImageView moneyAvatar1;

    @NonNull
    public final android.widget.ImageView moneyAvatar2;

    @NonNull
    public final android.widget.ImageView moneyAvatar3;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /** The level-up entry of the new-user page; bind() fills it when the layout has it. */
    public android.view.View levelUp;

    /** The top three avatars of the charm and room ranks; bind() fills them when the layout has them. */
    public android.widget.ImageView charmAvatar1;
    public android.widget.ImageView charmAvatar2;
    public android.widget.ImageView charmAvatar3;
    public android.widget.ImageView roomAvatar1;
    public android.widget.ImageView roomAvatar2;
    public android.widget.ImageView roomAvatar3;

    public FragmentNewUserBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.viewpager2.widget.ViewPager2 pager, android.view.View moneyAvatar1, android.view.View moneyAvatar2, android.view.View moneyAvatar3, com.google.android.material.tabs.TabLayout tabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.moneyAvatar1 = (android.widget.ImageView) moneyAvatar1;
        this.moneyAvatar2 = (android.widget.ImageView) moneyAvatar2;
        this.moneyAvatar3 = (android.widget.ImageView) moneyAvatar3;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static FragmentNewUserBinding bind(@NonNull View rootView) {
        androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
        if (pager == null) {
            throw missing(rootView, R.id.pager);
        }
        android.view.View moneyAvatar1 = ViewBindings.findChildViewById(rootView, R.id.money_avatar1);
        if (moneyAvatar1 == null) {
            throw missing(rootView, R.id.money_avatar1);
        }
        android.view.View moneyAvatar2 = ViewBindings.findChildViewById(rootView, R.id.money_avatar2);
        if (moneyAvatar2 == null) {
            throw missing(rootView, R.id.money_avatar2);
        }
        android.view.View moneyAvatar3 = ViewBindings.findChildViewById(rootView, R.id.money_avatar3);
        if (moneyAvatar3 == null) {
            throw missing(rootView, R.id.money_avatar3);
        }
        com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        if (tabLayout == null) {
            throw missing(rootView, R.id.tab_layout);
        }
        FragmentNewUserBinding binding = new FragmentNewUserBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, pager, moneyAvatar1, moneyAvatar2, moneyAvatar3, tabLayout);
        binding.charmAvatar1 = ViewBindings.findChildViewById(rootView, R.id.charm_avatar1);
        binding.charmAvatar2 = ViewBindings.findChildViewById(rootView, R.id.charm_avatar2);
        binding.charmAvatar3 = ViewBindings.findChildViewById(rootView, R.id.charm_avatar3);
        binding.roomAvatar1 = ViewBindings.findChildViewById(rootView, R.id.room_avatar1);
        binding.roomAvatar2 = ViewBindings.findChildViewById(rootView, R.id.room_avatar2);
        binding.roomAvatar3 = ViewBindings.findChildViewById(rootView, R.id.room_avatar3);
        binding.levelUp = ViewBindings.findChildViewById(rootView, R.id.iv_level_up);
        return binding;
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
