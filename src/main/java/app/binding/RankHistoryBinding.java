package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLConstraintLayout;
import com.nw.nawa.voice.R;

/** Views of the rank history popup (layout rank_history, app.ranking.ui.RankHistoryDialog). */
public final class RankHistoryBinding implements ViewBinding {
    @NonNull
    public final BLConstraintLayout rootView;

    /** The flag of the region shown (btn_charge). */
    @NonNull
    public final ImageView regionImage;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView compactToggle;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TabLayout tabLayout;

    /** The name of the region shown (tv_title). */
    @NonNull
    public final TextView regionName;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    public RankHistoryBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView regionImage,
            @NonNull ImageView closeButton, @NonNull ImageView compactToggle,
            @NonNull LinearLayout container, @NonNull TabLayout tabLayout,
            @NonNull TextView regionName, @NonNull androidx.viewpager2.widget.ViewPager2 pager) {
        this.rootView = rootView;
        this.regionImage = regionImage;
        this.closeButton = closeButton;
        this.compactToggle = compactToggle;
        this.container = container;
        this.tabLayout = tabLayout;
        this.regionName = regionName;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RankHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rank_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static RankHistoryBinding bind(@NonNull View rootView) {
        ImageView regionImage = ViewBindings.findChildViewById(rootView, R.id.btn_charge);
        if (regionImage == null) {
            throw missing(rootView, R.id.btn_charge);
        }
        ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (closeButton == null) {
            throw missing(rootView, R.id.iv_close);
        }
        ImageView compactToggle = ViewBindings.findChildViewById(rootView, R.id.iv_rank_compact);
        if (compactToggle == null) {
            throw missing(rootView, R.id.iv_rank_compact);
        }
        LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.rank_history_container);
        if (container == null) {
            throw missing(rootView, R.id.rank_history_container);
        }
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabs);
        if (tabLayout == null) {
            throw missing(rootView, R.id.tabs);
        }
        TextView regionName = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (regionName == null) {
            throw missing(rootView, R.id.tv_title);
        }
        androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.vp);
        if (pager == null) {
            throw missing(rootView, R.id.vp);
        }
        return new RankHistoryBinding((BLConstraintLayout) rootView, regionImage, closeButton, compactToggle, container, tabLayout, regionName, pager);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
