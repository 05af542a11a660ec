/*
 * Holds and binds one navigation item view. The View constructor looks up the icon, title and
 * container views, fixes the title text size, then sizes the views through applyLayoutParams. bind
 * fills the icon and title from a FullContentNaviItem and sends container clicks to the listener.
 * All sizes pass through NaviCardLayoutHelper.scaleToScreenWidth. The Context-only constructor
 * sets none of the views, so applyLayoutParams and bind rely on the View constructor.
 */
package unnamed;

import com.wellatro.news.ui.comment.data.BaseHolder;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.wellatro.news.data.Group;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class NaviItemViewHolder2 extends BaseHolder {
    public LinearLayout container;
    public YdNetworkImageView iconView;
    public OnNaviItemClickListener listener;
    public LinearLayout.LayoutParams titleLayoutParams;
    public YdTextView titleView;

    public interface OnNaviItemClickListener {
        void onItemClick(FullContentNaviItem item);
    }

    public final void applyLayoutParams() {
        // The icon is square: getIconSize supplies both its height and its width.
        int itemArea = getIconSize();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.iconView.getLayoutParams();
        params.height = itemArea;
        params.width = itemArea;
        params.bottomMargin = NaviCardLayoutHelper.scaleToScreenWidth(DensityUtil.dp2pxUsingDimenId(2131165550));
        this.iconView.setLayoutParams(params);
        // Only the title width changes here. titleLayoutParams is the object captured from
        // titleView in the constructor, so this edits that same object before setting it back.
        this.titleLayoutParams.width = NaviCardLayoutHelper.scaleToScreenWidth(DensityUtil.dp2pxUsingDimenId(2131165549));
        this.titleView.setLayoutParams(this.titleLayoutParams);
    }

    public final int getIconSize() {
        return NaviCardLayoutHelper.scaleToScreenWidth(DensityUtil.dp2pxUsingDimenId(2131165547));
    }

    public NaviItemViewHolder2(Context context) {
        super(context);
    }

    public NaviItemViewHolder2(View itemView, OnNaviItemClickListener listener2) {
        super(itemView);
        this.listener = listener2;
        this.iconView = (YdNetworkImageView) itemView.findViewById(R.id.navi_item_icon);
        this.titleView = (YdTextView) itemView.findViewById(R.id.navi_item_title);
        this.titleLayoutParams = (LinearLayout.LayoutParams) this.titleView.getLayoutParams();
        // This is 12dp after screen-width scaling.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) NaviCardLayoutHelper.scaleToScreenWidth(12));
        this.container = (LinearLayout) itemView.findViewById(R.id.container);
        // Must run last, because it reads iconView, titleView and titleLayoutParams, which are
        // assigned just above.
        applyLayoutParams();
    }

    public void bind(final FullContentNaviItem item) {
        // A null item leaves the views and the click listener untouched, so the holder keeps
        // whatever it showed before.
        if (item != null) {
            this.iconView.withStrokeWidth(0).withImageUrl(item.icon).withDirectUrl(true).withImageSize(4).build();
            this.titleView.setText(item.title);
            // Both conditions must hold: the item's channel id equals the Olympic from-id and the
            // Olympic UI flag is on.
            if (TextUtils.equals(item.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
                this.titleView.addStableAttrs(2);
                this.titleView.setTextColor(getResources().getColor(2131101364));
            }
            this.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a null listener turns clicks
                    // into a no-op.
                    if (NaviItemViewHolder2.this.listener != null) {
                        NaviItemViewHolder2.this.listener.onItemClick(item);
                    }
                }
            });
        }
    }
}
