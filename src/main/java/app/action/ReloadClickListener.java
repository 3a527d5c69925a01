/*
 * Click listener that dismisses its FighterBottomDialog. Mode 0 and every other mode run the same
 * dismiss call, so the stored mode does not change behaviour.
 */
package app.action;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {

    public final int mode;
    public final FighterBottomDialog owner;

    public ReloadClickListener(FighterBottomDialog fighterBottomDialog, int i) {
        mode = i;
        owner = fighterBottomDialog;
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
