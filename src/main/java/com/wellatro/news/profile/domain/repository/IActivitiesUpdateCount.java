package com.wellatro.news.profile.domain.repository;

import com.wellatro.news.profile.data.model.OtherActivitiesRequest;
import com.wellatro.news.profile.data.model.OtherActivitiesResponse;

import io.reactivex.Observable;

/**
 * Where the friends timeline reads how many new activities there are.
 */
public interface IActivitiesUpdateCount {
    Observable<OtherActivitiesResponse> getActivitiesUpdateCount(OtherActivitiesRequest request);
}
