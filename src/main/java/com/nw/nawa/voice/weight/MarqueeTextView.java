/*
 * Single-line text view that scrolls as a marquee, optionally after a delay read from its styled
 * attributes. It reports focus through its own flag, which the constructor sets to true only when
 * no delay is configured. Otherwise onAttachedToWindow schedules a timed callback on a computation
 * scheduler and hands delivery to the main-thread scheduler. It keeps that callback so
 * onDetachedFromWindow can dispose it.
 */
package com.nw.nawa.voice.weight;

import app.ids.ResourceIds;

import util.ViewHelper;

import mainthread.MainScheduler;

import app.async.scheduler.MainThreadScheduler;

import observer.AttentionCallback;

import scheduler.ComputationScheduler;

import schedulers.SchedulerPool;

import disposal.DisposableHelper;

import completable.InnerSubscriber;

import completable.OuterSubscriber;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.netease.nimlib.dispatch.k;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class MarqueeTextView extends AppCompatTextView {

    /**
     * Returned by isFocused in place of real focus, because TextView only animates a MARQUEE
     * ellipsize while the view reports focus or selection.
     */
    public boolean focused;
    // Delay in milliseconds before the marquee starts; zero or less starts it at once
    public final int repeatCount;
    public AttentionCallback subscription;

    @Override
    public final boolean isFocused() {
        return focused;
    }

    /**
     * Reads index 0 of ResourceIds.colIds as the delay, defaulting to 0. For example, 0 makes
     * focused true at once, while 2000 leaves it false and defers to the timer started on attach.
     */
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, ResourceIds.colIds);
        repeatCount = attributes.getInteger(0, 0);
        attributes.recycle();
        focused = repeatCount <= 0;
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setSingleLine(true);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no positive delay there is no timer, because the constructor has already granted
        // focus.
        if (repeatCount <= 0) return;
        long delay = repeatCount;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        ComputationScheduler scheduler = SchedulerPool.computation;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        MainThreadScheduler mainScheduler = MainScheduler.get();
        AttentionCallback callback = new AttentionCallback(new k(7, this));
        // A NullPointerException passes through unchanged, while any other throwable goes through
        // ViewHelper.throwIfFatal and is then rethrown as an NPE with the original as its cause.
        try {
            OuterSubscriber outer = new OuterSubscriber(callback, mainScheduler);
            try {
                InnerSubscriber inner = new InnerSubscriber(outer);
                outer.onSubscribe(inner);
                // For example, a value of 1500 schedules inner 1500 ms later on the computation
                // scheduler, and the returned handle is stored into inner through
                // DisposableHelper.replace.
                DisposableHelper.replace(inner, scheduler.scheduleDirect(inner, delay, unit));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                ViewHelper.throwIfFatal(e);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ViewHelper.throwIfFatal(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
        // Assigned only after subscription succeeds, so a setup that throws leaves the field as it
        // was.
        subscription = callback;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AttentionCallback subscription = this.subscription;
        // Null when no timer was ever scheduled, as happens with a non-positive delay.
        if (subscription != null) DisposableHelper.dispose(subscription);
    }

}
