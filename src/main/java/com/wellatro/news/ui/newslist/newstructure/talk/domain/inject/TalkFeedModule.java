/*
 * Supplies the per-screen values for one talk feed's injection scope: the Context and talk id
 * given at construction, a RefreshData built from the id, and a new GenericCardRepositoryHelper.
 * Every @Provides method is @RefreshScope, so Dagger reuses a single value of each within one
 * scope.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class TalkFeedModule {

    public final Context context;
    public final int talkId;

    public TalkFeedModule(Context context, int talkId) {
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
    public RefreshData provideRefreshData() {
        // RefreshData takes the id as text, so talk id 42 is passed as "42".
        return RefreshData.fromTalkFeed(String.valueOf(talkId));
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideGenericRepositoryHelper() {
        return new GenericCardRepositoryHelper();
    }

    @RefreshScope
    @Provides
    @TalkId
    public int provideTalkId() {
        return talkId;
    }

    @dagger.Module
    public interface PresenterDeclaration {
    }
}
