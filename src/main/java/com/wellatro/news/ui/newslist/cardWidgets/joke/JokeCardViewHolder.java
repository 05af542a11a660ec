/*
 * Binds a joke card into a list row and adds UGC, summary and tag sections to what the base joke
 * holder binds. Widgets are looked up once in the constructor. Each bind picks a report card id
 * from the card's type, then refreshes those sections. A tag tap reports the click, may change the
 * card's type, and opens a keyword channel named after the tag. A one-shot layout listener sets
 * the row to full screen width after its first layout.
 */
package com.wellatro.news.ui.newslist.cardWidgets.joke;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.news.data.Channel;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JokeCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.report.ReportProxy;

public class JokeCardViewHolder extends AbstractJokeCardViewHolder {
    /**
     * Starts at 41 and is only changed in onBindViewHolder. A card matching neither rule there
     * keeps the value left by the previous bind of this holder.
     */
    public int cardLogId = 41;

    public JokeCardViewHolder(View itemView, @Nullable JokeCardViewHelper actionHelper) {
        super(itemView, actionHelper);
        initWidgets();
    }

    public JokeCardViewHolder(ViewGroup parent) {
        // The inflating constructor builds its action helper for the "joke" type and then looks up
        // widgets exactly as the other constructor does.
        super(parent, 2131558898, JokeCardViewHelper.createFrom("joke"));
        initWidgets();
    }

    public final void initWidgets() {
        // The tag container is looked up here and again at the end of this method; both lookups
        // use the same id.
        mTagContainer = (ViewGroup) findViewById(2131366444);
        mTopContainer = (RelativeLayout) findViewById(2131366706);
        mUgcContainer = (ConstraintLayout) findViewById(2131367174);
        initUgc();
        mSummaryContainer = (YdRelativeLayout) findViewById(2131366372);
        initSummary();
        // The listener removes itself on its first callback, so the width is applied once rather
        // than on every later layout pass.
        itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener only exists from API 16 (Jelly Bean), so older
                // devices use the deprecated removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    itemView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                // Forces the row to screen width, whatever width the parent gave it.
                lp.width = DensityUtil.getScreenWidth();
                itemView.setLayoutParams(lp);
            }
        });
        mTagContainer = (ViewGroup) findViewById(2131366444);
    }

    @Override
    public void onBindViewHolder(JokeCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        // Example: cType "picture" gives 41, cType "news" with displayType 6 gives 12, and "news"
        // with any other display type keeps the previous value.
        if ("picture".equals(card.cType)) {
            cardLogId = 41;
        } else if ("news".equals(card.cType) && card.displayType == 6) {
            cardLogId = 12;
        }
        // Runs after the base bind, so the sections read the card that the superclass has just
        // stored.
        updateUGC();
        updateSummary();
        updateTags(mTagClickListener);
    }

    public final View.OnClickListener mTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Editable cards ignore tag taps completely, so nothing is reported and nothing is
            // opened.
            if (card.isEditAble()) {
                return;
            }
            // Only TextView tags are handled, and their visible text becomes both the channel name
            // and the reported tag.
            if (v instanceof TextView) {
                String tag = ((TextView) v).getText().toString();
                Channel keywordChannel = new Channel();
                keywordChannel.name = tag;
                // Reporting and navigation need an Activity context; the event log below still
                // runs without one.
                if (getContext() instanceof Activity) {
                    Activity ac = (Activity) getContext();
                    if (ac instanceof HipuBaseAppCompatActivity) {
                        // Reports with the fixed card id 41, not the value held in cardLogId.
                        YdReportHelper.reportTagClick(tag, ((HipuBaseAppCompatActivity) ac).getPageEnumId(), 41);
                    }
                    // The rewrite changes the shared card object itself, so after the first tap
                    // its type stays "tagged_joke" for later taps and for any other reader of the
                    // card.
                    if("joke".equals(card.cType)){
                        card.cType = "tagged_joke";
                    }
                    ChannelRouter.launchKeywordChannel(ac, keywordChannel.name, keywordChannel, card.cType, "", "tag");
                }
                ContentValues values = new ContentValues();
                values.put("logmeta", card.log_meta);
                if (!TextUtils.isEmpty(card.impId)) {
                    values.put("impid", card.impId);
                }
                values.put("itemid", card.id);
                values.put("tag", tag);
                // Logs through the application context, so the event does not depend on the
                // holder's own context.
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickJokeTag");
            }
        }
    };

    /**
     * Thumb-up, comment and share need no extra work after the base handling for this card type.
     */
    @Override
    public void afterThumbUpClick() {

    }

    @Override
    public void afterCommentClick() {

    }

    @Override
    public void afterShareClick() {

    }
}
