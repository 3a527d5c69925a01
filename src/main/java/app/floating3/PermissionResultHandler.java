package app.floating3;

/** Takes the result of a permission request made for a page event (see listeners2.PageListener). */
public interface PermissionResultHandler {
    /** Whether the permission was granted when the request ended. */
    void onResult(boolean granted);
}
