/*
 * Holds the shared selection and edit-mode state for one Migu history or favorite list, and keeps
 * the hosting MiguManagerActivity's buttons in step with it. Subclasses fill datas and hasData and
 * implement delete, refetch and empty handling. The base class tracks which cards are selected and
 * refreshes the list after each change. setView must be called before any selection method,
 * because those methods read mView and its activity.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.tvprogrampage.MiguTVProgramFragment;
import com.wellatro.refreshcomponent.base.BaseRefreshFragment;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;

import java.util.ArrayList;
import java.util.List;


/**
 * 咪咕个人中心（历史、收藏）页面代理
 *
 */
public abstract class MiguBasePresenter implements IRefreshPagePresenter, RefreshPresenter.OnReadyToFetchDataListener, EditablePresenter<Card> {
    /**
     * Cards the user has ticked in edit mode. The list is cleared on leaving edit mode and on
     * every select-all toggle.
     */
    private List<Card> selectedList = new ArrayList<>();
    public BaseRefreshFragment mView;
    public boolean mIsInEditMode;
    public List<Card> datas = new ArrayList<>();
    public boolean hasData;

    @Override
    public abstract void delete();

    public abstract void sendRequestWhenReFetch();

    public abstract void setEmpty(Throwable t);

    public List<Card> getAllCards() {
        return datas;
    }

    public List<Card> getSelectedList() {
        return selectedList;
    }

    /**
     * Only the TV and movie fragments are refreshed; any other view type is left untouched.
     */
    public void notifyDataSetChanged() {
        if (mView instanceof MiguTVProgramFragment) {
            ((MiguTVProgramFragment) mView).notifyDataSetChanged();
        } else if (mView instanceof MiguMovieFragment) {
            ((MiguMovieFragment) mView).notifyDataSetChanged();
        }
    }

    /**
     * Leaving edit mode drops every selection, so the next edit session starts empty.
     */
    @Override
    public void setInEditMode(boolean editable) {
        mIsInEditMode = editable;
        if (!mIsInEditMode) {
            selectedList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the selection from scratch: all cards when true, none when false. It then enables
     * delete only if something ended up selected.
     */
    @Override
    public void setIsSelectAll(boolean isSelectAll) {
        selectedList.clear();
        if (isSelectAll) {
            selectedList.addAll(getAllCards());
        }
        if (mView.getActivity() instanceof MiguManagerActivity) {
            ((MiguManagerActivity) mView.getActivity()).setIsDeletable(!selectedList.isEmpty());
        }
        notifyDataSetChanged();
    }

    public void setView(BaseRefreshFragment view) {
        mView = view;
    }

    /**
     * Adds a card that is newly selected and otherwise removes it, then recomputes the activity's
     * buttons. Select-all lights only when the counts match, e.g. 3 of 3 cards selected but not 2
     * of 3.
     */
    public void updateSelectedCard(Card card, boolean selected) {
        if (selected && !selectedList.contains(card)) {
            selectedList.add(card);
        } else {
            selectedList.remove(card);
        }
        if (mView.getActivity() instanceof MiguManagerActivity) {
            ((MiguManagerActivity) mView.getActivity()).setIsDeletable(!selectedList.isEmpty());
            //当选中列表和全部列表内容项目数量相等时，才全选。
            ((MiguManagerActivity) mView.getActivity()).setIsSelectAll(selectedList.size() == getAllCards().size());
        }
        notifyDataSetChanged();
    }

    /**
     * Lets the activity's manage button be pressed only when the subclass has set hasData.
     */
    public void updateEditModeEnabled() {
        if (mView.getActivity() instanceof MiguManagerActivity) {
            ((MiguManagerActivity) mView.getActivity()).setEditModeEnabled(hasData);
        }
    }

}
