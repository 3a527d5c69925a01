/*
 * Scroll listener for a DropDownPopup's list that reacts only when the user starts a touch scroll.
 * onScroll does nothing.
 */
package app.binding.apply;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {

    public final DropDownPopup popup;

    public PopupScrollListener(DropDownPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // If the input method mode is not NOT_NEEDED and there is content, any queued
        // resizeRunnable is removed from the handler and run at once. The resize then happens now
        // and the queued copy does not run again.
        if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) && (popup.popupWindow.getInputMethodMode() != PopupWindow.INPUT_METHOD_NOT_NEEDED) && (popup.popupWindow.getContentView() != null)) {
            popup.handler.removeCallbacks(popup.resizeRunnable);
            popup.resizeRunnable.run();
        }
    }
    
}
