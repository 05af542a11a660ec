/*
 * Static helpers that assign UGCActivity's presenter and adapter fields directly; there is no null
 * check, so whatever is passed, null included, is stored.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCActivity;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCAdapter;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCPresenter;

public final class UGCActivityMembersInjector implements MembersInjector<UGCActivity> {
    public static void injectMUGCPresenter(UGCActivity instance, UGCPresenter mUGCPresenter) {
        instance.mUGCPresenter = mUGCPresenter;
    }

    public static void injectUgcAdapter(UGCActivity instance, UGCAdapter ugcAdapter) {
        instance.ugcAdapter = ugcAdapter;
    }
}
