package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Glide's entry for a context: {@code b_2.b(context).b(context)} is the request manager of the
 * context, a GlideRequestManager (the app's module installs that factory, see
 * GeneratedAppGlideModuleImpl).
 */
public final class b_2 {
    /** Finds the request manager of a context. */
    public static final class Retriever {
        @NonNull
        public RequestManager b(@NonNull Context context) {
            return Glide.with(context);
        }
    }

    private static final Retriever RETRIEVER = new Retriever();

    private b_2() {
    }

    @NonNull
    public static Retriever b(@NonNull Context context) {
        return RETRIEVER;
    }
}
