/*
 * Recycler view holder for one item in a profile history pager. The constructor inflates the
 * layout and bindViews looks up the cover, title, icon and badge views. bind then sizes the cover,
 * loads the image, sets the title, and decides from the item's badge flag whether the row is
 * clickable. onClick reads the pageData saved by bind, so bind must run before any click. For the
 * XIMA_AUDIO page, a click sends two reports through reportAudioClick.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.chuilei.NaviProfileChuileiHistoryPagerAdapter;
import com.wellatro.news.util.DensityUtil;

public class ChuileiHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public YdNetworkImageView coverImage;
    public TextView titleView;
    public ImageView iconView;
    public TextView badgeView;
    public ChuileiItem item;
    public NaviProfileChuileiHistoryPagerAdapter.PageData pageData;

    public ChuileiHistoryViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the view itself. The view is
        // only inflated here, not added.
        super(LayoutInflater.from(parent.getContext()).inflate(2131559872, parent, false));
        bindViews(itemView);
    }

    public static int getImageWidth(NaviProfileChuileiHistoryPagerAdapter.PageData pageData) {
        // Both branches return 75 dp, so the cover width is the same for every PageData value.
        switch (pageData) {
            case XIMA_AUDIO:
                return DensityUtil.dp2px(75F);
            default:
                return DensityUtil.dp2px(75F);
        }
    }

    public static void reportAudioClick(Context context, ChuileiItem chuileiItem) {
        MediaReportElement reportContext = MediaReportElement.newInstance();
        // The item goes through ChuileiItem.toReportData before it reaches the audio reporter.
        new AudioClickReporter(reportContext).report(context, ChuileiItem.toReportData(chuileiItem));

        // A second, separate user-action event is sent with the tab marked as audio. The numeric
        // codes are passed through unchanged.
        new UserActionReporter
                .Builder(801)
                .setPage(202)
                .setCode(6512)
                .addParam("tab", "audio")
                .send();
    }

    /**
     * Called from the constructor on the inflated itemView, so the view fields are set before bind
     * can use them.
     */
    public final void bindViews(View itemView) {
        coverImage = (YdNetworkImageView) itemView.findViewById(2131363018);
        titleView = (TextView) itemView.findViewById(R.id.title);
        iconView = (ImageView) itemView.findViewById(2131362236);
        badgeView = (TextView) itemView.findViewById(2131366061);
    }

    public void bind(ChuileiItem item, NaviProfileChuileiHistoryPagerAdapter.PageData pageData) {
        this.item = item;
        this.pageData = pageData;

        int imageWidth = getImageWidth(pageData);

        int imageHeight = DensityUtil.dp2px(75F);
        // The existing layout params are changed and set again, so the cover gets a fixed 75 by 75
        // dp box, since getImageWidth returns 75 dp.
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        layoutParams.height = imageHeight;
        layoutParams.width = imageWidth;
        coverImage.setLayoutParams(layoutParams);

        titleView.setText(item.getTitle());

        // Images that ImageUrlHelper reports as not on the CDN are loaded directly. The same width
        // and height go to the loader so that the decoded size matches the view.
        coverImage.withImageUrl(item.getImageUrl())
                .withDirectUrl(ImageUrlHelper.isNotCdnImage(item.getImageUrl()))
                .withImageSize(5)
                .withCustomizedImageSize(getImageWidth(pageData), DensityUtil.dp2px(75F))
                .build();


        if (item.isBadgeVisible()) {
            badgeView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            // With the badge shown, the click listener is cleared, so tapping the row does
            // nothing.
            ClickThrottleUtils.setThrottledClickListener(itemView, null);
        } else {
            badgeView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            // Throttled clicks route to onClick only for rows without a badge.
            ClickThrottleUtils.setThrottledClickListener(itemView, this);
        }
    }

    @Override
    public void onClick(View v) {
        // Switching on a null enum throws NullPointerException, so a click before bind has set
        // pageData fails. Pages other than XIMA_AUDIO do nothing.
        switch (pageData) {
            case XIMA_AUDIO: {
                reportAudioClick(itemView.getContext(), item);
                break;
            }
        }
    }
}
