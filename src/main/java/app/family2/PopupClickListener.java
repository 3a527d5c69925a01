/*
 * Routes clicks for a FamilyRuleDialog so one class can serve several of its views. Action 0
 * dismisses the popup, 1 calls FamilyRuleDialog.selectLeftTab, and any other value calls
 * selectRightTab.
 */
package app.family2;

import android.view.View;

public final class PopupClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value other than 0 and 1 falls to the right-tab branch.
     */
    public final int action;
    public final FamilyRuleDialog dialog;

    public PopupClickListener(FamilyRuleDialog familyRuleDialog, int i) {
        this.action = i;
        this.dialog = familyRuleDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                this.dialog.dismissPopup();
                return;
            case 1:
                FamilyRuleDialog.selectLeftTab(this.dialog);
                return;
            default:
                FamilyRuleDialog.selectRightTab(this.dialog);
                return;
        }
    }
}
