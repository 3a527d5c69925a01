/*
 * Inflates a ranking row layout into a RecyclerView holder and gathers fourteen of its child views
 * into a RankItemBinding that adapters read when they bind data. The constructor looks the views
 * up in a fixed order, and each lookup runs only if the one before it found its view. As a result,
 * construction either yields a complete binding or throws an exception naming the first view that
 * was not found. Every view handed to the binding has already been found, so code reading the
 * binding after construction does not meet a null from this step.
 */
package app.rank.ui2;

import app.binding.RankItemBinding;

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

import app.util2.AppUtils;
import com.nw.nawa.voice.R;

public final class MarqueeItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned only on the success path of the constructor. Any failed lookup throws before this
     * line is reached, so every constructed holder has a binding.
     */
    public final RankItemBinding binding;

    /**
     * The view built from parent becomes itemView, and the lookups below search it recursively.
     * The binding casts it to ConstraintLayout, so the layout's root must be of that class.
     */
    public MarqueeItemViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558726, parent, false));
        View rootView = itemView;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id = 2131362308;
        // Each cast assumes the found view has the expected class. A view of another type under
        // the same id fails here with ClassCastException, not with the missing-view message.
        ImageView firstIv = (ImageView) AppUtils.findViewByIdRecursive(2131362308, rootView);
        if (firstIv != null) {
            id = 2131362401;
            ImageView secondIv = (ImageView) AppUtils.findViewByIdRecursive(2131362401, rootView);
            if (secondIv != null) {
                id = 2131362480;
                ImageView thirdIv = (ImageView) AppUtils.findViewByIdRecursive(2131362480, rootView);
                if (thirdIv != null) {
                    id = 2131362650;
                    ImageView fourthIv = (ImageView) AppUtils.findViewByIdRecursive(2131362650, rootView);
                    if (fourthIv != null) {
                        id = 2131362669;
                        ImageView leftIconIv = (ImageView) AppUtils.findViewByIdRecursive(2131362669, rootView);
                        if (leftIconIv != null) {
                            id = 2131362743;
                            ImageView leftBackgroundImg = (ImageView) AppUtils.findViewByIdRecursive(2131362743, rootView);
                            if (leftBackgroundImg != null) {
                                id = 2131362744;
                                ImageView rightIconIv = (ImageView) AppUtils.findViewByIdRecursive(2131362744, rootView);
                                if (rightIconIv != null) {
                                    id = 2131362755;
                                    ImageView rightBackgroundImg = (ImageView) AppUtils.findViewByIdRecursive(2131362755, rootView);
                                    if (rightBackgroundImg != null) {
                                        id = 2131363378;
                                        SVGAImageView svga = (SVGAImageView) AppUtils.findViewByIdRecursive(2131363378, rootView);
                                        if (svga != null) {
                                            id = R.id.tv_amount;
                                            TextView scoreTv = (TextView) AppUtils.findViewByIdRecursive(2131363499, rootView);
                                            if (scoreTv != null) {
                                                id = 2131363581;
                                                GradientTextView nameTv = (GradientTextView) AppUtils.findViewByIdRecursive(2131363581, rootView);
                                                if (nameTv != null) {
                                                    id = 2131363621;
                                                    MarqueeTextView marqueeTv = (MarqueeTextView) AppUtils.findViewByIdRecursive(2131363621, rootView);
                                                    if (marqueeTv != null) {
                                                        id = 2131363644;
                                                        GradientTextView giftTv = (GradientTextView) AppUtils.findViewByIdRecursive(2131363644, rootView);
                                                        if (giftTv != null) {
                                                            id = 2131363654;
                                                            TextView countTv = (TextView) AppUtils.findViewByIdRecursive(2131363654, rootView);
                                                            if (countTv != null) {
                                                                // Reached only when all fourteen lookups have
                                                                // succeeded, and the return skips the exception
                                                                // below. Arguments must follow the order of
                                                                // RankItemBinding's constructor. Several parameters
                                                                // share ImageView, TextView or GradientTextView
                                                                // types, so two swapped views would still compile.
                                                                this.binding = new RankItemBinding((ConstraintLayout) rootView, firstIv, secondIv, thirdIv, fourthIv, leftIconIv, leftBackgroundImg, rightIconIv, rightBackgroundImg, svga, scoreTv, nameTv, marqueeTv, giftTv, countTv);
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

        // getResourceName turns the numeric id into its readable resource name for the message. On
        // Android this call throws Resources.NotFoundException instead if the id is not known to
        // the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any required view therefore fails when the holder is created, not
        // later while data is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
