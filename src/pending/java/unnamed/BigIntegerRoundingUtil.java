/*
 * Holds a rounding BigInteger division helper and math constants: a BigInteger parsed from hex,
 * and the natural logs of 10 and 2.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.math.ElementTypesAreNonnullByDefault;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public final class BigIntegerRoundingUtil {

    /**
     * Divides at scale 0 with the given rounding, for example 7 / 2 gives 4 with HALF_UP and 3
     * with DOWN. A zero divisor, or UNNECESSARY with an inexact quotient, throws
     * ArithmeticException.
     */
    @GwtIncompatible
    public static BigInteger divideRounded(BigInteger q, BigInteger divisor, RoundingMode roundingMode) {
        BigDecimal dec1 = new BigDecimal(q);
        BigDecimal dec2 = new BigDecimal(divisor);
        return dec1.divide(dec2,0,roundingMode).toBigIntegerExact();
    }

    @VisibleForTesting
    public static final BigInteger HEX_SEED = new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a",16);

    public static final double LN_10 = Math.log(10);
    public static final double LN_2 = Math.log(2);
}
