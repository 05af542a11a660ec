/*
 * Supplies the rows of the category list from a list of AlbumBean items, where the subclasses
 * XiMaFilterBean, XimaCategorySearchBean and XimaTipBean mark special rows. getUserItemViewType
 * picks a type code from the item's runtime class, onCreateUserViewHolder builds a holder for that
 * code, and onBindUserViewHolder binds by the holder's class and casts the item to the matching
 * bean. Before the diff update, resetList passes the filter card's menu data to the presenter, so
 * the drop-down menu matches the card. Holders share the presenter, category name and report
 * element.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFilterBean;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaCategorySearchBean;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaTipBean;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XiMaFMAlbumListCardViewHolder;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XiMaFMCategoryFilterHolder;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XimaAlbumListSearchHolder;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XimaTipViewHolder;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaCategoryListAdapter extends RefreshDiffRecyclerViewAdapter<AlbumBean> implements
        IRefreshAdapter<AlbumBean> {

    /**
     * Type codes are the enum ordinals, so reordering these constants changes the integers.
     * getUserItemViewType and onCreateUserViewHolder both use ordinal(), so they stay consistent
     * with each other.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_ALBUM,
        ITEM_TYPE_META_DATA,
        ITEM_TYPE_SEARCH,
        ITEM_TYPE_TIP
    }

    /**
     * Handed to the filter and tip holders so their actions reach the presenter. It is set by the
     * constructor.
     */
    public XimaCategoryListPresenter presenter;
    public final LayoutInflater mInflater;
    /**
     * Null until setCategoryName is called. It is passed to the album and search holders on every
     * bind.
     */
    public String mCategoryName;
    public MediaReportElement mediaReportElement;

    @Inject
    public XimaCategoryListAdapter(Context context, XimaCategoryListPresenter refreshPagePresenter) {
        super();
        mInflater = LayoutInflater.from(context);
        presenter = refreshPagePresenter;
    }

    public void setCategoryName(String name) {
        mCategoryName = name;
    }

    /**
     * Sets a flag rather than reading one: it writes to the presenter's request, which decides
     * whether a search card is fetched. The call is ignored when there is no presenter.
     */
    public void isNeedSearch(boolean needSearch) {
        if (presenter != null) {
            presenter.setIsNeedSearchCard(needSearch);
        }
    }

    public void setMediaReportElement(MediaReportElement mediaReportElement) {
        this.mediaReportElement = mediaReportElement;
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // Any unknown code falls through to the album holder at the end, which matches the album
        // default in getUserItemViewType.
        if (viewType == ITEM_TYPE.ITEM_TYPE_ALBUM.ordinal()) {
            return new XiMaFMAlbumListCardViewHolder(parent);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_META_DATA.ordinal()) {
            return new XiMaFMCategoryFilterHolder(parent, presenter);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_SEARCH.ordinal()) {
            return new XimaAlbumListSearchHolder(parent);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_TIP.ordinal()) {
            return new XimaTipViewHolder(parent, presenter);
        }

        return new XiMaFMAlbumListCardViewHolder(parent);
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts depend on this holder having been created from getUserItemViewType for the
        // same position's bean class. Album cards receive the item uncast.
        if (holder instanceof XiMaFMAlbumListCardViewHolder) {
            ((XiMaFMAlbumListCardViewHolder) holder).onBindViewHolder(dataList.get(position),
                    mCategoryName, mediaReportElement);
        } else if (holder instanceof XiMaFMCategoryFilterHolder) {
            ((XiMaFMCategoryFilterHolder) holder).onBindViewHolder((XiMaFilterBean) dataList.get(position));
        } else if (holder instanceof XimaAlbumListSearchHolder) {
            ((XimaAlbumListSearchHolder) holder).onBindViewHolder((XimaCategorySearchBean) dataList.get(position),
                    mCategoryName);
        } else if (holder instanceof XimaTipViewHolder) {
            ((XimaTipViewHolder) holder).onBindViewHolder((XimaTipBean) dataList.get(position));
        }
    }

    @Override
    public int getUserItemViewType(int position) {
        // Any item that is not one of the three marker subclasses, including a plain AlbumBean, is
        // shown as an album card.
        AlbumBean bean = dataList.get(position);
        if (bean instanceof XiMaFilterBean) {
            return ITEM_TYPE.ITEM_TYPE_META_DATA.ordinal();
        } else if (bean instanceof XimaCategorySearchBean) {
            return ITEM_TYPE.ITEM_TYPE_SEARCH.ordinal();
        } else if (bean instanceof XimaTipBean) {
            return ITEM_TYPE.ITEM_TYPE_TIP.ordinal();
        }

        return ITEM_TYPE.ITEM_TYPE_ALBUM.ordinal();
    }

    @Override
    public void resetList(List<AlbumBean> albumBeans, boolean notifyUpdate) {
        // Needs at least two items because FILTER_CARD_POS is 1. For example, [search, filter,
        // album] passes the filter's menu data on, while a one-item list, or one with an album at
        // index 1, skips it. notifyUpdate is not read, and updateData runs in every case.
        if (albumBeans !=null && albumBeans.size() > 1 && albumBeans.get(XimaCategoryListPresenter.FILTER_CARD_POS) instanceof XiMaFilterBean) {
            presenter.setDownMenuData(((XiMaFilterBean)albumBeans.get(XimaCategoryListPresenter.FILTER_CARD_POS)).getAdapterData());
        }
        updateData(albumBeans, null);
    }

    /**
     * Returns the list the adapter binds from. The presenter reads it and writes the new selection
     * into the filter bean it finds there.
     */
    public List<AlbumBean> getData() {
        return dataList;
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

}
