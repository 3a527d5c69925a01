package M;

/** One entry of a long-keyed hash chain: key, value and the next entry of the slot. */
public final class LongNode {
    public final long key;
    public Object value;
    public Object next;

    public LongNode(long key, Object value, LongNode next) {
        this.key = key;
        this.value = value;
        this.next = next;
    }
}
