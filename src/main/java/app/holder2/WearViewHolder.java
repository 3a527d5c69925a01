/*
 * Recycler view holder whose item view comes from Q_2.i, given the parent, a layout id and false;
 * the constructor then binds that view into a ControlBarBinding. bindViews looks up thirteen child
 * views by id in a fixed order: a HeadWearView, eight ImageViews, an SVGAImageView, two
 * GradientTextViews and a MarqueeTextView. Each lookup runs only if every earlier one succeeded.
 * The first null stops the chain and becomes a NullPointerException naming that id. binding is
 * final and set once in the constructor, so it is complete before the holder is used.
 */
package app.holder2;

import app.binding.ControlBarBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.weight.GradientTextView;
import com.nw.nawa.voice.weight.MarqueeTextView;
import com.nw.nawa.voice.weight.headwear.HeadWearView;
import com.opensource.svgaplayer.SVGAImageView;

import app.util2.AppUtils;

public final class WearViewHolder extends RecyclerView.ViewHolder
{
    public final ControlBarBinding binding;

    public WearViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558821, parent, false));
        // bindViews reads itemView, which the superclass set from the view passed to super, so
        // this call must come after the super call.
        binding = bindViews(itemView);
    }
    private static ControlBarBinding bindViews(View rootView) {
        String concat;
        // i is updated before every lookup to the id being searched. If, say, the sixth lookup
        // returns null, i still holds that sixth id and the message built below names it.
        int i = 2131362236;
        // Each result is cast to its declared type, so a view that exists under the id but has
        // another type throws ClassCastException rather than the missing-view message.
        HeadWearView headWearView = (HeadWearView) AppUtils.findViewByIdRecursive(2131362236, rootView);
        if (headWearView != null) {
            i = 2131362401;
            ImageView imageView1 = (ImageView) AppUtils.findViewByIdRecursive(2131362401, rootView);
            if (imageView1 != null) {
                i = 2131362480;
                ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(2131362480, rootView);
                if (imageView2 != null) {
                    i = 2131362577;
                    ImageView imageView3 = (ImageView) AppUtils.findViewByIdRecursive(2131362577, rootView);
                    if (imageView3 != null) {
                        i = 2131362625;
                        ImageView imageView4 = (ImageView) AppUtils.findViewByIdRecursive(2131362625, rootView);
                        if (imageView4 != null) {
                            i = 2131362669;
                            ImageView imageView5 = (ImageView) AppUtils.findViewByIdRecursive(2131362669, rootView);
                            if (imageView5 != null) {
                                i = 2131362743;
                                ImageView imageView6 = (ImageView) AppUtils.findViewByIdRecursive(2131362743, rootView);
                                if (imageView6 != null) {
                                    i = 2131362744;
                                    ImageView imageView7 = (ImageView) AppUtils.findViewByIdRecursive(2131362744, rootView);
                                    if (imageView7 != null) {
                                        i = 2131362755;
                                        ImageView imageView8 = (ImageView) AppUtils.findViewByIdRecursive(2131362755, rootView);
                                        if (imageView8 != null) {
                                            i = 2131363378;
                                            SVGAImageView svgaImageView = (SVGAImageView) AppUtils.findViewByIdRecursive(2131363378, rootView);
                                            if (svgaImageView != null) {
                                                i = 2131363581;
                                                GradientTextView gradientTextView1 = (GradientTextView) AppUtils.findViewByIdRecursive(2131363581, rootView);
                                                if (gradientTextView1 != null) {
                                                    i = 2131363621;
                                                    MarqueeTextView marqueeTextView = (MarqueeTextView) AppUtils.findViewByIdRecursive(2131363621, rootView);
                                                    if (marqueeTextView != null) {
                                                        i = 2131363644;
                                                        GradientTextView gradientTextView2 = (GradientTextView) AppUtils.findViewByIdRecursive(2131363644, rootView);
                                                        if (gradientTextView2 != null) {
                                                            // Reached only when all thirteen lookups are
                                                            // non-null. The root is cast to ConstraintLayout,
                                                            // and the views are passed in the same order they
                                                            // were looked up.
                                                            return new ControlBarBinding((ConstraintLayout)rootView, headWearView, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, svgaImageView, gradientTextView1, marqueeTextView, gradientTextView2);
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
        // getResourceName converts the numeric id held in i into its resource name for the
        // message.
        concat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }
}
