package app.gift3;

import app.binding.BadgeBinding2;
import app.binding.apply.RoomGiftOverlay;

/**
 * A room gift's intro clip failed to play (VapAnimListener): the gift view goes and the overlay
 * moves on to the next gift. Both kinds (0 agency, 1 custom card) do the same.
 */
public final class GiftAnimStopAction implements Runnable {
    public final BadgeBinding2 binding;
    public final RoomGiftOverlay overlay;
    public final int kind;

    public GiftAnimStopAction(BadgeBinding2 binding, RoomGiftOverlay overlay, int kind) {
        this.binding = binding;
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public void run() {
        overlay.hideGiftView();
    }
}
