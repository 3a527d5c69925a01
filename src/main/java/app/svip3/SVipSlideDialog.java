/*
 * Edge popup with a header image, a gift button, a details button and a close button.
 * getViewBinding finds the four required views and throws naming the first missing one.
 * setupDialog stores that binding, adjusts views for the layout direction and attaches
 * SVipSlideClickListener with types 0, 1 and 2 to close, details and gift. The drag direction
 * follows the layout direction, and onDismiss runs each time the dialog is dismissed.
 */
package app.svip3;

import app.binding.SVipSlideBinding;
import app.ui.base.BasePositionPopup;
import enums.DragOrientation;
import app.tracking.ViewUtils;
import app.luckywheel.ActionTask;

import app.util.ResourceUtils;
import app.view.ViewHelper;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.view.ViewFinder;

public final class SVipSlideDialog extends BasePositionPopup {
  public static final int DEFAULT_ORIENTATION = 0;
  /**
   * Optional action run by onDismissDialog before the base dismissal; when null nothing extra
   * happens.
   */
  public ActionTask onDismiss;

  @Override
  public String getLogTag() {
    return "SVipSlideDialog";
  }

  @Override
  public int getImplLayoutId() {
    return 2131558613;}

  @Override
  public SVipSlideBinding getViewBinding() {
    String str;
    View popupImplView = this.getPopupImplView();
    // i is updated before each lookup, so the exception below carries the resource name of the
    // first view not found.
    int i = 2131362337;
    ImageView headerView = (ImageView) ViewFinder.findChildViewById(i, popupImplView);
    if (headerView != null) {
      i = 2131362524;
      ImageView giftView = (ImageView) ViewFinder.findChildViewById(i, popupImplView);
      if (giftView != null) {
        i = 2131362647;
        ImageView detailView = (ImageView) ViewFinder.findChildViewById(i, popupImplView);
        if (detailView != null) {
          i = 2131362676;
          ImageView closeView = (ImageView) ViewFinder.findChildViewById(i, popupImplView);
          if (closeView != null) {
            return new SVipSlideBinding((ConstraintLayout) popupImplView, headerView, giftView, detailView, closeView);
          }
        }
      }
    }
    str = popupImplView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(str));
  }

  @Override
  public final void setupDialog() {
    // Unlike SVipPreviewDialog, which calls super.setupDialog, this builds and stores the binding
    // itself before reading it back.
    this.mViewBinding = this.getViewBinding();
    SVipSlideBinding binding = (SVipSlideBinding) this.getMViewBinding();
    if (binding == null) {
      return;
    }
    View closeView = binding.closeView;
    ViewHelper.mirrorForRtl(binding.headerView);
    // The close icon is turned 180 degrees about its vertical axis in left-to-right layouts only.
    closeView.setRotationY(ResourceUtils.isRtl() ? 0.0f : 180.0f);
    ViewUtils.setClickListener(closeView, null, new SVipSlideClickListener(this, 0), 3);
    ViewUtils.setClickListener(binding.detailView, null, new SVipSlideClickListener(this, 1), 3);
    ViewUtils.setClickListener(binding.giftView, null, new SVipSlideClickListener(this, 2), 3);
  }

  @Override
  public DragOrientation getDragOrientation() {
    // Read on every call, so the drag side follows the current layout direction.
    if (ResourceUtils.isRtl()) {
      return DragOrientation.DragToLeft;
    }
    return DragOrientation.DragToRight;
  }

  public SVipSlideDialog(Activity activity) {
    super(activity);
  }

  @Override
  public final void onDismissDialog() {
    ActionTask callback = this.onDismiss;
    if (callback != null) {
      callback.invoke();
    }
    // The callback runs before the base dismissal code.
    super.onDismissDialog();
  }
}
