/*
 * A TextureView that relays touch input to the listeners of an attached AnimPlayer. setPlayer
 * stores the player, and each dispatched event is copied to those listeners before normal view
 * dispatch runs.
 */
package app.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;

import androidx.annotation.Nullable;

import animation.AnimPlayer;
import touch.TouchListener;


public final class PlayerTextureView extends TextureView {

    @Override
    public final boolean dispatchTouchEvent(@Nullable MotionEvent ev) {
        // Listeners only see events while a player is attached and canPlay() is true. They cannot
        // consume an event, because super always decides the return value.
        if (player != null && player.canPlay() && ev != null) {
            if (player != null && player.surfaceCallback != null) {
                for (TouchListener listener : player.surfaceCallback.listeners) {
                    listener.onTouchEvent(ev);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public AnimPlayer player;

    public final AnimPlayer getPlayer() {
        return player;
    }

    public final void setPlayer(AnimPlayer player) {
        this.player = player;
    }

    public PlayerTextureView(Context context,AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
