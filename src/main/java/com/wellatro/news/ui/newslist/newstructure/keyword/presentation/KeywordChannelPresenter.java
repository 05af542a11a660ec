/*
 * Keyword channel presenter that narrows the view to KeywordChannelFragment and forwards the
 * channel from each successful refresh or load-more to an optional listener. The fragment must be
 * passed through the typed setView so that it can serve as the lifecycle owner. destroy drops the
 * listener after the base class has released its reference count.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.keyword.domain.KeywordResponse;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

@RefreshScope
public class KeywordChannelPresenter extends BaseKeywordChannelPresenter {
    private KeywordChannelFragment view;
    private OnKeywordInfoUpdateListener onKeywordInfoUpdateListener;

    @Inject
    public KeywordChannelPresenter(KeywordData keywordData,
                                   KeywordRefreshPresenter keywordRefreshPresenter,
                                   IncreaseRefCountUseCase increaseRefCountUseCase,
                                   DecreaseRefCountUseCase decreaseRefCountUseCase) {
        super(keywordData, keywordRefreshPresenter, increaseRefCountUseCase, decreaseRefCountUseCase);
    }


    /**
     * Overloads rather than overrides the base setView. Calling the base method with a plain
     * IKeywordChannelView leaves this.view null, and getLifecycleOwner then returns null.
     */
    public void setView(KeywordChannelFragment view) {
        super.setView(view);
        this.view = view;
    }

    public void setOnKeywordInfoUpdateListener(OnKeywordInfoUpdateListener onKeywordInfoUpdateListener) {
        this.onKeywordInfoUpdateListener = onKeywordInfoUpdateListener;
    }

    @Override
    public void onRefreshSuccess(KeywordResponse toBeCached) {
        // The base call runs exposure reporting first. The listener then receives the response's
        // channel, and the null check allows running with no listener.
        super.onRefreshSuccess(toBeCached);
        if (onKeywordInfoUpdateListener != null) {
            onKeywordInfoUpdateListener.onUpdate(toBeCached.channel);
        }
    }

    @Override
    public void onLoadMoreSuccess(KeywordResponse toBeCached) {
        super.onLoadMoreSuccess(toBeCached);
        if (onKeywordInfoUpdateListener != null) {
            onKeywordInfoUpdateListener.onUpdate(toBeCached.channel);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after super.destroy, so results that arrive later are not forwarded.
        onKeywordInfoUpdateListener = null;
    }

    public interface OnKeywordInfoUpdateListener {
        void onUpdate(Channel channel);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }
}
