/*
 * Renders the footer of any Card, with live-TV views used when the card is a MiguTvCard: a status
 * background, logo, status label, online-people count and date. onBindData stores the card, sets
 * feedback visibility, then picks a path by displayType. For 122 five process methods each switch
 * on liveStatus, while for 121 the status and people views are hidden and only the date is filled.
 * Other cards leave those views as they were. Feedback and open-document clicks go to bound
 * helpers first and to the bottom panel action second.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackHintUtil;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.MiguTvCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;

import java.text.DecimalFormat;

public class MiguBottomPanel<GenericCard extends Card> extends YdFrameLayout implements IBottomPanelView<GenericCard>, View.OnClickListener {
    public GenericCard mCard;
    public final Context mContext;
    public View fbButton;
    public TextView tvDate;
    public boolean mbExposeTimeStamp;

    public View mMiguStatusBg;
    public YdNetworkImageView mMiguLiveLogo;
    public TextView mMiguStatusTxt;
    public TextView mOnLinePeople;

    public IBottomPanelAction bottomPanelAction;
    public IDislikeHelper<GenericCard> dislikeHelper;
    public IOpenDocHelper<GenericCard> openDocHelper;

    public View expandAreaFeedbackView;

    public MiguBottomPanel(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MiguBottomPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MiguBottomPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Inflates the layout and caches its views. The date text size is set here only when the feed
     * is not on the new card theme: 11 for screen widths below 481, otherwise 12 run through
     * FontUtil.getAdjustFixedFontSize.
     */
    public final void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_migu_video_bottom_panel, this);
        tvDate = (TextView) view.findViewById(R.id.tv_date_time);
        mMiguStatusBg = view.findViewById(R.id.migu_tv_header_layout);
        mMiguLiveLogo = (YdNetworkImageView) view.findViewById(R.id.migu_tv_logo);
        mMiguStatusTxt = (TextView) view.findViewById(R.id.migu_tv_info);
        mOnLinePeople = (TextView) view.findViewById(R.id.migu_tv_people);
        fbButton = view.findViewById(R.id.bottom_panel_fb_button);

        fbButton.setOnClickListener(this);

        if (!FeedUiController.getInstance().isCurApplyNewThemeForCard()) {
            if (DensityUtil.getScreenWidth() < 481) {
                tvDate.setTextSize(11);
            } else {
                float fontSize = FontUtil.getAdjustFixedFontSize(12.0f);
                tvDate.setTextSize(fontSize);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Feedback clicks open the bad-feedback window anchored at fbButton. The chosen reason
        // goes to the dislike helper if bound, else to bottomPanelAction.
        if (v == expandAreaFeedbackView || id == R.id.bottom_panel_fb_button) {
            new BadFeedBackHelper().showBadFeedbackWindow(getContext(), mCard, fbButton, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                @Override
                public void onReason(BadFeedbackReason reason) {
                    if (dislikeHelper != null) {
                        dislikeHelper.dislikeDoc(mCard, reason);
                        dislikeHelper.reportDislikeDoc(mCard);
                    } else if (bottomPanelAction != null) {
                        bottomPanelAction.onClickBadFeedback(reason);
                    }
                }
            });
        } else {
            // Any other click opens the document through the helper if bound, else reports a card
            // click to the panel action.
            if (openDocHelper != null) {
                openDocHelper.openDoc(mCard);
                openDocHelper.reportOpenDoc(mCard);
            } else if (bottomPanelAction != null) {
                bottomPanelAction.onClickCard();
            }
        }
    }

    /**
     * Feedback is forbidden either by the card's flag or when its cType is
     * recommend_appcard_view_newslike. Either case hides both feedback views.
     */
    public final boolean needForbiddenFeedBack(final Card card) {
        return card.newsFeedBackFobidden
                || card.cTypeIs("recommend_appcard_view_newslike");
    }

    @Override
    public void onBindData(final GenericCard card, boolean showTimeStamp) {
        mCard = card;
        mbExposeTimeStamp = showTimeStamp;
        // Runs before the type checks and for every card, so feedback visibility is set even for
        // cards that take neither branch below.
        setFeedbackButtonVisibleState(card);


        // For displayType 122 each helper switches on the same liveStatus. processMiguDate reads
        // mCard rather than its argument, which is the same card only because mCard was assigned
        // above.
        if (card instanceof MiguTvCard && card.displayType == 122) {
            processMiguLogo(card);

            processMiguStatusTxt(card);

            processMiguBg(card);

            processMiguOnlinePeople(card);

            processMiguDate(card);
        } else if (card instanceof MiguTvCard && card.displayType == 121) {
            mMiguStatusBg.setVisibility(View.GONE);
            mOnLinePeople.setVisibility(View.GONE);
            processMiguDateForLarge(card);
        }

    }


    /**
     * Maps each known liveStatus to its label text. An unknown value leaves the label as the last
     * bind set it.
     */
    public final void processMiguStatusTxt(GenericCard card) {
        if (card instanceof MiguTvCard) {
            String tvStatus = ((MiguTvCard) card).liveStatus;
            switch (tvStatus) {
                case "tv_pre":
                    mMiguStatusTxt.setText("直播预告");
                    break;
                case "tv_ing":
                    mMiguStatusTxt.setText("直播中");
                    break;
                case "tv_end":
                    mMiguStatusTxt.setText("直播结束");
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Preview and ended states both show the formatted date, while the live state hides it. An
     * unknown status leaves visibility and text unchanged.
     */
    public final void processMiguDate(GenericCard card) {
        if (card instanceof MiguTvCard) {
            String tvStatus = ((MiguTvCard) card).liveStatus;
            switch (tvStatus) {
                case "tv_pre":
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(TimeUtil.convertNewsListTime(
                            mCard.date,
                            getContext(),
                            GlobalDataCache.getInstance().mServerTimeOffset
                    ));
                    break;
                case "tv_ing":
                    tvDate.setVisibility(View.GONE);
                    break;
                case "tv_end":
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(TimeUtil.convertNewsListTime(
                            mCard.date,
                            getContext(),
                            GlobalDataCache.getInstance().mServerTimeOffset
                    ));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Always shows the date for any MiguTvCard, again reading mCard for the value.
     */
    public final void processMiguDateForLarge(GenericCard card) {
        if (card instanceof MiguTvCard) {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(TimeUtil.convertNewsListTime(
                    mCard.date,
                    getContext(),
                    GlobalDataCache.getInstance().mServerTimeOffset
            ));
        }
    }

    public final void processMiguOnlinePeople(GenericCard card) {
        if (card instanceof MiguTvCard) {
            if (card instanceof MiguTvCard) {
                MiguTvCard miguTvCard = (MiguTvCard) card;
                String tvStatus = miguTvCard.liveStatus;
                switch (tvStatus) {
                    case "tv_pre":
                        mOnLinePeople.setVisibility(View.GONE);
                        break;
                    case "tv_ing":
                        // While live, a count of zero or less hides the label. A positive count is
                        // formatted by handleLivePeople, so 12345 is shown as "1.23万人参与".
                        if (miguTvCard.onLinePeople <= 0) {
                            mOnLinePeople.setVisibility(View.GONE);
                        } else {
                            mOnLinePeople.setVisibility(View.VISIBLE);
                            mOnLinePeople.setText(handleLivePeople(miguTvCard.onLinePeople));
                        }
                        break;
                    case "tv_end":
                        mOnLinePeople.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Each known status makes the background visible and picks one drawable per status. An unknown
     * status leaves both visibility and drawable as last set.
     */
    public final void processMiguBg(GenericCard card) {
        if (card instanceof MiguTvCard) {
            if (card instanceof MiguTvCard) {
                String tvStatus = ((MiguTvCard) card).liveStatus;
                switch (tvStatus) {
                    case "tv_pre":
                        mMiguStatusBg.setVisibility(View.VISIBLE);
                        mMiguStatusBg.setBackgroundResource(R.drawable.feed_live_yuge_bg);
                        break;
                    case "tv_ing":
                        mMiguStatusBg.setVisibility(View.VISIBLE);
                        mMiguStatusBg.setBackgroundResource(R.drawable.feed_live_zhibo_bg);
                        break;
                    case "tv_end":
                        mMiguStatusBg.setVisibility(View.VISIBLE);
                        mMiguStatusBg.setBackgroundResource(R.drawable.feed_live_huiguan_bg);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Only the live state shows the logo, as a local drawable with no stroke. onBindData calls
     * this only for displayType 122, so from there the migu_video_large branch is taken.
     */
    public final void processMiguLogo(GenericCard card) {
        if (card instanceof MiguTvCard) {
            String tvStatus = ((MiguTvCard) card).liveStatus;
            switch (tvStatus) {
                case "tv_pre":
                    mMiguLiveLogo.setVisibility(View.GONE);
                    break;
                case "tv_ing":
                    mMiguLiveLogo.setVisibility(View.VISIBLE);
                    if (122 == card.displayType) {
                        mMiguLiveLogo.withStrokeWidth(0).withLocalDrawable(R.drawable.migu_video_large).build();
                    } else {
                        mMiguLiveLogo.withStrokeWidth(0).withLocalDrawable(R.drawable.migu_video_family).build();
                    }
                    break;
                case "tv_end":
                    mMiguLiveLogo.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Negative input is clamped to 0. Below 10000 the whole number is printed, so 9999 gives
     * "9999人参与". From 10000 on, the count is divided by 10000 as a float and formatted to two
     * decimals, so 12345 gives 1.2345, printed as "1.23万人参与", and 10000 gives "1.00万人参与".
     */
    public final String handleLivePeople(long onLinePeople) {
        String result;
        if (onLinePeople < 0) {
            onLinePeople = 0;
        }
        final StringBuilder onLinePeopleBuilder = new StringBuilder();
        if (onLinePeople < 10000) {
            onLinePeopleBuilder.append(onLinePeople).append("人参与");
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            float value = ((float) onLinePeople) / 10000;
            onLinePeopleBuilder.append(df.format(value)).append("万人参与");
        }
        result = onLinePeopleBuilder.toString();
        return result;
    }


    @Override
    public void onBindActionHelper(IDislikeHelper<GenericCard> dislikeHelper, IOpenDocHelper<GenericCard> openDocHelper) {
        this.dislikeHelper = dislikeHelper;
        this.openDocHelper = openDocHelper;
    }

    @Override
    public void setBottomPanelAction(IBottomPanelAction action) {
        this.bottomPanelAction = action;
    }

    @Override
    public void showFeedbackHint() {
        // Without a bound card or a button there is nothing to anchor the hint to.
        if (mCard == null || fbButton == null) {
            return;
        }
        // The hint appears only over a visible button and only until PopupTipsManager records it
        // as shown.
        if (fbButton.getVisibility() == View.VISIBLE && !PopupTipsManager.getInstance().getBadFeedbackHintShown()) {
            BadFeedbackHintUtil.setupFeedbackHint(fbButton.getRootView(), fbButton, mCard.id);
        }
    }

    /**
     * Re-evaluates visibility from mCard right away. Called before the first bind, it hides both
     * views until onBindData sets a card.
     */
    @Override
    public void setExpandAreaFeedbackView(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
        expandAreaFeedbackView = view;
        setFeedbackButtonVisibleState(mCard);
    }

    /**
     * Hides fbButton and the expand-area view together for a null card or forbidden feedback, and
     * shows both otherwise.
     */
    private void setFeedbackButtonVisibleState(@Nullable Card card) {
        if (card == null || needForbiddenFeedBack(card)) {
            fbButton.setVisibility(GONE);
            if (expandAreaFeedbackView != null) {
                expandAreaFeedbackView.setVisibility(GONE);
            }
        } else {
            fbButton.setVisibility(VISIBLE);
            if (expandAreaFeedbackView != null) {
                expandAreaFeedbackView.setVisibility(VISIBLE);
            }
        }
    }
}
