/*
 * Keeps a byte array, gives the base class a copy of its first 25 bytes (zero-padded when shorter)
 * and returns the array itself from getBytes.
 */
package parcel;

import java.util.Arrays;

public final class ByteBlock extends BaseByteBlock {

  public final byte[] bytes;

  public ByteBlock(byte[] bytes) {
    super(Arrays.copyOfRange(bytes, 0, 25));
    this.bytes = bytes;
  }

  @Override
  public final byte[] getBytes() {
    return this.bytes;
  }
}
