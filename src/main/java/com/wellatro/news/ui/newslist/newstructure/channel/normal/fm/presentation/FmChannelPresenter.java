/*
 * Presenter for the FM channel list, kept for one instance per refresh scope by the RefreshScope
 * annotation. It passes its channel data, use cases and the FM refresh presenter to
 * BaseNormalChannelPresenter unchanged, and only changes the page number it reports.
 * FmChannelNewFragment builds its first page's ChannelData with sourceFrom "BottomIcon" when it is
 * launched from the bottom tab.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.presentation;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

@RefreshScope
public class FmChannelPresenter extends BaseNormalChannelPresenter {


    @Inject
    public FmChannelPresenter(ChannelData channelData,
                              ChannelBookStateChangeUseCase channelBookStateChangeUseCase,
                              IncreaseRefCountUseCase increaseRefCountUseCase,
                              DecreaseRefCountUseCase decreaseRefCountUseCase,
                              ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
                              NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
                              FmRefreshPresenter refreshPresenter
    ) {
        super(channelData,
                channelBookStateChangeUseCase,
                increaseRefCountUseCase,
                decreaseRefCountUseCase,
                reportViewedIdsInNewsListUseCase,
                notifyRepositorySomeDataChangeUseCase,
                refreshPresenter
        );
    }


    @Override
    public int getOnlinePage() {
        // Example: sourceFrom "BottomIcon" gives 26; any other value, including null, falls back
        // to the base class page.
        return "BottomIcon".equals(channelData.sourceFrom) ? 26 : super.getOnlinePage();
    }
}
