/*
 * Forwards grid item clicks to VelveVikDialog's static handlers: action 0 goes to the Ie handler
 * and any other value to the account handler. The adapter, view and position pass through
 * unchanged, and the handlers ignore positions beyond their list.
 */
package app.velvevik;

import android.view.View;

import app.adapter.BaseBindingAdapter;
import app.adapter.ItemAdapterListener;

public final class ItemClickListener implements ItemAdapterListener {
    public final int action;
    public final VelveVikDialog dialog;

    public ItemClickListener(VelveVikDialog velveVikDialog, int i) {
        this.action = i;
        this.dialog = velveVikDialog;
    }

    @Override // app.adapter.ItemAdapterListener
    public final void onItemClick(BaseBindingAdapter adapter, View view, int i) {
        switch (this.action) {
            case 0:
                VelveVikDialog.onIeItemClick(this.dialog, adapter, view, i);
                break;
            default:
                VelveVikDialog.onAccountItemClick(this.dialog, adapter, view, i);
                break;
        }
    }
}
