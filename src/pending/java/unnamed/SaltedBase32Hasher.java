/*
 * Encodes a string as base 32 text of a random hex prefix, an underscore and a hash of the input.
 * The same random hex value is also the second argument to hashWithSalt, so repeated calls on one
 * input give different output. getSalt only returns the salt given to the constructor.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Random;

public class SaltedBase32Hasher implements StringEncoder {
  public final String salt;

  public SaltedBase32Hasher(String salt) {
    this.salt = salt;
  }

  @Override
  public final String getSalt() {
    return salt;
  }

  @Override
  public final String encode(String cappa) {
    String suffix = Integer.toHexString(new Random().nextInt());
    return encodeBase32(suffix + "_" + HashUtils.hashWithSalt(cappa, suffix));
  }

  // Encodes the UTF-8 bytes of the input five bits per output character.
  public static String encodeBase32(String input) {
    ByteBuffer buffer = Charset.forName("UTF-8").encode(input);
    int length = buffer.limit() - buffer.position();
    byte[] data = new byte[length];
    buffer.get(data);

    // Output length is bits divided by 5, rounded up: 3 bytes give 24/5 = 4 plus 1, so 5
    // characters; 5 bytes give exactly 8.
    int base32Bytes = (length << 3) / 5 + (length % 5 == 0 ? 0 : 1);
    char[] alphabet = new char[base32Bytes];

    int index = 0;
    int offset = 0;
    for (int i = 0; i < base32Bytes; i++) {
      // offset is the bit position inside data[index] where the next 5-bit group starts. Above 3,
      // the group runs into the next byte. Example offset 5: the low 3 bits are kept, shifted left
      // 2, and joined with the top 2 bits of the next byte, leaving offset 2.
      if (offset > 3) {
        byte tmpByte = (byte) (data[index] & (0xFF >> offset));
        offset = (offset + 5) % 8;
        tmpByte <<= offset;
        // For the last byte there is no next byte, so the missing low bits stay zero.
        if (index < length - 1) {
          tmpByte |= (0xFF & data[index + 1]) >> (8 - offset);
        }
        alphabet[i] = Base32Chars.toChar(tmpByte);
        index++;
      } else {
        // At offset 3 or less the group fits in the current byte. Passing offset 3 wraps it to 0,
        // which moves on to the next byte.
        alphabet[i] = Base32Chars.toChar((byte) (0x1F & (data[index] >> (8 - (offset + 5)))));
        offset = (offset + 5) % 8;
        if (offset == 0) {
          index++;
        }
      }
    }

    return new String(alphabet);
  }
}
