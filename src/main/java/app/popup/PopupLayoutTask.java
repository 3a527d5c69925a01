/*
 * Runnable handed to ScreenUtils.measureContent that lays out a PositionPopup once its content is
 * measured.
 */
package app.popup;

public final class PopupLayoutTask implements Runnable {
    public final int mode;
    public final PositionPopup popup;

    public PopupLayoutTask(PositionPopup positionPopup, int i) {
        this.mode = i;
        this.popup = positionPopup;
    }

    @Override
    public final void run() {
        // Mode 0 comes from onInit and mode 1 from onCreate. Both branches call the same layout,
        // so the mode does not change behaviour.
        switch (this.mode) {
            case 0:
                PositionPopup.layoutPopup(this.popup);
                return;
            default:
                PositionPopup.layoutPopup(this.popup);
                return;
        }
    }
}
