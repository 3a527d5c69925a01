// Stand-in for the Firebase/Google Play measurement service: one queued "log event" call. With no
// service bound here, the event goes to the app's own registered event listeners (an onEvent
// method taking timestamp, params, origin and name), while collection is enabled.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.lang.reflect.Method;

public final class l0_2 implements Runnable {
    public final i0_2 service;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final int flags;

    public l0_2(i0_2 service, String origin, String name, Bundle params, int flags) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.flags = flags;
    }

    @Override
    public void run() {
        if (!service.isCollectionEnabled()) {
            return;
        }
        long now = System.currentTimeMillis();
        for (h0_2 interceptor : service.interceptors()) {
            Object listener = interceptor.listener;
            if (listener == null) {
                continue;
            }
            for (Method method : listener.getClass().getMethods()) {
                if (method.getName().equals("onEvent") && method.getParameterCount() == 4) {
                    try {
                        method.invoke(listener, now, params, origin, name);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Event listener failed", e);
                    }
                    break;
                }
            }
        }
    }
}
