/*
 * Narrows NewsCardClickHandler to ContentCard subtypes without adding behaviour. Both constructors
 * only forward to the superclass, and newInstance uses the no-argument one.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class ContentCardAdapter<Card extends ContentCard> extends NewsCardClickHandler<Card> {
    public ContentCardAdapter(INewsAdapter adapter, Context mContext, RefreshData refreshData) {
        super(adapter, mContext, refreshData);
    }

    public ContentCardAdapter() {
    }

    public static ContentCardAdapter newInstance() {
        return new ContentCardAdapter();
    }

}
