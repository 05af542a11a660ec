package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.viewholder;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoritePresenter;

/**
 * What the favorite rows' action helper needs: the adapter, its context, the presenter and the report element.
 */
public class XimaFavoriteActionHelperRelatedData {

    public final XimaFavoriteAdapter adapter;
    public final Context context;
    public final XimaFavoritePresenter presenter;
    public final MediaReportElement mediaReportElement;

    public XimaFavoriteActionHelperRelatedData(XimaFavoriteAdapter adapter, Context context,
                                               XimaFavoritePresenter presenter, MediaReportElement mediaReportElement) {
        this.adapter = adapter;
        this.context = context;
        this.presenter = presenter;
        this.mediaReportElement = mediaReportElement;
    }
}
