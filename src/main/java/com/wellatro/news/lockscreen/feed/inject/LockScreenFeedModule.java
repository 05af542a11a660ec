/*
 * Supplies a lock-screen feed component with the Context and ChannelData passed to its
 * constructor, and maps the lock-screen list view, adapter, presenter and channel repository onto
 * the shared interfaces the refresh code asks for. Both values must be given when the module is
 * built, because the provider methods just return them. Everything here is refresh-scoped, so each
 * component built from one module instance sees one channel.
 */
package com.wellatro.news.lockscreen.feed.inject;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.lockscreen.feed.data.LockScreenChannelRepository;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedAdapter;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedPresenter;
import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.IReferenceCounter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public class LockScreenFeedModule {

    /**
     * Returned as is by provideContext; any Context injected in this scope is this exact object.
     */
    private final Context context;
    /**
     * Source of the channel that LockScreenFeedPresenter receives by field injection.
     */
    private final ChannelData channelData;

    public LockScreenFeedModule(Context context, ChannelData channelData) {
        this.context = context;
        this.channelData = channelData;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public ChannelData provideChannelData() {
        return channelData;
    }

    /**
     * Binding-only mappings: asking for the interface on the left yields the lock-screen class on
     * the right. Each of those classes must therefore be constructible by Dagger itself.
     */
    @Module
    public interface Declarations {
        @Binds
        IRefreshList bindNewsListView(LockScreenFeedRefreshListView newsListView);

        @Binds
        INewsAdapter bindNewsAdapter(LockScreenFeedAdapter adapter);

        @Binds
        IRefreshPagePresenter<Card> bindRefreshPagePresenter(LockScreenFeedPresenter presenter);

        @Binds
        IReferenceCounter bindReferenceCounter(LockScreenChannelRepository repository);
    }
}
