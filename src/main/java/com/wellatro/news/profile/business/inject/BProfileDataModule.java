/*
 * Supplies the per-refresh inputs of a profile feed to the injection graph. The Context,
 * ProfileFeedModuleData and item id given to the constructor are returned as they are. RefreshData
 * is built from the same feed data, and a new GenericCardRepositoryHelper is created. Every
 * binding is @RefreshScope, so each value is made at most once per component instance and then
 * shared.
 */
package com.wellatro.news.profile.business.inject;

import android.content.Context;

import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class BProfileDataModule {
    public final Context context;
    public final ProfileFeedModuleData data;
    public final String itemId;

    public BProfileDataModule(Context context, ProfileFeedModuleData data, String itemId) {
        this.context = context;
        this.data = data;
        this.itemId = itemId;
    }

    /**
     * The item id is exposed as the plain, unqualified String binding, so any module in the
     * component that asks for a String receives this id.
     */
    @RefreshScope
    @Provides
    public String provideVineChannelFromId() {
        return itemId;
    }

    @RefreshScope
    @Provides
    public ProfileFeedModuleData getProfileFeedData() {
        return data;
    }

    @RefreshScope
    @Provides
    public Context getContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public RefreshData getRefreshData(ProfileFeedModuleData data) {
        return RefreshData.fromProfileTab(data);
    }

    @Provides
    @RefreshScope
    public GenericCardRepositoryHelper provideGenericRepositoryHelper() {
        return new GenericCardRepositoryHelper();
    }

    @Module
    public interface Declarations {
    }
}
