package viewlookup;

import android.view.View;

/** Looks up a view by id anywhere under a root view, as view bindings do; null when it is missing. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findViewByIdRecursive(int id, View root) {
        return root == null ? null : root.findViewById(id);
    }
}
