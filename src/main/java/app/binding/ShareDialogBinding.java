package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class ShareDialogBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.view.View keywordInput;

    @NonNull
    public final android.widget.TextView searchInput;

    @NonNull
    public final android.view.View ivClear;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    public ShareDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.tabs.TabLayout tabLayout, android.view.View keywordInput, android.widget.TextView searchInput, android.view.View ivClear, androidx.viewpager2.widget.ViewPager2 pager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.keywordInput = keywordInput;
        this.searchInput = searchInput;
        this.ivClear = ivClear;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        if (tabLayout == null) {
            throw missing(rootView, R.id.tab_layout);
        }
        android.view.View keywordInput = ViewBindings.findChildViewById(rootView, R.id.keyword_input);
        if (keywordInput == null) {
            throw missing(rootView, R.id.keyword_input);
        }
        android.widget.TextView searchInput = ViewBindings.findChildViewById(rootView, R.id.search_input);
        if (searchInput == null) {
            throw missing(rootView, R.id.search_input);
        }
        android.view.View ivClear = ViewBindings.findChildViewById(rootView, R.id.iv_clear);
        if (ivClear == null) {
            throw missing(rootView, R.id.iv_clear);
        }
        androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
        if (pager == null) {
            throw missing(rootView, R.id.pager);
        }
        return new ShareDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tabLayout, keywordInput, searchInput, ivClear, pager);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
