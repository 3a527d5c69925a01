/*
 * Handles a click on one of three category buttons in a tab view. It gives the chosen button the
 * primary style and the other two the secondary style, and it records the matching key in the
 * adapter's tabKey. It then either asks the adapter to load that category's prizes or binds prizes
 * already cached. The adapter's prizeCache is the shared state that decides which path runs.
 */
package activity.honor;

import app.binding.NewUserHonorTabBinding;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Selects the category: 0 is "honor" (highlighting tvLucky), 1 is "charm" (highlighting
     * titleHonor), and any other value is "room" (highlighting titleKing).
     */
    public final int index;
    public final NewUserHonorTabAdapter controller;
    public final NewUserHonorTabBinding views;
    public final NewUserHonorTabBinding otherViews;

    public CategoryClickListener(NewUserHonorTabAdapter controller, NewUserHonorTabBinding views, NewUserHonorTabBinding otherViews, int index) {
        this.index = index;
        this.controller = controller;
        this.views = views;
        this.otherViews = otherViews;
    }

    @Override
    public final void onClick(View view) {
        NewUserHonorTabBinding views = this.views;
        switch (this.index) {
            case 0: {
                NewUserHonorTabAdapter.applyPrimaryButtonStyle(views.tvLucky);
                NewUserHonorTabAdapter.applySecondaryButtonStyle(views.titleHonor);
                NewUserHonorTabAdapter.applySecondaryButtonStyle(views.titleKing);
                NewUserHonorTabAdapter controller = this.controller;
                // tabKey is set before either adapter call, so it already holds the new key when
                // loading or binding starts.
                controller.tabKey = "honor";
                // Only a null cache entry triggers a request, so an empty cached value is still
                // bound. The request receives views, while cached data is bound into otherViews.
                if(controller.prizeCache.get("honor") == null) {
                    controller.requestPrizeList(views);
                    return;
                }
                controller.bindPrizeSlots(this.otherViews);
                return;
            }
            case 1: {
                NewUserHonorTabAdapter.applyPrimaryButtonStyle(views.titleHonor);
                NewUserHonorTabAdapter.applySecondaryButtonStyle(views.tvLucky);
                NewUserHonorTabAdapter.applySecondaryButtonStyle(views.titleKing);
                NewUserHonorTabAdapter controller = this.controller;
                controller.tabKey = "charm";
                if(controller.prizeCache.get("charm") == null) {
                    controller.requestPrizeList(views);
                    return;
                }
                controller.bindPrizeSlots(this.otherViews);
                return;
            }
            default: {
                NewUserHonorTabAdapter.applyPrimaryButtonStyle(views.titleKing);
                NewUserHonorTabAdapter.applySecondaryButtonStyle(views.titleHonor);
                NewUserHonorTabAdapter.applySecondaryButtonStyle(views.tvLucky);
                NewUserHonorTabAdapter controller = this.controller;
                controller.tabKey = "room";
                if(controller.prizeCache.get("room") == null) {
                    controller.requestPrizeList(views);
                    return;
                }
                controller.bindPrizeSlots(this.otherViews);
                return;
            }
        }
    }
}
