/*
 * Submits one analytics report for a block toggle on a channel. The action id is DeleteDisLike
 * when the channel is currently blocked and DisLike otherwise. The user tab sends the fromId and
 * name as channel fields, the keyword tab sends them as extra params, and any other menu name
 * builds the report but never submits it.
 */
package com.wellatro.news.ui.settings.block.helper;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.settings.block.fragment.BlockContentFragment;
import com.wellatro.report.Report;

public class BlockManagementReportHelper {
    public static void report(Channel channel, String topMenuName) {
        Report.Builder builder = new Report.Builder(2502)
                .page(157)
                .card(136)
                .actionId(channel.isBlocked ? "DeleteDisLike" : "DisLike")
                .topMenuName(topMenuName);
        if (TextUtils.equals(topMenuName, BlockContentFragment.TYPE_USER)) {
            builder.channelFromId(channel.fromId)
                    .channelName(channel.name)
                    .submit();
        } else if (TextUtils.equals(topMenuName, BlockContentFragment.TYPE_KEYWORD)) {
            builder.extraParams("from_id", channel.fromId)
                    .extraParams("from_id_name", channel.name)
                    .submit();
        }
    }
}
