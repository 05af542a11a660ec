/*
 * Serves Card lists parsed from a bundled JSON asset rather than fetched remotely. readCache loads
 * and parses the asset into the shared cards list, and fetchItemList and getItemList return that
 * same list, so what they emit depends on whether readCache has run. fetchNextPage completes
 * without items.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.ComplexCardParseHelper;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.repository.IRefreshListRepository;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.LogUtils;

public class FakeCardDataSource implements IRefreshListRepository<Card, BaseModel, RefreshResponse<Card>>, CacheReader<Card> {

    public final List<Card> cards = new ArrayList<>();

    @Inject
    public FakeCardDataSource() {
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchItemList(BaseModel baseModel) {
        return Observable.just(new RefreshResponse<>(cards, false));
    }

    @Override
    public Observable<RefreshResponse<Card>> fetchNextPage(BaseModel param) {
        return Observable.empty();
    }

    @Override
    public Observable<RefreshResponse<Card>> getItemList(BaseModel baseModel) {
        return Observable.just(new RefreshResponse<>(cards, false));
    }

    @Override
    public Observable<FlaggedListResponse<Card>> readCache(ReadCacheRequest request) {
        // Side effect: turns on the comment experiment before the cards are built.
        ExperimentManager.getInstance().getExperiment(NewsfeedCommentAbTest.class).setEnabled(true);
        List<JSONObject> newsArray = loadJsonObjects("testoppoamazingcard.json");
        if (newsArray != null) {
            // Each call appends again, so a second readCache leaves the parsed cards in the list
            // twice.
            for (JSONObject newsObj : newsArray) {
                Card news = ComplexCardParseHelper.createFrom(newsObj);
                // Objects the parser does not turn into a Card are skipped.
                if (news != null) {
                    cards.add(news);
                }
            }
        }
        return Observable.just(new FlaggedListResponse<>(cards, false));
    }


    @Nullable
    public final ArrayList<JSONObject> loadJsonObjects(String file) {
        ArrayList<JSONObject> newsArray = null;
        InputStream inputStream = null;

        try {
            inputStream = ResourceUtil.openAsset(file);
            newsArray = JsonStreamParser.readJsonObjects(inputStream);
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        } finally {
            // The stream is closed even when parsing fails; a failure while closing is only
            // logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
        return newsArray;
    }

}
