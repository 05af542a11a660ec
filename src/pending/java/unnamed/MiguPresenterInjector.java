/*
 * Member-injection helper that writes the given presenter straight into a MiguChannelAdapter's
 * presenter field.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;

public final class MiguPresenterInjector implements MembersInjector<MiguChannelAdapter> {

    public static void injectPresenter(MiguChannelAdapter instance, MiguBasePresenter presenter) {
        instance.presenter = presenter;
    }

}
