/*
 * A base popup that places its content container by translation. onInit copies the drag settings
 * into the container and measures the content. onCreate measures it again. Each measurement runs a
 * PopupLayoutTask, which calls layoutPopup to set the X and Y offsets from popupInfo, refresh the
 * layout and reschedule the pending runnable.
 */
package app.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import animator.PopupAnimator;
import animator.ScaleAnimator;

import com.lxj.xpopup.widget.PositionPopupContainer;

import enums.DragOrientation;

import ui.util.ScreenUtils;

public abstract class PositionPopup extends BasePopup {
    public PositionPopupContainer positionContainer;

    public PositionPopup(Context context) {
        super(context);
        // The content view must be a PositionPopupContainer, or this cast throws.
        positionContainer = (PositionPopupContainer) getPopupContentView();
    }

    public static void layoutPopup(PositionPopup popup) {
        View container = popup.positionContainer;
        // With no popupInfo, nothing is moved and the pending runnable is not rescheduled.
        if (popup.popupInfo == null) {
            return;
        }
        if (popup.popupInfo.alignCenter) {
            // Centre horizontally; the offset is mirrored for right-to-left locales
            float screenWidth;
            // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL. For example, with a 1080-pixel
            // screen and a 600-pixel container, the X translation is 240 in left-to-right locales
            // and -240 in right-to-left ones.
            if (TextUtils.getLayoutDirectionFromLocale(popup.getContext().getResources().getConfiguration().getLocales().get(0)) == 1) {
                screenWidth = (float) (-(ScreenUtils.getScreenWidth(popup.getContext()) - container.getMeasuredWidth()));
            } else {
                screenWidth = (float) (ScreenUtils.getScreenWidth(popup.getContext()) - container.getMeasuredWidth());
            }
            container.setTranslationX(screenWidth / 2.0f);
        } else {
            container.setTranslationX(popup.popupInfo.offsetX);
        }
        container.setTranslationY(popup.popupInfo.offsetY);
        popup.updateGeometry();
        popup.refreshLayout();
        // Removing the earlier post first means repeated layouts keep a single pending run,
        // delayed by the animation duration.
        popup.handler.removeCallbacks(popup.pendingRunnable);
        popup.handler.postDelayed(popup.pendingRunnable, popup.getAnimationDuration());
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ViewGroup contentView = (ViewGroup) getPopupContentView();
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();
        ScreenUtils.measureContent(contentView, maxWidth, maxHeight, getPopupWidth(), getPopupHeight(), new PopupLayoutTask(this, 1));
    }

    @Override
    public final int getInnerLayoutId() {
        return 2131558416;
    }

    /**
     * Subclasses may override this. The result is copied into the container in onInit.
     */
    public DragOrientation getDragOrientation() {
        return DragOrientation.DragToUp;
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return new ScaleAnimator(getPopupContentView(), getAnimationDuration(), 1, 1);
    }

    @Override
    public final void onInit() {
        setClipChildren(false);
        setClipToPadding(false);
        PositionPopupContainer container = this.positionContainer;
        // This reads popupInfo without the null check that layoutPopup makes, so popupInfo must be
        // set before onInit runs.
        container.enableDrag = this.popupInfo.enables;
        container.dragOrientation = getDragOrientation();
        ViewGroup contentView = (ViewGroup) getPopupContentView();
        int maxWidth = getMaxWidth();
        int maxHeight = getMaxHeight();
        ScreenUtils.measureContent(contentView, maxWidth, maxHeight, getPopupWidth(), getPopupHeight(), new PopupLayoutTask(this, 0));
        container.setOnPositionDragChangeListener(new PopupDragListener(this));
    }
}
