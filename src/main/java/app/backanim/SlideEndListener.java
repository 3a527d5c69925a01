/*
 * When an animation ends, clears the owner view's horizontal translation and reapplies the slide
 * at zero progress with the stored gravity and direction. This puts the view's and children's
 * scales and pivots back to their starting values.
 */
package app.backanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideEndListener extends AnimatorListenerAdapter {
    public final boolean animateOut;
    public final int gravity;
    public final SlideBackAnimator owner;

    public SlideEndListener(SlideBackAnimator owner, boolean animateOut, int gravity) {
        this.owner = owner;
        this.animateOut = animateOut;
        this.gravity = gravity;
    }

    public void onAnimationEnd(Animator animation) {
        this.owner.view.setTranslationX(0.0F);
        this.owner.applySlide(this.gravity, 0.0F, this.animateOut);
    }
}
