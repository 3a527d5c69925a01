package ui.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

/**
 * Receives soft input results.
 *
 * When the IME reports the keyboard as hidden (result codes 1 or 3)
 * this receiver toggles the soft input once more. The context is
 * cleared after every result.
 */
public final class SoftInputResultReceiver extends ResultReceiver {

    public Context context;

    public SoftInputResultReceiver(Handler handler) {
        super(handler);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);

        // Both result codes mean the keyboard ended up hidden. With no context set, no toggle is
        // attempted.
        if ((resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN
                || resultCode == InputMethodManager.RESULT_HIDDEN)
                && context != null) {
            InputMethodManager imm = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInput(0, 0);
            }
        }

        // Cleared after every result, including those that did not toggle, so the context must be
        // set again before each request.
        context = null;
    }
}
