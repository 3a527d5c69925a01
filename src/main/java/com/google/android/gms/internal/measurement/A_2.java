package com.google.android.gms.internal.measurement;

import app.network.HttpManager;

/**
 * One class for several small jobs, picked by kind (each caller's kind number). Kind 3: a failed
 * request, reported to its handler under the path that was called. Other kinds are added with the
 * constructors their callers use.
 */
public final class A_2 implements Qc.b_2<Object>, com.netease.nimlib.sdk.media.player.OnPlayListener {
    public final int kind;
    public final Object target;
    public final Object extra;
    /** Kind 4's client key. */
    public final Object key;
    /** The registry's entries by key, each removed when its target is detached. */
    public final java.util.Map<Object, Object> b = new java.util.HashMap<>();

    public A_2(int kind, String path, Object handler, boolean unused) {
        this.kind = kind;
        this.target = handler;
        this.extra = path;
        this.key = null;
    }

    /** Kind 4: a Play services API as the sign-in stand-in names it: its name, client builder and client key. */
    public A_2(String name, Object clientBuilder, Object clientKey) {
        this.kind = 4;
        this.target = clientBuilder;
        this.extra = name;
        this.key = clientKey;
    }

    /** Kind 5: the measurement service of a context, with its setting and entries (app.bridge2.ServiceFactory). */
    public A_2(android.content.Context context, Object value, java.util.LinkedHashSet entries) throws app.util4.ServiceException {
        this.kind = 5;
        this.target = context;
        this.extra = value;
        this.key = entries;
    }

    /** Kind 17: an audio player's listener; the end of the play goes to target, a failure to extra (each a function of no argument). */
    public A_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.key = null;
    }

    @Override public void onPrepared() {}
    @Override public void onInterrupt() {}
    @Override public void onPlaying(long curPosition) {}
    @Override public void onCompletion() { if (kind == 17) ((kotlin.jvm.functions.Function0<?>) target).invoke(); }
    @Override public void onError(String error) { if (kind == 17) ((kotlin.jvm.functions.Function0<?>) extra).invoke(); }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 3:
                HttpManager.handleRequestError((String) extra, (Throwable) value, target);
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
