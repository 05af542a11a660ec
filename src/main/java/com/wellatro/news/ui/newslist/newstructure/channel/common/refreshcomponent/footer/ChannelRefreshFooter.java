/*
 * Provides two factory methods. Each builds a new footer with the shared base footer behaviour and
 * sets its footer type, either IN_CONTENT or BOTH_TRANSLATE, then returns it as a footer view
 * interface.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.footer;

import com.wellatro.refreshlayout.FooterType;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;

public class ChannelRefreshFooter extends YdBaseRefreshFooter {
    public static IRefreshFooterPresenter.IRefreshFooterView createInContentFooter() {
        YdBaseRefreshFooter footer = new ChannelRefreshFooter();
        footer.setFooterType(FooterType.IN_CONTENT);
        return footer;
    }

    public static IRefreshFooterPresenter.IRefreshFooterView createBothTranslateFooter() {
        YdBaseRefreshFooter footer = new ChannelRefreshFooter();
        footer.setFooterType(FooterType.BOTH_TRANSLATE);
        return footer;
    }
}
