/*
 * Holds a table of ChannelStatus objects keyed by group id and then channel id, built once from
 * the requested preload map. Download callbacks update one channel's stage or image counts through
 * the mark and set methods. Every update catches the NullPointerException raised when the id pair
 * is not in the table and prints its stack trace, so an unknown channel is ignored. One image
 * flag, chosen at build time, applies to every channel.
 */
package com.wellatro.news.ui.offline.OfflineDownloadProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description: 辅助类，用以存储下载各频道各阶段的进度的状况，同时也为计算下载总进度提供基础数据
 */
public class ProgressParameter {
    volatile public Map<String, HashMap<String, ChannelStatus>> mGroupChannelProgress;

    /**
     * Copies each group's channel list into a fresh HashMap, so the group order of the
     * LinkedHashMap is not kept. A channel id repeated within a group leaves only the last status.
     */
    public static ProgressParameter generate(LinkedHashMap<String, ArrayList<String>> groupChannelsRequestedToPreLoad, boolean isImageDownload) {
        ProgressParameter working = new ProgressParameter();
        working.mGroupChannelProgress = new HashMap<>();
        for (String gKey : groupChannelsRequestedToPreLoad.keySet()) {
            HashMap<String, ChannelStatus> channelsStatus = new HashMap<>();
            for (String cKey : groupChannelsRequestedToPreLoad.get(gKey)) {
                ChannelStatus status = new ChannelStatus(isImageDownload);
                channelsStatus.put(cKey, status);
            }
            working.mGroupChannelProgress.put(gKey, channelsStatus);
        }
        return working;
    }

    public void markChannelListDownloaded(String gid, String cid) {
        try {
            mGroupChannelProgress.get(gid).get(cid).mListDownloaded = true;
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    public void markChannelContentDownloaded(String gid, String cid) {
        try {
            mGroupChannelProgress.get(gid).get(cid).mContentDownloaded = true;
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * Sets both the total and the unfinished count to num, so images start at zero progress. A num
     * of 0 makes this channel report 100 once its content is done.
     */
    public void setChannelImagesWillDownload(String gid, String cid, int num) {
        try {
            mGroupChannelProgress.get(gid).get(cid).mTotalImages = num;
            mGroupChannelProgress.get(gid).get(cid).mUnFinishedImages = num;
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * Stores num as the unfinished count, which getProgress subtracts from the total to measure
     * the images already done.
     */
    public void setChannelImagesAlreadyDownloaded(String gid, String cid, int num) {
        try {
            mGroupChannelProgress.get(gid).get(cid).mUnFinishedImages = num;
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }
}
