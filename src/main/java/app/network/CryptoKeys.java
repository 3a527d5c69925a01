/*
 * Two byte arrays, a key and an IV, each converted from a hex string once when the class loads.
 */
package app.network;

import app.util.ResourceUtils;

public abstract class CryptoKeys {
    public static final byte[] KEY_BYTES = ResourceUtils.hexToBytes("<key-hex>");
    public static final byte[] IV_BYTES = ResourceUtils.hexToBytes("<iv-hex>");
}
