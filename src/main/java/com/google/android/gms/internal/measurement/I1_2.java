package com.google.android.gms.internal.measurement;

import com.opensource.svgaplayer.SVGAImageView;

import app.svga.SvgaHelper;
import app.svga2.EventHelper;
import app.svga2.SvgaResult;

/**
 * One class for several small jobs, picked by kind (each caller's kind number). Kind 19: the parse
 * of the SVGA file at a view's address, which plays the result on that view. Other kinds are added
 * with the constructors their callers use.
 */
public final class I1_2 implements EventHelper.ParseCompletion {
    public final int kind;
    public final Object target;
    public final Object extra;

    public I1_2(int kind, SVGAImageView view, String url) {
        this.kind = kind;
        this.target = view;
        this.extra = url;
    }

    /**
     * Kinds 7 and 9: a view binding, its root view (b) and its one child (c). Kind 3: a socket
     * probe, its client (b) and open web socket (c), closed by i(). A regex group list reads its
     * matcher from b.
     */
    public Object b;
    public Object c;
    /** Kind 2 and 3 events told to s(), in order. */
    public final java.util.List<android.os.Bundle> events = new java.util.ArrayList<>();

    public I1_2(int kind, Object root, Object child) {
        this.kind = kind;
        this.target = null;
        this.extra = null;
        this.b = root;
        this.c = child;
    }

    public I1_2(int kind, boolean unused) {
        this(kind, null, (Object) null);
    }

    public I1_2(android.widget.EditText text) {
        this(1, text, (Object) null);
    }

    /** An analytics event (type 3) or the names of the events to watch (type 2). */
    public void s(int type, android.os.Bundle event) {
        android.os.Bundle copy = new android.os.Bundle(event);
        copy.putInt("type", type);
        synchronized (events) {
            events.add(copy);
        }
    }

    /** Closes the probe's web socket. */
    public void i() {
        if (c instanceof okhttp3.WebSocket) ((okhttp3.WebSocket) c).cancel();
    }

    @Override
    public void onComplete(SvgaResult result) {
        switch (kind) {
            case 19:
                SvgaHelper.showAnimation((SVGAImageView) target, result, null);
                return;
            default:
                throw new IllegalStateException("I1_2 kind " + kind + " parses nothing");
        }
    }

    /** A file that can't be read leaves the view as it is. */
    @Override
    public void onError() {
    }
}
