/*
 * Routes a tab click on the rank dialog: mode 0 calls ExpandBeanRankDialog.onDayTabClick and any
 * other mode calls onWeekTabClick, each receiving the binding and the dialog. The field named
 * dialog holds the ExpandBeanRankBinding, while owner holds the dialog itself.
 */
package app.room.expandbean;

import android.view.View;

import app.binding.ExpandBeanRankBinding;

public final class PrizeClickListener implements View.OnClickListener {
    public final int mode;
    public final ExpandBeanRankBinding dialog;
    public final ExpandBeanRankDialog owner;

    public PrizeClickListener(ExpandBeanRankBinding binding, ExpandBeanRankDialog fragment, int mode) {
        this.mode = mode;
        this.dialog = binding;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ExpandBeanRankDialog.onDayTabClick(dialog, owner);
                break;
            }

            default: {
                ExpandBeanRankDialog.onWeekTabClick(dialog, owner);
                break;
            }
        }
    }
}
