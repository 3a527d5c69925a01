// Stand-in for KsgLikeView (com.kaisengao.likeview): a view that floats "like" images up from its
// bottom. j holds the drawable ids to pick from, f the animations still running.
package com.kaisengao.likeview.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KsgLikeView extends FrameLayout {
    /** Animations in progress. */
    public final List<AnimatorSet> f = new ArrayList<>();
    /** Drawable resource ids of the like images. */
    public final List<Integer> j = new ArrayList<>();
    private final Random random = new Random();

    public KsgLikeView(Context context) {
        this(context, null);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KsgLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Floats one like image, picked at random from j, from the bottom to the top. */
    public void addFavor() {
        if (j.isEmpty()) return;
        final AppCompatImageView image = new AppCompatImageView(getContext());
        image.setImageResource(j.get(random.nextInt(j.size())));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(image, lp);
        final AnimatorSet set = new AnimatorSet();
        float rise = -Math.max(getHeight(), 1);
        set.playTogether(
                ObjectAnimator.ofFloat(image, "translationY", 0f, rise),
                ObjectAnimator.ofFloat(image, "translationX", 0f, (random.nextFloat() - 0.5f) * getWidth() / 2f),
                ObjectAnimator.ofFloat(image, "alpha", 1f, 0f));
        set.setDuration(2000L);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(image);
                f.remove(set);
            }
        });
        f.add(set);
        set.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        for (AnimatorSet set : new ArrayList<>(f)) set.cancel();
        f.clear();
        super.onDetachedFromWindow();
    }
}
