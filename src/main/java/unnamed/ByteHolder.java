/*
 * Wraps a byte array; the constructor stores the array as given, without copying.
 */
package unnamed;

public final class ByteHolder {
    public final byte[] data;

    public ByteHolder(byte[] data) {
        this.data = data;
    }
}
