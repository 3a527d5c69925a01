/*
 * Process-wide singleton, created lazily through a holder class, that keeps in-memory state keyed
 * by request or session id. One concurrent map ties each request id to a cache entry holding
 * request info and a long value. Another ties each session id to a synchronized sorted set of
 * items. Two m_2 instances built with 1000 and 100, plus a synchronized set, record ids through
 * separate add and contains methods. Each method that takes an id treats a null or empty one as a
 * no-op, returning null, 0 or false.
 */
package com.netease.nimlib.a;

import app.task.SwitchComparator;

import android.text.TextUtils;

import com.netease.nimlib.p.m_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {
    private final m_2<String> a;
    private Set<String> e;
    private final ConcurrentHashMap<String, com.netease.nimlib.a.c.a_2> c;
    private final m_2<String> b;
    private final ConcurrentHashMap<String, SortedSet<com.netease.nimlib.a.c.b_2>> d;

    /**
     * The JVM initializes this holder on the first a() call, so the singleton is built once,
     * lazily, without explicit locking.
     */
    public static class a_3 {
        private static final a_2 a = new a_2();

        public static a_2 a() {
            return a;
        }
    }

    public static a_2 a() {
        return a_3.a();
    }

    private a_2() {
        this.c = new ConcurrentHashMap<>();
        // Two separate m_2 instances: h and i use the one built with 1000, and f and g the one
        // built with 100.
        this.a = new m_2<>(1000);
        this.b = new m_2<>(100);
        this.d = new ConcurrentHashMap<>();
        this.e = Collections.synchronizedSet(new HashSet());
    }

    public com.netease.nimlib.a.b.b_2 b(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return null;
        }
        com.netease.nimlib.a.c.a_2 cacheEntry = this.c.get(requestId);
        if (cacheEntry != null) {
            return cacheEntry.a();
        }
        return null;
    }

    public long c(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return 0L;
        }
        com.netease.nimlib.a.c.a_2 cacheEntry = this.c.get(requestId);
        if (cacheEntry != null) {
            return cacheEntry.b();
        }
        return 0L;
    }

    /**
     * Updates an existing entry in place, replacing both its request info and its long value, or
     * else inserts a new entry for the request id.
     */
    public void a(com.netease.nimlib.a.b.b_2 requestInfo, long timeout) {
        if (requestInfo == null || TextUtils.isEmpty(requestInfo.getRequestId())) {
            return;
        }
        com.netease.nimlib.a.c.a_2 cacheEntry = this.c.get(requestInfo.getRequestId());
        if (cacheEntry != null) {
            cacheEntry.a(requestInfo);
            cacheEntry.a(timeout);
        } else {
            this.c.put(requestInfo.getRequestId(), new com.netease.nimlib.a.c.a_2(requestInfo, timeout));
        }
    }

    public void a(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        this.c.remove(requestId);
    }

    /**
     * Clears only the request entries and the per-session sets; a, b and e keep their contents.
     */
    public void b() {
        this.c.clear();
        this.d.clear();
    }

    public void d(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        this.d.remove(sessionId);
    }

    /**
     * Returns the stored set itself, not a copy, so callers see later additions.
     */
    public SortedSet<com.netease.nimlib.a.c.b_2> e(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        return this.d.get(sessionId);
    }

    public SortedSet<com.netease.nimlib.a.c.b_2> a(String sessionId, List<com.netease.nimlib.a.c.b_2> data) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        // Empty input never creates a set, so for a session with no earlier items the result is
        // null.
        if (data == null || data.isEmpty()) {
            return this.d.get(sessionId);
        }
        SortedSet sortedSet = this.d.get(sessionId);
        if (sortedSet == null) {
            sortedSet = Collections.synchronizedSortedSet(new TreeSet(new SwitchComparator(10)));
            // If another thread stored a set first, putIfAbsent returns it and that set is used
            // instead, so no items are added to a set that is then discarded.
            SortedSet existing = this.d.putIfAbsent(sessionId, sortedSet);
            if (existing != null) {
                sortedSet = existing;
            }
        }
        // A TreeSet keeps one element per comparator-equal group, so an item the comparator ranks
        // equal to one already present is not added.
        sortedSet.addAll(data);
        return sortedSet;
    }

    public SortedSet<com.netease.nimlib.a.c.b_2> a(String sessionId, com.netease.nimlib.a.c.b_2 item) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        if (item == null) {
            return this.d.get(sessionId);
        }
        SortedSet sortedSet = this.d.get(sessionId);
        if (sortedSet == null) {
            // Same as the list version, but a set created here gets SwitchComparator(11) instead
            // of 10, so a session's ordering depends on which method created its set.
            sortedSet = Collections.synchronizedSortedSet(new TreeSet(new SwitchComparator(11)));
            SortedSet existing = this.d.putIfAbsent(sessionId, sortedSet);
            if (existing != null) {
                sortedSet = existing;
            }
        }
        sortedSet.add(item);
        return sortedSet;
    }

    /**
     * Both public statics order two items by the difference of their f() values, so a smaller f()
     * sorts first.
     */
    public static int c(com.netease.nimlib.a.c.b_2 m1, com.netease.nimlib.a.c.b_2 m2) {
        return b(m1, m2);
    }

    public static int d(com.netease.nimlib.a.c.b_2 m1, com.netease.nimlib.a.c.b_2 m2) {
        return a(m1, m2);
    }

    private static int b(com.netease.nimlib.a.c.b_2 m1, com.netease.nimlib.a.c.b_2 m2) {
        return m1.f() - m2.f();
    }

    private static int a(com.netease.nimlib.a.c.b_2 m1, com.netease.nimlib.a.c.b_2 m2) {
        return m1.f() - m2.f();
    }

    /**
     * These synchronized methods guard the m_2 instances and the id set with the singleton's own
     * monitor.
     */
    public synchronized void f(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        this.b.a(requestId);
    }

    public synchronized boolean g(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return false;
        }
        return this.b.c(requestId);
    }

    public synchronized void h(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        this.a.a(requestId);
    }

    public synchronized boolean i(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return false;
        }
        return this.a.c(requestId);
    }

    public synchronized void j(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        this.e.add(sessionId);
    }

    public synchronized boolean k(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return false;
        }
        return this.e.contains(sessionId);
    }

    public synchronized void l(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        this.e.remove(sessionId);
    }

    public void c() {
    }

    /**
     * Only updates the long value of an existing entry, through the same setter that
     * a(requestInfo, timeout) uses; an unknown id is ignored.
     */
    public void a(String requestId, long endTime) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        com.netease.nimlib.a.c.a_2 entry = this.c.get(requestId);
        if (entry != null) {
            entry.a(endTime);
        }
    }
}
