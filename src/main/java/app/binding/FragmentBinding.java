package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.nw.nawa.voice.R;

/**
 * The mine page's views (layout e7, MineFragment): the user's own room (the clickable frame, the
 * group of its info views, country, cover, theme icon / text / row, title and description, or the
 * empty placeholder) over the tab strip and its pager.
 */
public final class FragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /** The root, under the name the page reads for its context. */
    public final ConstraintLayout rootLayout;
    public final FrameLayout layoutMineRoom;
    public final Group groupRoomInfo;
    public final ImageView ivCountry;
    public final ImageView ivCover;
    public final ImageView ivTheme;
    public final View layoutEmpty;
    public final FrameLayout layoutTheme;
    public final TabLayout tabLayout;
    public final TextView tvDesc;
    public final TextView tvTheme;
    public final TextView tvTitle;
    public final ViewPager2 viewPager;
    /** The pager, under the name the tab listener reads. */
    public final ViewPager2 pager;

    /** The views in the order of their ids, as MineFragment looks them up. */
    public FragmentBinding(@NonNull ConstraintLayout rootView, FrameLayout layoutMineRoom, Group groupRoomInfo,
                           ImageView ivCountry, ImageView ivCover, View ivTheme, View layoutEmpty,
                           View layoutTheme, View tabLayout, View tvDesc, View tvTheme, View tvTitle,
                           View viewPager) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.layoutMineRoom = layoutMineRoom;
        this.groupRoomInfo = groupRoomInfo;
        this.ivCountry = ivCountry;
        this.ivCover = ivCover;
        this.ivTheme = (ImageView) ivTheme;
        this.layoutEmpty = layoutEmpty;
        this.layoutTheme = (FrameLayout) layoutTheme;
        this.tabLayout = (TabLayout) tabLayout;
        this.tvDesc = (TextView) tvDesc;
        this.tvTheme = (TextView) tvTheme;
        this.tvTitle = (TextView) tvTitle;
        this.viewPager = (ViewPager2) viewPager;
        this.pager = this.viewPager;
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

    /** Looks up the views of layout e7; a missing one throws, naming its id. */
    @NonNull
    public static FragmentBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.adk, R.id.all, R.id.aql, R.id.atu, R.id.ayr, R.id.azn, R.id.b6i, R.id.bdp, R.id.bdq, R.id.blb, R.id.bmf, R.id.bon};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentBinding((ConstraintLayout) rootView, (FrameLayout) views[0], (Group) views[1],
                (ImageView) views[2], (ImageView) views[3], views[4], views[5], views[6], views[7], views[8],
                views[9], views[10], views[11]);
    }
}
