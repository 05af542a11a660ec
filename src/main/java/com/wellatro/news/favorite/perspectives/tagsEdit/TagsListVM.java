/*
 * Holds the state that the fragment and its list adapter share. It tracks the current filter text,
 * the total tag count, a running selected count and the last match count. Changes to the input or
 * the tag list notify the registered adapter, and selection changes are reported back to the view
 * through onSelectedTagsChange.
 */
package com.wellatro.news.favorite.perspectives.tagsEdit;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.wellatro.news.favorite.content.Tag;

import java.util.List;

public class TagsListVM {

    public final Context mContext;

    public final TagsEditContract.View mView;

    public String userInputString;

    /**
     * Total tag count, set by setTagsList and incremented by addNewTagFromZero.
     */
    public int count;

    /**
     * Running count of selected tags. setTagsList adds to it, and selectedTagChanged moves it by
     * one.
     */
    public int currentSelected;

    public BaseAdapter mAdapter;

    public boolean mIsLoading;

    /**
     * The most recent match count written by the adapter's getCount.
     */
    public int mSatisfiedTagNumber;

    public TagsListVM(Context context, TagsEditContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    public void setUserInputString(String userInputString) {
        this.userInputString = userInputString;
        mView.onSelectedTagsChange(isSelectedTagsEmpty());
        // The adapter is refreshed only for non-empty input. Clearing the input leaves the refresh
        // to the caller.
        if (TextUtils.isEmpty(userInputString)) {
            return;
        }
        if (this.mAdapter != null) {
            this.mAdapter.notifyDataSetChanged();
        }
    }

    public void setTagsList(List<Tag> tagsList) {
        if (tagsList != null) {
            this.count = tagsList.size();
            for (Tag t : tagsList) {
                if (t.mSelected) {
                    // Selected tags are added to the existing value rather than replacing it.
                    currentSelected++;
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // The input is reset only after notifying the adapter, so that refresh still filters with
        // the old text.
        userInputString = null;
    }

    public String getUserInput() {
        return userInputString;
    }

    public void setListAdapter(BaseAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    public boolean isTagsNotEmpty() {
        return this.count > 0;
    }

    public void addNewTagFromZero() {
        this.count++;
    }

    public boolean isSatisfiedTagNumberZero() {
        // Returns false for empty input, so the optional label stays visible when nothing has been
        // typed.
        if (TextUtils.isEmpty(userInputString)) {
            return false;
        }
        return mSatisfiedTagNumber == 0;
    }

    public void setSatisfiedTagNumber(int count) {
        this.mSatisfiedTagNumber = count;
    }

    public boolean isSelectedTagsEmpty() {
        // True only when no tag is selected and there is no pending input.
        return currentSelected <= 0 && TextUtils.isEmpty(userInputString);
    }

    public void selectedTagChanged(boolean isSelected) {
        if (isSelected) {
            currentSelected++;
        } else {
            currentSelected--;
        }
        mView.onSelectedTagsChange(isSelectedTagsEmpty());
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public void setLoadingStatus(boolean value) {
        this.mIsLoading = value;
    }
}
