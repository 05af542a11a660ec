package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.primitives.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * 转换字节，在无符号和有符号值之间相互转换
 *
 */
@ElementTypesAreNonnullByDefault
@GwtIncompatible
public final class UnsignedBytes {

  /**
   * 返回符号字节值表示的无符号值
   *
   * @param value a signed {@code byte} value
   * @return an {@code int} between 0 and 255 inclusive
   */
  public static int toUnsignedInt(byte value) {
    // Masking drops the sign extension: -1 gives 255 and -56 gives 200.
    return value & 0xFF;
  }

  /**
   * 检查取值范围后将其转换为 {@code byte}。
   *
   * @param value 包含在[0,255]（含）之间的值
   * @return {@code value}的有符号 {@code byte} 值
   */
  @CanIgnoreReturnValue
  public static byte checkedCast(long value) {
    // Shifting right by 8 leaves 0 only for 0..255; negative values keep their sign bits and fail.
    // Example: 200 becomes the byte -56.
    ArgChecks.checkArgument((value >> Byte.SIZE) == 0, "out of range: %s", value);
    return (byte) value;
  }

  /**
   * 将两个无符号{@code byte}值表示的两个有符号{@code byte}值进行比较
   *
   */
  public static int compare(byte a, byte b) {
    // Both operands lie in 0..255, so the difference stays within -255..255 and cannot overflow.
    return toUnsignedInt(a) - toUnsignedInt(b);
  }

}
