// Stand-in for the Firebase/Google Play measurement service: one queued call on the service;
// kind 1 sets whether collection is enabled, kind 3 registers an event listener's interceptor.
package com.google.android.gms.internal.measurement;

public final class j0_2 implements Runnable {
    public final i0_2 service;
    public final Object argument;
    public final int kind;

    public j0_2(i0_2 service, Object argument, int kind) {
        this.service = service;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                service.setCollectionEnabled((Boolean) argument);
                break;
            case 3:
                service.registerInterceptor((h0_2) argument);
                break;
            default:
                throw new IllegalArgumentException("Unknown measurement call " + kind);
        }
    }
}
