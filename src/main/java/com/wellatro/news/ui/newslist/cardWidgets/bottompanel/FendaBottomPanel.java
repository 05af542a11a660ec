/*
 * Shows a Fenda card's author, author title and source, and opens the document when the panel is
 * tapped. onBindData fills each text view or hides it, field by field. onBindActionHelper supplies
 * the open-doc helper that onClick uses. The dislike helper, the action callback, the feedback
 * hint and the expand-area view are all ignored, so this panel offers no feedback entry.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.data.FendaCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

public class FendaBottomPanel extends YdLinearLayout implements IBottomPanelView<FendaCard>, View.OnClickListener{

    public final Context mContext;
    public FendaCard card;

    public YdTextView author;
    public YdTextView authorTitle;
    public YdTextView src;
    public YdView seperator;

    public IOpenDocHelper<FendaCard> openDocHelper;

    public FendaBottomPanel(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public FendaBottomPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public FendaBottomPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public final void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_panel_fenda, this);
        author = (YdTextView) view.findViewById(R.id.author);
        authorTitle = (YdTextView) view.findViewById(R.id.author_title);
        src = (YdTextView) view.findViewById(R.id.src);
        seperator = (YdView) view.findViewById(R.id.separator);
        // The listener sits on the whole panel rather than on a child, so a tap anywhere in it
        // reaches onClick.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Without an open-doc helper a tap does nothing; with one, the card is opened and then
        // reported.
        if(openDocHelper != null){
            openDocHelper.openDoc(card);
            openDocHelper.reportOpenDoc(card);
        }
    }

    @Override
    public void onBindData(FendaCard fendaCard, boolean showTimeStamp) {
        this.card = fendaCard;
        if (!TextUtils.isEmpty(card.author)) {
            author.setText(card.author + " ");
            author.setVisibility(VISIBLE);
        } else {
            author.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(card.authorTitle)) {
            authorTitle.setText(card.authorTitle);
            authorTitle.setVisibility(VISIBLE);
        } else {
            authorTitle.setVisibility(GONE);
        }

        // The separator's visibility follows the source, so the separator never shows without a
        // source.
        if (!TextUtils.isEmpty(card.source)) {
            src.setText(card.source);
            src.setVisibility(VISIBLE);
            seperator.setVisibility(VISIBLE);
        } else {
            src.setVisibility(GONE);
            seperator.setVisibility(GONE);
        }
    }

    @Override
    public void onBindActionHelper(IDislikeHelper<FendaCard> dislikeHelper, IOpenDocHelper<FendaCard> openDocHelper) {
        // Only the open-doc helper is kept; the dislike helper argument is discarded.
        this.openDocHelper = openDocHelper;
    }

    @Override
    public void setBottomPanelAction(final IBottomPanelAction actionCallback) {
    }

    @Override
    public void showFeedbackHint() {

    }

    @Override
    public void setExpandAreaFeedbackView(View feedbackView) {

    }
}
