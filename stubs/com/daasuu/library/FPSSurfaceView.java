// Stand-in for daasuu's FPSSurfaceView (com.daasuu.library, not served): a transparent SurfaceView
// that keeps the players drawn on it (e), the frame timer (b) and its lock (a); the app's timer
// task draws the players on each tick through lockCanvas/unlockCanvasAndPost.
package com.daasuu.library;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class FPSSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /** The lock that guards the players and the timer. */
    public final Object a = new Object();
    /** The frame timer; null while stopped. */
    public Timer b;
    /** Frames per second. */
    public long c = 30;
    /** The surface's holder; null once released. */
    public SurfaceHolder d;
    /** The players drawn on each frame. */
    public final List<Object> e = new ArrayList<>();
    /** Whether frames are being drawn. */
    public boolean g;

    public FPSSurfaceView(Context context) {
        this(context, null);
    }

    public FPSSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZOrderOnTop(true);
        d = getHolder();
        d.setFormat(PixelFormat.TRANSPARENT);
        d.addCallback(this);
    }

    /** The players drawn on each frame. */
    public List<Object> getDisplayList() {
        return e;
    }

    /** Stops the frame timer and drops every player. */
    public void a() {
        synchronized (a) {
            g = false;
            if (b != null) {
                b.cancel();
                b = null;
            }
            e.clear();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        d = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        d = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        a();
    }
}
