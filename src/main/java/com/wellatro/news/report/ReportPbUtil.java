/*
 * Translates card descriptions into the integer codes used by PB reporting. fromCardToPBCardType
 * handles "news" cards first, by displayType. It then walks an ordered chain of case-insensitive
 * cType comparisons, where the first match decides and anything unknown falls back to 0.
 * fromSourceTypeToPBSourceType maps news source types, passing most through unchanged and sending
 * unlisted ones to 0.
 */
package com.wellatro.news.report;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.FunctionCard;

public class ReportPbUtil {
    // 将卡片类型映射为上报用的 PB 卡片类型
    public static int fromCardToPBCardType(Card card) {
        // A null card reports 0, the same code used for every unrecognised card.
        if (card == null) {
            return 0;
        } else if (TextUtils.equals(card.cType, "news")) {
            // These displayTypes are checked before the switch; a displayType covered neither here
            // nor in the switch, for example 7, gives 0.
            if (card.displayType == 10) {
                return 12;
            } else if (card.displayType == 20) {
                return 13;
            } else if (card.displayType == 41) {
                return 5;
            } else if (card.displayType == 43) {
                return 6;
            } else if (card.displayType == 47) {
                return 7;
            } else if (card.displayType == 48) {
                return 8;
            }
            // Every path through this switch returns, so a "news" card never reaches the cType
            // chain.
            switch (card.displayType) {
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
                default:
                    return 0;
            }
        }

        // TextUtils.isEmpty covers both null and "", so a missing cType reports 0 before any
        // comparison runs.
        if (TextUtils.isEmpty(card.cType)) {
            return 0;
        } else if ("channellist".equalsIgnoreCase(card.cType)) {
            // From here each cType maps to a fixed code, and equalsIgnoreCase means "ChannelList"
            // and "channellist" both give 15.
            return 15;
        } else if ("newslist".equalsIgnoreCase(card.cType)) {
            return 16;
        } else if ("guessmore_newslist".equalsIgnoreCase(card.cType)) {
            return 17;
        } else if ("yesnoquestion".equalsIgnoreCase(card.cType)) {
            return 18;
        } else if ("listquestion".equalsIgnoreCase(card.cType)) {
            return 19;
        } else if ("searchlist".equalsIgnoreCase(card.cType)) {
            return 20;
        } else if ("feature".equalsIgnoreCase(card.cType)) {
            // Only a FunctionCard carries an action, which is compared case-sensitively; a plain
            // Card, a null action or any other action gives 0.
            if (card instanceof FunctionCard) {
                String action = ((FunctionCard) card).action;
                if ("explore".equals(action)) {
                    return 21;
                } else if ("group".equals(action)) {
                    return 22;
                } else if ("browser".equals(action)) {
                    return 23;
                }
            }
            return 0;
        } else if ("picture".equalsIgnoreCase(card.cType)) {
            return 24;
        } else if ("baike".equalsIgnoreCase(card.cType)) {
            return 25;
        } else if ("externalsearch".equalsIgnoreCase(card.cType)) {
            return 26;
        } else if ("searchchannellist".equalsIgnoreCase(card.cType)) {
            return 27;
        } else if ("stockindex".equalsIgnoreCase(card.cType)) {
            return 28;
        } else if ("card58".equalsIgnoreCase(card.cType)) {
            return 29;
        } else if ("individualstock".equalsIgnoreCase(card.cType)) {
            return 30;
        } else if ("audio".equalsIgnoreCase(card.cType)) {
            return 31;
        } else if ("qalist".equalsIgnoreCase(card.cType)) {
            return 32;
        } else if ("qa".equalsIgnoreCase(card.cType)) {
            return 33;
        } else if ("recommend_channellist".equalsIgnoreCase(card.cType)) {
            return 34;
        } else if ("interest_navigation".equalsIgnoreCase(card.cType)) {
            return 35;
        } else if ("forum".equalsIgnoreCase(card.cType)) {
            return 36;
        } else if ("anti_ambiguity".equalsIgnoreCase(card.cType)) {
            return 37;
        } else if ("refresh_position".equalsIgnoreCase(card.cType)) {
            return 38;
        } else if ("weibo".equalsIgnoreCase(card.cType)) {
            return 39;
        } else if ("video".equalsIgnoreCase(card.cType)) {
            return 40;
        } else if ("joke".equalsIgnoreCase(card.cType)) {
            // displayType 13 selects a separate code: a joke card with displayType 13 reports 90,
            // and any other joke card reports 41.
            if (card.displayType == 13) {
                return 90;
            } else {
                return 41;
            }
        } else if ("itinerary".equalsIgnoreCase(card.cType)) {
            return 42;
        } else if ("wholenet_navigation".equalsIgnoreCase(card.cType)) {
            return 43;
        } else if ("sports_matchlist".equalsIgnoreCase(card.cType)) {
            return 44;
        } else if ("knowledge".equalsIgnoreCase(card.cType)) {
            return 45;
        } else if ("weather".equalsIgnoreCase(card.cType)) {
            return 46;
        } else if ("appcard".equalsIgnoreCase(card.cType)) {
            return 47;
        } else if ("music_card".equalsIgnoreCase(card.cType)) {
            return 48;
        } else if ("video_live".equalsIgnoreCase(card.cType)) {
            // Likewise, displayType 28 turns the live-video code from 49 into 59.
            if (card.displayType == 28) {
                return 59;
            } else {
                return 49;
            }
        } else if ("column".equalsIgnoreCase(card.cType)) {
            return 50;
        } else if ("gallery".equalsIgnoreCase(card.cType)) {
            return 51;
        } else if ("appcard_with_news".equalsIgnoreCase(card.cType)) {
            return 61;
        } else if ("recommend_appcard_view_newslike".equalsIgnoreCase(card.cType)) {
            return 62;
        } else if ("recommend_appcard_add_newslike".equalsIgnoreCase(card.cType)) {
            return 65;
        } else if ("movie_review".equalsIgnoreCase(card.cType)) {
            // movie_review reports 602 while nearby entries use codes in the 60s and 70s, so the
            // code for a new entry cannot be inferred from its position in the chain.
            return 602;
        } else if ("picture_gallery".equalsIgnoreCase(card.cType)) {
            return 71;
        } else if ("car_quoted_price".equalsIgnoreCase(card.cType)) {
            return 77;
        } else if ("channel_promotion".equalsIgnoreCase(card.cType)) {
            return 73;
        } else if ("fenda".equalsIgnoreCase(card.cType)) {
            return 75;
        } else if ("small_weather".equalsIgnoreCase(card.cType)) {
            return 81;
        } else if ("yidianhao_promotion".equalsIgnoreCase(card.cType)) {
            return 705;
        } else if ("governAffair_newslist".equalsIgnoreCase(card.cType)) {
            // The first matching branch returns, so governAffair_newslist reports 84.
            return 84;
        } else if ("welfare_suicide".equalsIgnoreCase(card.cType)) {
            return 1023;
        } else if ("yesnoquestion".equalsIgnoreCase(card.cType)) {
            return 18;
        } else if ("baike".equalsIgnoreCase(card.cType)) {
            return 25;
        } else if ("governAffair_newslist".equalsIgnoreCase(card.cType)) {
            return 1045;
        } else if ("duanneirong".equalsIgnoreCase(card.cType)) {
            return 1033;
        } else {
            return 0;
        }

    }

    /**
     * Source types 1 to 8, 10 to 22 and 24 to 26 pass through unchanged. 9 becomes 0 and 30
     * becomes 11, while 23, 27 to 29, 9999, 10000 and any other value become 0.
     */
    public static int fromSourceTypeToPBSourceType(int newsSourceType) {
        switch (newsSourceType) {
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
                // 9 is not passed through; it reports 0, the same as unknown types.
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
                // 30 shares code 11 with source type 11, so the report cannot tell the two apart.
                return 11;
            // These explicit cases return the same 0 as default, so removing them would not change
            // any result.
            case 9999:
                return 0;
            case 10000:
                return 0;
            default:
                return 0;
        }
    }
}
