package animator;

import android.view.View;

/** Animates a popup's content view in when it shows and out when it is dismissed. */
public abstract class PopupAnimator {
    public final View target;
    public final int duration;

    public PopupAnimator(View target, int duration) {
        this.target = target;
        this.duration = duration;
    }

    /** Puts the view in its start state, before animateShow. */
    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
