/*
 * Adapts a Kotlin one-argument function to the adapter's item selection: the argument is cast to
 * Integer and passed to onItemSelected, and null is returned.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation.TwoLevelAdapter;

import kotlin.jvm.functions.Function1;

public final class TwoLevelAdapterCallback implements Function1 {
    public final TwoLevelAdapter adapter;

    public TwoLevelAdapterCallback(TwoLevelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        this.adapter.onItemSelected((Integer) obj);
        return null;
    }
}
