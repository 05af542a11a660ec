/*
 * Supplies the FM content list's Context, its fromId string and an empty RefreshData for uniqueId
 * to a RefreshScope graph. The Declarations interface is empty.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class FMContentListModule {

    public final Context context;

    public final String uniqueId;

    public final String fromId;

    /**
     * The parameters come in the order context, fromId, uniqueId, which is not the field order.
     * Both ids are plain Strings, so passing them swapped compiles and binds the wrong values.
     */
    public FMContentListModule(Context context, String fromId, String uniqueId) {
        this.context = context;
        this.fromId = fromId;
        this.uniqueId = uniqueId;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public String provideFromId() {
        // Bound as an unqualified String, so any plain String injected from this graph receives
        // fromId.
        return fromId;
    }

    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        return RefreshData.emptyData(uniqueId);
    }

    @dagger.Module
    public interface Declarations {

    }
}
