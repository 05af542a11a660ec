/*
 * Finds and strips inline GIF tags written as text between two '#gif#' markers, matching them
 * case-insensitively by lowercasing the input first.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GifTagUtil {
    /**
     * Non-greedy, so '#gif#a#gif# #gif#b#gif#' gives two matches rather than one match spanning
     * both.
     */
    public static final Pattern GIF_PATTERN = Pattern.compile("(#gif#.*?#gif#)");

    /**
     * Returns only the first tag's inner text, in lowercase, or null when the input is empty or
     * has no complete tag; e.g. 'Hi #GIF#Cat#gif#' becomes 'cat'.
     */
    public static String extractGifTag(String word) {
        if (TextUtils.isEmpty(word)) {
            return null;
        }
        word = word.toLowerCase();
        int startHashPos = word.indexOf("#gif#");
        int endHashPos = word.indexOf("#gif#");

        if (startHashPos >= 0 && endHashPos >= 0 && startHashPos <= endHashPos) {
            Matcher m = GIF_PATTERN.matcher(word);
            while (m.find()) {
                MatchResult mR = m.toMatchResult();
                return mR.group(0).replace("#gif#", "");
            }
        }
        return null;
    }

    /**
     * Removes the gif tags from the title.
     */
    public static String removeGifTags(String word) {
        if (TextUtils.isEmpty(word)) {
            return word;
        }
        String original = word;
        String lowerWord = word.toLowerCase();
        int startHashPos = lowerWord.indexOf("#gif#");
        int endHashPos = lowerWord.indexOf("#gif#");
        if (startHashPos >= 0 && endHashPos >= 0 && startHashPos <= endHashPos) {
            Matcher m = GIF_PATTERN.matcher(lowerWord);
            while (m.find()) {
                MatchResult mR = m.toMatchResult();
                String tag = mR.group(0);
                int startIndex = lowerWord.indexOf(tag);
                int endIndex = startIndex + tag.length();

                // indexes refer to the unmodified input, so cut the tag from it
                String target = original.substring(startIndex, endIndex);
                String source = word;
                // The index found in the lowercase copy is reused on the original, which relies on
                // lowercasing keeping every character in place; e.g. 'A #GIF#Cat#GIF# b' cuts
                // '#GIF#Cat#GIF#' and returns 'A  b' with the case of the rest kept.
                word = source.replace(target, "");

            }
        }
        return word;
    }
}
