package app.binding.apply;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import app.anim.AnimParameter;
import tween.TweenParameter;

/**
 * Two uses share this holder. As a track it builds a gift's flight: state is the start
 * (an AnimParameter), tweens the steps added by addTween and addDelay, player the player that runs
 * them. As a toolbar holder it keeps the gift board toolbar's binding, its panel type and the
 * board (target). As styled attributes it keeps the TypedArray read for a view (array).
 */
public final class AnimTrack {
    public Object tweens;
    public Object state;
    public Object player;
    public final Object binding;
    public final Object panelType;
    public final Object target;
    /** The styled attributes read by obtain; recycle() gives them back. */
    public Object array;
    private Context context;

    public AnimTrack() {
        this(null, null, null);
    }

    public AnimTrack(Object binding, Object panelType, Object target) {
        this.binding = binding;
        this.panelType = panelType;
        this.target = target;
        this.tweens = new ArrayList<TweenParameter>();
    }

    /** Reads the view's styled attributes (attrs) from the set, the theme and defStyleAttr. */
    public static AnimTrack obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        AnimTrack track = new AnimTrack();
        track.array = context.obtainStyledAttributes(set, attrs, defStyleAttr, 0);
        track.context = context;
        return track;
    }

    /**
     * The colour list of the attribute at index: a colour state list resource when one is named
     * (read through AppCompat, so theme attributes work), otherwise the plain colour.
     */
    public android.content.res.ColorStateList getColorStateList(int index) {
        android.content.res.TypedArray a = (android.content.res.TypedArray) array;
        if (a.hasValue(index)) {
            int id = a.getResourceId(index, 0);
            if (id != 0 && context != null) {
                android.content.res.ColorStateList list = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, id);
                if (list != null) {
                    return list;
                }
            }
        }
        return a.getColorStateList(index);
    }

    /** Gives back the styled attributes read by obtain. */
    public void recycle() {
        if (array instanceof android.content.res.TypedArray) {
            ((android.content.res.TypedArray) array).recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private List<Object> steps() {
        if (tweens == null) {
            tweens = new ArrayList<TweenParameter>();
        }
        return (List<Object>) tweens;
    }

    /** Adds a step that moves and scales to the given values over duration ms with the easing. */
    public AnimTrack addTween(float posX, float posY, float scaleX, float scaleY, int ease, long duration) {
        steps().add(new TweenParameter(posX, posY, scaleX, scaleY, ease, duration));
        return this;
    }

    /** Adds a step that stays where the last one ended for the given ms. */
    public AnimTrack addDelay(long duration) {
        List<Object> list = steps();
        AnimParameter last = !list.isEmpty() ? (AnimParameter) list.get(list.size() - 1) : (AnimParameter) state;
        if (last == null) {
            last = new AnimParameter(0f, 0f, 1f, 1f);
        }
        list.add(new TweenParameter(last.posX, last.posY, last.scaleX, last.scaleY, 0, duration));
        return this;
    }
}
