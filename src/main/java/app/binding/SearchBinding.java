package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class SearchBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.noober.background.view.BLConstraintLayout clShareEdit;

    @NonNull
    public final android.widget.EditText editText;

    @NonNull
    public final com.noober.background.view.BLEditText searchText;

    @NonNull
    public final android.widget.ImageView time;

    @NonNull
    public final android.widget.ImageView message;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final android.widget.TextView starShow;

    @NonNull
    public final android.widget.TextView actionText;

    @NonNull
    public final android.widget.TextView hourRank;

    @NonNull
    public final android.widget.TextView text;

    @NonNull
    public final android.widget.TextView loading;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;





    public SearchBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.noober.background.view.BLConstraintLayout clShareEdit, android.widget.EditText editText, com.noober.background.view.BLEditText searchText, android.widget.ImageView time, android.widget.ImageView message, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView starShow, android.widget.TextView actionText, android.widget.TextView hourRank, android.widget.TextView text, android.widget.TextView loading, androidx.viewpager2.widget.ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.clShareEdit = clShareEdit;
        this.editText = editText;
        this.searchText = searchText;
        this.time = time;
        this.message = message;
        this.tabLayout = tabLayout;
        this.starShow = starShow;
        this.actionText = actionText;
        this.hourRank = hourRank;
        this.text = text;
        this.loading = loading;
        this.viewPager2 = viewPager2;
    }

    /** The pager, under the name the tab listeners read. */
    public androidx.viewpager2.widget.ViewPager2 getPager() {
        return viewPager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_web_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the share page layout. */
    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        com.noober.background.view.BLConstraintLayout clShareEdit = ViewBindings.findChildViewById(rootView, R.id.web_share_cl_share_edit);
        android.widget.EditText editText = ViewBindings.findChildViewById(rootView, R.id.et_search);
        com.noober.background.view.BLEditText searchText = ViewBindings.findChildViewById(rootView, R.id.et_share_text);
        android.widget.ImageView time = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        android.widget.ImageView message = ViewBindings.findChildViewById(rootView, R.id.web_share_message);
        com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
        android.widget.TextView starShow = ViewBindings.findChildViewById(rootView, R.id.tv_star);
        android.widget.TextView actionText = ViewBindings.findChildViewById(rootView, R.id.web_share_action_text);
        android.widget.TextView hourRank = ViewBindings.findChildViewById(rootView, R.id.tv_score);
        android.widget.TextView text = ViewBindings.findChildViewById(rootView, R.id.tv_send);
        android.widget.TextView loading = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        androidx.viewpager2.widget.ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        return new SearchBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clShareEdit, editText, searchText, time, message, tabLayout, starShow, actionText, hourRank, text, loading, viewPager2);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
