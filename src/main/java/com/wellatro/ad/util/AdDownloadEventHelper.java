/*
 * Applies app download events to an ad card and, in two of the overloads, to a download button or
 * button wrapper. Each overload first drops events for another package. Events other than status
 * 102 are also dropped unless their URL matches the card. Status 102 skips the URL check, and when
 * the event's source flag is not set, it writes status 102 with progress 100 to the database and
 * reports a successful install.
 */
package com.wellatro.ad.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.AdvertisementDbUtil;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadWithIconButton;

public class AdDownloadEventHelper {
    public static void dealWithDownloadEvent(AdvertisementCard adCard, DownloadEvent event) {
        // The event must not be null, because its fields are read without a check.
        if (adCard == null || !TextUtils.equals(adCard.getPackageName(), event.packageName)) {
            return;
        }

        // Status 102 is accepted on package name alone; any other status must also match by URL.
        if (event.status != 102 && !isSameUrl(adCard, event)) {
            return;
        }

        // This overload only stores the status on the card; the other two pass status and progress
        // on to a widget.
        adCard.setDownloadStatus(event.status);
        if (event.status == 102 && !event.isFromXiaomiCard) {
            AdvertisementDbUtil.updateDownloadAdStatus(adCard, adCard.getNewDownloadId(), 102, 100);
            AdvertisementUtil.reportAppInstallSuccess(adCard);
        }
    }

    public static void dealWithDownloadEvent(AdvertisementCard adCard, AdDownloadWithIconButton button, DownloadEvent event) {
        if (adCard == null || !TextUtils.equals(adCard.getPackageName(), event.packageName)) {
            return;
        }

        if (event.status != 102 && !isSameUrl(adCard, event)) {
            return;
        }

        if (button != null) {
            button.onProgressChange(event.status, event.downloadProgress);
        }

        if (event.status == 102 && !event.isFromXiaomiCard) {
            AdvertisementDbUtil.updateDownloadAdStatus(adCard, adCard.getNewDownloadId(), 102, 100);
            AdvertisementUtil.reportAppInstallSuccess(adCard);
        }
    }

    public static void dealWithDownloadEvent(AdvertisementCard adCard, AdDownloadBtnWrapper wrapper, DownloadEvent event) {
        if (adCard == null || !TextUtils.equals(adCard.getPackageName(), event.packageName)) {
            return;
        }

        if (event.status != 102 && !isSameUrl(adCard, event)) {
            return;
        }

        if (wrapper != null) {
            wrapper.onProgressChange(event.status, event.downloadProgress);
        }

        if (event.status == 102 && !event.isFromXiaomiCard) {
            AdvertisementDbUtil.updateDownloadAdStatus(adCard, adCard.getNewDownloadId(), 102, 100);
            AdvertisementUtil.reportAppInstallSuccess(adCard);
        }
    }

    /**
     * Matches when the event URL equals either the card's actionUrl or its new download id.
     */
    public static boolean isSameUrl(@NonNull AdvertisementCard adCard, DownloadEvent event) {
        return (TextUtils.equals(adCard.actionUrl, event.url) || TextUtils.equals(adCard.getNewDownloadId(), event.url));
    }
}
