// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): whether the device
// supports a push channel, asked once and waited for, under its compiled names.
package com.netease.nimlib.push.net.lbs;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

public final class a_2 {
    private a_2() {
    }

    /** Told whether the channel is supported (null: unknown). */
    public interface a_3 {
        void onObtainedSupportive(Boolean supported);
    }

    /** Keeps the answer in holder[0] and lets the waiting thread go on. */
    public static void f(Boolean[] holder, Semaphore semaphore, Boolean supported) {
        holder[0] = supported;
        semaphore.release();
    }

    /** Hands the answer kept in holder[0] to [result]; [name] is the source that asked. */
    public static void c(String name, a_3 result, Boolean[] holder) {
        result.onObtainedSupportive(holder[0]);
    }

    /** Keeps the answer in holder[0] and counts the latch down. */
    public static void b(Boolean[] holder, CountDownLatch latch, Boolean supported) {
        holder[0] = supported;
        latch.countDown();
    }
}
