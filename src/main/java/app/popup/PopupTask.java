package app.popup;

import android.view.View;

import ui.util.ScreenUtils;

/**
 * Moves a popup's content for the soft keyboard. Kind 3 (the keyboard opened) lifts the content
 * just enough that its bottom stays above the keyboard; any other kind puts it back.
 */
public final class PopupTask implements Runnable {
    public final BasePopup popup;
    public final int kind;

    public PopupTask(BasePopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void run() {
        View content = popup.getPopupContentView();
        if (content == null) {
            return;
        }
        if (kind != 3) {
            content.setTranslationY(0f);
            return;
        }
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        int bottom = location[1] + content.getHeight() - (int) content.getTranslationY();
        int keyboardTop = ScreenUtils.getScreenHeight(popup.getContext()) - popup.keyboardHeight;
        int overlap = bottom - keyboardTop;
        content.setTranslationY(overlap > 0 ? -overlap : 0f);
    }
}
