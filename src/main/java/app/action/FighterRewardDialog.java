/*
 * Center popup that lists fighter prizes in two horizontal lists. Prizes with the same winner type
 * as the first prize go in the top list, and all the others go in a lower list. The constructor
 * stores the prizes and two lazily held adapters. getViewBinding finds the required child views
 * and wraps them in a binding. After the base setup, setupDialog either fills the lists or, for an
 * empty prize list, shows a tip instead, and it then attaches dismiss handlers to both close
 * controls.
 */
package app.action;

import app.binding.FighterRewardDialogBinding;

import app.ui.base.BaseCenterPopup;

import app.fighter.FighterPrizeAdapter;

import app.chat.dialog.ObjectFactory;

import app.util.pair.SafeLazy;

import app.vap.LazyFactory;

import app.tracking.ViewUtils;

import app.view.ViewFinder;
import app.adapter.BaseBindingAdapter;

import app.collections.ListUtils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nw.nawa.voice.business.room.fighter.entity.FighterPrizeEntity;

import java.util.ArrayList;
import java.util.List;

public final class FighterRewardDialog extends BaseCenterPopup<FighterRewardDialogBinding> {

    public static final int FIRST_INDEX;

    /**
     * The prize list as passed in by the caller. setupDialog casts each of its entries to
     * FighterPrizeEntity.
     */
    public final List prizes;
    /**
     * Resolved through getValue in getTopRewardsAdapter. setupDialog reaches that only when the
     * prize list is not empty.
     */
    public final SafeLazy topRewardsAdapter;
    /**
     * Resolved only when at least one prize has a winner type different from the first prize's
     * type.
     */
    public final SafeLazy otherRewardsAdapter;

    static {
        FIRST_INDEX = 0;
    }

    public FighterRewardDialog(Activity activity, List list) {
        super(activity);
        this.prizes = list;
        this.topRewardsAdapter = LazyFactory.of(new ObjectFactory(16));
        this.otherRewardsAdapter = LazyFactory.of(new ObjectFactory(17));
    }

    /**
     * Casts the lazily held value. The factory given in the constructor must yield a
     * FighterPrizeAdapter, or this throws ClassCastException.
     */
    private final FighterPrizeAdapter getOtherRewardsAdapter() {
        return (FighterPrizeAdapter) this.otherRewardsAdapter.getValue();
    }

    private final FighterPrizeAdapter getTopRewardsAdapter() {
        return (FighterPrizeAdapter) this.topRewardsAdapter.getValue();
    }

    @Override
    public int getImplLayoutId() {
        return 2131558592;
    }

    @Override
    public String getLogTag() {
        return "FighterRewardDialog";
    }

