/*
 * A Runnable bound to a DropDownPopup, where type picks one of two actions. Type 0 hides the
 * list's selection and requests a layout. Any other value re-shows the popup when the list has
 * more items than child views.
 */
package app.binding.apply;

import android.view.View;
import android.widget.PopupWindow;

public final class DropdownRunnable implements Runnable {

    public final int type;

    public final DropDownPopup popup;

    public DropdownRunnable(DropDownPopup popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // 隐藏列表的选中状态
                PopupListView dropDownList = popup.dropDownList;
                if (dropDownList != null) {
                    dropDownList.setListSelectionHidden(true);
                    dropDownList.requestLayout();
                }
                return;
            default:
                // 列表项未全部显示时重新显示弹窗
                DropDownPopup currentPopup = popup;
                View listView = currentPopup.dropDownList;
                // The popup is re-shown only if the list is attached, its item count exceeds its
                // child count, and its child count is at most maxVisibleItems. For example, 12
                // items with 5 children and a maximum of 8 passes, but 12 items with 12 children
                // does not.
                if (listView != null && listView.isAttachedToWindow() && currentPopup.dropDownList.getCount() > currentPopup.dropDownList.getChildCount() && currentPopup.dropDownList.getChildCount() <= currentPopup.maxVisibleItems) {
                    currentPopup.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                    currentPopup.show();
                }
        }
    }

}
