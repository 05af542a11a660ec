/*
 * Pages album tracks through the load-more base use case, giving it the track repository and the
 * IO- and UI-qualified schedulers supplied by injection.
 */
package unnamed;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;
import com.wellatro.thor.domain.LoadMoreUseCase;

/**
 * 专辑声音列表
 */
@RefreshScope
public class AlbumTracksPresenter extends LoadMoreUseCase<AlbumBean.Tracks, AlbumTracksView, AlbumTracksParams> {

    @Inject
    public AlbumTracksPresenter(AlbumTracksRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        // The schedulers go to the base constructor in IO-then-UI order.
        super(repository, ioScheduler, uiScheduler);
        // Registers a ModifyResponseTransformer with the base use case's transformers.
        addTransformer(new ModifyResponseTransformer<>());
    }
}
