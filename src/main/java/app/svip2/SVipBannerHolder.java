/*
 * Creates RecyclerView holders for one row layout. At construction it checks that thirteen child
 * views exist and passes twelve of them, with the root, to a NoticeItemBinding. The public
 * constructor gets the root from Q_2.i with the parent and the private one does the binding, so a
 * caller gets either a fully bound holder or an exception. Callers then reach the views only
 * through the binding field.
 */
package app.svip2;

import com.nw.nawa.voice.R;
import app.binding.NoticeItemBinding;
import app.util2.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.weight.GradientTextView;
import com.nw.nawa.voice.weight.MarqueeTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class SVipBannerHolder extends RecyclerView.ViewHolder {
    /**
     * The binding is set once in the constructor and is final, so it always refers to views inside
     * this holder's own itemView.
     */
    public final NoticeItemBinding binding;

    public SVipBannerHolder(ViewGroup parent) {
        this(Q_2.i(parent, R.layout.app_3ea5c37c2b98a566, parent, false));
    }

    private SVipBannerHolder(View rootView) {
        super(rootView);
        this.binding = bindViews(rootView);
    }

    /**
     * Lookups run strictly in the written order, each one guarded by the success of the one
     * before. Because of this nesting, only the first absent view is reported, even if several are
     * missing.
     */
    private static NoticeItemBinding bindViews(View rootView) {
        // i always holds the ID of the lookup in progress, and that ID is what the final exception
        // reports.
        int i = 2131362308;
        ImageView iv_auglet_2 = (ImageView) AppUtils.findViewByIdRecursive(2131362308, rootView);
        if (iv_auglet_2 != null) {
            i = 2131362337;
            if (((ImageView) AppUtils.findViewByIdRecursive(2131362337, rootView)) != null) {
                i = 2131362401;
                ImageView iv_cover2 = (ImageView) AppUtils.findViewByIdRecursive(2131362401, rootView);
                if (iv_cover2 != null) {
                    i = 2131362429;
                    ImageView iv_cover = (ImageView) AppUtils.findViewByIdRecursive(2131362429, rootView);
                    if (iv_cover != null) {
                        i = 2131362494;
                        ImageView iv_level = (ImageView) AppUtils.findViewByIdRecursive(2131362494, rootView);
                        if (iv_level != null) {
                            i = 2131362582;
                            ImageView iv_wadge = (ImageView) AppUtils.findViewByIdRecursive(2131362582, rootView);
                            if (iv_wadge != null) {
                                i = 2131362649;
                                ImageView iv_wadge_2 = (ImageView) AppUtils.findViewByIdRecursive(2131362649, rootView);
                                if (iv_wadge_2 != null) {
                                    i = 2131362755;
                                    ImageView iv_last = (ImageView) AppUtils.findViewByIdRecursive(2131362755, rootView);
                                    if (iv_last != null) {
                                        // The two SVGA players and the two custom text views are
                                        // cast to their concrete types. A layout that declares a
                                        // different class under these IDs therefore fails with
                                        // ClassCastException instead of reaching the null check.
                                        i = R.id.svga_l;
                                        SVGAImageView svga_l = (SVGAImageView) AppUtils.findViewByIdRecursive(R.id.svga_l, rootView);
                                        if (svga_l != null) {
                                            i = R.id.svga_r;
                                            SVGAImageView svga_r = (SVGAImageView) AppUtils.findViewByIdRecursive(R.id.svga_r, rootView);
                                            if (svga_r != null) {
                                                i = R.id.tv_arrow;
                                                MarqueeTextView tv_arrow = (MarqueeTextView) AppUtils.findViewByIdRecursive(R.id.tv_arrow, rootView);
                                                if (tv_arrow != null) {
                                                    i = R.id.tv_desc;
                                                    GradientTextView tv_desc = (GradientTextView) AppUtils.findViewByIdRecursive(R.id.tv_desc, rootView);
                                                    if (tv_desc != null) {
                                                        i = 2131363677;
                                                        TextView tv_name = (TextView) AppUtils.findViewByIdRecursive(2131363677, rootView);
                                                        if (tv_name != null) {
                                                            // The argument order decides which binding field
                                                            // gets each view, so swapping two views of the same
                                                            // type, such as two image views, still compiles but
                                                            // mislabels them.
                                                            return new NoticeItemBinding((ConstraintLayout) rootView, iv_auglet_2, iv_cover2, iv_cover, iv_level, iv_wadge, iv_wadge_2, iv_last, svga_l, svga_r, tv_arrow, tv_desc, tv_name);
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
        // This is reached only when a lookup returned null, and getResourceName turns i into a
        // readable name for the message. For example, a missing svga_r view is reported by the
        // resource name of R.id.svga_r.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
