// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer, not served): an ImageView
// that shows the drawable it is given. SVGA frames are not decoded here, so a started animation
// has no frames to step through and finishes at once (posted), telling its callback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private boolean animating;
    private int loops;
    private boolean clearsAfterDetached;
    private SVGAVideoEntity videoItem;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    /** Times to play; 0 loops until stopped. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    /** Whether the drawable is dropped once the view leaves its window. */
    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (clearsAfterDetached) stopAnimation(true);
    }

    /** The parsed animation the view shows. */
    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /** The play reached its end: it stops and tells the callback. */
    public void onAnimationEnd() {
        animating = false;
        if (callback != null) callback.onFinished();
    }

    /** Plays the drawable set; with no frames the play ends at once (posted). */
    public void startAnimation() {
        animating = true;
        post(() -> {
            if (!animating) return;
            animating = false;
            if (callback != null) callback.onFinished();
        });
    }

    /** Stops the play; with [clear] the drawable shown is dropped too. */
    public void stopAnimation(boolean clear) {
        animating = false;
        if (clear) setImageDrawable(null);
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    /** Drops the drawable shown. */
    public void clear() {
        setImageDrawable(null);
    }
}
