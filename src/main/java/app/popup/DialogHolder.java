package app.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import animator.PopupAnimator;

import com.lxj.xpopup.widget.PositionPopupContainer;
import com.nw.nawa.voice.R;

import enums.DragOrientation;

/**
 * A popup that slides up from the bottom of the screen; its content goes into dragLayout (the
 * wrapper's R.id.s_smartDrag, looked up by subclasses), which a finger drags down to dismiss it.
 */
public abstract class DialogHolder extends BasePopup {
    public View dragLayout;

    public DialogHolder(Context context) {
        super(context);
        PositionPopupContainer container = (PositionPopupContainer) getPopupContentView();
        container.dragOrientation = DragOrientation.DragToBottom;
        container.setOnPositionDragChangeListener(this::dismiss);
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.popup_bottom_container;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        View content = getPopupContentView();
        if (content != null && content.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            // A content that fills its parent (the web popup's) fills the height the popup is capped at, as it
            // would in XPopup's full-height bottom container; the wrap_content container alone gives it none.
            View impl = getPopupImplView();
            if (getMaxHeight() > 0 && impl != null && impl.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
                params.height = getMaxHeight();
            }
            content.setLayoutParams(params);
        }
    }

    /** Caps the content at getMaxHeight(), as XPopup's bottom popups are: a taller one is measured again at most that high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getPopupContentView();
        if (getMaxHeight() > 0 && content != null && content.getMeasuredHeight() > getMaxHeight()) {
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMaxHeight(), MeasureSpec.AT_MOST));
        }
    }

    /** Slides the content up from below its own height when shown, and back down when dismissed. */
    @Override
    public PopupAnimator getPopupAnimator() {
        return new PopupAnimator(getPopupContentView(), getAnimationDuration()) {
            @Override
            public void initAnimator() {
                if (target != null) {
                    target.setTranslationY(target.getHeight() > 0 ? target.getHeight() : getResources().getDisplayMetrics().heightPixels);
                }
            }

            @Override
            public void animateShow() {
                if (target != null) {
                    target.animate().translationY(0f).setDuration(duration).start();
                }
            }

            @Override
            public void animateDismiss() {
                if (target != null) {
                    target.animate().translationY(target.getHeight()).setDuration(duration).start();
                }
            }
        };
    }
}
