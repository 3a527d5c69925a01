package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.views.CombViews;

/**
 * The family rules dialog's views (app.family2.FamilyRuleDialog builds it in getViewBinding): the
 * close button, the tab strip over the rule pages, the scrolling rule text and the two tab
 * buttons. The tab strip (a CombViews of the TabLayout and the ViewPager2) is read as tabHeader by
 * the tab listeners and as content by the page switch.
 */
public final class FamilyRuleBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    public final ImageView ivClose;
    public final CombViews tabPagerLayout;
    public final CombViews tabHeader;
    public final CombViews content;
    public final ViewBinding scrollLayout;
    public final TextView tvRightTab;
    public final TextView tvLeftTab;
    public final View leftTabBg;
    public final View rightTabBg;

    public FamilyRuleBinding(@NonNull CardView rootView, ImageView ivClose, CombViews tabPagerLayout,
                             ViewBinding scrollLayout, TextView tvRightTab, TextView tvLeftTab,
                             View leftTabBg, View rightTabBg) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tabPagerLayout = tabPagerLayout;
        this.tabHeader = tabPagerLayout;
        this.content = tabPagerLayout;
        this.scrollLayout = scrollLayout;
        this.tvRightTab = tvRightTab;
        this.tvLeftTab = tvLeftTab;
        this.leftTabBg = leftTabBg;
        this.rightTabBg = rightTabBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
