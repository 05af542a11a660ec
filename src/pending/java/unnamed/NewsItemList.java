package unnamed;

import java.util.List;

/**
 * Used to wrap a news list.
 */
public class NewsItemList extends CardListBase<NewsItem> {

    public NewsItemList(List<NewsItem> news) {
        // A null list gives a count of 0 instead of failing. The list itself is passed through
        // unchanged.
        super(news, news != null ? news.size() : 0, false);
    }

}
