// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a set of ids that keeps the last [capacity]
// added, dropping the oldest.
package com.netease.nimlib.p;

import java.util.LinkedHashSet;
import java.util.Iterator;

public class m_2<T> {
    private final int capacity;
    private final LinkedHashSet<T> items = new LinkedHashSet<>();

    public m_2(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void a(T item) {
        items.remove(item);
        items.add(item);
        if (items.size() > capacity) {
            Iterator<T> it = items.iterator();
            it.next();
            it.remove();
        }
    }

    public synchronized boolean c(T item) {
        return items.contains(item);
    }
}
