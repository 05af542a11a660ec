/*
 * Builds a GetFriendFeedTimeLineCountTask by hand. It wires a new local feed data source into an
 * OthersProfileFeedRepository and pairs the task with RxJava's IO scheduler for the work and the
 * Android main thread for results.
 */
package com.wellatro.news.profile.domain;

import com.wellatro.news.profile.data.source.OtherActivitiesFeedDataSource;
import com.wellatro.news.profile.data.source.OthersProfileFeedRepository;
import com.wellatro.news.profile.domain.interactor.GetFriendFeedTimeLineCountTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProfileTaskProvider {
    /**
     * Task to load friend feed time line count.
     */
    public static GetFriendFeedTimeLineCountTask provideGetFriendFeedTimeLineCountTask() {
        // Each call builds its own data source and repository instances rather than reusing
        // earlier ones.
        OtherActivitiesFeedDataSource localDataSource = new OtherActivitiesFeedDataSource();
        return new GetFriendFeedTimeLineCountTask(new OthersProfileFeedRepository(localDataSource), Schedulers.io(),
                AndroidSchedulers.mainThread());
    }

}
