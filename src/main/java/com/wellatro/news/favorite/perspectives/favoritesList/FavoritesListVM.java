/*
 * Holds the display state of the favorites list screen: the loading flag, the total count and the
 * search-result state. Batch-edit state is read from the presenter. It also decides whether the
 * login tip appears and hands two specific error codes to FavoriteFailedProcessor.
 */
package com.wellatro.news.favorite.perspectives.favoritesList;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.favorite.failedcases.FavoriteFailedProcessor;

public class FavoritesListVM {

    public final Context mContext;
    public final FavoritesListContract.Presenter mPresenter;
    public boolean mIsLoading;
    public int mFavoritesCount;
    public boolean mIsSearchResultEmpty = true;
    public String userInputString;

    public FavoritesListVM(Context context, FavoritesListContract.Presenter presenter) {
        mContext = context;
        mPresenter = presenter;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public void setLoadingStatus(boolean isLoading) {
        mIsLoading = isLoading;
    }

    public boolean isEmpty() {
        return mFavoritesCount == 0;
    }

    public boolean isBatchEdit() {
        return mPresenter.isEditMode();
    }

    public boolean isLoginTipNeeded() {
        // The tip is hidden during batch edit and otherwise shown only for a guest account.
        if (isBatchEdit()) {
            return false;
        }
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        return account.isGuestAccount();
    }

    public void setFavoritesCount(int count) {
        // A negative count is ignored and the previous value kept.
        if (count >= 0)
            mFavoritesCount = count;
    }

    public boolean errorOccured(int errorCode) {
        // Only these two codes are handed to FavoriteFailedProcessor, and the return value tells
        // the caller whether it was.
        boolean shown = errorCode == 0x0101 || errorCode == 0x0100;
        if (shown) {
            FavoriteFailedProcessor.failed(mContext, errorCode);
        }
        return shown;
    }

    public void setUserInputString(String value) {
        this.userInputString = value;
    }

    public boolean isSearchResultEmpty() {
        // The empty-result flag counts only when there is search input. Because the flag starts
        // true, non-empty input reports empty until setSearchResultEmpty(false) is called.
        return !TextUtils.isEmpty(userInputString) && mIsSearchResultEmpty;
    }

    public void setSearchResultEmpty(boolean isEmpty) {
        mIsSearchResultEmpty = isEmpty;
    }
}
