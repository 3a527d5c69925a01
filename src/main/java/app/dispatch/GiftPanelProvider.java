/*
 * Factory callback behind the presenter's two lazy values. Selector 0 builds the multi-type tab
 * adapter and registers a delegate for each item type it shows. Any other selector creates the
 * runnable that refreshes the selected item.
 */
package app.dispatch;

import app.task2.GiftBoardTabAdapter;

import app.task2.GiftTabAdapter;

import app.task2.GiftTabDelegate;

import app.ui.adapter.MultiTypeHelper;

import gift.board.GiftBoardDialog;

import app.adapter.BaseItemAdapter;

import callback.Callback;

public final class GiftPanelProvider implements Callback {
    public final /* synthetic */ int $r8$classId;
    public final GiftPanelPresenter this$0;

    public /* synthetic */ GiftPanelProvider(GiftPanelPresenter giftPanelPresenter, int i) {
        this.$r8$classId = i;
        this.this$0 = giftPanelPresenter;
    }

    @Override // app.function.Callback
    public final Object invoke() {
        int i = this.$r8$classId;
        GiftPanelPresenter giftPanelPresenter = this.this$0;
        switch (i) {
            case 0:
                GiftBoardDialog giftBoardDialog = giftPanelPresenter.host;
                Integer num = giftPanelPresenter.giftType;
                // The flag is true only when giftType is exactly 2, and a null giftType counts as
                // false. Every delegate receives the same flag.
                boolean z = num != null && num.intValue() == 2;
                BaseItemAdapter emptyStateHolder = new GiftBoardTabAdapter();
                // Type 23 gets a GiftTabAdapter. Every other registered type gets its own new
                // GiftTabDelegate instance. A type that is not registered here has no delegate in
                // this adapter.
                emptyStateHolder.addItemType(23, new GiftTabAdapter(giftBoardDialog, z));
                emptyStateHolder.addItemType(2, new GiftTabDelegate(giftBoardDialog, z));
                emptyStateHolder.addItemType(28, new GiftTabDelegate(giftBoardDialog, z));
                emptyStateHolder.addItemType(20, new GiftTabDelegate(giftBoardDialog, z));
                emptyStateHolder.addItemType(21, new GiftTabDelegate(giftBoardDialog, z));
                emptyStateHolder.addItemType(22, new GiftTabDelegate(giftBoardDialog, z));
                emptyStateHolder.addItemType(24, new GiftTabDelegate(giftBoardDialog, z));
                emptyStateHolder.addItemType(25, new GiftTabDelegate(giftBoardDialog, z));
                emptyStateHolder.addItemType(26, new GiftTabDelegate(giftBoardDialog, z));
                emptyStateHolder.addItemType(27, new GiftTabDelegate(giftBoardDialog, z));
                emptyStateHolder.addItemType(32, new GiftTabDelegate(giftBoardDialog, z));
                emptyStateHolder.itemTypeResolver = new MultiTypeHelper(10);
                return emptyStateHolder;
            default:
                // Returned to the presenter's notifier lazy, so only one such runnable is created
                // for each presenter.
                return new GiftPanelLoader(giftPanelPresenter, 1);
        }
    }
}
