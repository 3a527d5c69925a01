/*
 * Asks the family settings fragment to exit or remove the family: mode 0 passes false and any
 * other mode passes true.
 */
package app.family.ui;

import app.util.pair.UnitValue;

public final class ToggleFlagAction implements functions.Callback {
    public final int mode;
    public final FamilySettingFragment owner;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.owner.exitOrRemoveFamily(false);
                break;
            default:
                this.owner.exitOrRemoveFamily(true);
                break;
        }
        return UnitValue.INSTANCE;
    }

    public ToggleFlagAction(FamilySettingFragment familySettingFragment, int mode) {
        this.mode = mode;
        this.owner = familySettingFragment;
    }
}
