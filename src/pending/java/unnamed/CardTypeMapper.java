/*
 * Converts a Card into a numeric card type, and a raw display type into a template id. cardTypeOf
 * first checks for the exact, case-sensitive cType "news" and then picks the type from
 * displayType. Every other cType is compared case-insensitively down a fixed chain in which the
 * first match decides. Feature, joke and video_live cards also look at the action or displayType.
 * Unmatched cases, null cards and empty cTypes give 0.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.FunctionCard;

public class CardTypeMapper {
    /**
     * The nonzero results are not contiguous; for example, movie_review gives 602 and
     * welfare_suicide gives 1023.
     */
    public static int cardTypeOf(Card m) {
        if (m == null) {
            return 0;
        } else if (TextUtils.equals(m.cType, "news")) {
            // Display types 0 to 3 map to 1 to 4, and 4 to 6 map to 9 to 11, while 41, 43, 47 and
            // 48 fill 5 to 8; for example, displayType 43 gives 6.
            switch (m.displayType) {
                case 0:
                    return 1;
                case 1:
                    return 2;
                case 2:
                    return 3;
                case 3:
                    return 4;
                case 4:
                    return 9;
                case 5:
                    return 10;
                case 6:
                    return 11;
                case 10:
                    return 12;
                case 20:
                    return 13;
                case 41:
                    return 5;
                case 43:
                    return 6;
                case 47:
                    return 7;
                case 48:
                    return 8;
            }
        } else if (TextUtils.isEmpty(m.cType)) {
            return 0;
        } else if ("channellist".equalsIgnoreCase(m.cType)) {
            return 15;
        } else if ("newslist".equalsIgnoreCase(m.cType)) {
            return 16;
        } else if ("guessmore_newslist".equalsIgnoreCase(m.cType)) {
            return 17;
        } else if ("yesnoquestion".equalsIgnoreCase(m.cType)) {
            return 18;
        } else if ("listquestion".equalsIgnoreCase(m.cType)) {
            return 19;
        } else if ("searchlist".equalsIgnoreCase(m.cType)) {
            return 20;
        } else if ("feature".equalsIgnoreCase(m.cType)) {
            // Only a FunctionCard carries an action, and the action is compared case-sensitively.
            // A feature card of another class, or one with any other action, returns 0.
            if (m instanceof FunctionCard) {
                String action = ((FunctionCard) m).action;
                if ("explore".equals(action)) {
                    return 21;
                } else if ("group".equals(action)) {
                    return 22;
                } else if ("browser".equals(action)) {
                    return 23;
                }
            }
            return 0;
        } else if ("picture".equalsIgnoreCase(m.cType)) {
            return 24;
        } else if ("baike".equalsIgnoreCase(m.cType)) {
            return 25;
        } else if ("externalsearch".equalsIgnoreCase(m.cType)) {
            return 26;
        } else if ("searchchannellist".equalsIgnoreCase(m.cType)) {
            return 27;
        } else if ("stockindex".equalsIgnoreCase(m.cType)) {
            return 28;
        } else if ("card58".equalsIgnoreCase(m.cType)) {
            return 29;
        } else if ("individualstock".equalsIgnoreCase(m.cType)) {
            return 30;
        } else if ("audio".equalsIgnoreCase(m.cType)) {
            return 31;
        } else if ("qalist".equalsIgnoreCase(m.cType)) {
            return 32;
        } else if ("qa".equalsIgnoreCase(m.cType)) {
            return 33;
        } else if ("recommend_channellist".equalsIgnoreCase(m.cType)) {
            return 34;
        } else if ("interest_navigation".equalsIgnoreCase(m.cType)) {
            return 35;
        } else if ("forum".equalsIgnoreCase(m.cType)) {
            return 36;
        } else if ("anti_ambiguity".equalsIgnoreCase(m.cType)) {
            return 37;
        } else if ("refresh_position".equalsIgnoreCase(m.cType)) {
            return 38;
        } else if ("weibo".equalsIgnoreCase(m.cType)) {
            return 39;
        } else if ("video".equalsIgnoreCase(m.cType)) {
            return 40;
        } else if ("joke".equalsIgnoreCase(m.cType)) {
            // Joke cards give 90 for displayType 13 and 41 for any other displayType.
            if (m.displayType == 13) {
                return 90;
            }
            return 41;
        } else if ("itinerary".equalsIgnoreCase(m.cType)) {
            return 42;
        } else if ("wholenet_navigation".equalsIgnoreCase(m.cType)) {
            return 43;
        } else if ("sports_matchlist".equalsIgnoreCase(m.cType)) {
            return 44;
        } else if ("knowledge".equalsIgnoreCase(m.cType)) {
            return 45;
        } else if ("weather".equalsIgnoreCase(m.cType)) {
            return 46;
        } else if ("appcard".equalsIgnoreCase(m.cType)) {
            return 47;
        } else if ("music_card".equalsIgnoreCase(m.cType)) {
            return 48;
        } else if ("video_live".equalsIgnoreCase(m.cType)) {
            // displayType 28 gives 59; any other video_live card gives 49.
            if (m.displayType == 28) {
                return 59;
            }
            return 49;
        } else if ("column".equalsIgnoreCase(m.cType)) {
            return 50;
        } else if ("gallery".equalsIgnoreCase(m.cType)) {
            return 51;
        } else if ("appcard_with_news".equalsIgnoreCase(m.cType)) {
            return 61;
        } else if ("recommend_appcard_view_newslike".equalsIgnoreCase(m.cType)) {
            return 62;
        } else if ("recommend_appcard_add_newslike".equalsIgnoreCase(m.cType)) {
            return 65;
        } else if ("movie_review".equalsIgnoreCase(m.cType)) {
            return 602;
        } else if ("picture_gallery".equalsIgnoreCase(m.cType)) {
            return 71;
        } else if ("car_quoted_price".equalsIgnoreCase(m.cType)) {
            return 77;
        } else if ("channel_promotion".equalsIgnoreCase(m.cType)) {
            return 73;
        } else if ("fenda".equalsIgnoreCase(m.cType)) {
            return 75;
        } else if ("small_weather".equalsIgnoreCase(m.cType)) {
            return 81;
        } else if ("yidianhao_promotion".equalsIgnoreCase(m.cType)) {
            return 705;
        } else if ("governAffair_newslist".equalsIgnoreCase(m.cType)) {
            return 84;
        } else if ("welfare_suicide".equalsIgnoreCase(m.cType)) {
            return 1023;
        } else if ("yesnoquestion".equalsIgnoreCase(m.cType)) {
            return 18;
        } else if ("baike".equalsIgnoreCase(m.cType)) {
            return 25;
        } else if ("governAffair_newslist".equalsIgnoreCase(m.cType)) {
            return 1045;
        } else if ("duanneirong".equalsIgnoreCase(m.cType)) {
            return 1033;
        }
        // Reached for unmatched cTypes and for news cards whose displayType has no case, such as
        // displayType 7.
        return 0;
    }

    /**
     * Map display type to template id.
     */
    public static int mapDisplayType(int displayType) {
        // Values 1 to 8, 10 to 22 and 24 to 26 are returned unchanged, and 30 becomes 11. Every
        // other value, including 0, 9, 23, 9999 and 10000, becomes 0.
        switch (displayType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            case 9:
            case 9999:
            case 10000:
                return 0;
            case 10:
                return 10;
            case 11:
                return 11;
            case 12:
                return 12;
            case 13:
                return 13;
            case 14:
                return 14;
            case 15:
                return 15;
            case 16:
                return 16;
            case 17:
                return 17;
            case 18:
                return 18;
            case 19:
                return 19;
            case 20:
                return 20;
            case 21:
                return 21;
            case 22:
                return 22;
            case 24:
                return 24;
            case 25:
                return 25;
            case 26:
                return 26;
            case 30:
                return 11;
            default:
                return 0;
        }
    }
}
