/*
 * Keeps the host fragment's currentPosition in step with the page the pager selects. It then
 * refreshes the level images and level list so they match that page.
 */
package svip;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final SVipFragment host;

    public PagerPageListener(SVipFragment sVipFragment) {
        this.host = sVipFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        SVipFragment sVipFragment = this.host;
        // The position is stored before the refreshes, because the update methods read
        // currentPosition rather than taking the index as an argument.
        sVipFragment.currentPosition = position;
        sVipFragment.updateLevelImages();
        sVipFragment.updateLevelList();
    }
}
