package unnamed;

import androidx.annotation.Nullable;

/**
 * Profile and level read from a configuration record, with the codecs string built from them.
 */
public final class CodecInfo {

    public final int profile;

    public final int level;

    public final String codecString;

    public CodecInfo(int profile, int level, String codecString) {
        this.profile = profile;
        this.level = level;
        this.codecString = codecString;
    }

    /**
     * Reads the profile and level from the given data.
     *
     * @param data The data to read from.
     * @return A {@link CodecInfo} for the given data, or {@code null} if the profile is not supported.
     */
    @Nullable
    public static CodecInfo parse(an0 data) {
        data.T(2);
        int profileData = data.F();

        // The profile is profileData without its low bit. That low bit becomes bit 5 of the level,
        // above the five bits taken from the next value. For example, 0x10 and 0x30 give profile
        // 8, level 6.
        int dvProfile = profileData >> 1;
        int dvLevel = data.F();
        dvLevel = (dvLevel >> 3) & 0x1F | (profileData & 0x01) << 5;

        String codecString;

        if (dvProfile == 4 || dvProfile == 5 || dvProfile == 7) {
            codecString = "dvhe";
        } else if (dvProfile == 8) {
            codecString = "hev1";
        } else if (dvProfile == 9) {
            codecString = "avc3";
        } else {
            // Profiles other than 4, 5, 7, 8 and 9 yield null.
            return null;
        }

        // The profile is always one digit here. The level gets a leading zero below 10, giving
        // "hev1.08.06" or "hev1.08.12".
        codecString = codecString + ".0" + dvProfile + (dvLevel >= 10 ? "." : ".0") + dvLevel;

        return new CodecInfo(dvProfile, dvLevel, codecString);
    }

}
