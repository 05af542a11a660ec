/*
 * Loads recommended wemedia channels from an IUserProfileInfo source and can reshape the result
 * with a transformer set after construction. Request holds the fromId for the lookup, and Response
 * owns its own channel list, copying any non-empty input. The transformer is read each time an
 * observable is built, so setTransformer must run before building for it to apply;
 * RecommendedWemediaLengthTransformer is one such transformer.
 */
package com.wellatro.news.profile.domain.interactor;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.Channel;
import com.wellatro.news.profile.domain.repository.IUserProfileInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class GetRecommendedWemediaTask extends AutoDisposalUseCase<GetRecommendedWemediaTask.Request, GetRecommendedWemediaTask.Response> {

    public final IUserProfileInfo dataSource;
    /**
     * Null by default, which leaves the source observable unchanged.
     */
    public ObservableTransformer<Response, Response> transformer;

    public GetRecommendedWemediaTask(IUserProfileInfo dataSource,
                              Scheduler threadExecutor,
                              Scheduler postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<Response> buildUserCaseObservable(Request request) {
        // Checked on every build, so a transformer set later affects only observables built after
        // that point.
        if(transformer != null) {
            return dataSource.getRecommendedWemedia(request).compose(transformer);
        } else {
            return dataSource.getRecommendedWemedia(request);
        }
    }

    public void setTransformer(ObservableTransformer<Response, Response> transformer) {
        this.transformer = transformer;
    }

    public static class Request {
        public final String fromId;

        public Request(String fromId) {
            this.fromId = fromId;
        }

        public String getFromId() {
            return fromId;
        }
    }

    public static class Response {
        /**
         * Final and never null. getRecommendedWemedia returns this same list, so edits made
         * through it change the response itself, as the length transformer relies on.
         */
        public final List<Channel> recommendedWemedia = new ArrayList<>();

        public Response() {
        }

        public Response(List<Channel> recommendedWemedia) {
            // A null or empty argument leaves the list empty. Otherwise the elements are copied,
            // so later changes to the argument list do not reach this response.
            if (recommendedWemedia != null && !recommendedWemedia.isEmpty()) {
                this.recommendedWemedia.addAll(recommendedWemedia);
            }
        }

        public List<Channel> getRecommendedWemedia() {
            return recommendedWemedia;
        }

    }

}
