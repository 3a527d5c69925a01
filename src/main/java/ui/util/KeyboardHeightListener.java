package ui.util;

import app.holder.TaggedHolder;

import app.popup.BasePopup;
import app.popup.PopupTask;

import android.view.ViewTreeObserver;
import android.view.Window;

import app.tasks.TaskRunnable;

/**
 * Global-layout observer that tracks the software keyboard height of a popup.
 *
 * On every height change the popup is given the new height. When the keyboard
 * appears, the height is also stored in {@code ScreenUtils.keyboardHeight}.
 */
public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Window window;
    public final int[] cachedHeight;   // single-element array used as a mutable holder
    public final TaggedHolder owner;

    /**
     * @param window       the popup's window, used to measure the visible area
     * @param cachedHeight single-element array caching the last known keyboard height
     * @param owner        holder whose payload is the {@link BasePopup} to update
     */
    public KeyboardHeightListener(Window window, int[] cachedHeight, TaggedHolder owner) {
        this.window = window;
        this.cachedHeight = cachedHeight;
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        int height = ChatManager.getVisibleHeight(window);
        int[] cache = cachedHeight;

        // Acts only when the height changes, so repeated layout passes at the same height do
        // nothing. The first comparison is against whatever value the caller put in element 0.
        if (cache[0] != height) {
            TaggedHolder holder = owner;
            BasePopup popup = (BasePopup) holder.getPayload();
            popup.setKeyboardHeight(height);

            if (height == 0) {
                popup.post(new TaskRunnable(20, holder));
                popup.keyboardVisible = false;
            } else {
                // Only a nonzero height is stored globally, so ScreenUtils.keyboardHeight keeps
                // the last shown keyboard height after the keyboard hides.
                ScreenUtils.keyboardHeight = height;
                popup.post(new PopupTask(popup, 3));
                popup.keyboardVisible = true;
            }
            // The array is shared with the caller, and this write is what the next layout pass
            // compares against.
            cache[0] = height;
        }
    }
}
