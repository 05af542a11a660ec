package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage;

/**
 * A page whose items can be selected and deleted in edit mode.
 */
public interface EditablePresenter<T> {

    void setInEditMode(boolean editable);

    void setIsSelectAll(boolean isSelectAll);

    void delete();
}
