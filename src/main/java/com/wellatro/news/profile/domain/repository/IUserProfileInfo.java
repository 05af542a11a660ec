package com.wellatro.news.profile.domain.repository;

import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.profile.domain.interactor.GetRecommendedWemediaTask;
import com.wellatro.news.profile.domain.interactor.GetUserInfoTask;

import io.reactivex.Observable;

/**
 * Where the profile page reads a user's information and the we-media accounts it recommends.
 */
public interface IUserProfileInfo {
    Observable<GetUserInfoTask.Response> getUserInfo(BaseUserRequest request);

    Observable<GetRecommendedWemediaTask.Response> getRecommendedWemedia(GetRecommendedWemediaTask.Request request);
}
