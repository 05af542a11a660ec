/*
 * Forwards AdData2 ad callbacks to an injected AdvertisementCardHelper and treats a missing
 * presenter as a no-op, with isAdReady returning false. The presenter arrives by method injection
 * after construction, so calls made before then do nothing. attachAdapter keeps the list adapter
 * and, when it is a NewsAdapter, creates the scroll and throttle helpers for it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import javax.inject.Inject;

@RefreshScope
public class AdvertisementDelegate implements AdData2 {
    public AdData2 adPresenter;
    public VideoLiveScrollHelper innerDelegateHelper;
    public ThrottleState listHelper;
    public RefreshData refreshData;
    public Context context;
    public IRefreshAdapter refreshAdapter;

    @Inject
    public AdvertisementDelegate(RefreshData refreshData, Context context) {
        this.refreshData = refreshData;
        this.context = context;
    }

    @Override
    public boolean isAdReady() {
        // Returns false until setAdPresenter has run.
        return this.adPresenter != null ? this.adPresenter.isAdReady() : false;
    }

    @Override
    public void onAdShown(AdvertisementCard card) {
        if (this.adPresenter != null) {
            this.adPresenter.onAdShown(card);
        }

    }

    @Override
    public void onAdProgress(int duration, long timeStamp) {
        if (this.adPresenter != null) {
            adPresenter.onAdProgress(duration, timeStamp);
        }

    }

    @Override
    public void bindAdView(View viewGroup, AdvertisementCard advertisementCard) {
        if (this.adPresenter != null) {
            this.adPresenter.bindAdView(viewGroup, advertisementCard);
        }

    }

    /**
     * Dagger calls injected methods after the constructor, so adPresenter is null in between.
     */
    @Inject
    public void setAdPresenter(AdvertisementCardHelper adPresenter) {
        this.adPresenter = adPresenter;
    }

    public void attachAdapter(IRefreshAdapter refreshAdapter) {
        this.refreshAdapter = refreshAdapter;
        // For any other adapter type the helper fields keep their earlier values, which are null
        // if they were never set.
        if (this.refreshAdapter instanceof NewsAdapter) {
            this.innerDelegateHelper = new VideoLiveScrollHelper((NewsAdapter) refreshAdapter);
            this.listHelper = new ThrottleState();
        }

    }
}
