/*
 * Dialog button listener that proceeds with or cancels a pending SSL error, chosen by the action
 * fixed at construction rather than by which button was pressed.
 */
package app.web;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslDialogClickListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public final int action;

    public SslDialogClickListener(SslErrorHandler handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 0 and 2 proceed, while 1 and any other value cancel; only 0 and 1 check the handler for
        // null first.
        switch (action) {
            case 0: {
                if (handler != null) {
                    handler.proceed();
                }
                break;
            }
            case 1: {
                if (handler != null) {
                    handler.cancel();
                }
                break;
            }
            case 2: {
                handler.proceed();
                break;
            }
            default: {
                handler.cancel();
                break;
            }
        }
    }
}
