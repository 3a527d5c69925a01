package ui.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Screen sizes and popup content measuring. */
public final class ScreenUtils {
    /** The height in px of the soft keyboard the last time it was open; 0 before that. */
    public static int keyboardHeight;

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Caps the content's size: a positive popupWidth or popupHeight fixes it, else a positive
     * maxWidth or maxHeight limits the measured size. Runs [after] once the view is laid out.
     */
    public static void measureContent(ViewGroup content, int maxWidth, int maxHeight, int popupWidth, int popupHeight, Runnable after) {
        content.post(() -> {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            if (params != null) {
                if (popupWidth > 0) {
                    params.width = popupWidth;
                } else if (maxWidth > 0 && content.getMeasuredWidth() > maxWidth) {
                    params.width = maxWidth;
                }
                if (popupHeight > 0) {
                    params.height = popupHeight;
                } else if (maxHeight > 0 && content.getMeasuredHeight() > maxHeight) {
                    params.height = maxHeight;
                }
                content.setLayoutParams(params);
            }
            if (after != null) {
                content.post(after);
            }
        });
    }

    /** Whether the point (x, y) in screen coordinates falls inside [view]. */
    public static boolean isInView(View view, float x, float y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
