/*
 * Moves the SVIP level pager one page back or forward on a click. The listener shares the host
 * fragment's currentPosition and levels list. It stops at both ends of the list, and for each real
 * move it updates currentPosition first, then jumps the pager and refreshes the host's level
 * images and level list.
 */
package svip;

import app.binding.PagerBinding;

import android.view.View;

public final class PagerNavClickListener implements View.OnClickListener {
    // 0 goes to the previous page, any other value to the next one
    public final int direction;
    public final SVipFragment host;
    public final PagerBinding binding;

    public PagerNavClickListener(SVipFragment sVipFragment, PagerBinding pagerBinding, int direction) {
        this.direction = direction;
        this.host = sVipFragment;
        this.binding = pagerBinding;
    }

    @Override
    public final void onClick(View view) {
        // Any non-zero direction moves forward. On the last index, levels.size() - 1, the click
        // does nothing.
        if (this.direction != 0) {
            SVipFragment sVipFragment = this.host;
            if (sVipFragment.currentPosition != sVipFragment.levels.size() - 1) {
                int nextPosition = sVipFragment.currentPosition + 1;
                // currentPosition is stored before the pager moves, so the refresh methods below
                // read the new index.
                sVipFragment.currentPosition = nextPosition;
                // Passing false to setCurrentItem jumps straight to the page without a scroll
                // animation.
                this.binding.svipVp.setCurrentItem(nextPosition, false);
                sVipFragment.updateLevelImages();
                sVipFragment.updateLevelList();
                return;
            }
            return;
        }
        SVipFragment sVipFragment2 = this.host;
        int position = sVipFragment2.currentPosition;
        // Index 0 is the first level, so a back click there is ignored and currentPosition never
        // goes below zero.
        if (position == 0) {
            return;
        }
        position--;
        sVipFragment2.currentPosition = position;
        this.binding.svipVp.setCurrentItem(position, false);
        sVipFragment2.updateLevelImages();
        sVipFragment2.updateLevelList();
    }
}
