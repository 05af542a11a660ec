/*
 * Formats counts as short Chinese display strings and returns an empty string for zero or negative
 * input.
 */
package unnamed;

public class CountFormatter {
    /**
     * 集数展示，如 12集；非正数返回空串
     */
    public static String formatCount(int episodesCount) {
        if(episodesCount <= 0){
            return  "";
       }
        return String.format("%d集", episodesCount);
    }
    /**
     * 播放次数展示，超过万、亿时缩写；非正数返回空串
     */
    public static String formatPlayCount(long count) {
        if (count <= 0) {
            return "";
        }
        // Above 99,999,999 the value is shown in units of 亿 (10^8) with one decimal, e.g.
        // 150,000,000 gives "1.5亿". Above 9,999 it is shown in units of 万 (10^4), e.g. 12,345
        // gives "1.2万".
        if (count > 99999999) {
            return String.format("%.1f亿", count / 100000000.f);
        } else if (count > 9999) {
            return String.format("%.1f万", count / 10000.f);

        } else {
            return String.valueOf(count);
        }
    }
}
