/*
 * Supplies the search pages of a grouped channel pager: two or three fixed tabs, each backed by a
 * SearchChannelFragment. setParams stores the keyword and source id, and getItem reads them when
 * it builds a fragment, so they should be set before pages are created. Until then both are "".
 * initChannelList fills the tab list whose positions getItem maps onto search parameters.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.SearchChannelFragment;

import java.util.List;

public class SearchChannelPagerAdapter extends GroupChannelPagerAdapter{
    protected static final String TOKEN_PARAM_SOURCE_OVERALL = "overall";
    protected static final String TOKEN_PARAM_SOURCE_VIDEO = "video";
    protected static final String TOKEN_PARAM_SOURCE_YIDIANHAO = "yidianhao";
    protected static final String TOKEN_PARAM_ALL = "token";

    public String keyword = "";
    public String sourceId = "";
    public Bundle extras;

    public SearchChannelPagerAdapter(FragmentManager fm, Activity activity,
                                     AppBaseFragment fragment, String toChannelId,
                                     String fromChannelId, GroupChannelListener listener) {
        super(fm, activity, fragment, toChannelId, fromChannelId, listener);
    }

    public void setParams(Bundle extras,  String keyword, String sourceId){
        this.extras = extras;
        this.keyword = keyword;
        this.sourceId = sourceId;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a position outside the channel list or for a null channel.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        Channel channel = getChannelList().get(position);
        if (channel == null) {
            return null;
        }

        // Position 0 gives keywordType "token" and cType "overall". Position 1 gives "token" and
        // "video". Position 2 gives keywordType "yidianhao" and an empty cType. Any other position
        // leaves both empty.
        String t = TOKEN_PARAM_ALL;
        String src = "";

        switch (position) {
            case 0: {
                src = TOKEN_PARAM_SOURCE_OVERALL;
            }
            break;
            case 1: {
                src = TOKEN_PARAM_SOURCE_VIDEO;
            }
            break;
            case 2: {
                t = TOKEN_PARAM_SOURCE_YIDIANHAO;
            }
            break;
            default: {
                t = "";
            }
            break;
        }

        // The group id and group from id come from CommonModule's current state, read each time a
        // page is built. The source type is fixed at 36, and sourceId is passed as the search
        // type.
        KeywordData kd = KeywordData.newBuilder()
                .keyword(keyword)
                .keywordType(t).cType(src)
                .groupId(CommonModule.getInstance().fromSource)
                .groupFromId(CommonModule.getInstance().channelId)
                .sourceType(36)
                .searchType(sourceId)
                .build();


        if ("大公司快讯".equals(keyword) && TOKEN_PARAM_SOURCE_OVERALL.equals(src)) {
            return SearchChannelFragment.newInstance(kd);
        }

        return SearchChannelFragment.newInstance(kd);
    }

    @Override
    public void initChannelList() {
        // Clears the list first, so repeated calls do not add the same tabs twice.
        List<Channel> channels = getChannelList();
        channels.clear();

        // The tabs are added in the order that getItem's switch expects: index 0, then 1, then 2.
        Channel channel = new Channel();
        channel.name = "综合";
        getChannelList().add(channel);

        channel = new Channel();
        channel.name = "视频";
        channels.add(channel);

        channel = new Channel();
        // The third tab exists only while the app config does not hide it. When it is absent, the
        // list has two entries, and getItem's position check then rejects index 2.
        if(!AppConfigManager.getInstance().isHideSearchYidianhao()){
            channel = new Channel();
            channel.name = "一点号";
            channels.add(channel);
        }
    }

    @Override
    public void updateChannelList() {

    }
}
