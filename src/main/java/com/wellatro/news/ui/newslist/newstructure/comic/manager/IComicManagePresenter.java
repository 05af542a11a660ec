/*
 * Contract between a manage screen and a page's presenter: the screen drives edit mode, select-all
 * and delete, and the presenter reports deletability and selection state back through IView.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.manager;

public interface IComicManagePresenter<T>{
    void setInEditMode(final boolean isEditModeBool);

    /**
     * Updated selected list by request
     */
    void updateSelectedList(T item, boolean isSelect);

    boolean isInEditMode();

    boolean isItemSelected(T item);

    void selectAll();

    void deselectAll();

    void delete();

    void setComicManageView(IView mView);

    boolean isEditModeEnabled();

    interface IView{

        /**
         * The presenter passes itself so the view can ignore requests from presenters it is not
         * currently showing.
         */
        void  setEditModeEnabled(IComicManagePresenter<?> presenter, boolean enabled);

        void setIsDeletable(boolean isDeletable);

        void setIsSelectAll(boolean isSelectAll);
    }
}
