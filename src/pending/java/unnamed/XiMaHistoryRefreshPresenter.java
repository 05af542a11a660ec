/*
 * Builds the refresh use case for the history list: the injected ContentApi and the IO and UI
 * schedulers go to RepositoryUseCase2, after which the constructor registers response
 * modification, refresh tip setting and error tip handling, in that order.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class XiMaHistoryRefreshPresenter extends RepositoryUseCase2<XiMaHistoryBean, DefaultModel, XiMaHistoryPage> {

    @Inject
    public XiMaHistoryRefreshPresenter(ContentApi contentApi,
                                       @IO Scheduler ioScheduler,
                                       @UI Scheduler uiScheduler) {
        super(contentApi, ioScheduler, uiScheduler);
        addTransformer(new ModifyResponseTransformer<>());
        addTransformer(new RefreshTipSetter<>());
        addTransformer(new ErrorTipHandler<>());
    }
}
