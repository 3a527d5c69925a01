/*
 * Callback whose invoke acts by kind: 0 runs BannerSettingDialog.setupTabs on the owner and
 * returns UnitValue.INSTANCE, and any other kind returns a new BannerTabDelegate for the owner.
 */
package app.dialogs;

import callback.Callback;
import app.util.pair.UnitValue;
import app.vip.BannerTabDelegate;

public final class DeferredAction implements Callback {

    public final int kind;
    public final BannerSettingDialog owner;

    public DeferredAction(BannerSettingDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                BannerSettingDialog.setupTabs(this.owner);
                return UnitValue.INSTANCE;
            }
            default -> {
                return new BannerTabDelegate(this.owner);
            }
        }
    }
}
