/*
 * Drives a list screen of UgcJokeCard items. It runs the refresh, load-more and update use cases,
 * keeps only the UgcJokeCard entries from each Card response, and hands them to the UGCView. It
 * also deletes the cards that the view reports as selected. Construction registers the presenter
 * on the default EventBus and starts a refresh at once, so setView must have been called by the
 * time results arrive. switchMode toggles a synchronized edit flag and posts an
 * EventNotifyUpdateActivity, which this presenter receives on the main thread to enable or disable
 * the delete control. create and destroy bracket the increase and decrease use cases, and destroy
 * also unregisters from EventBus and disposes each use case.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.UgcJokeCard;
import com.wellatro.news.ui.newslist.newstructure.domain.card.DeleteUgcUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.ugc.domain.UGCUpdateUseCase;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.domain.bean.UpdateRequest;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.domain.exception.FetchDataFailException;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class UGCPresenter implements IRefreshPagePresenter<Card> {
    /**
     * Set only by setView. Every callback below dereferences it, and getLifecycleOwner casts it to
     * LifecycleOwner.
     */
    private UGCView mUGCView;
    private final UGCRefreshUseCase mRefreshUseCase;
    private final UGCLoadMoreUseCase mLoadMoreUseCase;
    private final UGCUpdateUseCase mChannelUpdateUseCase;
    private final DeleteUgcUseCase mDeleteUgcUseCase;
    /**
     * Copied from the last refresh response's hasMore and read by isNeedLoadMore. Load-more
     * results never change it.
     */
    private boolean mbHasMore;
    /**
     * Guards loadMoreUGCList against overlapping requests. Both onNext and onError clear it, so a
     * failed load does not block later ones.
     */
    private boolean isLoadingMore;
    private final IncreaseRefCountUseCase mChannelRepoIncreaseRefUseCase;
    private final DecreaseRefCountUseCase mChannelRepoDecreaseRefUseCase;
    /**
     * Toggled by switchMode and read by isEditMode. Both methods synchronize on this presenter.
     */
    public boolean isEdit = false;

    /**
     * Registers on EventBus first so onMessageEvent can receive what switchMode posts.
     * DeleteUgcUseCase is built here with io-thread work and main-thread delivery instead of being
     * injected.
     */
    @Inject
    public UGCPresenter(IncreaseRefCountUseCase increaseRefCountUseCase,
                        DecreaseRefCountUseCase decreaseRefCountUseCase,
                        UGCRefreshUseCase refreshUseCase,
                        UGCLoadMoreUseCase loadMoreUseCase,
                        UGCUpdateUseCase channelUpdateUseCase,
                        LifecycleOwner owner) {
        EventBus.getDefault().register(this);
        this.mRefreshUseCase = refreshUseCase;
        this.mLoadMoreUseCase = loadMoreUseCase;
        this.mChannelUpdateUseCase = channelUpdateUseCase;
        this.mDeleteUgcUseCase = new DeleteUgcUseCase(owner, Schedulers.io(), AndroidSchedulers.mainThread());
        this.mChannelRepoIncreaseRefUseCase = increaseRefCountUseCase;
        this.mChannelRepoDecreaseRefUseCase = decreaseRefCountUseCase;
        refreshUGCList();
    }

    public void setView(UGCView ugcView) {
        mUGCView = ugcView;
    }

    @Override
    public void initialize() {

    }

    /**
     * Only shows the loading indicator. The fetch itself is started by refreshUGCList.
     */
    public void loadUGCLists() {
        mUGCView.showLoading();
    }

    @Override
    public void updateData() {
        // Only NullDataException leads to the empty view. Other errors produce no view change
        // here, unlike refreshUGCList, which routes them through showErrorView.
        mChannelUpdateUseCase.execute(new UpdateRequest(), new DefaultDisposableObserver<UpdateResponse<Card>>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof NullDataException) {
                    mUGCView.showNono();
                }
            }

            @Override
            public void onNext(UpdateResponse<Card> iRefreshResponse) {
                // Filters the mixed Card list down to UgcJokeCard entries. For example, a response
                // of three cards where one is another Card type shows two. Capacity is sized to
                // the full response.
                List<UgcJokeCard> list = new ArrayList<>(iRefreshResponse.itemList.size());
                for (Card item : iRefreshResponse.itemList) {
                    if (item instanceof UgcJokeCard) {
                        list.add((UgcJokeCard)item);
                    }
                }
                mUGCView.showUGCList(list);
            }
        });
    }
    /**
     * Collects ids from the selected cards in the view's current list, skipping cards whose id is
     * null. Nothing is sent when the list is null or empty, or when no card qualifies.
     */
    public void deleteUGCLists() {
        List<String> mUgcIdList = new ArrayList<>();
        List<String> mIdList = new ArrayList<>();
        List<UgcJokeCard> list = mUGCView.getJokeCardList();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (UgcJokeCard item : list) {
            if (!item.isSelected() || item.id == null) {
                continue;
            }
            // Both lists get exactly one entry per qualifying card, so index i in each list refers
            // to the same card.
            mUgcIdList.add(item.mUgcId);
            mIdList.add(item.id);
        }
        if (!mUgcIdList.isEmpty()) {
            // On success the list is reloaded through updateData so the deleted cards disappear.
            // An unsuccessful response only notifies the view.
            mDeleteUgcUseCase.execute(DeleteUgcUseCase.Request.create(mUgcIdList, mIdList),
                    new DefaultDisposableObserver<DeleteUgcUseCase.Response>() {
                        @Override
                        public void onNext(DeleteUgcUseCase.Response response) {
                            if (response.mbIsSuccessful) {
                                mUGCView.onUGCDeleteSuccess();
                                updateData();
                            } else {
                                mUGCView.onUGCDeleteFail();
                            }
                        }
                    });
        }
    }

    /**
     * Flips edit mode and swaps the Edit/Cancel control. It then posts the event so that
     * onMessageEvent recomputes the delete button state.
     */
    public synchronized void switchMode() {
        isEdit = !isEdit;
        if (isEdit) {
            mUGCView.showCancel();
        } else {
            mUGCView.showEdit();
        }
        EventBus.getDefault().post(new EventNotifyUpdateActivity());
    }

    public void refreshUGCList() {
        // Reset before the request so isNeedLoadMore reports false until a response sets it.
        mbHasMore = false;
        mRefreshUseCase.execute(new RefreshRequest(), new DefaultDisposableObserver<RefreshResponse<Card>>() {
            @Override
            public void onError(Throwable e) {
                mUGCView.hideLoading();
                showErrorView(e);
            }

            @Override
            public void onNext(RefreshResponse<Card> iRefreshResponse) {
                mUGCView.hideLoading();
                List<UgcJokeCard> list = new ArrayList<>(iRefreshResponse.itemList.size());
                for (Card item : iRefreshResponse.itemList) {
                    if (item instanceof UgcJokeCard) {
                        list.add((UgcJokeCard)item);
                    }
                }
                mUGCView.showUGCList(list);
                mbHasMore = iRefreshResponse.hasMore;
            }
        });
    }

    /**
     * Returns at once while a previous load-more is still pending. Results go to the same
     * showUGCList call that a refresh uses.
     */
    public void loadMoreUGCList() {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        mLoadMoreUseCase.execute(new RefreshRequest(), new DefaultDisposableObserver<RefreshResponse<Card>>() {
            @Override
            public void onError(Throwable e) {
                mUGCView.hideLoading();
                isLoadingMore = false;
            }

            @Override
            public void onNext(RefreshResponse<Card> iRefreshResponse) {
                mUGCView.hideLoading();
                List<UgcJokeCard> list = new ArrayList<>(iRefreshResponse.itemList.size());
                for (Card item : iRefreshResponse.itemList) {
                    if (item instanceof UgcJokeCard) {
                        list.add((UgcJokeCard)item);
                    }
                }
                mUGCView.showUGCList(list);
                isLoadingMore = false;
            }
        });
    }

    /**
     * Maps a failure to a view state. NullDataException shows the empty view, and
     * FetchDataFailException shows its own contentTip text. Anything else shows a string looked up
     * from resources by a fixed id.
     */
    private void showErrorView(Throwable e) {
        if (e instanceof NullDataException) {
            mUGCView.showNono();
        } else if (e instanceof FetchDataFailException) {
            mUGCView.showError(((FetchDataFailException) e).contentTip());
        } else {
            mUGCView.showError(ResourceUtil.getString(2131886537));
        }
    }


    public boolean isNeedLoadMore() {
        return mbHasMore;
    }
    /**
     * Runs on the main thread for each EventNotifyUpdateActivity posted on the default bus,
     * including the one from switchMode. The view's getLocalListState decides whether the delete
     * button is enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNotifyUpdateActivity event){
        if (mUGCView.getLocalListState()) {
            mUGCView.showButtomCanDelete();
        } else {
            mUGCView.showButtomCannotDelete();
        }
    }
    @Override
    public void create() {
        // The observer ignores the result. destroy runs the matching decrease use case.
        mChannelRepoIncreaseRefUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver<>());
    }

    /**
     * Reloads through the update use case on every resume. There is no onError override, so errors
     * are left to DefaultDisposableObserver.
     */
    @Override
    public void resume() {
        mChannelUpdateUseCase.execute(new UpdateRequest(), new DefaultDisposableObserver<UpdateResponse<Card>>() {

            @Override
            public void onNext(UpdateResponse<Card> iRefreshResponse) {
                List<UgcJokeCard> list = new ArrayList<>(iRefreshResponse.itemList.size());
                for (Card item : iRefreshResponse.itemList) {
                    if (item instanceof UgcJokeCard) {
                        list.add((UgcJokeCard)item);
                    }
                }
                mUGCView.showUGCList(list);
            }

        });
    }

    @Override
    public void pause() {

    }

    /**
     * Unregisters from EventBus first so no further events reach the view. The decrease request is
     * started before its use case is disposed. The load-more, refresh, update and delete use cases
     * are then disposed without an isDisposed check.
     */
    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        if (!mChannelRepoIncreaseRefUseCase.isDisposed()) {
            mChannelRepoIncreaseRefUseCase.dispose();
        }

        mChannelRepoDecreaseRefUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver<>());
        if (!mChannelRepoDecreaseRefUseCase.isDisposed()) {
            mChannelRepoDecreaseRefUseCase.dispose();
        }

        mLoadMoreUseCase.dispose();
        mRefreshUseCase.dispose();
        mChannelUpdateUseCase.dispose();
        mDeleteUgcUseCase.dispose();
    }

    /**
     * Requires the object passed to setView to also implement LifecycleOwner; otherwise the cast
     * throws ClassCastException.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return (LifecycleOwner)mUGCView;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {

    }


    @Override
    public void clickRefresh() {

    }

    public synchronized boolean isEditMode() {
        return isEdit;
    }

    /**
     * Delegates straight to the view, holding the same lock as the edit-mode methods.
     */
    public synchronized void initView() {mUGCView.initView();}
}
