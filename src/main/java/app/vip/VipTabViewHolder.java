/*
 * Wraps the row view returned by Q_2.i for the parent and a layout id, and finds fourteen child
 * views. These are four ImageViews, two LinearLayouts, a PAGView, a TabLayout, a BLTextView, three
 * TextViews, a plain View and a ViewPager2. They are bundled with the root ConstraintLayout into a
 * RankItemBinding. Each lookup is nested inside the success of the one before, so views are found
 * strictly in order and the first absent one ends construction. A holder that constructs therefore
 * has every view bound.
 */
package app.vip;

import app.binding.RankItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLTextView;

import org.libpag.PAGView;

import app.util2.AppUtils;

public final class VipTabViewHolder extends RecyclerView.ViewHolder {
    public final RankItemBinding binding;

    public VipTabViewHolder(ViewGroup viewGroup) {
        this(Q_2.i(viewGroup, 2131559075, viewGroup, false));
    }

    private VipTabViewHolder(View view) {
        super(view);
        // i is moved to each id just before its lookup, so on failure the message names the first
        // view that was not found. For example, if the PAGView is missing, i holds the PAGView's
        // id when the throw runs. A view added to the chain needs the same assignment first.
        int i = 2131362341;
        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(2131362341, view);
        if (imageView != null) {
            i = 2131362376;
            ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(2131362376, view);
            if (imageView2 != null) {
                i = 2131362393;
                ImageView imageView3 = (ImageView) AppUtils.findViewByIdRecursive(2131362393, view);
                if (imageView3 != null) {
                    i = 2131362705;
                    ImageView imageView4 = (ImageView) AppUtils.findViewByIdRecursive(2131362705, view);
                    if (imageView4 != null) {
                        i = 2131362858;
                        LinearLayout linearLayout = (LinearLayout) AppUtils.findViewByIdRecursive(2131362858, view);
                        if (linearLayout != null) {
                            i = 2131362870;
                            LinearLayout linearLayout2 = (LinearLayout) AppUtils.findViewByIdRecursive(2131362870, view);
                            if (linearLayout2 != null) {
                                i = 2131363108;
                                PAGView pAGView = (PAGView) AppUtils.findViewByIdRecursive(2131363108, view);
                                if (pAGView != null) {
                                    i = 2131363386;
                                    TabLayout tabLayout = (TabLayout) AppUtils.findViewByIdRecursive(2131363386, view);
                                    if (tabLayout != null) {
                                        i = 2131363486;
                                        BLTextView bLTextView = (BLTextView) AppUtils.findViewByIdRecursive(2131363486, view);
                                        if (bLTextView != null) {
                                            i = 2131363499;
                                            TextView textView = (TextView) AppUtils.findViewByIdRecursive(2131363499, view);
                                            if (textView != null) {
                                                i = 2131363525;
                                                TextView textView2 = (TextView) AppUtils.findViewByIdRecursive(2131363525, view);
                                                if (textView2 != null) {
                                                    i = 2131363689;
                                                    TextView textView3 = (TextView) AppUtils.findViewByIdRecursive(2131363689, view);
                                                    if (textView3 != null) {
                                                        i = 2131363938;
                                                        // This child is kept as a plain View with no cast,
                                                        // so the layout may use any view class for it.
                                                        View childView = AppUtils.findViewByIdRecursive(2131363938, view);
                                                        if (childView != null) {
                                                            i = 2131364012;
                                                            ViewPager2 viewPager2 = (ViewPager2) AppUtils.findViewByIdRecursive(2131364012, view);
                                                            if (viewPager2 != null) {
                                                                // The views are passed in lookup order. The root is
                                                                // cast to ConstraintLayout here, so the layout's
                                                                // root must be one.
                                                                this.binding = new RankItemBinding((ConstraintLayout) view, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, pAGView, tabLayout, bLTextView, textView, textView2, textView3, childView, viewPager2);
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
        }
        // Reached only when some lookup returned null. getResourceName turns the recorded id into
        // its resource name, and it throws Resources.NotFoundException if the id is not defined.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
