/*
 * Supplies a value for the owning room panel, with the kind fixed at construction choosing what
 * invoke does.
 */
package app.room.background2;

import app.factories.WalletPagerAdapter;
import app.util.pair.UnitValue;

import callback.Callback;

public final class PagerProviderAction implements Callback {
    public final int kind;
    public final RoomContentPanel owner;

    public PagerProviderAction(RoomContentPanel owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds a fresh WalletPagerAdapter on every call. Any other kind clears the
        // owner's scrolling flag and returns UnitValue.INSTANCE.
        switch (this.kind) {
            case 0:
                return new WalletPagerAdapter(this.owner.lifecycleOwner);
            default:
                this.owner.scrolling = false;
                return UnitValue.INSTANCE;
        }
    }
}
