/*
 * Supplies Track items for a list sorted by SortParams, with XimaResponse as the result type, by
 * handing an injected data source and IO and UI schedulers to the base view model and adding a
 * ModifyResponseBeforeSendToObserver transformer.
 */
package unnamed;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.domain.XimaResponse;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ModifyResponseBeforeSendToObserver;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class TrackListViewModel extends BaseViewModel<Track, SortParams, XimaResponse> {

    @Inject
    public TrackListViewModel(TrackListDataSource dataSource, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(dataSource, ioScheduler, uiScheduler);
        // Registers ModifyResponseBeforeSendToObserver when the view model is built, so it is in place
        // before any load.
        addTransformer(new ModifyResponseBeforeSendToObserver<>());
    }

}
