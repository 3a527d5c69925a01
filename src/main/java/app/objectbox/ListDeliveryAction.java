/*
 * Delivers a stored list to a result callback when it is invoked, then returns the unit value; the
 * kind chosen at construction decides how the list is passed on.
 */
package app.objectbox;

import java.util.List;

import app.util.pair.UnitValue;

import app.collections.ListUtils;

import callback.Callback;
import callback.ResultCallback;

public final class ListDeliveryAction implements Callback {
    public final int type;
    public final ResultCallback callback;
    public final List items;

    public ListDeliveryAction(ResultCallback resultCallback, List list, int i) {
        this.type = i;
        this.callback = resultCallback;
        this.items = list;
    }

    @Override // Callback
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ResultCallback resultCallback = this.callback;
                List list = this.items;
                // Kind 0 hands over a new ArrayList copy of the list, so the receiver can change
                // it without touching the source; a null list stays null.
                resultCallback.invoke(list != null ? ListUtils.toArrayList(list) : null);
                break;
            case 1:
                // Kinds 1 and other values pass the original list reference through unchanged.
                this.callback.invoke(this.items);
                break;
            default:
                this.callback.invoke(this.items);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
