/*
 * SafeGridLayoutManager variant that disables horizontal and vertical scrolling, so the seat grid
 * stays fixed in place.
 */
package com.nw.nawa.voice.business.room.seat;

import android.content.Context;

import com.nw.nawa.voice.weight.SafeGridLayoutManager;

public final class RoomSeatView$updateRoomSeatLayoutManager$1$1 extends SafeGridLayoutManager {

	public RoomSeatView$updateRoomSeatLayoutManager$1$1(Context context,int spanCount) {
		super(context,spanCount);
	}

	/**
	 * Returning false in both overrides blocks every drag and fling on this grid.
	 */
	@Override public final boolean canScrollHorizontally() {
		return false;
	}

	@Override public final boolean canScrollVertically() {
		return false;
	}
}
