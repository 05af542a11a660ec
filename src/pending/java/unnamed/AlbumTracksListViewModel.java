/*
 * Configures a RepositoryUseCase2 for album track lists by registering three transformers in this
 * order: a response modifier, a refresh-tip setter and an error transformer. The tip setter fills
 * params.refreshTip from params.newItemCount.
 */
package unnamed;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class AlbumTracksListViewModel extends RepositoryUseCase2<AlbumBean.Tracks, AlbumTracksView, AlbumTracksParams> {
    @Inject
    public AlbumTracksListViewModel(AlbumTracksRepository repository, @IO Scheduler ioScheduler, @UI Scheduler uiScheduler) {
        super(repository, ioScheduler, uiScheduler);

        addTransformer(new ModifyResponseTransformer<>());

        addTransformer(new RefreshTipSetter<AlbumTracksParams>() {
            @Override
            public void setRefreshTip(AlbumTracksParams params) {
                int newItemCount = params.newItemCount;
                // A count of zero yields the first fixed message; any other count, for example 12,
                // is put into the second template in place of %d.
                if (newItemCount == 0) {
                    params.refreshTip = "已经到头啦";
                } else {
                    params.refreshTip = String.format("已加载前%d条数据", newItemCount);
                }
            }
        });

        addTransformer(new ResponseErrorTransformer<>());
    }
}
