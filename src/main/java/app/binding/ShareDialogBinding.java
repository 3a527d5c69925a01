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
    public final android.widget.EditText keywordInput;

    @NonNull
    public final android.widget.EditText searchInput;

    @NonNull
    public final android.view.View ivClear;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvCancelAll;

    @NonNull
    public final android.widget.TextView tvSelectAll;

    @NonNull
    public final android.widget.TextView tvSend;

    @NonNull
    public final android.widget.TextView tvSearch;

    public ShareDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.tabs.TabLayout tabLayout, android.widget.EditText keywordInput, android.widget.EditText searchInput, android.view.View ivClear, androidx.viewpager2.widget.ViewPager2 pager, android.widget.ImageView ivBack, android.widget.TextView tvCancelAll, android.widget.TextView tvSelectAll, android.widget.TextView tvSend, android.widget.TextView tvSearch) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.keywordInput = keywordInput;
        this.searchInput = searchInput;
        this.ivClear = ivClear;
        this.pager = pager;
        this.ivBack = ivBack;
        this.tvCancelAll = tvCancelAll;
        this.tvSelectAll = tvSelectAll;
        this.tvSend = tvSend;
        this.tvSearch = tvSearch;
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
        android.widget.EditText keywordInput = ViewBindings.findChildViewById(rootView, R.id.keyword_input);
        if (keywordInput == null) {
            throw missing(rootView, R.id.keyword_input);
        }
        android.widget.EditText searchInput = ViewBindings.findChildViewById(rootView, R.id.search_input);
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
        android.widget.ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack == null) {
            throw missing(rootView, R.id.iv_back);
        }
        android.widget.TextView tvCancelAll = ViewBindings.findChildViewById(rootView, R.id.tv_cancel_all);
        if (tvCancelAll == null) {
            throw missing(rootView, R.id.tv_cancel_all);
        }
        android.widget.TextView tvSelectAll = ViewBindings.findChildViewById(rootView, R.id.tv_select_all);
        if (tvSelectAll == null) {
            throw missing(rootView, R.id.tv_select_all);
        }
        android.widget.TextView tvSend = ViewBindings.findChildViewById(rootView, R.id.tv_send);
        if (tvSend == null) {
            throw missing(rootView, R.id.tv_send);
        }
        android.widget.TextView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tv_search);
        if (tvSearch == null) {
            throw missing(rootView, R.id.tv_search);
        }
        return new ShareDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tabLayout, keywordInput, searchInput, ivClear, pager, ivBack, tvCancelAll, tvSelectAll, tvSend, tvSearch);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
