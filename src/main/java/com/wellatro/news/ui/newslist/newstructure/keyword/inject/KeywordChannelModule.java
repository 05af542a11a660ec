/*
 * Holds the context and keyword data given to its constructor and supplies them, plus a
 * RefreshData derived from the keyword data and a new GenericCardRepositoryHelper, to the keyword
 * channel component under RefreshScope.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class KeywordChannelModule {
    public final Context context;
    public final KeywordData keywordData;

    /**
     * Neither argument is checked for null here. A null keywordData is rejected only when the
     * keyword data factory's get runs its non-null check.
     */
    public KeywordChannelModule(Context context, KeywordData keywordData) {
        this.keywordData = keywordData;
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }


    @RefreshScope
    @Provides
    public KeywordData provideKeywordData() {
        return keywordData;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        return RefreshData.fromKeyword(keywordData);
    }

    @RefreshScope
    @Provides
    public GenericCardRepositoryHelper provideGenericRepositoryHelper() {
        return new GenericCardRepositoryHelper();
    }

    /**
     * These nested module interfaces declare no bindings.
     */
    @dagger.Module
    public interface CommonDeclarations {

    }

    @dagger.Module
    public interface KeywordDeclarations {

    }

    @dagger.Module
    public interface SearchDeclarations {
    }

}
