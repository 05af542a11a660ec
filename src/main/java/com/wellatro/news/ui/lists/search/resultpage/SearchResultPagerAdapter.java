/*
 * Supplies the search result tabs: initChannelList builds a fixed list of two or three channels,
 * and getItem turns each position into a SearchChannelFragment. Each fragment gets a KeywordData
 * built from the keyword and search type stored by setGeneraSearchResultArgs. Since
 * updateChannelList does nothing, the tab list changes only when initChannelList runs again.
 */
package com.wellatro.news.ui.lists.search.resultpage;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.NaviPagerAdapter;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelFragment;

import java.util.List;

public class SearchResultPagerAdapter extends NaviPagerAdapter {
    public String mSearchKeyWord = "";
    public String mSearchType = "";
    public Bundle mGeneralSearchResultArgs;

    public SearchResultPagerAdapter(FragmentManager supportFragmentManager, Activity activity, AppBaseFragment fragment, String mCurrentGroupId, String mCurrentGroupFromId, OnDataChangeListener l) {
        super(supportFragmentManager, activity, fragment, mCurrentGroupId, mCurrentGroupFromId, l);
    }

    @Override
    public void initChannelList() {
        List<Channel> list = getChannelList();
        // Clearing first keeps repeated calls from adding duplicate tabs.
        list.clear();
        Channel normalChannel = new Channel();
        normalChannel.name = "综合";
        getChannelList().add(normalChannel);

        Channel wemediaChannel = new Channel();
        wemediaChannel.name = "视频";
        list.add(wemediaChannel);

        Channel yidianhaoChannel = new Channel();
        // The third tab is added only when the hide flag is off; otherwise the pager has two tabs.
        if (!UpdateFlagsUtil.getInstance().isHideSearchyidianhao()) {
            yidianhaoChannel.name = "一点号";
            list.add(yidianhaoChannel);
        }
    }

    @Override
    public void updateChannelList() {
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside the channel list return null instead of throwing.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        Channel channel = getChannelList().get(position);
        if (channel == null) {
            return null;
        }


        String cType = "";
        String keywordType = "token";
        // Position 0 uses cType "overall" with keyword type "token", and position 1 uses "video"
        // with "token". Position 2 keeps an empty cType with keyword type "yidianhao", and any
        // other position leaves both empty.
        switch (position) {
            case 0:
                cType = "overall";
                break;
            case 1:
                cType = "video";
                break;
            case 2:
                keywordType = "yidianhao";
                break;
            default:
                keywordType = "";
                break;
        }

        // The group ids come from CommonBusinessModule at the moment the page is created, not from
        // the ids passed to the constructor.
        KeywordData keywordData = KeywordData.newBuilder().keyword(mSearchKeyWord).keywordType(keywordType).
                cType(cType).groupId(CommonBusinessModule.getInstance().currentGroupId).groupFromId(CommonBusinessModule.getInstance().currentGroupFromId).
                sourceType(36).searchType(mSearchType).build();
        if ("\u5927\u516c\u53f8\u5feb\u8baf".equals(mSearchKeyWord) && "overall".equals(cType)){
            return SearchChannelFragment.newInstance(keywordData);
        }else {
            return SearchChannelFragment.newInstance(keywordData);
        }

    }

    /**
     * The keyword and type are read when getItem creates pages, so they have to be set before the
     * pager builds its first pages.
     */
    public void setGeneraSearchResultArgs(Bundle generalSearchResultArgs, String searchKeyWord, String searchType) {
        this.mGeneralSearchResultArgs = generalSearchResultArgs;
        mSearchKeyWord = searchKeyWord;
        mSearchType = searchType;
    }
}
