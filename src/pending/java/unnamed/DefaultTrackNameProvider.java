/*
 * Turns a track's Format2 into a short label. convert picks the track type and then joins parts:
 * role, resolution and bitrate for video; language, channel layout and bitrate for audio; or the
 * language part alone otherwise. Each part comes from string resources and is empty when its data
 * is unknown, and joinWithSeparator drops empty parts.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.ui.R;

import java.util.Locale;

/**
 * A {@link TextConverter} implementation that provides user facing text for a track.
 */
public class DefaultTrackNameProvider implements TextConverter {


    public final Resources resources;

    /**
     * Creates a {@link DefaultTrackNameProvider}.
     *
     * @param resources Used to get track descriptions.
     */
    public DefaultTrackNameProvider(Resources resources) {
        this.resources = Assertions.checkNotNull(resources);
    }


    // Provides names for tracks.
    @Override
    public String convert(Format2 format) {
        int trackType = getTrackType(format);
        String trackName;
        if (trackType == 2) {
            trackName = joinWithSeparator(buildRoleString(format), buildResolutionString(format),
                    buildBitrateString(format));
        } else if (trackType == 1) {
            trackName = joinWithSeparator(buildLanguageString(format), buildAudioChannelString(format),
                    buildBitrateString(format));
        } else {
            trackName = buildLanguageString(format);
        }

        // If every part came out empty, the generic unknown-track string is returned instead of
        // "".
        return trackName.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackName;
    }

    // Returns 2 for video, 1 for audio and -1 when the type is unknown.
    public static int getTrackType(Format2 format) {
        // A type found from the sample MIME type is returned as is, even if it is neither 1 nor 2,
        // and convert then uses the language-only branch. Otherwise codecs, then dimensions, then
        // audio fields decide.
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        if (trackType != -1) {
            return trackType;
        }
        if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
            return 2;
        }
        if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
            return 1;
        }
        if (format.width != -1 || format.height != -1) {
            return 2;
        }
        if (format.channelCount != -1 || format.sampleRate != -1) {
            return 1;
        }
        return -1;
    }

    public final String buildResolutionString(Format2 format) {
        int width = format.width;
        int height = format.height;
        // Both dimensions are needed; for 1920 by 1080, both numbers go into the resolution
        // template.
        return width == -1 || height == -1
                ? "" : resources.getString(R.string.exo_track_resolution, width, height);
    }

    public final String buildBitrateString(Format2 format) {
        int bitrate = format.bitrate;
        // The bitrate is divided by 1,000,000, so 2,500,000 reaches the template as 2.5.
        return bitrate == -1 ? ""
                : resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f);
    }

    /**
     * Empty items are skipped and the rest are folded left through the item-list template.
     * ("English", "", "Stereo", "2.5") becomes template(template("English", "Stereo"), "2.5"), and
     * all-empty input gives "".
     */
    public final String joinWithSeparator(String... items) {
        String itemList = "";
        for (String item : items) {
            if (item.length() > 0) {
                if (TextUtils.isEmpty(itemList)) {
                    itemList = item;
                } else {
                    itemList = resources.getString(R.string.exo_item_list, itemList, item);
                }
            }
        }
        return itemList;
    }

    public final String buildLanguageString(Format2 format) {
        String languageName = joinWithSeparator(buildLanguageName(format), buildRoleString(format));
        // When both the language name and the roles are empty, the format's label is used, or ""
        // if it has none.
        return TextUtils.isEmpty(languageName) ? buildFallbackLanguageString(format) : languageName;
    }

    public final String buildFallbackLanguageString(Format2 format) {
        return TextUtils.isEmpty(format.label) ? "" : format.label;
    }

    public final String buildLanguageName(Format2 format) {
        String language = format.language;
        // "und", the ISO 639 code for an undetermined language, is treated like no language at
        // all.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            return "";
        }
        // From API 21 the tag is parsed as BCP 47, so "pt-BR" keeps its region; older devices pass
        // the whole string to Locale as a language.
        Locale languageLocale =
                ByteUtil.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
        Locale defaultLocale = ByteUtil.getDefaultLocale();
        String languageName = languageLocale.getDisplayName(defaultLocale);
        if (TextUtils.isEmpty(languageName)) {
            return "";
        } else {
            try {
                // Upper-cases the first code point in the default locale without splitting
                // surrogate pairs, so "español" becomes "Español".
                int firstCodePointLength = languageName.offsetByCodePoints(0, 1);
                languageName = languageName.substring(0, firstCodePointLength).toUpperCase(defaultLocale)
                        + languageName.substring(firstCodePointLength);
            } catch (IndexOutOfBoundsException e) {
                // Should never happen.
            }
        }
        return languageName;
    }

    public final String buildAudioChannelString(Format2 format) {
        int channelCount = format.channelCount;
        if (channelCount == -1 || channelCount < 1) {
            return "";
        }
        switch (channelCount) {
            case 1:
                return resources.getString(R.string.exo_track_mono);
            case 2:
                return resources.getString(R.string.exo_track_stereo);
            // 6 and 7 channels both read as 5.1 and 8 reads as 7.1; any other count from 3 up
            // reads as generic surround.
            case 6:
            case 7:
                return resources.getString(R.string.exo_track_surround_5_point_1);
            case 8:
                return resources.getString(R.string.exo_track_surround_7_point_1);
            default:
                return resources.getString(R.string.exo_track_surround);
        }
    }

    public final String buildRoleString(Format2 format) {
        String roles = "";
        // Each set flag appends its phrase in a fixed order, and the first join with "" returns
        // the phrase alone. Flags 2 | 8 = 10 give alternate, then commentary, and 0x440 matches
        // when either of its two bits is set.
        if ((format.roleFlags & 2) != 0) {
            roles = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((format.roleFlags & 4) != 0) {
            roles = joinWithSeparator(roles, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            roles = joinWithSeparator(roles, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((format.roleFlags & 0x440) != 0) {
            roles =
                    joinWithSeparator(roles, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return roles;
    }
}
