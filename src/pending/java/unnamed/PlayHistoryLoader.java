/*
 * Reads the play-record manager's play history on each subscription and maps every entry that has
 * an album to a history bean. Each bean is enriched with the manager's doc id, paid flag and track
 * order number. The list is emitted once and the stream completes.
 */
package unnamed;

import com.ximalaya.ting.android.opensdk.model.history.PlayHistory;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryAlbum;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class PlayHistoryLoader {

    @Inject
    public PlayHistoryLoader() {}

    /**
     * Nothing runs until subscription, and each subscriber triggers a fresh read of the history.
     */
    public Observable<List<XiMaHistoryBean>> loadHistory(final DefaultModel model) {
        return Observable.create(new ObservableOnSubscribe<List<XiMaHistoryBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<XiMaHistoryBean>> e) throws Exception {
                if (e.isDisposed()) {
                    return;
                }
                List<PlayHistory> playHistoryList = PlayRecordManager.getInstance().getPlayHistoryList();
                if (playHistoryList == null) {
                    return;
                }
                int size = playHistoryList.size();
                // Sized to the full history, but entries without an album are skipped, so the
                // result may be shorter.
                List<XiMaHistoryBean> cardList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    PlayHistory playHistory = playHistoryList.get(i);
                    // Null entries and entries with no album are dropped without error.
                    if (playHistory != null && playHistory.getHistoryAlbum() != null) {
                        PlayHistoryAlbum historyAlbum = playHistory.getHistoryAlbum();
                        long albumId = historyAlbum.getAlbumId();
                        long trackId = historyAlbum.getTrackId();
                        // Each bean needs three more lookups on the manager, keyed by album id or
                        // track id.
                        XiMaHistoryBean cardItem = new XiMaHistoryBean.Builder()
                                .setTrackId(trackId).setAlbumId(albumId)
                                .setDocId(PlayRecordManager.getInstance().getDocId(albumId))
                                .setIsPaid(PlayRecordManager.getInstance().isPaid(albumId))
                                .setTrackOrderNumber(PlayRecordManager.getInstance().getTrackOrderNumber(trackId))
                                .setAlbumTitle(historyAlbum.getAlbumTitle())
                                .setCoverImage(historyAlbum.getAlbumCoverUrlLarge())
                                .setTrackTime(historyAlbum.getTrackDuration())
                                .setTrackTitle(historyAlbum.getTrackTitle()).build();
                        cardList.add(cardItem);

                    }

                }
                // Emits exactly one list, which may be empty, and then completes.
                e.onNext(cardList);
                e.onComplete();
            }
        });
    }
}
