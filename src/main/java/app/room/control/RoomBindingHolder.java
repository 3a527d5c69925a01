/*
 * Wraps a RoomGiftOverlay in a final field so it can be passed as a FunctionDelegate; it adds no
 * behaviour of its own.
 */
package app.room.control;

import app.binding.apply.RoomGiftOverlay;

import app.util.pair.FunctionDelegate;

public final class RoomBindingHolder implements FunctionDelegate {
    public final RoomGiftOverlay binding;

    public RoomBindingHolder(RoomGiftOverlay binding) {
        this.binding = binding;
    }
}
