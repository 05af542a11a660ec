/*
 * Renders one profile category row of type vertical_cate and handles its clicks. onBindData stores
 * the row data and its group id, then refreshUi shows either the saved collection entries in the
 * preset item views or, when there are none, a sized default picture with description and action
 * text. As a View.OnClickListener, onClick maps fixed view ids to opening a collection entry by
 * position, running the row's tab or channel action, or opening the group's own page, and the
 * action and more clicks submit a Report.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.utils.ActivityUtils;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileReportHelper;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProflieChuileiData;
import com.wellatro.news.ui.navibar.profile.naviprofile.itemview.NaviProfileCollectionItemView;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguManagerActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;

import java.util.List;

public class NaviProfileChuileiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Context context;
    public String groupId;
    public NaviProfileLineData data;
    public TextView vTitle;
    public TextView vMore;
    public List<NaviProfileCollectionItemView> vCollects;
    public YdNetworkImageView vDefaultPicture;
    public TextView vDefalutText;
    public View vCollection;
    public TextView vJumpTo;

    protected NaviProfileChuileiViewHolder() {
        super(null);
    }

    /**
     * A null row is ignored and leaves any earlier binding on screen.
     */
    public void onBindData(NaviProfileLineData d) {
        if(d == null){
            return;
        }
        data = d;
        groupId = d.getGroupId();
        refreshUi();
    }

    public final void refreshUi() {
        // Only rows of type vertical_cate are drawn; any other type, or no data yet, leaves the
        // views untouched.
        if (data != null && TextUtils.equals(data.getType(), "vertical_cate")){
            vTitle.setText(data.getName());
            // 刷新收藏的内容
            if (data.getCollections() != null && !data.getCollections().isEmpty()){
                refreshHasCollection();
            }
            else {
                refreshHasNotCollection();
            }
        }
    }

    /**
     * Fills item views in order from the collection list; entries beyond the number of item views
     * are dropped, and views beyond the number of entries become INVISIBLE so the row keeps its
     * layout. For example, 2 entries with 4 views bind views 0 and 1 and hide views 2 and 3.
     */
    public final void refreshHasCollection() {
        List<NaviProflieChuileiData> collections = data.getCollections();
        vCollection.setVisibility(View.VISIBLE);
        vMore.setVisibility(View.VISIBLE);
        vDefalutText.setVisibility(View.GONE);
        vDefaultPicture.setVisibility(View.GONE);
        vJumpTo.setVisibility(View.GONE);
        int count = collections.size();
        for (int i = 0; i < count; i++) {
            NaviProflieChuileiData d = collections.get(i);
            if (i < vCollects.size()){
                NaviProfileCollectionItemView collectionItemView = vCollects.get(i);
                collectionItemView.onBind(d.title, d.url, data.getGroupId(), d.favorite.isRemoved);
                collectionItemView.setVisibility(View.VISIBLE);
            }
        }
        // 更新没有使用到的View
        for (int i = count; i < vCollects.size(); i++) {
            NaviProfileCollectionItemView collectionItemView = vCollects.get(i);
            collectionItemView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Empty state: hides the collection area and shows the default picture, text and jump button;
     * the picture width is fixed at 238dp and its height depends on the group id.
     */
    public final void refreshHasNotCollection() {
        vCollection.setVisibility(View.GONE);
        vMore.setVisibility(View.GONE);
        vDefalutText.setVisibility(View.VISIBLE);
        vDefaultPicture.setVisibility(View.VISIBLE);
        vJumpTo.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = vDefaultPicture.getLayoutParams();
        layoutParams.height = getDefaultPicHeight(data.getGroupId());
        layoutParams.width = DensityUtil.dp2px(238);
        vDefaultPicture.setLayoutParams(layoutParams);
        vDefaultPicture.withImageUrl(data.getIcon())
            .withStrokeWidth(0)
            .withDirectUrl(false)
            .build();
        vDefalutText.setText(data.getDesc());
        vJumpTo.setText(data.getActionButtonText());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Four fixed view ids open the collection entry at index 0 to 3; goFavorite ignores an
            // index with no entry.
            case 2131363523:
                goFavorite(0);
                break;
            case 2131366084:
                goFavorite(1);
                break;
            case 2131366565:
                goFavorite(2);
                break;
            case 2131363623:
                goFavorite(3);
                break;
            // Three view ids share the row action, which depends on the data's action type.
            case 2131363076:
            case 2131363077:
            case 2131364333:
                if (data == null){
                    return;
                }
                // For tab actions the channel id is mapped to a bottom tab; if the provider has
                // data for that tab the home activity opens on it, otherwise the channel opens as
                // a normal channel with only fromId set.
                if (TextUtils.equals(data.getActionType(), "tab")){
                    BottomTabType tabType = getBottomTabFromId(data.getChannelId());
                    if (BottomTabDataProvider.getInstance().getDataByType(tabType) != null){
                        NavibarHomeActivity.launchToTab((Activity) context, tabType);
                    }
                    else {
                        Channel channel = new Channel();
                        channel.fromId = data.getChannelId();
                        ChannelRouter.launchNormalChannel((Activity) context, channel, "");
                    }
                }
                else if (TextUtils.equals(data.getActionType(), "channel")){
                    // For channel actions both fromId and id are set before opening the channel
                    // inside its group.
                    Channel channel = new Channel();
                    channel.fromId = data.getChannelId();
                    channel.id = data.getChannelId();
                    ChannelRouter.launchNormalChannelInGroup((Activity) context, channel);
                }
                // The report is submitted after either branch and also when the action type is
                // neither tab nor channel.
                new Report.Builder(2502).page(202).card(850).extraParams("type_id", data.getGroupId())
                    .extraParams("action_type", data.getActionType()).extraParams("target_id", data.getChannelId()).groupFromId(Group.FROMID_MY)
                    .submit();
                break;
            case 2131364774:
                // Opens the group's own page via clickToFavorite and reports it with action id
                // More.
                clickToFavorite(data.getGroupId());
                new Report.Builder(801).page(202).card(851).extraParams("type_id", data.getGroupId())
                    .actionId("More").groupFromId(Group.FROMID_MY)
                    .submit();
                break;

        }
    }

    /**
     * index is a zero-based position in the collection list; a missing row, list or entry there
     * returns without action. Otherwise the click is reported first, and the favorite opens only
     * when the context is an Activity.
     */
    public final void goFavorite(int index){
        if (data == null || data.getCollections() == null || data.getCollections().size() < index + 1){
            return;
        }
        Favorite mData = data.getCollections().get(index).favorite;
        NaviProfileReportHelper.clickFavoriteCard(data.getGroupId(), mData.mSourceDocId, mData.cType);
        if (context instanceof Activity){
            ActivityUtils.clickFavoriteProcess(mData, (Activity) context, 0);
        }
    }

    /**
     * Maps the group id to its own section: audio opens the my-audio page with action source 4,
     * comic opens the comic mine page, movie and tv open the same favorites activity with argument
     * 1 and 0; any other id does nothing.
     */
    public final void clickToFavorite(String groupId){
        switch (groupId){
            case "audio":
                MediaReportElement r = MediaReportElement.newInstance().actionSrc(4);
                XimaRouterActivity.launchToMyAudioPage(context, r);
                break;
            case "comic":
                ComicRouter.toMine(context);
                break;
            case "movie":
                MiguManagerActivity.launchToMyFavoritePage(context, 1);
                break;
            case "tv":
                MiguManagerActivity.launchToMyFavoritePage(context, 0);
                break;
        }
    }

    /**
     * 找到底部Tab
     */
    public static BottomTabType getBottomTabFromId(String channelId){
        // Three fixed channel ids map to the FM, TV and NOVEL tabs; every other id gives NONE.
        switch (channelId){
            case "t19189":
                return BottomTabType.FM;
            case "t2214612" :
                return BottomTabType.TV;
            case "g246":
                return BottomTabType.NOVEL;
            default:
                return BottomTabType.NONE;
        }
    }

    /**
     * Height in pixels for the empty-state picture, converted from dp: comic, novel, movie and any
     * unlisted id get 107dp, audio 84dp and tv 53dp. For example tv returns dp2px(53).
     */
    public static int getDefaultPicHeight(String groupId){
        int h = DensityUtil.dp2px(107);
        switch (groupId){
            case "comic":
                h =  DensityUtil.dp2px(107);
                break;
            case "novel":
                h =  DensityUtil.dp2px(107);
                break;
            case "movie":
                h =  DensityUtil.dp2px(107);
                break;
            case "audio":
                h =  DensityUtil.dp2px(84);
                break;
            case "tv":
                h =  DensityUtil.dp2px(53);
                break;
        }
        return h;
    }
}
