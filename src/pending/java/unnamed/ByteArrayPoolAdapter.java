/*
 * Adapts byte arrays for a typed array pool. Each array is sized by its length, new arrays are
 * allocated at the requested size, and all carry the tag "ByteArrayPool".
 */
package unnamed;

public final class ByteArrayPoolAdapter implements TypedArrayFactory<byte[]> {
  @Override
  public int sizeOf(byte[] data) {
    return data.length;
  }

  @Override
  public byte[] newArray(int size) {
    return new byte[size];
  }

  @Override
  public int getCount() {
    return 1;
  }

  @Override
  public String getTag() {
    return "ByteArrayPool";
  }
}
