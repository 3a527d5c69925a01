/*
 * Handles clicks in a rank tab view. Index 0 opens a popup of the presenter's date labels anchored
 * to popupAnchor, and the other indexes switch the rank type. Switching restyles the three rank
 * tabs and stores the type in currentType. It then reloads the history rank when the rankCache
 * entry for that type is null or empty, or binds the cached entries otherwise.
 */
package activity.honor;

import app.binding.HonorTabBinding;
import app.ui.fragment.StringListFragment;
import app.room.ui.DispatchLambda;
import app.util.AppUtils;

import android.view.View;

import java.util.Collection;

public final class TabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final HonorTabBinding views;
    public final HonorTabAdapter presenter;

    /**
     * This constructor fixes tabIndex at 0, so a listener built with it always opens the date
     * popup.
     */
    public TabClickListener(HonorTabBinding views, HonorTabAdapter presenter) {
        this.tabIndex = 0;
        this.views = views;
        this.presenter = presenter;
    }

    public TabClickListener(HonorTabAdapter presenter, HonorTabBinding views, int tabIndex) {
        this.tabIndex = tabIndex;
        this.presenter = presenter;
        this.views = views;
    }

    @Override
    public final void onClick(View view) {
        HonorTabBinding views = this.views;
        HonorTabAdapter presenter = this.presenter;
        switch (this.tabIndex) {
            case 0: {
                int defaultId = StringListFragment.DEFAULT_ID;
                AppUtils.showAnchoredPopup(views.popupAnchor, presenter.dateLabels, new DispatchLambda(2, presenter, views));
                return;
            }
            case 1: {
                HonorTabAdapter.styleTabActive(views.firstRankTab);
                HonorTabAdapter.styleTabInactive(views.secondRankTab);
                HonorTabAdapter.styleTabInactive(views.thirdRankTab);
                // currentType is set before the load or bind call, so both run with the newly
                // chosen type. rankCache is keyed by the types 1 to 3.
                presenter.currentType = 1;
                Collection cachedRanks = (Collection) presenter.rankCache.get(1);
                // A present but empty list counts as missing, so an empty cached result is
                // requested again on every click.
                if(cachedRanks == null || cachedRanks.isEmpty()) {
                    presenter.loadHistoryRank(views);
                    return;
                }
                presenter.bindHistoryRanks(views);
                return;
            }
            case 2: {
                HonorTabAdapter.styleTabActive(views.secondRankTab);
                HonorTabAdapter.styleTabInactive(views.firstRankTab);
                HonorTabAdapter.styleTabInactive(views.thirdRankTab);
                presenter.currentType = 2;
                Collection cachedRanks = (Collection) presenter.rankCache.get(2);
                if(cachedRanks == null || cachedRanks.isEmpty()) {
                    presenter.loadHistoryRank(views);
                    return;
                }
                presenter.bindHistoryRanks(views);
                return;
            }
            // Any index other than 0, 1 or 2 selects type 3 and makes the third tab active.
            default: {
                HonorTabAdapter.styleTabActive(views.thirdRankTab);
                HonorTabAdapter.styleTabInactive(views.secondRankTab);
                HonorTabAdapter.styleTabInactive(views.firstRankTab);
                presenter.currentType = 3;
                Collection cachedRanks = (Collection) presenter.rankCache.get(3);
                if(cachedRanks == null || cachedRanks.isEmpty()) {
                    presenter.loadHistoryRank(views);
                    return;
                }
                presenter.bindHistoryRanks(views);
            }
        }
    }
}
