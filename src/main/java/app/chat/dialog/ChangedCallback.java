/*
 * Adapts a four-argument change listener to GatherMemberDialog.applyMemberPage, unboxing the first
 * two values as Integer, the third as a List and the last as Boolean, and passing the fixed
 * animated flag along; other argument types fail with ClassCastException.
 */
package app.chat.dialog;

import app.functions.ChangedListener;

import java.util.List;

public final class ChangedCallback implements ChangedListener {
    public final boolean animated;
    public final GatherMemberDialog owner;

    public ChangedCallback(GatherMemberDialog gatherMemberDialog, boolean animated) {
        this.owner = gatherMemberDialog;
        this.animated = animated;
    }

    @Override
    public final void onChanged(Object obj, Number number, Object obj2, Object obj3) {
        GatherMemberDialog.applyMemberPage(this.owner, this.animated, ((Integer) obj).intValue(), ((Integer) number).intValue(), (List) obj2, ((Boolean) obj3).booleanValue());
    }
}
