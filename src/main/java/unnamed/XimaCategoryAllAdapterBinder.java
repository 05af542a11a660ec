/*
 * Sets the adapter on a XimaCategoryAllRefreshListView through a static call shaped like a
 * generated member injector, keeping no state of its own.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation.XimaCategoryAllRefreshListView;

public final class XimaCategoryAllAdapterBinder implements MembersInjector<XimaCategoryAllRefreshListView> {
    public static void bindRefreshAdapter(XimaCategoryAllRefreshListView instance, XimaCategoryAllAdapter adapter) {
        instance.setRefreshAdapter(adapter);
    }
}
