/*
 * Picks and inflates the ad panel layouts for an ad card. getPanelType maps the card's UI_type,
 * GIF URL, bottom image count and template to one of the TYPE constants. inflateVideoPanel turns
 * that type into a layout and picks the download variant whenever
 * AdvertisementUtil.supportDownload accepts the card. inflateContentPanel makes the same download
 * choice for the content area but attaches the result to a given parent.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;

/**
 * Panel Layout Factory. According UI_Type and creatives to choose panel type and do layout.
 *
 */
public class AdPanelFactory {
    public static int TYPE_NONE = 0;
    public static int TYPE_VIDEO_BUTTON = 1;
    public static int TYPE_VIDEO_PANEL = 2;
    public static int TYPE_UNKNOWN = -1;

    /**
     * @return whether the ad has at least four bottom images.
     */
    public static boolean hasBottomImages(AdvertisementCard adData) {
        String[] bottomImgUrls = adData.bottomImageUrls;
        return bottomImgUrls != null && bottomImgUrls.length >= 4;
    }

    /**
     * With attachToRoot true, LayoutInflater adds the inflated views to parent and returns parent
     * itself, not the inflated layout's root.
     */
    public static View inflateContentPanel(Context context, ViewGroup parent, AdvertisementCard adData) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (AdvertisementUtil.supportDownload(adData)) {
            return inflater.inflate(R.layout.ad_panel_content_download, parent, true);
        } else {
            return inflater.inflate(R.layout.ad_panel_content, parent, true);
        }
    }

    /**
     * The layout is inflated with a null root, so the returned view has no parent and its root
     * layout parameters from XML are not applied until the caller adds it. Only TYPE_VIDEO_BUTTON
     * and TYPE_VIDEO_PANEL get video layouts; TYPE_NONE, the only other value getPanelType
     * returns, falls through to the full panel.
     */
    public static View inflateVideoPanel(Context context, AdvertisementCard adData) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int panelType = getPanelType(adData);
        if (panelType == TYPE_VIDEO_BUTTON) {
            // inflate the video play button panel
            return inflater.inflate(R.layout.ad_panel_video_btn, null);
        } else if (panelType == TYPE_VIDEO_PANEL) {
            // inflate the video play panel
            if (AdvertisementUtil.supportDownload(adData)) {
                return inflater.inflate(R.layout.ad_video_panel_download, null);
            } else {
                return inflater.inflate(R.layout.ad_video_panel, null);
            }
        } else {
            // inflate the normal full panel
            if (AdvertisementUtil.supportDownload(adData)) {
                return inflater.inflate(R.layout.ad_panel_download, null);
            } else {
                return inflater.inflate(R.layout.ad_panel, null);
            }
        }
    }

    /**
     * A null card gives TYPE_NONE. A video_addbutton1 card returns TYPE_VIDEO_BUTTON when it has a
     * GIF URL or fewer than four bottom images; otherwise it falls through to the template check,
     * which first requires UI_type to be video_channel_2. Any other UI_type gives TYPE_NONE.
     */
    public static int getPanelType(AdvertisementCard adData) {
        if (adData == null) {
            return TYPE_NONE;
        }
        switch (adData.UI_type) {
            case "video_addbutton1":
                if (!TextUtils.isEmpty(adData.gifUrl) || !hasBottomImages(adData)) {
                    return TYPE_VIDEO_BUTTON;
                }
                // fall through
            case "video_channel_2":
                if (isVideoChannel2Template(adData)) {
                    return TYPE_VIDEO_PANEL;
                }
                break;
        }
        return TYPE_NONE;
    }

    /**
     * Whether the ad is a video_channel_2 ad whose template supports the video panel.
     */
    public static boolean isVideoChannel2Template(AdvertisementCard adData) {
        // A null card gives false; the template must be exactly one of the five listed values.
        return adData != null && TextUtils.equals("video_channel_2", adData.UI_type)
                && (adData.getTemplate() == 203
                || adData.getTemplate() == 207
                || adData.getTemplate() == 220
                || adData.getTemplate() == 221
                || adData.getTemplate() == 241);
    }

}
