/*
 * Maps long keys to Class values with separate chaining. put hashes the key into a slot, then
 * either replaces the value of a matching node or pushes a new node at the chain head. Once the
 * count passes threshold, it doubles the table. capacity must be positive and equal
 * mapSlots.length before put.
 */
package app.util3;

import M.LongNode;

public final class LongHashMap {
    public int capacity;
    public LongNode[] mapSlots;
    public int threshold;
    public volatile int viewCount;

    public final void put(long keyView, Class key) {
        // Despite its name, this is the slot index for the key.
        int newCapacity = LongHashMap.hash(keyView) % this.capacity;
        LongNode node = this.mapSlots[newCapacity];
        for (LongNode temp = node; temp != null; temp = (LongNode) temp.next) {
            if (temp.key == keyView) {
                temp.value = key;
                return;
            }
        }
        this.mapSlots[newCapacity] = new LongNode(keyView, key, node);
        this.viewCount++;
        // Rehash: each node moves to the head of its slot in the doubled array. threshold then
        // becomes the new capacity times 4/3 with integer division, so capacity 16 doubles to 32
        // and threshold becomes 42.
        if (this.viewCount > this.threshold) {
            newCapacity = this.capacity;
            int newCapacity2 = 2 * newCapacity;
            LongNode[] newArray = new LongNode[newCapacity2];
            for (LongNode node2 : mapSlots) {
                while (node2 != null) {
                    int newCapacity1 = LongHashMap.hash(node2.key) % newCapacity2;
                    LongNode next = (LongNode) node2.next;
                    node2.next = newArray[newCapacity1];
                    newArray[newCapacity1] = node2;
                    node2 = next;
                }
            }
            this.mapSlots = newArray;
            this.capacity = newCapacity2;
            this.threshold = (newCapacity * 2) * 4;
            this.threshold /= 3;
        }
    }

    private static int hash(long l) {
        // Folds the high 32 bits into the low ones and clears the sign bit, so the modulo in put
        // is never negative. For example, key 0x1_00000005 gives 1 ^ 5 = 4.
        return ((((int) (l >>> 32L)) ^ ((int) l)) & Integer.MAX_VALUE);
    }
}
