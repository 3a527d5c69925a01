package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.tasks.TaskRunnable;

/**
 * Glide requests bound to a lifecycle: they resume when it starts, pause when it stops and are
 * cleared when it is destroyed. It adds itself to the lifecycle on the main thread (TaskRunnable 27
 * when made on another thread).
 */
public final class m_2 implements DefaultLifecycleObserver {
    /** The requests. */
    public final RequestManager a;
    /** What adds it to the lifecycle. */
    public final Binder c;

    /** Adds a request holder to a lifecycle. */
    public static final class Binder {
        private final Lifecycle lifecycle;

        public Binder(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void s(m_2 requests) {
            lifecycle.addObserver(requests);
        }
    }

    public m_2(RequestManager requests, Lifecycle lifecycle) {
        this.a = requests;
        this.c = new Binder(lifecycle);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            c.s(this);
        } else {
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(27, this));
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        a.onStart();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        a.onStop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        a.onDestroy();
    }
}
