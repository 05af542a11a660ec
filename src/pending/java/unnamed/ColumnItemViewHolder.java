/*
 * Binds one ColumnItemCard into a list row with cover image, title, brief, price and a five-star
 * score, and handles taps on the row. bind stores the card and the AdvertisementDelegate in fields
 * that the click listener, set up in the constructor, reads later, so a tap before any bind does
 * nothing. On a tap the row submits a report, converts the card with toPayAudioCard, opens the
 * album detail page, records the document as visited and recolours the title; bind reads that same
 * visited record to choose the title colour on later binds. bindScore turns the integer score into
 * text and star images, using getStarView to reach each star by position.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.ui.newslist.data.ColumnItemCard;
import com.wellatro.news.ui.newslist.data.FMPayAudioCard;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.report.Report;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

public class ColumnItemViewHolder extends RecyclerView.ViewHolder {
	public final View rootView;
	/**
	 * Set by bind; its refreshData goes into the MediaReportElement built when the row is tapped.
	 */
	public AdvertisementDelegate reportInfo;
	public final YdNetworkImageView coverImage;
	public final YdView overlayView;
	public final YdTextView titleView;
	public final YdTextView briefView;
	public final YdTextView scoreView;
	public final YdTextView priceView;
	public final YdLinearLayout scoreLayout;
	public final ImageView starView1;
	public final ImageView starView2;
	public final ImageView starView3;
	public final ImageView starView4;
	public final ImageView starView5;
	/**
	 * The card last passed to bind; it stays null until then, which makes the click listener
	 * return early.
	 */
	public ColumnItemCard item;

	public ColumnItemViewHolder(View itemView) {
		super(itemView);
		this.rootView = itemView;
		this.coverImage = itemView.findViewById(R.id.IV_album_list_image);
		this.titleView = itemView.findViewById(R.id.TV_album_list_title);
		this.briefView = itemView.findViewById(R.id.TV_album_list_info);
		this.scoreView = itemView.findViewById(R.id.TV_album_list_score);
		this.priceView = itemView.findViewById(R.id.TV_album_list_price);
		this.scoreLayout = itemView.findViewById(R.id.FL_album_list_score);
		this.starView1 = itemView.findViewById(R.id.IV_album_list_star1);
		this.starView2 = itemView.findViewById(R.id.IV_album_list_star2);
		this.starView3 = itemView.findViewById(R.id.IV_album_list_star3);
		this.starView4 = itemView.findViewById(R.id.IV_album_list_star4);
		this.starView5 = itemView.findViewById(R.id.IV_album_list_star5);
		this.overlayView = itemView.findViewById(R.id.V_album_list_overlay);
		this.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored when no card is bound or its id is empty, because the id is
				// used for the report, the detail page and the visited record.
				if (item == null || TextUtils.isEmpty(item.id) || rootView == null) {
					return;
				}
				Context context = rootView.getContext();
				// Stays empty when GroupDataManager has no user channel for the card's
				// channelFromId.
				String channelId = "";
				Channel channel = GroupDataManager.getInstance().getUserChannel(item.channelFromId);
				if (channel != null) {
					channelId = channel.id;
				}

				new Report.Builder(26).card(95).channelId(channelId)
						.channelFromId(item.channelFromId).docId(item.id)
						.groupId(CommonModule.getInstance().fromSource)
						.groupFromId(CommonModule.getInstance().channelId).page(17).impressionId(item.impId).submit();
				FMPayAudioCard card = toPayAudioCard();
				MediaReportElement element = MediaReportElementHelper.createFromAudio(card, reportInfo.refreshData);
				XimaRouterActivity.launchToAlbumDetailPage(itemView.getContext(), card.id, "album",
						null, element);
				DataCacheManager.getInstance().recordVisitedDoc(item.id, null);
				// Shows the visited colour at once; later binds pick the same colour from
				// DataCacheManager, since the document has just been recorded there.
				applyTitleColor(titleView, true);
			}
		});
	}

	/**
	 * Maps a 1-based star position to its view; any index outside 1 to 5 returns null, which is
	 * why callers check the result for null.
	 */
	public final ImageView getStarView(int index) {
		switch (index) {
		case 1:
			return starView1;
		case 2:
			return starView2;
		case 3:
			return starView3;
		case 4:
			return starView4;
		case 5:
			return starView5;
		}
		return null;
	}

	/**
	 * Copies the display and identity fields of the bound card into a new FMPayAudioCard, whose id
	 * opens the album detail page; item must already be set by bind.
	 */
	public final FMPayAudioCard toPayAudioCard() {
		FMPayAudioCard card = new FMPayAudioCard();
		card.image = item.image;
		card.title = item.title;
		card.briefInfo = item.briefInfo;
		card.score = item.score;
		card.price = item.price;
		card.globalId = item.globalId;
		card.audioSrc = item.audioSrc;
		card.src = item.mSource;
		card.id = item.id;
		return card;
	}

	/**
	 * Chooses one of four colour resources from two flags, visited and night mode; for example, a
	 * visited title in day mode gets day_969696_night_787878. A null view is skipped.
	 */
	public static void applyTitleColor(@Nullable YdTextView titleView, boolean isVisited) {
		if (titleView == null) {
			return;
		}

		final boolean isNightMode = NightModeConfig.getInstance().getNightMode();
		int color;
		if (isVisited) {
			if (isNightMode) {
				color = titleView.getResources().getColor(R.color.day_969696_night_585658);
			} else {
				color = titleView.getResources().getColor(R.color.day_969696_night_787878);
			}
		} else {
			if (isNightMode) {
				color = titleView.getResources().getColor(R.color.day_333333_night_a6a3a8);
			} else {
				color = titleView.getResources().getColor(R.color.day_333333_night_787878);
			}
		}
		titleView.setTextColor(color);
	}

	/**
	 * Stores the card and report holder for the click listener, then fills every view.
	 */
	public void bind(ColumnItemCard item, boolean isLastItem, AdvertisementDelegate report) {
		this.item = item;
		this.reportInfo = report;
		coverImage.setmScaleType(ImageView.ScaleType.CENTER_CROP);
		loadCoverImage(coverImage, item.image, 5);
		titleView.setText(item.title);
		boolean isVisited = DataCacheManager.getInstance().isDocVisited(item.id);
		applyTitleColor(titleView, isVisited);
		briefView.setText(item.briefInfo);
		priceView.setText(item.price);
		bindScore(item);
		// The last row hides its overlay but keeps the space for it, because INVISIBLE still takes
		// part in layout.
		if (isLastItem) {
			overlayView.setVisibility(View.INVISIBLE);
		} else {
			overlayView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only type 5 sets a 180 by 240 size before loading.
	 */
	public final void loadCoverImage(YdNetworkImageView view, String image,
			int type) {
		view.setVisibility(View.VISIBLE);
		// When images may not be loaded or the URL is empty, the default background drawable is
		// shown instead.
		if (ImageResources.shouldLoadImages() && !TextUtils.isEmpty(image)) {
			if (type == 5)
				view.setCustomizedImageSize(180, 240);
			// The last argument to setImageUrl is true only for URLs that begin with http:.
			if (image.startsWith("http:")) {
				view.setImageUrl(image, type, true);
			} else {
				view.setImageUrl(image, type, false);
			}
		} else {
			view.setDefaultImageResId(R.drawable.general_bg_default);
		}
		// Any background that is already set is replaced with a transparent one.
		if (view.getBackground() != null) {
			view.setBackgroundResource(android.R.color.transparent);
		}
	}

	/**
	 * Scores are stored in tenths: 43 gives integerScore 4 and decimalScore 3 and is shown as 4.3.
	 * An integer part outside 0 to 5, such as 60 or -15, hides both the stars and the text.
	 */
	public final void bindScore(ColumnItemCard item) {
		int totalScore = item.score;
		int integerScore = totalScore / 10; //整数部分
		int decimalScore = totalScore % 10; //小数部分
		if (integerScore > 5 || integerScore < 0) {
			scoreLayout.setVisibility(View.GONE);
			scoreView.setVisibility(View.GONE);
			return;
		}
		// Needed for small negative scores: -7 gives integerScore 0 but decimalScore -7, because
		// Java's remainder keeps the sign, so it is hidden here.
		if (decimalScore < 0 || decimalScore > 9) {
			scoreLayout.setVisibility(View.GONE);
			scoreView.setVisibility(View.GONE);
			return;
		}
		scoreLayout.setVisibility(View.VISIBLE);
		scoreView.setVisibility(View.VISIBLE);
		String scoreText = integerScore + "." + decimalScore;
		scoreView.setText(scoreText);

		boolean isNightMode = false;
		// i is declared before the loop so that, after the full stars are drawn, it points at the
		// first star still to be drawn.
		int i = 1;
		for (i = 1; i <= integerScore; i++) {
			ImageView starView = getStarView(i);
			if (starView != null) {
				starView.setImageResource(R.drawable.general_page_icon_star_selected_default);
			}
		}
		// For 50 or more the loop has filled all five stars and i is 6, so nothing below runs. For
		// 43, star 5 gets the partial icon; for 40, star 5 is drawn empty.
		if (i <= 5) {
			// 小数部分不为0时显示半星
			if (decimalScore != 0) {
				ImageView starView = getStarView(i);
				if (starView != null) {
					isNightMode = NightModeConfig.getInstance().getNightMode();
					if (!isNightMode) {
						starView.setImageResource(R.drawable.general_page_icon_star_selected_default_60);
					} else {
						starView.setImageResource(R.drawable.general_page_icon_star_selected_night);
					}
				}
				i++;
			}
			// The remaining positions get the empty star, in its day or night form.
			for (; i <= 5; i++) {
				ImageView starView = getStarView(i);
				if (starView != null) {
					isNightMode = NightModeConfig.getInstance().getNightMode();
					if (!isNightMode) {
						starView.setImageResource(R.drawable.general_page_icon_star_default);
					} else {
						starView.setImageResource(R.drawable.general_page_icon_star_default_night);
					}
				}
			}
		}
	}
}
