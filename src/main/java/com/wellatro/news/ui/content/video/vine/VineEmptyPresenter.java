/*
 * Implements the vine presenter contract as a do-nothing placeholder. Every callback is empty,
 * every object-returning getter returns null, and the two int getters return fixed values. A
 * single shared instance is created lazily by getInstance, so callers get the same inert presenter
 * whenever none of the real presenters applies.
 */
package com.wellatro.news.ui.content.video.vine;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.report.Report;
import com.wellatro.thor.presentation.RefreshView;
import com.wellatro.video.model.IVideoData;

import java.util.List;

public class VineEmptyPresenter implements VineContract.Presenter {
    private static VineEmptyPresenter sInstance;

    /**
     * Double-checked locking: the outer null check skips the lock after the first creation, and
     * the inner check stops two threads that both passed the outer check from building two
     * instances.
     */
    public static VineEmptyPresenter getInstance() {
        if (sInstance == null) {
            synchronized (VineEmptyPresenter.class) {
                if (sInstance == null) {
                    sInstance = new VineEmptyPresenter();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain this presenter.
     */
    private VineEmptyPresenter() {

    }

    @Override
    public void setView(VineContract.View myView) {

    }

    @Override
    public void initialize() {

    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public RefreshData getRefreshData() {
        // Callers must handle null here, because this presenter never holds refresh data.
        return null;
    }

    @Override
    public void updateData() {

    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void onAutoLoadMore() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void create() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public int getType() {
        // -1 differs from the type values the other presenters in this package return (1, 3, 4 and
        // 6), so callers can tell this presenter apart.
        return -1;
    }

    @Override
    public void updateDateList(List<Card> data, int clickType) {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public Card getCardAt(int position) {
        return null;
    }

    @Override
    public void updateVideoViewed(int position) {

    }

    @Override
    public void preCache(Card card) {

    }

    @Override
    public int getSource() {
        // Source 0 matches neither source 8 nor the theme sources 1 and 3 that VineDirectPresenter
        // checks.
        return 0;
    }

    @Override
    public Report.Builder generateReportBuilder(Card card, int from) {
        return null;
    }

    @Override
    public void reportVideoViewed() {

    }

    @Override
    public void reportClickPushNotification(int willCloseCommentPage) {

    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return null;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {

    }

    @Override
    public void reportReadPushDoc(IVideoData videoData, int from) {
    }
}
