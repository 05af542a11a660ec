/*
 * Waits until five minutes have passed since an ad package finished downloading, then posts a
 * CheckInstallEvent so an install prompt can appear. checkInstallStatus queues the first check.
 * doCheck picks a card and either posts the event or requeues itself for the remaining time. When
 * no card qualifies, it sends MSG_CHECK_END, which drops pending checks. All of this runs on the
 * Looper of the thread that created the handler.
 */
package com.wellatro.ad.download;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdvertisementDbUtil;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.ui.event.CheckInstallEvent;
import com.wellatro.ad.util.InstallPackageFileUtil;
import com.wellatro.news.preference.GlobalConfig;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public class AdInstallCheckHandler extends Handler {
    public final static int MSG_CHECK_INSTALL = 100;
    public final static int MSG_CHECK_END = 101;
    public final static String TAG = AdInstallCheckHandler.class.getSimpleName();
    @Override
    public void handleMessage(Message msg) {
        // MSG_CHECK_END clears every pending check message queued on this handler.
        switch (msg.what) {
            case MSG_CHECK_INSTALL:
                doCheck((AdvertisementCard) msg.obj);
                break;
            case MSG_CHECK_END:
                removeMessages(MSG_CHECK_INSTALL);
                break;
        }
    }
    /**
     * 下载完成5分钟后触发安装弹窗，未满5分钟则延迟到期后再检查
     */
    public final void doCheck(AdvertisementCard card) {
        //获取第一个可弹窗安装的广告
        AdvertisementCard adCard = getValidInstallPackage(card);
        //有待安装的可弹窗安装的广告
        if (adCard != null) {
            //距离下载完成已经过去的时间
            long elapsed = System.currentTimeMillis() - adCard.getDownloadFinishTime();
            // Example: a download that finished 2 minutes ago gives elapsed 120000, so the check
            // is requeued in 180000 ms with that card attached, and the next run skips the
            // database search. Posting the event queues no further check.
            if (elapsed > 5 * 60 * 1000) {
                EventBus.getDefault().post(new CheckInstallEvent(adCard));
            } else {
                sendMessageDelayed(obtainMessage(MSG_CHECK_INSTALL, adCard), 5 * 60 * 1000 - elapsed);
            }
        } else {
            endCheck();
        }
    }

    /**
     * A given card is only checked for expiry. With null, it takes the first valid download record
     * whose tip was not shown, whose package is waiting and which is not a third-party ad. An
     * expired result is deleted from the database and null is returned.
     */
    public final AdvertisementCard getValidInstallPackage(AdvertisementCard card) {
        long now = System.currentTimeMillis();
        if (card == null) {
            ArrayList<AdvertisementCard> allRecords = AdvertisementDbUtil.getValidDownloadRecords();
            if (allRecords != null && allRecords.size() > 0) {
                Iterator<AdvertisementCard> iterator = allRecords.iterator();
                while (iterator.hasNext()) {
                    AdvertisementCard adCard = iterator.next();
                    if (!GlobalConfig.getInstance().adInstallTipShown(adCard.getAid())
                          && !TextUtils.isEmpty(InstallPackageFileUtil.waitForInstall(adCard))) {
                        if (!ThirdAdData.isThirdAd(adCard)) {
                            card = adCard;
                            break;
                        }
                    }
                }
            }
        }
        //验证广告记录有效性
        if (card != null && now > card.getExpireTime()) {
            AdvertisementDbUtil.removeAdRecord(card);
            return null;
        }
        return card;
    }

    /**
     * The end goes through the message queue, so the pending checks are removed on the handler
     * thread after the current message finishes.
     */
    public final void endCheck() {
        sendEmptyMessage(MSG_CHECK_END);
    }

    /**
     * A null card is allowed; the delayed check then searches the database for one.
     */
    public void checkInstallStatus(AdvertisementCard adCard) {
        sendMessageDelayed(obtainMessage(MSG_CHECK_INSTALL, adCard), 5 * 60 * 1000);
    }
}
