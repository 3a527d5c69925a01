package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nw.nawa.voice.R;

/**
 * A view binding of a root and the two views inside it that a row or panel uses; kind tells which
 * layout it was made from. The field names the callers read are the same two views under the
 * names that fit each layout: content, first, firstView, tabLayout, tabs, titleText, prizeList and svgaView are the first
 * (kind 6 has its titleText second);
 * progressView, second, secondView, pager, viewPager, levelText and animView the second; container is the root.
 */
public final class CombViews implements ViewBinding {
    public final Object root;
    public final Object firstView;
    public final Object secondView;
    public final int kind;
    public final boolean flag;

    public final Object first;
    public final Object second;
    public final Object container;
    public final Object content;
    public final Object tabLayout;
    public final Object tabs;
    public final Object titleText;
    public final Object prizeList;
    public final Object progressView;
    public final Object pager;
    public final Object viewPager;
    public final Object levelText;
    public final Object svgaView;
    public final Object animView;
    /** Kind 7 (a medal row): its picture first, its SVGA view second. */
    public final Object image;
    public final Object svga;

    /** Callbacks kept with the views while they are shown. */
    public Object callbacks;

    public CombViews(Object root, Object firstView, Object secondView, int kind, boolean flag) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
        this.flag = flag;
        this.first = firstView;
        this.second = secondView;
        this.container = root;
        this.content = firstView;
        this.tabLayout = firstView;
        this.tabs = firstView;
        // Kind 6 (a family reward row) holds its prize list first and its title second.
        this.titleText = kind == 6 ? secondView : firstView;
        this.prizeList = firstView;
        this.progressView = secondView;
        this.pager = secondView;
        this.viewPager = secondView;
        this.levelText = secondView;
        this.svgaView = firstView;
        this.animView = secondView;
        this.image = firstView;
        this.svga = secondView;
    }

    /** Inflates the tab strip over a pager: the first view is the TabLayout, the second the ViewPager2. */
    public static CombViews inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.comb_views_pager, parent, false);
        return new CombViews(view, view.findViewById(R.id.comb_tabs), view.findViewById(R.id.comb_pager), 0, false);
    }

    @NonNull
    @Override
    public View getRoot() {
        return (View) root;
    }
}
