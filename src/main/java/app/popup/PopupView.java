package app.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import animator.ScaleAnimator;
import animator.PopupAnimator;

import com.nw.nawa.voice.R;

import ui.util.ScreenUtils;

/**
 * A popup centred on the screen; its content goes into container (the wrapper's
 * R.id.centerPopupContainer, looked up by subclasses).
 */
public abstract class PopupView extends BasePopup {
    public FrameLayout container;

    public PopupView(Context context) {
        super(context);
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.popup_center_container;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (container != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
            params.gravity = Gravity.CENTER;
            container.setLayoutParams(params);
            // The popup's own size (getPopupWidth/Height, else at most getMaxWidth/Height), as PositionPopup applies it.
            ScreenUtils.measureContent(container, getMaxWidth(), getMaxHeight(), getPopupWidth(), getPopupHeight(), null);
        }
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return new ScaleAnimator(getPopupContentView(), getAnimationDuration(), 1, 1);
    }
}
