/*
 * Decides which bottom panel a feed ad uses and inflates the matching layout. getPanelType maps a
 * card's UI_type, gif url, bottom image count and template id to one of the PANEL_ constants.
 * getPanelLayout turns that constant into a layout, and picks the download variant when
 * AdvertisementUtil.supportDownload says so. getContentPanelLayout skips the type check and only
 * chooses between the two content layouts.
 */
package com.wellatro.ad.ui.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;

public class AdBottomPanelHelper {
	public static int PANEL_DEFAULT = -1;
	public static int PANEL_NORMAL = 0;
	public static int PANEL_VIDEO_ADD_BUTTON1 = 1;
	public static int PANEL_VIDEO_CHANNEL_2 = 2;
	
	/**
	 * A null card gives PANEL_NORMAL. For example, UI_type "video_addbutton1" with a non-empty
	 * gifUrl gives PANEL_VIDEO_ADD_BUTTON1. "video_channel_2" with template 207 gives
	 * PANEL_VIDEO_CHANNEL_2, and with a template outside the five listed it gives PANEL_NORMAL.
	 */
	public static int getPanelType(AdvertisementCard card) {
		if (card == null) {
			return PANEL_NORMAL;
		}
		switch (card.UI_type) {
			case "video_addbutton1":
				if(!TextUtils.isEmpty(card.gifUrl) || !bottomImageCanShow(card)) {
                    return PANEL_VIDEO_ADD_BUTTON1;
                }
                // otherwise fall through to the video_channel_2 check
            case "video_channel_2":
                if (useVideoChannel2Type(card)) {
                    return PANEL_VIDEO_CHANNEL_2;
                }
                break;
			default:
				break;
		}
		return PANEL_NORMAL;
	}
	
	public static View getPanelLayout(Context context, AdvertisementCard adCard) {
		LayoutInflater inflater = LayoutInflater.from(context);
		int type = getPanelType(adCard);
		View panelLayout = null;
		if (type == PANEL_VIDEO_ADD_BUTTON1) {
			// Inflated with no parent, so the caller must attach the view, and the XML root's
			// layout params are not applied.
			panelLayout = inflater.inflate(R.layout.ad_panel_video_btn, null);
		} else if (type == PANEL_VIDEO_CHANNEL_2) {
			panelLayout = AdvertisementUtil.supportDownload(adCard) ? inflater.inflate(R.layout.ad_video_panel_download, null) : inflater.inflate(R.layout.ad_video_panel, null);
		} else {
			panelLayout =  AdvertisementUtil.supportDownload(adCard) ? inflater.inflate(R.layout.ad_panel_download, null) : inflater.inflate(R.layout.ad_panel, null);
		}
		return panelLayout;
	}

    public static View getContentPanelLayout(Context context, ViewGroup rootView, AdvertisementCard adCard) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the content is added to rootView and the returned view is
        // rootView itself.
        View panelLayout =  AdvertisementUtil.supportDownload(adCard) ? inflater.inflate(R.layout.ad_panel_content_download, rootView, true) : inflater.inflate(R.layout.ad_panel_content, rootView, true);
        return panelLayout;
    }
	
	public static boolean bottomImageCanShow(AdvertisementCard card) {
		// card must not be null. At least four bottom image urls are needed, so three urls or a
		// null array return false.
		return card.bottomImageUrls != null && card.bottomImageUrls.length >= 4;
	}
	
	public static boolean useVideoChannel2Type(AdvertisementCard card) {
		return card != null &&
                TextUtils.equals("video_channel_2", card.UI_type) &&
                (   card.getTemplate() == 203 ||
                    card.getTemplate() == 207 ||
                    card.getTemplate() == 220 ||
                    card.getTemplate() == 221 ||
                    card.getTemplate() == 241
                );
	}
}
