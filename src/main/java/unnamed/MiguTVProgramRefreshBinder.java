/*
 * Injector-style helper that wires a MiguTVProgramAdapter into a MiguTVProgramRefreshListView by
 * calling its setRefreshAdapter.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramAdapter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramRefreshListView;

public final class MiguTVProgramRefreshBinder implements MembersInjector<MiguTVProgramRefreshListView> {
    public static void bindRefreshAdapter(MiguTVProgramRefreshListView view, MiguTVProgramAdapter adapter) {
        view.setRefreshAdapter(adapter);
    }
}
