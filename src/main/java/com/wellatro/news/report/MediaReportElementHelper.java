/*
 * Builds a MediaReportElement for an audio card, filled from the list's RefreshData when one is
 * given. With no RefreshData only the card and action source 4 are set. Otherwise the channel,
 * group, push, source-type and preset fields are copied, and the action source is chosen here or
 * by RefreshDataReportHelper.
 */
package com.wellatro.news.report;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class MediaReportElementHelper {
    public static MediaReportElement createFromAudio(Card card, RefreshData refreshData) {
        if (refreshData == null) {
            // 上报默认信源
            return MediaReportElement.newInstance().fromAudioCard(card).actionSrc(4);
        } else {
            String channelId = "";
            String channelFromId = "";
            Channel channel = refreshData.channel;
            // A null channel leaves both channel ids as empty strings, so the builder never
            // receives null for them.
            if (channel != null) {
                channelId = channel.id;
                channelFromId = channel.fromId;
            }
            String groupId = refreshData.groupId;
            String groupFromId = refreshData.groupFromId;

            int actionSrc;
            // Calling equals on the literal keeps a null uniqueId safe, and the content view
            // forces 6 ahead of every other rule.
            if ("NewsContentView".equals(refreshData.uniqueId)) {
                actionSrc = 6;
            } else {
                actionSrc = RefreshDataReportHelper.getOnlineActionSrc(refreshData);
            }
            return MediaReportElement.newInstance()
                    .fromAudioCard(card).actionSrc(actionSrc)
                    .pushMeta(refreshData.pushMeta)
                    .channelFromId(channelFromId).channelId(channelId)
                    .groupFromId(groupFromId).groupId(groupId)
                    .sourceType(refreshData.sourceType).presetId(refreshData.presetId);
        }
    }
}