    /**
     * Looks up each required child in turn and keeps the current ID in i. The first view that is
     * missing drops through to the exception below. Two of the views are only checked for presence
     * and are not passed to the binding.
     */
    @Override
    public FighterRewardDialogBinding getViewBinding() {
        View rootView = getPopupImplView();
        int i = 2131362187;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(i, rootView);
        if (frameLayout != null) {
            i = 2131362188;
            FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(i, rootView);
            if (frameLayout2 != null) {
                i = 2131362419;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, rootView);
                if (imageView != null) {
                    i = 2131362876;
                    if (((LinearLayout) ViewFinder.findChildViewById(i, rootView)) != null) {
                        i = 2131363252;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(i, rootView);
                        if (recyclerView != null) {
                            i = 2131363253;
                            RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildViewById(i, rootView);
                            if (recyclerView2 != null) {
                                i = 2131363505;
                                TextView textView = (TextView) ViewFinder.findChildViewById(i, rootView);
                                if (textView != null) {
                                    i = 2131363526;
                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(i, rootView);
                                    if (textView2 != null) {
                                        i = 2131363534;
                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(i, rootView);
                                        if (textView3 != null) {
                                            i = 2131363832;
                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(i, rootView);
                                            if (textView4 != null) {
                                                i = 2131363840;
                                                if (((AppCompatTextView) ViewFinder.findChildViewById(i, rootView)) != null) {
                                                    i = 2131363966;
                                                    View findViewById = ViewFinder.findChildViewById(i, rootView);
                                                    if (findViewById != null) {
                                                        // The root view is cast to ConstraintLayout, so the
                                                        // layout's root must be one.
                                                        return new FighterRewardDialogBinding((ConstraintLayout) rootView, frameLayout, frameLayout2, imageView, recyclerView, recyclerView2, textView, textView2, textView3, textView4, findViewById);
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
        // i still holds the ID of the view that was not found, so the message names exactly that
        // resource.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupDialog() {
        // The base setup runs first, before the binding is read. If getMViewBinding returns null,
        // nothing here is configured, not even the close handlers.
        super.setupDialog();
        FighterRewardDialogBinding viewBinding = getMViewBinding();
        if (viewBinding != null) {
            RecyclerView recyclerView = viewBinding.otherRewardsList;
            View view = viewBinding.bgView;
            View view2 = viewBinding.bottomDivider;
            TextView textView = viewBinding.winnerTypeText;
            List list = this.prizes;
            // Empty list: the winner type, bottom panel, divider and background are set to GONE
            // (8), the empty tip is set to VISIBLE (0), and a string resource becomes the tip
            // text.
            if (list.isEmpty()) {
                textView.setVisibility(8);
                viewBinding.emptyTip.setVisibility(0);
                viewBinding.bottomPanel.setVisibility(8);
                view2.setVisibility(8);
                view.setVisibility(8);
                viewBinding.tipText.setText(getContext().getString(2131952047));
            } else {
                // the first prize's winner type is shown on top, all other types below
                FighterPrizeEntity entity = (FighterPrizeEntity) ListUtils.getOrNull(0, list);
                // If the first entry is null or its name is null, the code falls back to the empty
                // string, so the equals calls below always have a non-null receiver.
                String winnerTypeName = entity != null ? entity.getWinnerTypeName() : null;
                if (winnerTypeName == null) {
                    winnerTypeName = "";
                }
                textView.setText(winnerTypeName);
                RecyclerView recyclerView2 = viewBinding.topRewardsList;
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed. Item animations
                // are turned off, and setHasFixedSize tells RecyclerView that adapter changes
                // won't resize it.
                recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 0, false));
                recyclerView2.setAdapter(getTopRewardsAdapter());
                recyclerView2.setItemAnimator(null);
                recyclerView2.setHasFixedSize(true);
                BaseBindingAdapter topAdapter = getTopRewardsAdapter();
                ArrayList topPrizes = new ArrayList<>();
                // Example: for types [A, B, A], the first prize's type is A. Items one and three
                // go to the top list and item two goes to the lower list, and each list keeps the
                // input order.
                for (Object item : list) {
                    if (winnerTypeName.equals(((FighterPrizeEntity) item).getWinnerTypeName())) {
                        topPrizes.add(item);
                    }
                }
                topAdapter.submitList(topPrizes);
                ArrayList otherPrizes = new ArrayList<>();
                for (Object item : list) {
                    if (!winnerTypeName.equals(((FighterPrizeEntity) item).getWinnerTypeName())) {
                        otherPrizes.add(item);
                    }
                }
                // When every prize shares the first type, the lower list never gets a layout
                // manager or adapter, and its divider and background are hidden.
                if (otherPrizes.isEmpty()) {
                    view2.setVisibility(8);
                    view.setVisibility(8);
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                    recyclerView.setAdapter(getOtherRewardsAdapter());
                    recyclerView.setItemAnimator(null);
                    recyclerView.setHasFixedSize(true);
                    getOtherRewardsAdapter().submitList(otherPrizes);
                }
            }
            ImageView imageView = viewBinding.closeButton;
            // These run in both the empty and non-empty branches, so the close button and the
            // confirm text both dismiss the dialog whenever a binding exists.
            ViewUtils.setClickListener(imageView, null, new DismissClickListener(this, 0), 3);
            ViewUtils.setClickListener(viewBinding.confirmText, null, new DismissClickListener(this, 1), 3);
        }
    }
}
