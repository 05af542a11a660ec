/*
 * Dagger module supplying refresh-scoped bindings for one talk feed. It provides the Context and
 * talk id given to its constructor, a new GenericCardRepositoryHelper on each provider call, and
 * RefreshData built from the id.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.talk.domain.inject.TalkId;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

/**
 * Module for Talk channel
 */
@Module
public class TalkRefreshModule {
    public final Context context;
    public final int talkId;

    public TalkRefreshModule(Context context, int talkId) {
        this.context = context;
        this.talkId = talkId;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideGenericCardRepositoryHelper() {
        return new GenericCardRepositoryHelper();
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        // Converts the numeric id to its decimal text for RefreshData.fromTalkFeed, for example 42
        // becomes "42".
        return RefreshData.fromTalkFeed(String.valueOf(talkId));
    }

    @TalkId
    @RefreshScope
    @Provides
    public int provideTalkId() {
        return talkId;
    }

    @Module
    public interface TalkModuleBindings {
    }
}
