/*
 * Binds a hot-event card with a large image, a title and a HotEventBottomPanel. When the card
 * carries hyperlinks, the title is shown with link styling. A touch listener stores the last touch
 * point, and the click listener uses it to tell whether a link or the card was tapped.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.card.HyperLink;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.HotEventBottomPanel;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.HyperLinkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class HotEventCardLargePicViewHolder extends HotEventBaseViewHolder {

	public TextView mTitleTextView;
	public YdRatioImageView mImageView;
	public HotEventBottomPanel mBottomPanel;
	public float tvX;
	public float tvY;

	public HotEventCardLargePicViewHolder(ViewGroup parent) {
		super(parent, 2131558831, CommonNewsCardViewHelper.<HotEventCard>createFrom());

		mTitleTextView = (TextView) findViewById(2131362539);
		mImageView = (YdRatioImageView) findViewById(2131362538);
		mImageView.setLengthWidthRatio(0.5625f);
		mBottomPanel = (HotEventBottomPanel) findViewById(2131362537);
	}

	@Override
	public void showItemData() {
		if (card.getHyperLinks() != null && card.getHyperLinks().size() != 0) {
			// The link colour resource is chosen by the current night-mode setting.
			int lineColor = NightModeConfig.getInstance().getNightMode() ? 2131100165 : 2131100161;
			mTitleTextView.setText(HyperLinkUtil.getHyperLinksTitle(card, ResourceUtil.getColor(lineColor), false));
			mTitleTextView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					tvX = event.getX();
					tvY = event.getY();
					// Returning false leaves the event unconsumed, so the normal click still fires
					// and can read the stored coordinates.
					return false;
				}
			});

			mTitleTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Layout mTitleLayout = mTitleTextView.getLayout();
					// The stored touch point is turned into a line of the laid-out title and then
					// into a character offset on that line.
					int line = mTitleLayout.getLineForVertical((int) tvY);
					int offset = mTitleLayout.getOffsetForHorizontal(line, (int) tvX);
					// A tap more than 20 pixels to the right of the line's right edge counts as a
					// card tap: with lineRight 470, x 500 counts as end of line and x 480 does
					// not.
					boolean isEndOfLine = tvX > (mTitleLayout.getLineRight(line) + 20.0f);
					if (isEndOfLine) {
						((View) v.getParent()).callOnClick();
						return;
					}
					HyperLink clickedUrl = HyperLinkUtil.getClickedHyperLink(offset, card, false);
					// A tap that hits no link is passed on to the parent view's click.
					if (clickedUrl != null) {
						HyperLinkUtil.clickHyperLink(getContext(), card, clickedUrl, "", RefreshData.emptyData(card.id));
					} else {
						((View) v.getParent()).callOnClick();
					}

				}
			});
		} else {
			mTitleTextView.setText(card.title);
		}
		String imgUrl = getImageUrl();
		mImageView.withImageUrl(imgUrl).withImageSize(1).withDirectUrl(false).build();
		mBottomPanel.onBindData(card, true);
	}

}
