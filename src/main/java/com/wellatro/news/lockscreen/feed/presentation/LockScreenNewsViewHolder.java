/*
 * Shows one content card in the lock-screen feed and reports its impression and its click. The
 * owner calls onAttach to start a scroll listener, which watches where the item sits on screen.
 * The first time the item's left edge falls strictly inside the screen width, one view report is
 * sent and the listener removes itself. onBindViewHolder stores the card that both the report and
 * onClick read. A click opens the article, finishes the lock-screen activity, logs the click and,
 * on API 26 and later, asks to dismiss the keyguard.
 */
package com.wellatro.news.lockscreen.feed.presentation;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.lockscreen.LockScreenActivity;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class LockScreenNewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ContentCard mCard;
    private YdNetworkImageView imageView;
    private YdTextView title;
    private YdTextView summary;
    private View mask;
    private NewsBaseCardViewHelper<ContentCard> helper;
    /**
     * Kept in a field so that the same instance can be removed, both from inside the listener and
     * in onDetach, because removal matches by reference.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            int[] locations = new int[2];
            itemView.getLocationOnScreen(locations);
            // Only the horizontal position is tested, with strict bounds. With a screen width of
            // 1080, x = 540 passes, while x = 0 and x = 1080 both fail.
            if (locations[0] > 0 && locations[0] < DensityUtil.getScreenWidth()) {
                itemView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
                // Reads mCard, so a ContentCard must have been bound before the item is scrolled
                // while attached.
                new Report.Builder(2501).page(162).card(148).docId(mCard.id).submit();
            }
        }
    };
    public LockScreenNewsViewHolder(ViewGroup parentView) {
        super(LayoutInflater.from(parentView.getContext()).inflate(R.layout.layout_lockscreen_content_item, parentView, false));
        init();
    }

    private void init() {
        imageView = itemView.findViewById(R.id.item_image);
        title = itemView.findViewById(R.id.item_title);
        summary = itemView.findViewById(R.id.item_summary);
        mask = itemView.findViewById(R.id.mask_view);
        // The holder is its own click listener, and onClick uses the card from the last successful
        // bind.
        itemView.setOnClickListener(this);
        helper = new NewsBaseCardViewHelper<>();
    }

    public void onAttach() {
        itemView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    public void onDetach() {
        itemView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
    }

    /**
     * The null check keeps this harmless when the inflated layout has no mask_view.
     */
    public void hideMask() {
        if (mask != null) {
            mask.setVisibility(View.GONE);
        }
    }
    public void onBindViewHolder(Card card) {
        // Cards that are not a ContentCard are ignored. In that case mCard and every view keep
        // whatever the previous bind left in them.
        if (!(card instanceof ContentCard)) {
            return;
        }
        mCard = (ContentCard) card;
        ActionHelperRelatedData actionData = new ActionHelperRelatedData(RefreshData.fromCard((ContentCard) card), itemView.getContext());
        helper.updateRelatedData(actionData);
        imageView.withImage(card.image).withHideRadiusSide(3).build();
        title.setText(card.title);
        String s = ((ContentCard) card).summary;
        // When the summary is null or empty, the card's content text is shown instead.
        if (TextUtils.isEmpty(s)) {
            s = ((ContentCard)card).content;
        }
        summary.setText(s);
    }

    @Override
    public void onClick(View v) {
        // The view's context must be a LockScreenActivity, because it is cast to one and finished
        // right after the article launch.
        NewsActivity.outSideLaunchActivity(itemView.getContext(), mCard.id, 10002);
        ((LockScreenActivity)itemView.getContext()).finish();
        new Report.Builder(2502).page(162).card(148).docId(mCard.id).submit();

        // 统计点击次数
        ReportProxy.logEventWithParam(null, "lockScreenPage", "lockScreenCardClick", "true");
        // requestDismissKeyguard is only available from API 26 (O), hence the version check. On
        // older devices the keyguard is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KeyguardManager mKeyguardManager =
                    (KeyguardManager) ContextUtil.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
            mKeyguardManager.requestDismissKeyguard((Activity) v.getContext(), null);
        }
    }
}
