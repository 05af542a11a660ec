package com.wellatro.news.ui.newslist.newstructure.comic.manager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The base presenter that manges the status of managing mode.
 * A Child manage activity should host a child fragment, this fragment holds a presenter of this class for further communication with edit container.
 */
public abstract class BaseComicManagerPresenter<T> implements IComicManagePresenter<T> {
    public List<T> mSelectedList = new ArrayList<>();
    public IComicManagePresenter.IView mManageView;
    private boolean isEditMode;
    private boolean isEditModeEnabled = true;

    /**
     * Selection is cleared only when the mode actually changes. Any switch, on or off, starts with
     * an empty selection, while repeating the current mode keeps it.
     */
    @Override
    public void setInEditMode(final boolean isEditModeBool) {
        if (isEditMode != isEditModeBool) {
            isEditMode = isEditModeBool;
            mSelectedList.clear();
        }
    }

    /**
     * Updated selected list by request
     */
    @Override
    public void updateSelectedList(T item, boolean isSelect) {
        // Null items are ignored and do not refresh the view.
        if (item == null) {
            return;
        }
        if (isSelect) {
            // This guard keeps the list free of duplicates, so a single remove drops the item
            // completely.
            if (!isItemSelected(item)) {
                mSelectedList.add(item);
            }
        } else {
            mSelectedList.remove(item);
        }
        onSelectedListUpdate();
    }

    /**
     * Update selected item list by request.
     * @param itemList you want to remove or add to origin list.
     * @param isSelect If true , add all items of itemList to origin list, removing all duplicate items in it first.
     *                 If false, remove all items of itemList from origin list.
     */
    public void updateSelectedList(List<? extends T> itemList, boolean isSelect) {
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        if (isSelect) {
            // make sure list content has no duplicate item
            for (Iterator<T> iterator = mSelectedList.iterator(); iterator.hasNext(); ) {
                if (itemList.contains(iterator.next())) {
                    iterator.remove();
                }
            }
            mSelectedList.addAll(itemList);
        } else {
            mSelectedList.removeAll(itemList);
        }
        onSelectedListUpdate();
    }

    /**
     * Delete is offered only while at least one item is selected. A view must already be set
     * through setComicManageView.
     */
    public void onSelectedListUpdate() {
        mManageView.setIsDeletable(!mSelectedList.isEmpty());
    }

    @Override
    public boolean isInEditMode() {
        return isEditMode;
    }

    @Override
    public boolean isItemSelected(T item) {
        return mSelectedList.contains(item);
    }

    @Override
    public void setComicManageView(IView mView) {
        mManageView = mView;
    }

    public  void  requestEditModeEnabled(boolean requestEditModeEnabled){
        // The flag is stored even with no view attached, so it can still be read later through
        // isEditModeEnabled.
        isEditModeEnabled = requestEditModeEnabled;
        if ( mManageView!= null) {
            mManageView.setEditModeEnabled(this,requestEditModeEnabled);
        }
    }

    @Override
    public boolean isEditModeEnabled() {
        return isEditModeEnabled;
    }

}
