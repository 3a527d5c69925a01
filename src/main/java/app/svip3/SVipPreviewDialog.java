/*
 * Centered popup that shows the SVIP prizes for one year in a looping banner with previous and
 * next arrow buttons. getViewBinding finds the three required child views and throws if any is
 * missing. setupDialog runs the base setup, flips the arrows to suit the layout direction, feeds
 * the prize list into the pager through a lazily built adapter and wires the arrows to
 * BannerPagerClickListener. The year field must be set before setupDialog, since the prize list is
 * read from it there.
 */
package app.svip3;

import app.binding.SVipPreviewBinding;
import app.svip2.SVipPrizeAdapter;
import app.ui.base.BaseCenterPopup;
import app.jalrinia.AppUtils;
import app.util.pair.SafeLazy;
import app.vap.LazyFactory;
import app.action.LambdaDispatcher;
import app.room2.TaskRunner;
import app.tracking.ViewUtils;

import app.util.ResourceUtils;
import app.view.ViewHelper;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import app.view.ViewFinder;

public final class SVipPreviewDialog extends BaseCenterPopup {
  public static final int DEFAULT_FLAG = 0;
  /**
   * The adapter is built on its first use, which is the setAdapter call in setupDialog, and reused
   * afterwards.
   */
  public final SafeLazy bannerAdapterLazy = LazyFactory.lazy(new LambdaDispatcher(24, this));
  public int pageIndex;
  public int year;

  public SVipPreviewDialog(Activity activity) {
    super(activity);
  }

  @Override
  public String getLogTag() {
    return "SVipPreviewDialog";
  }

  private final SVipPrizeAdapter getBannerAdapter() {
    return (SVipPrizeAdapter) this.bannerAdapterLazy.getValue();
  }

  @Override
  public int getImplLayoutId() {
    return 2131558611;}

  @Override
  public final void setupDialog() {
    super.setupDialog();
    SVipPreviewBinding binding = (SVipPreviewBinding) this.getMViewBinding();
    // With no binding, setup stops here and the arrows get no listeners.
    if (binding == null) {
      return;
    }
    View nextView = binding.nextView;
    ImageView previousView = binding.previousView;
    ViewHelper.mirrorForRtl(previousView);
    // The next arrow is turned 180 degrees about its vertical axis in left-to-right layouts and
    // left as drawn in right-to-left ones.
    nextView.setRotationY(ResourceUtils.isRtl() ? 0.0f : 180.0f);
    ArrayList prizes = AppUtils.INSTANCE.getSvipPrizes(this.year);
    BannerViewPager pager = binding.bannerPager;
    pager.setAdapter(this.getBannerAdapter());
    // Adapter, looping and lifecycle are all set before create, which hands the prize list to the
    // pager.
    pager.setCanLoop(true);
    pager.setLifecycleRegistry(this.getLifecycle());
    pager.create(prizes);
    // The posted task runs on a later pass of the pager's message queue, after the current setup,
    // and gets both the pager and this dialog.
    pager.post(new TaskRunner(11, pager, this));
    ViewUtils.setClickListener(previousView, null, new BannerPagerClickListener(binding, 0), 3);
    ViewUtils.setClickListener(nextView, null, new BannerPagerClickListener(binding, 1), 3);
  }

  @Override
  public SVipPreviewBinding getViewBinding() {
    String str;
    View popupImplView = this.getPopupImplView();
    // i is reassigned before each lookup, so when a view is missing it still holds that view's id.
    int i = 2131362529;
    ImageView previousView = (ImageView) ViewFinder.findChildViewById(i, popupImplView);
    if (previousView != null) {
      i = 2131362621;
      ImageView nextView = (ImageView) ViewFinder.findChildViewById(i, popupImplView);
      if (nextView != null) {
        i = 2131363140;
        BannerViewPager pager = (BannerViewPager) ViewFinder.findChildViewById(i, popupImplView);
        if (pager != null) {
          return new SVipPreviewBinding((ConstraintLayout) popupImplView, previousView, nextView, pager);
        }
      }
    }
    str = popupImplView.getResources().getResourceName(i);
    // The message names the first required view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }
}
