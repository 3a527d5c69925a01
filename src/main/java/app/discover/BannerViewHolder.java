/*
 * Builds a RecyclerView holder by searching its item view with ViewFinder.findChildViewById for
 * sixteen child views in a fixed order. Only when every one is found are they cast and packed,
 * together with the root, into the ControlBarBinding kept in binding. The lookups nest, so the
 * first null result stops the search. Its else branch stores an integer resource ID in i, and the
 * constructor ends by throwing a NullPointerException whose message names that resource.
 */
package app.discover;

import app.binding.ControlBarBinding;
import app.view.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.datastore.preferences.protobuf.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;
import com.nw.nawa.voice.R;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned only on the success path, because every other path throws before the constructor
     * returns.
     */
    public final ControlBarBinding binding;

    public BannerViewHolder(ViewGroup viewGroup) {
        // The superclass keeps the view passed here as itemView, which every lookup below
        // searches.
        super(Q_2.i(viewGroup, 2131559038, viewGroup, false));
        int i;
        View view = this.itemView;
        // Each lookup runs only after the one before it succeeded, so only one missing view is
        // reported even when several are absent.
        View findViewByIdRecursive = ViewFinder.findChildViewById(R.id.view_0071, view);
        if (findViewByIdRecursive != null) {
            View findViewByIdRecursive2 = ViewFinder.findChildViewById(R.id.view_0075, view);
            if (findViewByIdRecursive2 != null) {
                View findViewByIdRecursive3 = ViewFinder.findChildViewById(R.id.view_0078, view);
                if (findViewByIdRecursive3 != null) {
                    View findViewByIdRecursive4 = ViewFinder.findChildViewById(R.id.view_01b3, view);
                    if (findViewByIdRecursive4 != null) {
                        View findViewByIdRecursive5 = ViewFinder.findChildViewById(R.id.view_01b6, view);
                        if (findViewByIdRecursive5 != null) {
                            View findViewByIdRecursive6 = ViewFinder.findChildViewById(R.id.iv_gift, view);
                            if (findViewByIdRecursive6 != null) {
                                View findViewByIdRecursive7 = ViewFinder.findChildViewById(R.id.iv_gift_bg, view);
                                if (findViewByIdRecursive7 != null) {
                                    View findViewByIdRecursive8 = ViewFinder.findChildViewById(R.id.view_02d1, view);
                                    if (findViewByIdRecursive8 != null) {
                                        View findViewByIdRecursive9 = ViewFinder.findChildViewById(R.id.iv_receiver_avatar, view);
                                        if (findViewByIdRecursive9 != null) {
                                            View findViewByIdRecursive10 = ViewFinder.findChildViewById(R.id.view_0343, view);
                                            if (findViewByIdRecursive10 != null) {
                                                View findViewByIdRecursive11 = ViewFinder.findChildViewById(R.id.iv_sender_avatar, view);
                                                if (findViewByIdRecursive11 != null) {
                                                    View findViewByIdRecursive12 = ViewFinder.findChildViewById(R.id.view_045f, view);
                                                    if (findViewByIdRecursive12 != null) {
                                                        View findViewByIdRecursive13 = ViewFinder.findChildViewById(R.id.view_05a9, view);
                                                        if (findViewByIdRecursive13 != null) {
                                                            View findViewByIdRecursive14 = ViewFinder.findChildViewById(R.id.view_0753, view);
                                                            if (findViewByIdRecursive14 != null) {
                                                                View findViewByIdRecursive15 = ViewFinder.findChildViewById(R.id.tv_room_tag, view);
                                                                if (findViewByIdRecursive15 != null) {
                                                                    View findViewByIdRecursive16 = ViewFinder.findChildViewById(R.id.view_07fc, view);
                                                                    if (findViewByIdRecursive16 != null) {
                                                                        // The root is cast to SmartRefreshLayout and passed
                                                                        // as both first and last argument, and each found
                                                                        // view is cast to the type expected at its position.
                                                                        // A layout whose views have other types fails here
                                                                        // with ClassCastException rather than with the
                                                                        // missing-view message.
                                                                        this.binding = new ControlBarBinding((SmartRefreshLayout) view, (IndicatorView) findViewByIdRecursive, (BannerViewPager) findViewByIdRecursive2, (BannerViewPager) findViewByIdRecursive3, (Group) findViewByIdRecursive4, (Group) findViewByIdRecursive5, (ImageView) findViewByIdRecursive6, (ImageView) findViewByIdRecursive8, (ImageView) findViewByIdRecursive9, (ImageView) findViewByIdRecursive10, (ImageView) findViewByIdRecursive11, (LinearLayout) findViewByIdRecursive12, (RecyclerView) findViewByIdRecursive13, (SmartRefreshLayout) view);
                                                                        // This return is the only way out without an
                                                                        // exception; every failed lookup falls through to
                                                                        // the throw below.
                                                                        return;
                                                                    }
                                                                    // Each else branch records the ID to report for the
                                                                    // lookup that failed at its nesting level: the
                                                                    // innermost belongs to the sixteenth lookup and the
                                                                    // outermost to the first.
                                                                    i = 2131363836;
                                                                } else {
                                                                    i = 2131363713;
                                                                }
                                                            } else {
                                                                i = 2131363667;
                                                            }
                                                        } else {
                                                            i = 2131363241;
                                                        }
                                                    } else {
                                                        i = 2131362911;
                                                    }
                                                } else {
                                                    i = 2131362663;
                                                }
                                            } else {
                                                i = 2131362627;
                                            }
                                        } else {
                                            i = 2131362603;
                                        }
                                    } else {
                                        i = 2131362513;
                                    }
                                } else {
                                    i = 2131362499;
                                }
                            } else {
                                i = 2131362497;
                            }
                        } else {
                            i = 2131362230;
                        }
                    } else {
                        i = 2131362227;
                    }
                } else {
                    i = 2131361912;
                }
            } else {
                i = 2131361909;
            }
        } else {
            i = 2131361905;
        }
        // getResourceName turns the ID into its full resource name for the message; an ID the
        // app's resources do not define makes it throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
