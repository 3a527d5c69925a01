/*
 * Moves the SVIP preview banner one page back or forward when an arrow view is clicked, working on
 * the pager held by the shared binding.
 */
package app.svip3;

import app.binding.SVipPreviewBinding;

import android.view.View;

import com.zhpan.bannerview.BannerViewPager;

public final class BannerPagerClickListener implements View.OnClickListener {

  public final SVipPreviewBinding binding;

  public final int direction;

  public BannerPagerClickListener(SVipPreviewBinding binding, int direction) {
    this.direction = direction;
    this.binding = binding;
  }

  @Override
  public final void onClick(View view) {
    // Direction 0 steps back and every other value steps forward, so only 0 is special.
    switch (this.direction) {
      case 0: {
        BannerViewPager pager = this.binding.bannerPager;
        // From page 3 this asks the pager for page 2.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        break;
      }
      default: {
        BannerViewPager pager = this.binding.bannerPager;
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        break;
      }
    }
  }
}
