// Stand-in for the Firebase/Google Play measurement service: the receiver of one answer from the
// service, which a caller can wait for.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class W_2 {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile byte[] bytes;

    public void receive(byte[] bytes) {
        this.bytes = bytes;
        done.countDown();
    }

    /** The answer, or null when none came within the time. */
    public byte[] await(long millis) throws InterruptedException {
        done.await(millis, TimeUnit.MILLISECONDS);
        return bytes;
    }
}
