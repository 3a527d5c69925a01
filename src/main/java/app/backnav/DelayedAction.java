package app.backnav;

import android.window.OnBackInvokedCallback;

import org.libpag.PAGView;

import app.backanim.BackEventListener;

/**
 * A small action picked by kind. Kind 3: the back callback of Android 13, which hands the back
 * press to its listener (target). Also holds the PAG loading helper the banners use.
 */
public final class DelayedAction implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBackInvoked() {
        if (kind == 3) {
            ((BackEventListener) target).handleBackInvoked();
        }
    }

    /** Loads the PAG file at path into the view and plays it in a loop. */
    public static void loadPag(PAGView pagView, String path) {
        pag.PagLoader.load(pagView, path);
    }
}
