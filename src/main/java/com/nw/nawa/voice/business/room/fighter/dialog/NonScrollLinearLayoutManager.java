/*
 * LinearLayoutManager that never scrolls horizontally; vertical scrolling still follows the
 * superclass and the orientation passed as mode.
 */
package com.nw.nawa.voice.business.room.fighter.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollLinearLayoutManager extends LinearLayoutManager {

	public NonScrollLinearLayoutManager(Context context,int mode, boolean reverseLayout) {
		super(context,mode,reverseLayout);
	}

	/**
	 * Returning false makes RecyclerView ignore horizontal drags and flings, even for a horizontal
	 * mode.
	 */
	@Override public final boolean canScrollHorizontally() {
		return false;
	}

}
