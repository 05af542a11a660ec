package unnamed;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class TrackListViewModel extends BaseViewModel<Track, SortParams, TrackListEvent> {

    @Inject
    public TrackListViewModel(TrackListDataSource dataSource, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(dataSource, ioScheduler, uiScheduler);
        // Registers ModifyResponseTransformer when the view model is built, so it is in place
        // before any load.
        addTransformer(new ModifyResponseTransformer<>());
    }

}
