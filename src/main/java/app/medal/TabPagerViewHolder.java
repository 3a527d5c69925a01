package app.medal;

import app.binding.GiftItemHolder;
import app.util2.AppUtils;
import com.nw.nawa.voice.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holder for item_give_other_give_in_family. Every listed view must exist, or construction throws.
 */
public final class TabPagerViewHolder extends RecyclerView.ViewHolder {
    public final GiftItemHolder binding;

    public TabPagerViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, R.layout.item_give_other_give_in_family, parent, false));
        View view = this.itemView;
        // id always holds the view being looked up, so the exception below names the first one
        // that is missing.
        int id = R.id.ivIcon1;
        // ivIcon1 is required but not stored; the binding starts at ivIcon2.
        if (((ImageView) AppUtils.findViewByIdRecursive(R.id.ivIcon1, view)) != null) {
            id = R.id.ivIcon2;
            ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(R.id.ivIcon2, view);
            if (imageView != null) {
                id = R.id.ivIcon3;
                ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(R.id.ivIcon3, view);
                if (imageView2 != null) {
                    id = R.id.list_view1;
                    RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.list_view1, view);
                    if (recyclerView != null) {
                        id = R.id.list_view2;
                        RecyclerView recyclerView2 = (RecyclerView) AppUtils.findViewByIdRecursive(R.id.list_view2, view);
                        if (recyclerView2 != null) {
                            id = R.id.tab_layout;
                            TabLayout tabLayout = (TabLayout) AppUtils.findViewByIdRecursive(R.id.tab_layout, view);
                            if (tabLayout != null) {
                                id = R.id.tvContinueTitle;
                                TextView textView = (TextView) AppUtils.findViewByIdRecursive(R.id.tvContinueTitle, view);
                                if (textView != null) {
                                    id = R.id.tvContinueValue;
                                    TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(R.id.tvContinueValue, view);
                                    if (textView2 != null) {
                                        id = R.id.tvCp;
                                        TextView textView3 = (TextView) AppUtils.findViewByIdRecursive(R.id.tvCp, view);
                                        if (textView3 != null) {
                                            id = R.id.tvGivemeTitle;
                                            // tvGivemeTitle, tvGivemeValue and tvTimeValue are
                                            // required only as presence checks and are not kept in
                                            // the binding.
                                            if (((TextView) AppUtils.findViewByIdRecursive(R.id.tvGivemeTitle, view)) != null) {
                                                id = R.id.tvGivemeValue;
                                                if (((TextView) AppUtils.findViewByIdRecursive(R.id.tvGivemeValue, view)) != null) {
                                                    id = R.id.tvTimeValue;
                                                    if (((TextView) AppUtils.findViewByIdRecursive(R.id.tvTimeValue, view)) != null) {
                                                        id = R.id.view_pager;
                                                        ViewPager2 viewPager2 = (ViewPager2) AppUtils.findViewByIdRecursive(R.id.view_pager, view);
                                                        if (viewPager2 != null) {
                                                            // The root must be a ConstraintLayout. Several
                                                            // arguments share a type, so reordering them would
                                                            // bind the wrong views without any error.
                                                            this.binding = new GiftItemHolder((ConstraintLayout) view, imageView, imageView2, recyclerView, recyclerView2, tabLayout, textView, textView2, textView3, viewPager2);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
