/*
 * Picks the item layout to inflate and the view holder to wrap it in for a RecyclerView item,
 * given an ad's template number. The one static method tests a chain of template comparisons from
 * top to bottom. On the first match it inflates that branch's layout against the parent and passes
 * the view to that template's holder class. One branch also reads a global narrow-layout setting.
 * An unmatched template falls through to an empty holder and a load-failure report. Callers only
 * need a LayoutInflater and the parent list view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.ContentAdType;
import com.wellatro.ad.R;
import com.wellatro.news.ui.comment.data.BaseHolder;

/**
 * Maps an ad's numeric template to its layout and view holder. Templates are compared by value, so
 * if two ContentAdType constants shared a template number, the earlier branch would win.
 */
public class AdViewHolderFactory {

    /**
     * Every branch assigns a holder, so this never returns null. An unknown template gets an empty
     * placeholder holder instead of an exception.
     */
    public static RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent,
                                                            @NonNull ContentAdType contentAdType) {
        // Only target is assigned by the branches. Its null start value is always replaced,
        // because the final else catches every template not matched above.
        RecyclerView.ViewHolder viewHolder, target = null;

        // Templates 101 and 103 share one layout and one holder class.
        if (ContentAdType.AD_TP_101.template == contentAdType.template
                || ContentAdType.AD_TP_103.template == contentAdType.template) {
            // The parent is passed only for layout params. attachToRoot stays false because
            // RecyclerView attaches item views itself.
            View layoutView = inflater.inflate(R.layout.ad_content_view_101_103, parent, false);
            target = new AdCardViewHolder101103(layoutView);

        } else if (ContentAdType.AD_TP_104.template == contentAdType.template) {
            // The narrow layout is chosen when the holder is created. Holders already created keep
            // their layout if the setting changes later.
            boolean isNarrowLayout = AppConfig3.getInstance().isNarrowLayout();
            // With the setting on, a 104 ad inflates ad_content_view_104_narrow but still gets
            // AdCardViewHolder104, so that holder must find its views in both layouts.
            int layoutId = isNarrowLayout ? R.layout.ad_content_view_104_narrow : R.layout.ad_content_view_104;
            View layoutView = inflater.inflate(layoutId, parent, false);
            target = new AdCardViewHolder104(layoutView);

        } else if (ContentAdType.AD_TP_105.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_105, parent, false);
            // Template 105 is paired with AdCardViewHolder14. Holder class names do not track
            // template numbers, so follow this chain rather than the names when tracing a template
            // to its holder.
            target = new AdCardViewHolder14(layoutView);

        } else if (ContentAdType.AD_TP_107.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_107, parent, false);
            target = new ImageCardViewHolder(layoutView);

        } else if (ContentAdType.AD_TP_111.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_111, parent, false);
            target = new ActivityCardViewHolder(layoutView);

        } else if (ContentAdType.AD_TP_116.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_116, parent, false);
            target = new ReserveAdHolder(layoutView);

        } else if (ContentAdType.AD_TP_117.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_117, parent, false);
            target = new LargeImageViewHolder(layoutView);
        } else if (ContentAdType.AD_TP_113.template == contentAdType.template) {
            // The branches are not in numeric order here: 113 is tested after 117. With distinct
            // template numbers this changes only how many comparisons run before a match, not the
            // result.
            View layoutView = inflater.inflate(R.layout.ad_content_view_113, parent, false);
            target = new AdCardViewHolder113(layoutView);

        } else if (ContentAdType.AD_TP_120.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_120, parent, false);
            target = new AdCardViewHolder120(layoutView);

        } else if (ContentAdType.AD_TP_121.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_121, parent, false);
            target = new AdDownloadViewHolder(layoutView);

        } else if (ContentAdType.AD_TP_122.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_122, parent, false);
            target = new AdFlowVineViewHolder(layoutView);

        } else if (ContentAdType.AD_TP_124.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_124, parent, false);
            target = new VineAdViewHolder2(layoutView);

        } else if (ContentAdType.AD_TP_125.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_125, parent, false);
            target = new AdDownloadViewHolder2(layoutView);

        } else if (ContentAdType.AD_TP_126.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_126, parent, false);
            target = new CallButtonAdViewHolder(layoutView);

        } else if (ContentAdType.AD_TP_127.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_127, parent, false);
            target = new VideoAdViewHolder(layoutView);
        }

        else if (ContentAdType.AD_TP_131.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_131, parent, false);
            // Template 131 uses the plain AdCardViewHolder, while 135 below uses
            // AdCardViewHolder2. The two differ in both layout and holder class.
            target = new AdCardViewHolder(layoutView);

        } else if (ContentAdType.AD_TP_135.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_135, parent, false);
            target = new AdCardViewHolder2(layoutView);

        } else if (ContentAdType.AD_TP_136.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_136, parent, false);
            target = new AdCardViewHolder136(layoutView);
        } else if (ContentAdType.AD_TP_140.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_140, parent, false);
            target = new TripleImageViewHolder(layoutView);
        } else if (ContentAdType.AD_TP_141.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_141, parent, false);
            target = new AdVideoViewHolder(layoutView);
        } else if (ContentAdType.AD_TP_145.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_145, parent, false);
            target = new AdPagerViewHolder(layoutView);
        } else if (ContentAdType.AD_TP_146.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_146, parent, false);
            target = new CallAdViewHolder(layoutView);
        }
        else if (ContentAdType.AD_TP_156.template == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_156, parent, false);
            target = new AdCardViewHolder156(layoutView);

        }
        else if (174 == contentAdType.template || 175 == contentAdType.template) {
            // Both numeric branches inflate the same shared layout. Only the holder class
            // separates the 174/175 pair from the 132/134 pair, so that layout must suit both
            // holders.
            View layoutView = inflater.inflate(R.layout.ad_content_view_toutiao, parent, false);
            target = new TencentAdFeedViewHolder(layoutView);

        } else if (132 == contentAdType.template || 134 == contentAdType.template) {
            View layoutView = inflater.inflate(R.layout.ad_content_view_toutiao, parent, false);
            target = new TouTiaoFeedViewHolder(layoutView);

        } else {
            // No layout is inflated here; the holder is built from the parent's context. A load
            // failure with no ad attached is reported every time this is reached.
            target = new BaseHolder(parent.getContext());
            AdEventReporter.reportAdsLoadFail(null, "Template mismatch");
        }
        // The result is typed as the RecyclerView base class, so a caller has to cast it to use
        // any template-specific holder methods.
        viewHolder = target;
        return viewHolder;
    }



}
