/*
 * Callback contract that passes a named page event along with a permission result handler.
 */
package listeners2;

import app.floating3.PermissionResultHandler;

public interface PageListener {
    void onPageEvent(String event, PermissionResultHandler handler);
}
