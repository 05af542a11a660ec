/*
 * Maps a code and a value to an integer encoding, handing codes 65534 and 1 to ExoPlayer's
 * Util.getPcmEncoding.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

public final class KeyCodeMapper
{
    /**
     * Codes 65534 and 1 both defer to Util.getPcmEncoding; code 3 maps only value 32, to 4; anything
     * else gives 0.
     */
    public static int mapKeyCode(final int code, final int value) {
        // Only the code 3 path assigns result; every other branch returns directly.
        int result = 0;
        switch (code) {
            case 65534: {
                return Util.getPcmEncoding(value);
            }
            case 3: {
                if (value == 32) {
                    result = 4;
                    return result;
                }
                return 0;
            }
            case 1: {
                return Util.getPcmEncoding(value);
            }
            default: {
                return 0;
            }
        }
    }
}
