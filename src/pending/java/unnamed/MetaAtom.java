/*
 * Atom holding one string, read from a byte array as an int length followed by a string of that
 * size.
 */
package unnamed;

/**
 * Atom carrying a single length-prefixed string.
 */
public final class MetaAtom implements AtomBox {

  public final String data;

  public MetaAtom(String data) {
    this.data = data;
  }

  public static MetaAtom read(ParsableByteArray data) {
    int size = data.readInt(); // size
    return new MetaAtom(data.readString(size));
  }

  @Override
  public int getType() {
    return 1852994675;
  }
}
