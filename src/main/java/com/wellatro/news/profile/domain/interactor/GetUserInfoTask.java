/*
 * Fetches a user's profile data from an IUserProfileInfo source for a BaseUserRequest. The
 * resulting Response bundles the profile header item, a copied list of profile tabs and the index
 * of the tab to show first.
 */
package com.wellatro.news.profile.domain.interactor;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.profile.domain.repository.IUserProfileInfo;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class GetUserInfoTask extends AutoDisposalUseCase<BaseUserRequest, GetUserInfoTask.Response> {

    public final IUserProfileInfo dataSource;

    public GetUserInfoTask(IUserProfileInfo dataSource,
                           Scheduler threadExecutor,
                           Scheduler postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<Response> buildUserCaseObservable(BaseUserRequest request) {
        // The whole request is passed on; building the Response is left entirely to the data
        // source.
        return dataSource.getUserInfo(request);
    }

    public final static class Response {

        public Response(ProfileUserItem profileUserItem, List<FullContentNaviItem> profileTabs, int initialPos) {
            this.profileHeader = profileUserItem;
            // Null or empty tabs leave profileTabs as an empty list, never null. Other lists are
            // copied, so the caller's list can change without affecting this response.
            if (profileTabs != null && !profileTabs.isEmpty()) {
                this.profileTabs.addAll(profileTabs);
            }
            // Stored exactly as given, with no range check against profileTabs.
            this.initialPos = initialPos;
        }

        public ProfileUserItem profileHeader;
        /**
         * Field initialisers run before the constructor body, so this list already exists when the
         * constructor calls addAll, even though it is declared below the constructor.
         */
        public List<FullContentNaviItem> profileTabs = new ArrayList<>();
        /**
         * profileTabs里指定显示Tab的位置
         */
        public int initialPos = 0;
    }
}
