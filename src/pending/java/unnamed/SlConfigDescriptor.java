/*
 * MP4 descriptor with tag 6 that carries one predefined byte, read by parseContents and written
 * back by serialize; equality and hash depend only on that byte.
 */
package unnamed;

import com.googlecode.mp4parser.boxes.mp4.objectdescriptors.Descriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * aligned(8) class SLConfigDescriptor
 * extends {@link BaseDescriptor}: bit(8) tag=SLConfigDescrTag {
 *   bit(8) predefined;
 *   if (predefined==0) {
 *     // if predef==0, then tlv encoded
 *   }
 * }
 */
@Descriptor(tags = 6)
public class SlConfigDescriptor extends BaseDescriptor {
  int predefinedValue;

  @Override
  public void parseContents(ByteBuffer contents) throws IOException{
    // Reads one unsigned byte, so values fall in 0 to 255.
    predefinedValue = BoxReader.readUInt8(contents);
  }

  @Override
  public int hashCode() {
    return predefinedValue;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || SlConfigDescriptor.class != obj.getClass()) {
      return false;
    }
    SlConfigDescriptor that = (SlConfigDescriptor) obj;
    return predefinedValue == that.predefinedValue;
  }

  public int getSize() {
    return 3;
  }

  public ByteBuffer serialize() {
    // Tag 6, length 1, then the value, matching getSize of 3: predefined 2 serializes as 06 01 02.
    ByteBuffer out = ByteBuffer.allocate(3);
    BoxWriter.writeUInt8(out, 6);
    BoxWriter.writeUInt8(out, 1);
    BoxWriter.writeUInt8(out, predefinedValue);
    return out;
  }

  @Override
  public String toString() {
    return "SLConfigDescriptor{"
        + "predefined=" + predefinedValue
        + '}';
  }

  /**
   * Changes both equality and the third serialized byte.
   */
  public void setPredefined(int predefined) {
    this.predefinedValue = predefined;
  }
}
