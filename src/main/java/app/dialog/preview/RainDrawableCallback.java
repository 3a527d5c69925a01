/*
 * Starts a RainView with a loaded Drawable, sizing each item to 80 dp wide and to a height that
 * keeps the drawable's aspect ratio. A null drawable leaves the view untouched. Both modes run the
 * same steps.
 */
package app.dialog.preview;

import android.graphics.drawable.Drawable;

import com.nw.nawa.voice.weight.rainview.RainView;

import callback.ResultCallback;

import app.util.ResourceUtils;

import app.jalrinia.AppUtils;

import app.util.pair.UnitValue;

public final class RainDrawableCallback implements ResultCallback {
    public final int mode;
    public final RainView rainView;

    public RainDrawableCallback(RainView rainView, int i) {
        this.mode = i;
        this.rainView = rainView;
    }

    @Override // callback.ResultCallback
    public final Object invoke(Object result) {
        int mode = this.mode;
        Drawable drawable = (Drawable) result;
        switch (mode) {
            case 0: {
                if (drawable != null) {
                    int itemWidth = ResourceUtils.dp2px(80.0f);
                    // Multiplying before dividing keeps integer precision: a 100 by 150 drawable
                    // with a 240 px item width gives 150 * 240 / 100 = 360. An intrinsic width of
                    // zero throws ArithmeticException.
                    int itemHeight = drawable.getIntrinsicHeight() * itemWidth / drawable.getIntrinsicWidth();
                    RainView view = this.rainView;
                    view.setItemWidth(itemWidth);
                    view.setItemHeight(AppUtils.safeRound(itemHeight));
                    // itemDrawable is stored before startRain, so the view holds the same drawable
                    // it starts raining.
                    view.itemDrawable = drawable;
                    view.startRain(drawable);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                if (drawable != null) {
                    int itemWidth = ResourceUtils.dp2px(80.0f);
                    int itemHeight = drawable.getIntrinsicHeight() * itemWidth / drawable.getIntrinsicWidth();
                    RainView view = this.rainView;
                    view.setItemWidth(itemWidth);
                    view.setItemHeight(AppUtils.safeRound(itemHeight));
                    view.itemDrawable = drawable;
                    view.startRain(drawable);
                }
                return UnitValue.INSTANCE;
            }

        }
    }
}
