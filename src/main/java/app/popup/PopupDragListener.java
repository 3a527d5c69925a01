/*
 * When the position container reports that a drag should close it, this listener dismisses the
 * popup it was built with.
 */
package app.popup;

import com.lxj.xpopup.widget.PositionPopupContainer;

public final class PopupDragListener implements PositionPopupContainer.OnPositionDragListener {
    public final PositionPopup popup;

    public PopupDragListener(PositionPopup positionPopup) {
        this.popup = positionPopup;
    }

    @Override
    public final void onDismiss() {
        this.popup.dismiss();
    }
}
