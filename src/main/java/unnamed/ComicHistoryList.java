/*
 * Wraps comic reading histories in a list of its own, copying the given entries and leaving the
 * list empty for null or empty input, so adding to or removing from the caller's list later does
 * not change it.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;

import java.util.ArrayList;
import java.util.List;

public class ComicHistoryList {

    public List<ComicReadingHistory> histories = new ArrayList<>();

    public ComicHistoryList(List<ComicReadingHistory> histories) {
        if (histories == null || histories.size() == 0) {
            return;
        }
        this.histories.addAll(histories);
    }
}
