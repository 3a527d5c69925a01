/*
 * Handles the rank dialog's controls: code 0 dismisses it, 1 and 2 set the rank type while keeping
 * the current cycle, 3 selects the daily cycle and any other code the weekly one, keeping the
 * current rank type.
 */
package app.egg;

import android.view.View;

public final class PeriodClickListener implements View.OnClickListener {
    public final EggRankDialog dialog;
    public final int action;

    public PeriodClickListener(EggRankDialog eggRankDialog, int n) {
        this.action = n;
        this.dialog = eggRankDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            EggRankDialog eggRankDialog = this.dialog;
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        // Each reload changes one dimension and reads the other back from the
                        // dialog; for example rankType 2 with code 3 loads (2, "day").
                        eggRankDialog.loadRank(eggRankDialog.rankType, "week");
                    } else {
                        eggRankDialog.loadRank(eggRankDialog.rankType, "day");
                    }
                } else {
                    eggRankDialog.loadRank(2, eggRankDialog.cycleType);
                }
            } else {
                eggRankDialog.loadRank(1, eggRankDialog.cycleType);
            }
        } else {
            this.dialog.dismiss();
        }
    }
}
