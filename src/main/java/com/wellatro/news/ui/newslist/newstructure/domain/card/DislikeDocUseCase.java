/*
 * Reports that the user dislikes a document through the remote card operator. When the request
 * asks for it, the code then removes the card from the list by delegating to a
 * ManualRemoveCardUseCase built with the same lifecycle owner and schedulers. Callers fill Request
 * through its Builder, which defaults needDeleteCardFromRepo to true. When removal is not
 * requested, the returned observable just emits an empty CardResponse.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.card;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.data.RemoteCardOperator;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class DislikeDocUseCase extends AutoDisposalUseCase<DislikeDocUseCase.Request, CardResponse> {
    public final RemoteCardOperator mCardOp = new RemoteCardOperator();
    /**
     * A helper use case whose observable-building method is called directly. Its own subscription
     * handling is not involved, because the returned observable belongs to this use case's caller.
     */
    public final ManualRemoveCardUseCase manualRemoveCardUseCase;

    public DislikeDocUseCase(LifecycleOwner owner, Scheduler threadScheduler, Scheduler postThreadScheduler) {
        super(owner, threadScheduler, postThreadScheduler);
        manualRemoveCardUseCase = new ManualRemoveCardUseCase(owner, threadScheduler, postThreadScheduler);
    }

    public static final class Request {
        public Card card;
        public String channelId;
        public String channelFromId;
        public String finalReason;
        public String dislikeReason;
        public String topicId;
        public int reason;
        public int dataType;
        public boolean isInContent;
        public boolean needDeleteCardFromRepo;
        public String source;


        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Copies every builder field. topicId and reason come through as null and 0, because the
         * builder has no setters for them.
         */
        private Request(Builder builder) {
            card = builder.card;
            channelId = builder.channelId;
            channelFromId = builder.channelFromId;
            finalReason = builder.finalReason;
            dislikeReason = builder.dislikeReason;
            topicId = builder.topicId;
            dataType = builder.dataType;
            reason = builder.reason;
            isInContent = builder.isInContent;
            needDeleteCardFromRepo = builder.needDeleteCardFromRepo;
            source = builder.source;
        }


        public static final class Builder {
            public Card card;
            public String channelId;
            public String finalReason;
            public String dislikeReason;
            public String channelFromId;
            public String topicId;
            public int dataType;
            public int reason;
            public boolean isInContent;
            /**
             * Defaults to true, so a builder that never calls needDeleteCardFromRepo produces a
             * request that removes the card from the list.
             */
            public boolean needDeleteCardFromRepo = true;
            public String source;

            private Builder() {
            }

            public Builder setSource(String source) {
                this.source = source;
                return this;
            }

            public Builder card(Card val) {
                card = val;
                return this;
            }

            public Builder channelId(String val) {
                channelId = val;
                return this;
            }

            public Builder channelFromId(String val) {
                channelFromId = val;
                return this;
            }

            public Builder finalReason(String val) {
                finalReason = val;
                return this;
            }

            public Builder dislikeReason(String val) {
                dislikeReason = val;
                return this;
            }

            public Builder dataType(int val) {
                dataType = val;
                return this;
            }

            public Builder isInContent(boolean val) {
                isInContent = val;
                return this;
            }

            public Builder needDeleteCardFromRepo(boolean val) {
                needDeleteCardFromRepo = val;
                return this;
            }

            public Request build() {
                return new Request(this);
            }
        }
    }

    @Override
    public Observable<CardResponse> buildUserCaseObservable(Request request) {
        // The remote dislike call is made when the observable is built, before the removal branch
        // is chosen, so it happens whatever the delete flag says.
        mCardOp.dislikeDoc(request);
        if (request.needDeleteCardFromRepo) {
            // Wraps the card and channel id into a CardRequest, passing 0 as the middle argument,
            // and returns the manual-removal observable as this use case's result.
            return manualRemoveCardUseCase.buildUserCaseObservable(CardRequest.create(request.card, 0, request.channelId));
        }
        // No removal requested: a fresh CardResponse with default fields is emitted, so
        // subscribers still get one item.
        return Observable.just(new CardResponse());
    }
}
