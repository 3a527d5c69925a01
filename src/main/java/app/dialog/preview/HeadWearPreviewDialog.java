/*
 * Shows a centred popup that previews a head-wear item on the current user's avatar.
 * getViewBinding builds the binding from the inflated popup view. setupDialog then fills the
 * head-wear view with the avatar and the title and subtitle fields, and wires its tap handling.
 * onDismissDialog stops the view's animation and clears its image before the base class finishes
 * the dismissal.
 */
package app.dialog.preview;

import app.binding.HeadWearBinding;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.session.UserSession;
import app.tracking.ViewUtils;
import app.ui.base.BaseCenterPopup;
import app.view.ViewFinder;

import com.nw.nawa.voice.weight.headwear.HeadWearView;

public final class HeadWearPreviewDialog extends BaseCenterPopup {
    public static final int DEFAULT_INDEX = 0;

    public String title;
    public String subtitle;

    public HeadWearPreviewDialog(Context context) {
        super(context);
    }

    @Override
    public String getLogTag() {
        return "HeadWearPreviewDialog";
    }

    @Override
    public int getImplLayoutId() {
        return 2131558537;
    }

    @Override
    public HeadWearBinding getViewBinding() {
        View popupImplView = getPopupImplView();
        // Binding fails fast: if the layout lacks the head-wear child, this throws a
        // NullPointerException naming the missing resource instead of returning a partial binding.
        HeadWearView headWear = (HeadWearView) ViewFinder.findChildViewById(2131362236, popupImplView);
        if (headWear == null) {
            String resourceName = popupImplView.getResources().getResourceName(2131362236);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new HeadWearBinding((ConstraintLayout) popupImplView, headWear);
    }

    @Override
    public final void setupDialog() {
        super.setupDialog();

        HeadWearBinding binding = (HeadWearBinding) getMViewBinding();
        // With no binding the view was never built, so setup is skipped instead of failing on a
        // null view.
        if (binding == null) {
            return;
        }

        HeadWearView headWear = binding.headWear;
        // title and subtitle are read only at this point, so callers must assign them before the
        // dialog is set up; later changes to the fields are not shown.
        headWear.updateHeadWear(
                200f,
                UserSession.getAvatar(),
                title,
                subtitle,
                null,
                false
        );

        // Taps on the head-wear view are routed to a dispatcher built with kind 3 and this dialog
        // as its owner.
        ViewUtils.setClickListener(
                headWear,
                null,
                new ViewClickDispatcher(3, this),
                3
        );
    }

    @Override
    public final void onDismissDialog() {
        HeadWearBinding binding = (HeadWearBinding) getMViewBinding();
        // The animation is stopped and the image is released while the binding still exists, which
        // is why this runs before the base dismissal.
        if (binding != null) {
            HeadWearView headWear = binding.headWear;
            headWear.stopAnimation();
            headWear.setSvgaImage(null);
        }
        super.onDismissDialog();
    }
}
