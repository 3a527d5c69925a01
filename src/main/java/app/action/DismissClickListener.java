/*
 * Click listener that closes the owning reward dialog: mode 0 and every other mode both call
 * dismiss, so the mode value only tells the registered instances apart.
 */
package app.action;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final int mode;
    public final FighterRewardDialog owner;

    public DismissClickListener(FighterRewardDialog fighterRewardDialog, int i) {
        mode = i;
        owner = fighterRewardDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                owner.dismiss();
                return;
            }
            default: {
                owner.dismiss();
                return;
            }
        }
    }
}
