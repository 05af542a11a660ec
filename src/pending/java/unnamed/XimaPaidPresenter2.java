/*
 * Use case over XiMaPaidRepository, built by injection with IO and UI schedulers, that registers
 * three response transformers.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class XimaPaidPresenter2 extends RepositoryUseCase2<XiMaPaidBean, EmptyRequestExtension, XiMaPaidResponse> {

    @Inject
    public XimaPaidPresenter2(XiMaPaidRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(repository, ioScheduler, uiScheduler);

        // The transformers are registered in this order: response modification, refresh tip, then
        // favorite filter.
        addTransformer(new ModifyResponseTransformer<XiMaPaidBean, EmptyRequestExtension>());
        addTransformer(new RefreshTipSetter<>());
        addTransformer(new XiMaFavoriteFilter<>());
    }
}
