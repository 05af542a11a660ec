/*
 * Handles the AdData2 callbacks for ad cards in a refreshable list. The injected Context tells
 * search pages apart and hosts the share dialog; the list presenter supplies the lifecycle for
 * ad-click reporting and is refreshed afterwards. Sharing works only when the Context is a
 * FragmentActivity, because the dialog needs its support fragment manager. Click reporting runs on
 * the io scheduler and delivers its response on the main thread, where the presenter is asked to
 * reload.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.WebAdShareDataAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@RefreshScope
public class NewsListHeaderBinder implements AdData2 {

    public final Context context;
    public final IRefreshPagePresenter<Card> presenter;

    @Inject
    public NewsListHeaderBinder(Context context, IRefreshPagePresenter<Card> presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public boolean isNotSearchPage() {
        return !(context instanceof SearchResultPageActivity);
    }

    @Override
    public void shareAd(AdvertisementCard advertisementCard) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }

        // The title falls back to the summary when it is null or empty; e.g. an ad with title ""
        // shares its summary instead.
        String shareTitle = !TextUtils.isEmpty(advertisementCard.title) ? advertisementCard.title : advertisementCard.summary;
        WebAdShareDataAdapter navigationShareData = new WebAdShareDataAdapter(shareTitle, "", advertisementCard.url, advertisementCard.image, advertisementCard);

        ShareFragment shareFragment = ShareFragment.newInstance(new ShareFragment.ShareOptionsBuilder().setShareData(navigationShareData));
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        shareFragment.show(fragmentManager, null);
    }

    /**
     * Playback progress is accepted and ignored.
     */
    @Override
    public void onPlaybackProgress(int width, long newPosition) {

    }

    @Override
    public void reportAdClick(View v, AdvertisementCard advertisementCard) {
        if (presenter == null) {
            return;
        }

        // With no presenter there is neither a lifecycle owner to run the report under nor a list
        // to refresh, so the click goes unreported.
        new ReportAdUseCase(presenter.getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(ReportAdUseCase.ReportParams.create(advertisementCard), new DefaultDisposableObserver<CommonResponse>() {

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        // Runs only once the report call emits a response; errors go to
                        // DefaultDisposableObserver's default handling, and no refresh happens.
                        presenter.updateData();
                    }
                });
    }
}
