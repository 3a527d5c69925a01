package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import animator.PopupAnimator;
import app.ui.popup.PopupAnchor;
import ui.util.ScreenUtils;

/**
 * A popup drawn over the whole activity window: show() adds it to the window's decor view,
 * dismiss() animates it out and removes it. Its wrapper layout (getInnerLayoutId) is inflated at
 * construction, its own content (getImplLayoutId) on the first show, in onCreate. It is a
 * LifecycleOwner: resumed while shown, destroyed once dismissed or once its activity is destroyed. popupInfo (set through
 * setPopupConfig) decides the dim background, dismissing on an outside touch and on back, and, for a popup shown at a
 * view, where its content sits.
 */
public abstract class BasePopup extends FrameLayout implements LifecycleOwner {
    public PopupConfig popupInfo;
    /** Whether the soft keyboard is open over this popup, and its last height in px. */
    public boolean keyboardVisible;
    public int keyboardHeight;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Runs once the show animation is over. */
    public final Runnable pendingRunnable = this::doAfterShow;
    private final Runnable afterDismiss = this::doAfterDismiss;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private PopupAnimator popupAnimator;
    private View popupImplView;
    private boolean created;
    private boolean showing;
    private boolean dismissing;
    /** Whether the popup follows its activity's lifecycle yet (it ends with the activity, as XPopup's popups do). */
    private boolean endsWithActivity;

    public BasePopup(Context context) {
        super(context);
        int inner = getInnerLayoutId();
        if (inner != 0) {
            LayoutInflater.from(context).inflate(inner, this, true);
        }
        setFocusableInTouchMode(true);
    }

    public PopupConfig getPopupConfig() {
        return popupInfo;
    }

    public void setPopupConfig(PopupConfig config) {
        popupInfo = config;
    }

    /** The layout wrapping the popup's content; 0 for none. */
    public int getInnerLayoutId() {
        return 0;
    }

    /** The popup's own content layout. */
    public int getImplLayoutId() {
        return 0;
    }

    public int getMaxWidth() {
        return 0;
    }

    public int getMaxHeight() {
        return 0;
    }

    /** The width its config gives (PopupHelper.showPopupAnimated), else 0: the content's own. */
    public int getPopupWidth() {
        return popupInfo != null ? popupInfo.popupWidth : 0;
    }

    /** The height its config gives (PopupHelper.showPopupAnimated), else 0: the content's own. */
    public int getPopupHeight() {
        return popupInfo != null ? popupInfo.popupHeight : 0;
    }

    public int getAnimationDuration() {
        return 300;
    }

    /** The popup's content, as inflated from getImplLayoutId; null before the first show. */
    public View getPopupImplView() {
        return popupImplView;
    }

    /** The view the show and dismiss animations move: the wrapper's first child. */
    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The view the content goes into: the wrapper's root when it is a ViewGroup, else this. */
    protected ViewGroup getImplContainer() {
        View root = getPopupContentView();
        return root instanceof ViewGroup ? (ViewGroup) root : this;
    }

