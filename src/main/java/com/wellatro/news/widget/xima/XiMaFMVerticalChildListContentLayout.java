/*
 * Inflates a fixed layout into this frame and keeps references to its title, content,
 * listener-count and episode-count views and its bottom container. Each setter writes one of those
 * views and returns this, so calls chain, as in setTitle(t).setContent(c, 2).setListeners(l).
 * Every setter depends on init having filled the fields, which each constructor does before
 * returning.
 */
package com.wellatro.news.widget.xima;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.ubix.ssp.R;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.thor.util.TextUtils;

public class XiMaFMVerticalChildListContentLayout extends YdFrameLayout {
    public View mTitleSummaryLayout, mBottomLayout;
    public TextView mTitleTextView, mContentTextView, mListenersTextView, mEpisodesTextView;
    /**
     * This is the live params object of the bottom layout, so edits through it change that view
     * directly. The cast requires the bottom layout's parent in the inflated layout to be a
     * LinearLayout.
     */
    public LinearLayout.LayoutParams mBottomLayParams;

    public XiMaFMVerticalChildListContentLayout(Context context) {
        super(context);
        init();
    }

    public XiMaFMVerticalChildListContentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XiMaFMVerticalChildListContentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init(){
        // Passing this as the root attaches the inflated children to this frame, which is why the
        // findViewById calls below can find them.
        inflate(getContext(), 2131559115, this);
        mTitleSummaryLayout = findViewById(R.id.title_summary_layout);
        mTitleTextView = (TextView) findViewById(R.id.title);
        mContentTextView = (TextView) findViewById(R.id.content);
        mListenersTextView = (TextView) findViewById(R.id.listeners);
        mEpisodesTextView = (TextView) findViewById(R.id.episodes);
        mBottomLayout = findViewById(R.id.bottom_layout);
        mBottomLayParams = (LinearLayout.LayoutParams)mBottomLayout.getLayoutParams();
    }

    public XiMaFMVerticalChildListContentLayout setTitleSummaryLayoutMinHeight(int height){
        mTitleSummaryLayout.setMinimumHeight(height);
        return this;
    }

    public XiMaFMVerticalChildListContentLayout setBottomLayoutTopMargin(@Px int margin){
        // Only the top margin changes; the current left, right and bottom values are carried over.
        // Because the params object is edited in place, the new value is used when the bottom
        // layout is next laid out.
        mBottomLayParams.setMargins(mBottomLayParams.leftMargin, margin,
                mBottomLayParams.rightMargin, mBottomLayParams.bottomMargin);
        return this;
    }

    public XiMaFMVerticalChildListContentLayout setTitle(String value){
        mTitleTextView.setText(value);
        return this;
    }

    public XiMaFMVerticalChildListContentLayout setContent(String value, int lineCount){
        mContentTextView.setText(value);
        // Caps the shown content at lineCount lines, so 2 shows at most two lines whatever the
        // text length.
        mContentTextView.setMaxLines(lineCount);
        return this;
    }

    public XiMaFMVerticalChildListContentLayout setListeners(String value){
        // An empty value hides the listeners view with GONE, so it gives up its space in the row.
        mListenersTextView.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
        mListenersTextView.setText(value);
        return this;
    }

    public XiMaFMVerticalChildListContentLayout setEpisodes(String value){
        // Unlike setListeners, an empty value uses INVISIBLE, so the episodes view keeps its space
        // and neighbouring views do not shift.
        mEpisodesTextView.setVisibility(TextUtils.isEmpty(value) ? INVISIBLE : VISIBLE);
        mEpisodesTextView.setText(value);
        return this;
    }
}
