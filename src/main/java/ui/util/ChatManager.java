package ui.util;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import app.util.ResourceUtils;

/** Soft-keyboard measuring for popups (KeyboardHeightListener). */
public final class ChatManager {
    private ChatManager() {
    }

    /**
     * The height of the window hidden below its visible frame, i.e. the soft keyboard's height;
     * 0 when no more than the navigation bar is hidden.
     */
    public static int getVisibleHeight(Window window) {
        View decor = window.getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        int hidden = Math.abs(decor.getBottom() - frame.bottom);
        return hidden <= ResourceUtils.getNavigationBarHeight() ? 0 : hidden;
    }
}
