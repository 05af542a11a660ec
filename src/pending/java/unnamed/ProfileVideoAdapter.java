/*
 * Refresh-list adapter for profile video cards, built by injection in RefreshScope. The
 * constructor registers the adapter with the shared ActionHelperRelatedData, and the presenter
 * arrives afterwards through setPresenter method injection. Item types map VideoLiveCard to type
 * 0, which creates ProfileMultiVideoViewHolder. Every other item gets -1, which creates a
 * DummyViewHolder. Binding passes each card and the shared helper to holders that accept extra
 * data.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.viewholder.video.ProfileMultiVideoViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ProfileVideoAdapter extends BaseRefreshAdapter<Card> implements NewsAdapter {
    public final Context context;
    public final ActionHelperRelatedData eventBus;
    public ScrollableListView newsList;
    public IRefreshPagePresenter<Card> presenter;

    @Inject
    public ProfileVideoAdapter(Context context, ActionHelperRelatedData eventBus) {
        this.context = context;
        this.eventBus = eventBus;
        // Registration happens before the presenter is injected, so callbacks arriving through
        // eventBus at this point would find presenter still null.
        eventBus.setRefreshAdapter(this);
    }


    @Override
    public IRefreshPagePresenter getPresenter() {
        return presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // live video card
            case 0:
                return new ProfileMultiVideoViewHolder(parent);

            default:
                return new DummyViewHolder(parent);
        }
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        // dataList comes from BaseRefreshAdapter; position must be within its size.
        Card item = dataList.get(position);

        // Dummy holders created for unknown types are not BaseItemViewHolderWithExtraData, so they
        // are left unbound.
        if (holder instanceof BaseItemViewHolderWithExtraData) {
            ((BaseItemViewHolderWithExtraData) holder).onBindViewHolder(item, eventBus);
        }
    }

    @Override
    public int getUserItemViewType(int position) {
        Object item = dataList.get(position);
        if (item instanceof VideoLiveCard) {
            // The 0 here must match the case in onCreateUserViewHolder that builds
            // ProfileMultiVideoViewHolder.
            return 0;
        }
        // Any type other than 0 falls to the default branch, which produces a DummyViewHolder.
        return -1;
    }

    @Override
    public void newNotifyItemChanged(int position) {

    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public void removeRow(View v) {
        // Does not remove the row locally; it asks the presenter to refresh the data. It relies on
        // setPresenter having run.
        presenter.updateData();
    }

    @Override
    public Object getNewsItem(int location) {
        return dataList.get(location);
    }

    @Override
    public int getNewsCount() {
        return dataList.size();
    }

    @Override
    public ScrollableListView getNewsList() {
        return newsList;
    }

    @Inject
    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void resetList(List<Card> list, boolean isClearCacheData) {
        // isClearCacheData is not used; the list always replaces the data through updateData with
        // a null second argument.
        updateData(list, null);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void setNewsListView(ScrollableListView newsListView) {
        newsList = newsListView;
    }
}
