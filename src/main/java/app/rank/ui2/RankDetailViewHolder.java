/*
 * Inflates the top-three rank header as a RecyclerView holder and assembles a TopThreeBinding from
 * its child views. Two of those children are embedded rank rows, and each is turned into a binding
 * of its own through RankItemBinding.bind. Seventeen views must be found in a fixed chain, each
 * lookup running only after the previous one returned a view. The binding receives the root,
 * thirteen views directly and the two rows as nested bindings. If any lookup fails, the
 * constructor throws naming the first view not found.
 */
package app.rank.ui2;

import app.binding.TopThreeBinding;

import app.binding.RankItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.weight.GradientTextView;
import com.opensource.svgaplayer.SVGAImageView;

import app.util2.AppUtils;

public final class RankDetailViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned only on the success path. Every failed lookup throws before this assignment, so any
     * constructed holder has a binding.
     */
    public final TopThreeBinding binding;

    /**
     * The view built from parent becomes itemView, which the lookups search recursively. It is
     * cast to ConstraintLayout when the binding is built, so the layout's root must be that class.
     */
    public RankDetailViewHolder(ViewGroup parent) {
        super(Q_2.i(parent, 2131558825, parent, false));
        View rootView = itemView;
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id = 2131362308;
        // Each cast assumes the view under that id has the expected class. A view of another class
        // fails with ClassCastException, not with the missing-view message.
        ImageView firstIv = (ImageView) AppUtils.findViewByIdRecursive(2131362308, rootView);
        if (firstIv != null) {
            id = 2131362375;
            ImageView backgroundImg1 = (ImageView) AppUtils.findViewByIdRecursive(2131362375, rootView);
            if (backgroundImg1 != null) {
                id = 2131362401;
                ImageView secondIv = (ImageView) AppUtils.findViewByIdRecursive(2131362401, rootView);
                if (secondIv != null) {
                    id = 2131362480;
                    ImageView thirdIv = (ImageView) AppUtils.findViewByIdRecursive(2131362480, rootView);
                    if (thirdIv != null) {
                        id = 2131362511;
                        ImageView backgroundImg2 = (ImageView) AppUtils.findViewByIdRecursive(2131362511, rootView);
                        if (backgroundImg2 != null) {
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
                                            id = 2131362809;
                                            // Fetched as a plain View because it is a whole
                                            // embedded rank row. It is passed to
                                            // RankItemBinding.bind to build that row's own binding
                                            // before the chain continues, and the second row below
                                            // is handled the same way.
                                            View firstItemRank = AppUtils.findViewByIdRecursive(2131362809, rootView);
                                            if (firstItemRank != null) {
                                                RankItemBinding binding9 = RankItemBinding.bind(firstItemRank);
                                                id = 2131362810;
                                                View secondItemRank = AppUtils.findViewByIdRecursive(2131362810, rootView);
                                                if (secondItemRank != null) {
                                                    RankItemBinding binding10 = RankItemBinding.bind(secondItemRank);
                                                    id = 2131362885;
                                                    LinearLayout layout = (LinearLayout) AppUtils.findViewByIdRecursive(2131362885, rootView);
                                                    if (layout != null) {
                                                        id = 2131362901;
                                                        LinearLayout maxRankLayout = (LinearLayout) AppUtils.findViewByIdRecursive(2131362901, rootView);
                                                        if (maxRankLayout != null) {
                                                            id = 2131363378;
                                                            SVGAImageView svga = (SVGAImageView) AppUtils.findViewByIdRecursive(2131363378, rootView);
                                                            if (svga != null) {
                                                                id = 2131363581;
                                                                GradientTextView nameTv = (GradientTextView) AppUtils.findViewByIdRecursive(2131363581, rootView);
                                                                if (nameTv != null) {
                                                                    id = 2131363644;
                                                                    GradientTextView scoreTv = (GradientTextView) AppUtils.findViewByIdRecursive(2131363644, rootView);
                                                                    if (scoreTv != null) {
                                                                        id = 2131363832;
                                                                        TextView textView = (TextView) AppUtils.findViewByIdRecursive(2131363832, rootView);
                                                                        if (textView != null) {
                                                                            // Reached only when every lookup has succeeded.
                                                                            // Arguments must follow the order of
                                                                            // TopThreeBinding's constructor. Many parameters
                                                                            // share ImageView, GradientTextView or
                                                                            // RankItemBinding types, so two swapped values would
                                                                            // still compile.
                                                                            this.binding = new TopThreeBinding((ConstraintLayout) rootView, firstIv, secondIv, thirdIv, backgroundImg2, leftIconIv, leftBackgroundImg, rightIconIv, rightBackgroundImg, binding9, binding10, maxRankLayout, svga, nameTv, scoreTv, textView);
                                                                            // Returning here skips the exception that follows.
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
                }
            }
        }

        // getResourceName converts the failing id into its readable name. On Android it throws
        // Resources.NotFoundException instead if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Any absent required view stops holder creation with this message, before any data is
        // bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
