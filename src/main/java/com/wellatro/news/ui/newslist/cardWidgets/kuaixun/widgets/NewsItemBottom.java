/*
 * Shows the bottom bar of a quick-news card: a wrapping list of colored labels, a comment count
 * and a share button. updateData stores the card and decides what is visible. onClick sends share,
 * comment and any other click through a QuickNewsCardViewHelper. The comment button opens the
 * card's action with an is_comment flag added to its parameters, and it files a report when the
 * host is NavibarHomeActivity. LabelAdapter draws each label with its own colors and runs the
 * label's own action when tapped.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.QuickNewsCardViewHelper;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.data.QuickNewsTagBeanManager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsItemBottom extends YdRelativeLayout implements View.OnClickListener {
    public YdRecyclerView labelsView;
    public YdTextView commentView;
    /**
     * Created in init and used for the share, comment and general actions of this bar.
     */
    public QuickNewsCardViewHelper actionHelper;

    public YdTextView shareView;
    /**
     * Set by updateData. Until a card is set, onClick ignores every click.
     */
    public QuickNewsCard quickNewsCard;
    public LabelAdapter mAdapter;

    public NewsItemBottom(Context context) {
        super(context);
        init(context, null);
    }

    public NewsItemBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NewsItemBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (quickNewsCard == null) {
            return;
        }

        if (id == R.id.bottom_share) {
            actionHelper.shareAction(getContext(), quickNewsCard.summary, quickNewsCard);
        } else if (id == R.id.bottom_comment) {
            String actionParams = "";
            if (!TextUtils.isEmpty(quickNewsCard.actionParams)) {
                // The last character of the JSON string, its closing brace, is replaced by an
                // is_comment entry. {"docid":"a"} becomes {"docid":"a","is_comment":"true"}. Empty
                // parameters are passed on as an empty string.
                actionParams = quickNewsCard.actionParams.substring(0, quickNewsCard.actionParams.length() - 1) + ",\"is_comment\":\"true\"}";
            }
            actionHelper.generalAction(v.getContext(), quickNewsCard.action, actionParams);

            // The report is filed only when this view sits in NavibarHomeActivity. The current
            // channel id is used, or the card's channelId when the channel is null or has an empty
            // id.
            if (getContext() instanceof NavibarHomeActivity) {
                String channelId = "";
                Channel channel = ((NavibarHomeActivity) getContext()).getCurrentChannel();
                if (channel != null) {
                    channelId = channel.id;
                }

                new Report.Builder(27)
                        .channelFromId("t2579244")
                        .channelId(TextUtils.isEmpty(channelId) ? ((Card) quickNewsCard).channelId : channelId) // 文章所在的channelId
                        .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                        .subFromId(QuickNewsTagBeanManager.getInstance().getCurrentFromId())
                        .docId(((Card) quickNewsCard).docid)
                        .pageId(quickNewsCard.pageId)
                        .page(17)
                        .submit();
            }
        } else {
            // Any other view using this listener reports the click when refresh data exists and
            // then runs the card's own action.
            if (actionHelper.getRefreshData() != null) {
                CardClickReporter.getInstance().reportClickEvent(actionHelper.getRefreshData().uniqueId, quickNewsCard);
            }
            actionHelper.generalAction(v.getContext(), quickNewsCard.action, quickNewsCard.actionParams);
        }

    }

    public void init(Context context, AttributeSet attrs) {
        // The layout is inflated straight into this view, so the child views looked up next belong
        // to it.
        RelativeLayout.inflate(getContext(), R.layout.news_item_bottom, this);
        labelsView = (YdRecyclerView) findViewById(R.id.labels);
        shareView = (YdTextView) findViewById(R.id.bottom_share);
        commentView = (YdTextView) findViewById(R.id.bottom_comment);

        shareView.setOnClickListener(this);
        commentView.setOnClickListener(this);
        actionHelper = new QuickNewsCardViewHelper();
        // The flexbox layout manager lets labels wrap onto more rows instead of scrolling
        // sideways.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        labelsView.setLayoutManager(manager);
        mAdapter = new LabelAdapter();
        labelsView.setAdapter(mAdapter);
    }

    public void updateData(String json) {
        QuickNewsCard card;
        // An empty string does nothing. Otherwise the JSON is parsed into a new QuickNewsCard,
        // stored in quickNewsCard and bound through the other overload. Parse errors are only
        // logged.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                card = (QuickNewsCard) (quickNewsCard = new QuickNewsCard()).createFrom(jsonObject);
                updateData(card);
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    public void updateData(QuickNewsCard card) {
        // Labels are hidden first so that a card without labels does not show the previous card's
        // labels. A null card returns here and keeps the previous quickNewsCard.
        labelsView.setVisibility(GONE);
        if (card == null) {
            return;
        }
        this.quickNewsCard = card;
        List<QuickNewsCard.Label> labels = card.labels;
        if (labels != null && labels.size() > 0) {
            mAdapter.updateData(labels, new QuickNewsCardViewHelper());
            labelsView.setVisibility(VISIBLE);
        }
        // The comment count appears only for cards whose action is "doc" and whose actionParams
        // are not empty.
        if (!TextUtils.isEmpty(card.actionParams) && TextUtils.equals(card.action, "doc")) {
            commentView.setVisibility(VISIBLE);
            commentView.setText(ViewHolderTextViewUtil.formatCount(card.commentCount));
        } else {
            commentView.setVisibility(GONE);
        }
    }

    /**
     * Each label item is bound from its own text, text color, fill color, border color, action and
     * parameters.
     */
    public static class LabelAdapter extends RecyclerView.Adapter<LabelViewHolder> {
        public List<QuickNewsCard.Label> labels = new ArrayList<>();
        public QuickNewsCardViewHelper mHelper;

        private LabelAdapter() {
        }

        /**
         * The given labels are copied into this adapter's own list, the helper is replaced and
         * every item is redrawn.
         */
        public void updateData(List<QuickNewsCard.Label> data, QuickNewsCardViewHelper helper) {
            labels.clear();
            labels.addAll(data);
            mHelper = helper;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_news_item_label, parent, false));
        }

        @Override

        public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
            final QuickNewsCard.Label label = labels.get(position);
            holder.labelView.setText(label.text);
            if (!TextUtils.isEmpty(label.textColor)) {
                holder.labelView.setTextColor(Color.parseColor(label.textColor));
            } else {
                holder.labelView.setTextColorAttr(R.attr.index_label_text_color);
            }
            boolean setColor = false;
            holder.labelView.setBackgroundColor(Color.TRANSPARENT);
            // One rounded drawable with a 2dp radius holds both the fill and the 1px border, so a
            // label can have either one or both.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DensityUtil.dp2px(2));
            if (!TextUtils.isEmpty(label.bgColor)) {
                gradientDrawable.setColor(Color.parseColor(label.bgColor));
                holder.labelView.setBackground(gradientDrawable);
                setColor = true;
            }

            if (!TextUtils.isEmpty(label.boardColor)) {
                gradientDrawable.setStroke(1, Color.parseColor(label.boardColor));
                holder.labelView.setBackground(gradientDrawable);
                setColor = true;
            }

            // With neither a fill nor a border color, the background comes from a theme attribute
            // instead.
            if (!setColor) {
                holder.labelView.setBackgroundAttr(R.attr.eb);
            }

            holder.labelView.setOnClickListener(view -> {
                // A tap does something only when the label has both an action and action
                // parameters.
                if (!TextUtils.isEmpty(label.action) && !TextUtils.isEmpty(label.actionParams)) {
                    mHelper.generalAction(view.getContext(), label.action, label.actionParams);
                }
            });
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }
    }

    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once from R.id.label_item when the holder is created.
         */
        public YdTextView labelView;

        public LabelViewHolder(View itemView) {
            super(itemView);
            labelView = (YdTextView) itemView.findViewById(R.id.label_item);
        }
    }
}
