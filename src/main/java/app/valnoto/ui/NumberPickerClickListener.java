/*
 * Opens number choices for a TwoColumnTabDelegate tab. Type 0 passes the count item, the
 * delegate's numList and a type 1 NumberSelectCallback to c_2.o. Any other type passes the timer
 * item, countDownList and a type 0 NumberSelectCallback. The callback types are crossed this way
 * so each chosen number goes back to the field and view its picker belongs to.
 */
package app.valnoto.ui;

import app.binding.TabBinding;

import android.view.View;

import app.taltenor.ValnoToNumDialog;

public final class NumberPickerClickListener implements View.OnClickListener {
    public final int type;
    public final TabBinding binding;
    public final TwoColumnTabDelegate delegate;

    public NumberPickerClickListener(int i, TabBinding tabBinding, TwoColumnTabDelegate twoColumnTabDelegate) {
        this.type = i;
        this.binding = tabBinding;
        this.delegate = twoColumnTabDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                TabBinding tabBinding = this.binding;
                TwoColumnTabDelegate tabDelegate = this.delegate;
                int i = ValnoToNumDialog.DEFAULT_TAB;
                // The same binding and delegate go into the callback, so the chosen number updates
                // this tab only.
                com.bumptech.glide.c_2.o(tabBinding.countPickerItem, tabDelegate.numList, new NumberSelectCallback(1, tabBinding, tabDelegate));
                return;
            }
            default: {
                TabBinding tabBinding2 = this.binding;
                TwoColumnTabDelegate tabDelegate2 = this.delegate;
                int i2 = ValnoToNumDialog.DEFAULT_TAB;
                com.bumptech.glide.c_2.o(tabBinding2.timerPickerItem, tabDelegate2.countDownList, new NumberSelectCallback(0, tabBinding2, tabDelegate2));
                return;
            }
        }
    }
}