    public PopupAnimator getPopupAnimator() {
        return null;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** The activity the popup is shown in, or null. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Inflates the content; runs once, on the first show. Subclasses call super first. */
    public void onCreate() {
        int impl = getImplLayoutId();
        if (impl != 0 && popupImplView == null) {
            popupImplView = LayoutInflater.from(getContext()).inflate(impl, getImplContainer(), false);
            getImplContainer().addView(popupImplView);
        }
        setupDialog();
    }

    /** Runs on every show, after onCreate. */
    public void onInit() {
    }

    /** Binds the content's views; called from onCreate. */
    public void setupDialog() {
    }

    public void onShowDialog() {
    }

    /** Takes the soft keyboard's new height (0 once it closes) and hands it to onKeyboardHeightChange. */
    public void setKeyboardHeight(int height) {
        keyboardHeight = height;
        onKeyboardHeightChange(height);
    }

    public void onKeyboardHeightChange(int height) {
    }

    public void onDismissDialog() {
    }

    public void updateGeometry() {
    }

    public void refreshLayout() {
        requestLayout();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isShowing() {
        return showing;
    }

    /** 1 shown, 2 dismissing, 3 not shown (dismissed or never shown). */
    public int getStatus() {
        return showing ? (dismissing ? 2 : 1) : 3;
    }

    public BasePopup show() {
        Activity activity = getActivity();
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!endsWithActivity && activity instanceof LifecycleOwner) {
            endsWithActivity = true;
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroy();
                }
            });
        }
        showing = true;
        dismissing = false;
        moveTo(Lifecycle.State.CREATED);
        if (!created) {
            created = true;
            onCreate();
        }
        onInit();
        moveTo(Lifecycle.State.STARTED);
        if (popupInfo == null || popupInfo.dimmed) {
            setBackgroundColor(0x7F000000);
        }
        requestFocus();
        popupAnimator = getPopupAnimator();
        if (popupAnimator != null) {
            popupAnimator.initAnimator();
            popupAnimator.animateShow();
        }
        handler.removeCallbacks(pendingRunnable);
        handler.postDelayed(pendingRunnable, getAnimationDuration());
        return this;
    }

    private void doAfterShow() {
        if (!showing) {
            return;
        }
        moveTo(Lifecycle.State.RESUMED);
        onShowDialog();
    }

    public void dismiss() {
        if (!showing || dismissing) {
            return;
        }
        dismissing = true;
        handler.removeCallbacks(pendingRunnable);
        stopAnimation();
        handler.postDelayed(afterDismiss, popupAnimator != null ? getAnimationDuration() : 0);
    }

    /** Plays the dismiss animation; a subclass stops its own animations here before calling super. */
    public void stopAnimation() {
        if (popupAnimator != null) {
            popupAnimator.animateDismiss();
        }
    }

    /** The same as dismiss(). */
    public void dismissPopup() {
        dismiss();
    }

    /** The same as dismiss() (the name the dialogs' close buttons call). */
    public void dismissDialog() {
        dismiss();
    }

    private void doAfterDismiss() {
        showing = false;
        dismissing = false;
        if (getParent() != null) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.removeView(this);
            // The popup below (the topmost one still shown) takes the focus back, so the back key acts on it again.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View below = parent.getChildAt(i);
                if (below instanceof BasePopup && ((BasePopup) below).showing) {
                    below.requestFocus();
                    break;
                }
            }
        }
        onDismissDialog();
        moveTo(Lifecycle.State.DESTROYED);
    }

    /** Shows the popup when hidden, dismisses it when shown. */
    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            show();
        }
    }

    /** Dismisses the popup at once and ends its lifecycle. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (showing) {
            doAfterDismiss();
        } else {
            moveTo(Lifecycle.State.DESTROYED);
        }
    }

    private void moveTo(Lifecycle.State state) {
        Lifecycle.State current = lifecycleRegistry.getCurrentState();
        if (current == Lifecycle.State.DESTROYED && state != Lifecycle.State.DESTROYED) {
            // Shown again after a dismiss: an ended lifecycle cannot start again, so a new one begins.
            lifecycleRegistry = new LifecycleRegistry(this);
            current = Lifecycle.State.INITIALIZED;
        }
        if (current == Lifecycle.State.DESTROYED || (current == Lifecycle.State.INITIALIZED && state == Lifecycle.State.DESTROYED)) {
            return;
        }
        lifecycleRegistry.setCurrentState(state);
    }

    /** Shown at a view (PopupHelper.showPopupAtView): the content is no taller than the room on its side of the view. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = getPopupContentView();
        if (popupInfo != null && popupInfo.anchor != null && content != null) {
            Rect at = anchorBox();
            // Too tall for the room below, it goes above where that side has more room, as XPopup's attach popups.
            above = popupInfo.listener == PopupAnchor.Top || content.getMeasuredHeight() + popupInfo.marginY
                    > getMeasuredHeight() - at.bottom && at.top > getMeasuredHeight() - at.bottom;
            int room = Math.max(0, (above ? at.top : getMeasuredHeight() - at.bottom) - popupInfo.marginY);
            if (content.getMeasuredHeight() > room) {
                content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(room, MeasureSpec.EXACTLY));
            }
        }
    }

    /**
     * Shown at a view, the content sits marginY above it (PopupAnchor.Top) or below it, lined up with the view's
     * nearer side (its left edge plus marginX in the window's left half, its right edge less marginX in the right
     * half, as XPopup's attach popups), and kept inside the window.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContentView();
        if (popupInfo != null && popupInfo.anchor != null && content != null) {
            Rect at = anchorBox();
            int w = content.getMeasuredWidth();
            int h = content.getMeasuredHeight();
            int x = at.centerX() < getWidth() / 2 ? at.left + popupInfo.marginX : at.right - w - popupInfo.marginX;
            int y = above ? at.top - h - popupInfo.marginY : at.bottom + popupInfo.marginY;
            x = Math.max(0, Math.min(x, getWidth() - w));
            y = Math.max(0, Math.min(y, getHeight() - h));
            content.layout(x, y, x + w, y + h);
        }
    }

    /** Whether the content goes above the view it is shown at: set in onMeasure. */
    private boolean above;

    /** The anchor's box in this popup's coordinates. */
    private Rect anchorBox() {
        int[] at = new int[2];
        int[] self = new int[2];
        popupInfo.anchor.getLocationInWindow(at);
        getLocationInWindow(self);
        int x = at[0] - self[0];
        int y = at[1] - self[1];
        return new Rect(x, y, x + popupInfo.anchor.getWidth(), y + popupInfo.anchor.getHeight());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && (popupInfo == null || popupInfo.dismissible)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View content = popupImplView != null ? popupImplView : getPopupContentView();
            boolean outside = content == null || !ScreenUtils.isInView(content, event.getRawX(), event.getRawY());
            if (outside && (popupInfo == null || popupInfo.outsideTouch)) {
                dismiss();
            }
        }
        return true;
    }

    /** The same as dismiss(). */
    public void close() {
        dismiss();
    }
}
