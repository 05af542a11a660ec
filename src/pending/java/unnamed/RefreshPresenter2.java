/*
 * A refresh-scoped use case that is injected with a news list repository and with IO and UI
 * schedulers. Its constructor registers three transformers in turn: response modification, refresh
 * tip setting, then error handling.
 */
package unnamed;

import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class RefreshPresenter2 extends RepositoryUseCase2<ListItem, NewsListRequest, NewsItemList> {

    @Inject
    public RefreshPresenter2(NewsListRepository newsRepository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(newsRepository, ioScheduler, uiScheduler);
        addTransformer(new ModifyResponseTransformer<>());
        addTransformer(new RefreshTipSetter<>());
        addTransformer(new ResponseErrorTransformer<>());
    }


}
