/*
 * Turns a numeric list type into a fixed view name string, with "newsListView" for every type not
 * listed.
 */
package unnamed;

public class NewsListViewNameResolver {
    public static String getListViewName(int listType) {
        // Some names are shared: 3 and 4 both give "wordNewsListView", and 11 and 30 both give
        // "pushNewsListView", while 16 gives the different "pushNewsList".
        switch (listType) {
            case 2:
                return "topNewsListView";
            case 3:
            case 4:
                return "wordNewsListView";
            case 8:
                return "sourceNewsListView";
            case 9:
                return "favoriteNewsListView";
            case 5:
                return "hotNewsListView";
            case 6:
                return "topicNewsListView";
            case 7:
                return "relateNewsListView";
            case 10:
                return "recommendNewsListView";
            case 18:
                return "jokeList";
            case 11:
            case 30:
                return "pushNewsListView";
            case 15:
                return "readingHistoryListView";
            case 16:
                return "pushNewsList";
            case 22:
                return "groupNewsList";
            case 23:
                return "audio";
            case 24:
                return "vertical";
            case 25:
                return "circle";
            case 26:
                return "pushRecommendChannelNewsListView";
            case 20:
                return "widgetNewsList";
            case 21:
                return "beaturyList";
            case 14:
                return "messageList";
            // Any unlisted value, such as 1, 12 or a negative type, falls through to the default
            // name.
            default:
                return "newsListView";
        }
    }
}
