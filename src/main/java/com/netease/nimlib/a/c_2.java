/*
 * Keeps a process-wide set of AI listeners and delivers model-call and stream-call results to
 * them. The public a overloads log the result and hand a TaskRunnable tagged 19 or 20 to
 * com.netease.nimlib.k.a_2.a. c and d deliver synchronously to each registered listener on the
 * calling thread.
 */
package com.netease.nimlib.a;

import app.country.TaskRunnable;

import com.netease.nimlib.sdk.ai.NIMAIListener;
import com.netease.nimlib.sdk.ai.result.NIMAIModelCallResult;
import com.netease.nimlib.sdk.ai.result.NIMAIModelStreamCallResult;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class c_2 {
    /**
     * Adding the same listener twice is ignored, with add returning false. Iteration runs over a
     * snapshot, so listeners can register or remove themselves during delivery without
     * ConcurrentModificationException.
     */
    private static final CopyOnWriteArraySet<NIMAIListener> a = new CopyOnWriteArraySet<>();

    public static boolean a(NIMAIListener listener) {
        return a.add(listener);
    }

    public static boolean b(NIMAIListener listener) {
        return a.remove(listener);
    }

    public static void c(NIMAIModelStreamCallResult result) {
        b(result);
    }

    public static void d(NIMAIModelCallResult result) {
        b(result);
    }

    public static void a(NIMAIModelCallResult result) {
        com.netease.nimlib.log.c.b.a_2.d("NIMAINotificationCenter", "onProxyAIModelCall, result: " + result);
        com.netease.nimlib.k.a_2.a(new TaskRunnable(19, result));
    }

    private static void b(NIMAIModelCallResult result) {
        Iterator<NIMAIListener> it = a.iterator();
        while (it.hasNext()) {
            it.next().onProxyAIModelCall(result);
        }
    }

    public static void a(NIMAIModelStreamCallResult result) {
        com.netease.nimlib.log.c.b.a_2.d("NIMAINotificationCenter", "onProxyAIModelStreamCall, result: " + result);
        com.netease.nimlib.k.a_2.a(new TaskRunnable(20, result));
    }

    private static void b(NIMAIModelStreamCallResult result) {
        Iterator<NIMAIListener> it = a.iterator();
        while (it.hasNext()) {
            it.next().onProxyAIModelStreamCall(result);
        }
    }
}
