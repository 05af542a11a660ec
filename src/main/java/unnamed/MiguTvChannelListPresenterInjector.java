/*
 * Static injection helpers that write channel data and a MiguClassify object straight into public
 * fields of a MiguTvChannelListPresenter, one field per method, with no checks.
 */
package unnamed;

import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListPresenter;

public final class MiguTvChannelListPresenterInjector implements MembersInjector<MiguTvChannelListPresenter> {
  public static void injectData(MiguTvChannelListPresenter instance, ChannelData data) {
    instance.data = data;
  }

  public static void injectMiguClassify(MiguTvChannelListPresenter instance,
      MiguClassify miguClassify) {
    instance.miguClassify = miguClassify;
  }
}
