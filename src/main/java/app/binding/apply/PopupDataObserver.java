/*
 * Keeps a DropDownPopup in step with its adapter data. A data change re-runs show only while the
 * popup window is showing, and invalidation dismisses the popup.
 */
package app.binding.apply;

import android.database.DataSetObserver;

public final class PopupDataObserver extends DataSetObserver {

    public final DropDownPopup popup;

    public PopupDataObserver(DropDownPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onChanged() {
        DropDownPopup popup = this.popup;
        if (popup.popupWindow.isShowing()) {
            //当数据更改时,我们可能需要更新位置
            popup.show();
        }
    }

    @Override
    public final void onInvalidated() {
        popup.dismiss();
    }

}
