/*
 * Maps the numeric list type of a news list to the actionSrc label used in reports. Unlisted types
 * fall back to "newsListView".
 */
package com.wellatro.news.report;

public class YdReportConstants {
    /**
     * if there's only one listview in this page and the fromId can describe it, you needn't modify here.
     * if the card has multiple listviews in it, or the fromId can't describe it! you need to modify the
     * following function
     */
    public static String getActionSrcByTypeForList(int type) {
        // Default for any type without a case, for example 1 or 12, which both return
        // "newsListView".
        String actionSrc = "newsListView";
        switch (type) {
            case 2:
                actionSrc = "topNewsListView";
                break;
            case 10:
                actionSrc = "recommendNewsListView";
                break;
            // Types 11 and 30 share one label, while type 16 below maps to the different label
            // "pushNewsList".
            case 11:
            case 30:
                actionSrc = "pushNewsListView";
                break;
            case 9:
                actionSrc = "favoriteNewsListView";
                break;
            case 8:
                actionSrc = "sourceNewsListView";
                break;
            case 5:
                actionSrc = "hotNewsListView";
                break;
            case 22:
                actionSrc = "groupNewsList";
                break;
            case 6:
                actionSrc = "topicNewsListView";
                break;
            case 7:
                actionSrc = "relateNewsListView";
                break;
            case 15:
                actionSrc = "readingHistoryListView";
                break;
            // Types 3 and 4 both map to "wordNewsListView".
            case 3:
            case 4:
                actionSrc = "wordNewsListView";
                break;
            case 14:
                actionSrc = "messageList";
                break;
            case 18:
                actionSrc = "jokeList";
                break;
            case 16:
                actionSrc = "pushNewsList";
                break;
            case 20:
                actionSrc = "widgetNewsList";
                break;
            case 21:
                actionSrc = "beaturyList";
                break;
            case 23:
                actionSrc = "audio";
                break;
            case 24:
                actionSrc = "vertical";
                break;
            case 25:
                actionSrc = "circle";
                break;
            // Type 26 is the last case; any larger unlisted type also returns the default.
            case 26:
                actionSrc = "pushRecommendChannelNewsListView";
                break;
        }
        return actionSrc;
    }
}
