/*
 * Holds the views of one user-list row. The public constructor gets the row view from Q_2.i with
 * the parent, and the private one finds nineteen child views by id and wraps them, with the root,
 * in a GiftItemBinding3. Each lookup runs only if the previous one succeeded, so the first missing
 * view stops the search and is the one reported. Every lookup also casts to a concrete view type,
 * so a layout that uses another type for an id throws ClassCastException instead of the
 * missing-view error.
 */
package app.room.userlist;

import app.binding.GiftItemBinding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.weight.GradientTextView;
import com.nw.nawa.voice.weight.MarqueeTextView;
import com.nw.nawa.voice.weight.WaveView;
import com.opensource.svgaplayer.SVGAImageView;

import app.view.ViewFinder;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned only when every lookup succeeds, since every other path through the private
     * constructor throws.
     */
    public final GiftItemBinding3 binding;

    /**
     * Passes the parent twice, with false, to Q_2.i; the view it returns is bound by the private
     * constructor.
     */
    public UserViewHolder(ViewGroup parent) {
        this(Q_2.i(parent, 2131558731, parent, false));
    }

    // Binds the inflated item; a missing child view fails with its resource name.
    private UserViewHolder(View view) {
        super(view);
        // i is reassigned before each lookup, so after a failure it still holds the id that was
        // not found.
        int i = 2131362181;
        FrameLayout flGiftAnime = (FrameLayout) ViewFinder.findChildViewById(i, view);
        if (flGiftAnime != null) {
            i = 2131362308;
            ImageView ivAvatar = (ImageView) ViewFinder.findChildViewById(i, view);
            if (ivAvatar != null) {
                i = 2131362401;
                ImageView ivDecoration = (ImageView) ViewFinder.findChildViewById(i, view);
                if (ivDecoration != null) {
                    i = 2131362455;
                    ImageView ivFrom = (ImageView) ViewFinder.findChildViewById(i, view);
                    if (ivFrom != null) {
                        i = 2131362480;
                        ImageView ivGiftNumberAdd = (ImageView) ViewFinder.findChildViewById(i, view);
                        if (ivGiftNumberAdd != null) {
                            i = 2131362485;
                            ImageView ivGiftNumberSingle = (ImageView) ViewFinder.findChildViewById(i, view);
                            if (ivGiftNumberSingle != null) {
                                i = 2131362669;
                                ImageView ivLadderLevel = (ImageView) ViewFinder.findChildViewById(i, view);
                                if (ivLadderLevel != null) {
                                    i = 2131362743;
                                    ImageView ivRewardWith = (ImageView) ViewFinder.findChildViewById(i, view);
                                    if (ivRewardWith != null) {
                                        i = 2131362744;
                                        ImageView ivRewardWithout = (ImageView) ViewFinder.findChildViewById(i, view);
                                        if (ivRewardWithout != null) {
                                            i = 2131362755;
                                            ImageView ivSplitNum = (ImageView) ViewFinder.findChildViewById(i, view);
                                            if (ivSplitNum != null) {
                                                i = 2131363371;
                                                // From here the lookups cast to library and custom
                                                // types such as SVGAImageView, GradientTextView,
                                                // MarqueeTextView and WaveView; each cast must match
                                                // the type declared in the layout.
                                                SVGAImageView svgaVip = (SVGAImageView) ViewFinder.findChildViewById(i, view);
                                                if (svgaVip != null) {
                                                    i = 2131363378;
                                                    SVGAImageView svgaWealth = (SVGAImageView) ViewFinder.findChildViewById(i, view);
                                                    if (svgaWealth != null) {
                                                        i = 2131363581;
                                                        GradientTextView tvComes = (GradientTextView) ViewFinder.findChildViewById(i, view);
                                                        if (tvComes != null) {
                                                            i = 2131363621;
                                                            MarqueeTextView tvContent = (MarqueeTextView) ViewFinder.findChildViewById(i, view);
                                                            if (tvContent != null) {
                                                                i = 2131363644;
                                                                GradientTextView tvStartLove = (GradientTextView) ViewFinder.findChildViewById(i, view);
                                                                if (tvStartLove != null) {
                                                                    i = 2131363691;
                                                                    TextView tvUserName = (TextView) ViewFinder.findChildViewById(i, view);
                                                                    if (tvUserName != null) {
                                                                        i = 2131363971;
                                                                        // viewMask and viewMaskBottom are kept as plain
                                                                        // View, so any view type passes for these two ids.
                                                                        View viewMask = ViewFinder.findChildViewById(i, view);
                                                                        if (viewMask != null) {
                                                                            i = 2131363972;
                                                                            View viewMaskBottom = ViewFinder.findChildViewById(i, view);
                                                                            if (viewMaskBottom != null) {
                                                                                i = 2131364043;
                                                                                WaveView wvMic = (WaveView) ViewFinder.findChildViewById(i, view);
                                                                                if (wvMic != null) {
                                                                                    // The arguments follow GiftItemBinding3's
                                                                                    // constructor order, root first; swapping two views
                                                                                    // of the same type would still compile but bind the
                                                                                    // wrong views. The root is cast to ConstraintLayout,
                                                                                    // so the layout's top element must be one.
                                                                                    binding = new GiftItemBinding3((ConstraintLayout) view, flGiftAnime, ivAvatar, ivDecoration, ivFrom, ivGiftNumberAdd, ivGiftNumberSingle, ivLadderLevel, ivRewardWith, ivRewardWithout, ivSplitNum, svgaVip, svgaWealth, tvComes, tvContent, tvStartLove, tvUserName, viewMask, viewMaskBottom, wvMic);
                                                                                    // Returning here skips the throw below, which every
                                                                                    // failed lookup falls through to.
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
            }
        }
        // An id unknown to the resources makes getResourceName throw Resources.NotFoundException
        // instead of building the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
