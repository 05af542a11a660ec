package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramRefreshListView;

public final class MiguTVProgramRefreshBinder implements ViewMembersInjector<MiguTVProgramRefreshListView> {
    /**
     * Injects the adapter by calling the view's setter.
     */
    public static void bindRefreshAdapter(MiguTVProgramRefreshListView view, MiguChannelAdapter adapter) {
        view.setRefreshAdapter(adapter);
    }
}
