/*
 * Dagger module that reads a play card id, a profile key utk and a source code from a Bundle. From
 * these it provides a VineWrapper repository, a RefreshUseCase over that wrapper, and a presenter
 * built on the use case. The provider chain runs provideVineProfileRepository, then
 * provideRefreshUseCase, then createPresenter, and each step is marked RefreshScope. The fields
 * set in the constructor are the only state, and the provider methods read them later.
 */
package com.wellatro.news.ui.content.video.vine.inject;

import android.os.Bundle;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.client.inject.VineProfileRepositoryFactory;
import com.wellatro.news.profile.data.source.MyProfileDataSource;
import com.wellatro.news.profile.data.source.MyProfileRepository;
import com.wellatro.news.profile.data.source.VineWrapper;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineEmptyPresenter;
import com.wellatro.news.ui.content.video.vine.VineProfilePresenter;
import com.wellatro.news.ui.content.video.vine.domain.VineResponse;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshRequest;

import dagger.Provides;

import io.reactivex.Scheduler;

@dagger.Module
public class VineProfileModule {

    public final VineContract.View view;
    public final String playId;
    public final String utk;
    public final int fromSource;

    public VineProfileModule(VineContract.View view, Bundle intent) {
        this.view = view;
        // A null Bundle gives empty strings and a fromSource of 0. A Bundle that lacks a key gives
        // null from getString rather than an empty string, while getInt falls back to 0.
        playId = intent != null ? intent.getString("vine_play_card_id") : "";
        utk = intent != null ? intent.getString("profile_utk") : "";
        fromSource = intent != null ? intent.getInt("vine_from_source", 0) : 0;
    }

    @RefreshScope
    @Provides
    public VineContract.Presenter createPresenter(
            RefreshUseCase<Card, RefreshRequest, VineResponse> refreshUseCase){
        // A null view gets the shared VineEmptyPresenter instance, so playId, fromSource and the
        // use case go unused.
        if (view == null){
            return VineEmptyPresenter.getInstance();
        }else {
            return new VineProfilePresenter(view, playId, fromSource, refreshUseCase);
        }
    }

    @RefreshScope
    @Provides
    public VineWrapper provideVineProfileRepository(VineProfileRepositoryFactory factory){
        LogUtils.d("profile_log","VineProfileModule provideVineProfileRepository cache get data key = "+utk);
        // Looks up a wrapper by utk. When the lookup returns null, a new wrapper over a fresh
        // MyProfileRepository and MyProfileDataSource is built, so this method never returns null.
        VineWrapper vineWrapper = factory.get(utk);
        if(vineWrapper==null){
            LogUtils.d("profile_log","VineProfileModule provideVineProfileRepository cache get data is null");
            vineWrapper = new VineWrapper(new MyProfileRepository(new MyProfileDataSource()));
        }
        return vineWrapper;
    }

    @RefreshScope
    @Provides
    public RefreshUseCase<Card, RefreshRequest, VineResponse> provideRefreshUseCase(VineWrapper repository,
                                                                                    @IO Scheduler ioScheduler,
                                                                                    @UI Scheduler uiScheduler) {
        // The wrapper chosen above feeds this use case, and the @IO and @UI qualifiers tell the
        // two schedulers apart.
        return new RefreshUseCase<>(repository, ioScheduler, uiScheduler);
    }
}
