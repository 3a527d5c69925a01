/*
 * Popup offering three send choices in a room. After the base class binds views, each option gets
 * a click listener that reports its choice and closes the popup, and the first option is hidden in
 * some gift states. Dismissing runs the optional dismiss callback before the base handling. The
 * binding is built by finding three required LinearLayouts under the popup root and throws if one
 * is absent.
 */
package ui.room;

import app.animation.GiftManager;

import app.binding.RoomSendSelectBinding;

import app.chat.LambdaDispatcher;

import app.medal.IndexedSupplier;

import app.tracking.ViewUtils;

import app.ui.base.BaseBindingPopup;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import app.util2.AppUtils;

public final class RoomSendSelectDialog extends BaseBindingPopup {
    public static final int STABLE;
    /**
     * Receives 1, 2 or 3 for the first, second or third option. It may be null, in which case a
     * click only dismisses.
     */
    public LambdaDispatcher selectionCallback;
    public IndexedSupplier dismissCallback;

    static {
        STABLE = 0;
    }

    @Override // app.ui.base.BaseBindingPopup
    public int getImplLayoutId() {
        return 2131558601;
    }

    @Override // app.ui.base.BaseBindingPopup
    public String getLogTag() {
        return "RoomSendSelectDialog";
    }

    @Override // app.ui.base.BaseBindingPopup
    public final void onBindViews() {
        super.onBindViews();
        RoomSendSelectBinding roomSendSelectBinding = (RoomSendSelectBinding) getMViewBinding();
        if (roomSendSelectBinding != null) {
            View optionView = roomSendSelectBinding.firstOption;
            int giftType;
            // The first option is hidden in some gift modes and for gift types 24 and 26.
            if (GiftManager.isRestricted() || GiftManager.isLimited() || (giftType = GiftManager.currentGiftType) == 24 || giftType == 26) {
                // 8 is View.GONE, so the hidden option also takes no space in the layout.
                optionView.setVisibility(8);
            }
            ViewUtils.setClickListener(optionView, null, new SelectDialogClickListener(this, 0), 3);
            ViewUtils.setClickListener(roomSendSelectBinding.secondOption, null, new SelectDialogClickListener(this, 1), 3);
            ViewUtils.setClickListener(roomSendSelectBinding.thirdOption, null, new SelectDialogClickListener(this, 2), 3);
        }
    }

    @Override // app.ui.base.BaseBindingPopup
    public final void onDismissed() {
        IndexedSupplier indexedSupplier = this.dismissCallback;
        if (indexedSupplier != null) {
            // Optional; when it is null, dismissal goes straight to the base handling.
            indexedSupplier.invoke();
        }
        super.onDismissed();
    }

    @Override // app.ui.base.BaseBindingPopup
    public RoomSendSelectBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        // i always holds the id being looked up, so the exception below names the first view that
        // was missing.
        int i = 2131362879;
        LinearLayout linearLayout = (LinearLayout) AppUtils.findViewByIdRecursive(2131362879, popupImplView);
        if (linearLayout != null) {
            i = 2131362915;
            LinearLayout linearLayout2 = (LinearLayout) AppUtils.findViewByIdRecursive(2131362915, popupImplView);
            if (linearLayout2 != null) {
                i = 2131362916;
                LinearLayout linearLayout3 = (LinearLayout) AppUtils.findViewByIdRecursive(2131362916, popupImplView);
                if (linearLayout3 != null) {
                    // The popup root itself is cast to LinearLayout and becomes the binding's
                    // root.
                    return new RoomSendSelectBinding((LinearLayout) popupImplView, linearLayout, linearLayout2, linearLayout3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(popupImplView.getResources().getResourceName(i)));
    }

    public RoomSendSelectDialog(Activity activity) {
        super(activity);
    }
}
