package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class FragmentBinding2 implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    @NonNull
    public final android.view.View moneyAvatar1;

    @NonNull
    public final android.view.View moneyAvatar2;

    @NonNull
    public final android.view.View moneyAvatar3;

    @NonNull
    public final android.view.View tabLayout;

    public FragmentBinding2(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.viewpager2.widget.ViewPager2 pager, android.view.View moneyAvatar1, android.view.View moneyAvatar2, android.view.View moneyAvatar3, android.view.View tabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.moneyAvatar1 = moneyAvatar1;
        this.moneyAvatar2 = moneyAvatar2;
        this.moneyAvatar3 = moneyAvatar3;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_binding2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static FragmentBinding2 bind(@NonNull View rootView) {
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
        android.view.View tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        if (tabLayout == null) {
            throw missing(rootView, R.id.tab_layout);
        }
        return new FragmentBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView, pager, moneyAvatar1, moneyAvatar2, moneyAvatar3, tabLayout);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
