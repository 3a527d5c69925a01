package parcel;

import java.util.Arrays;

/**
 * A block of bytes compared by content; the hash comes from its first bytes (given to the
 * constructor) so that it is cheap for long blocks.
 */
public abstract class BaseByteBlock {
    private final int hash;

    protected BaseByteBlock(byte[] head) {
        if (head.length != 25) throw new IllegalArgumentException("head must be 25 bytes");
        this.hash = Arrays.hashCode(head);
    }

    public abstract byte[] getBytes();

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BaseByteBlock)) return false;
        BaseByteBlock block = (BaseByteBlock) other;
        return block.hashCode() == hashCode() && Arrays.equals(getBytes(), block.getBytes());
    }
}
