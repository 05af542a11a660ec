/*
 * View holder for one classify entry in the channel category column. On bind it shows the classify
 * name. It then styles itself as selected or unselected by comparing its adapter position with the
 * selected index of the adapter held in the AdapterHolder. A selected row gets the selection
 * background, theme-coloured text and a visible left indicator. Other rows get the normal
 * attributes and a hidden indicator. Clicks only pass through instrumentation.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.presentation.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

import unnamed.AdapterHolder;
import unnamed.MiguChannelClassifyAdapter;
import unnamed.SkinManager;

@NBSInstrumented
public class MiguChannelClassifyViewHolder extends BaseMiguTvChannelViewHolder<AdapterHolder> {
    /**
     * Field initializers run after the superclass constructors, so these lookups happen once
     * itemView exists.
     */
    private YdTextView nameText = (YdTextView) findView(R.id.migu_channel_classify_name);
    private YdFrameLayout bgLayout = (YdFrameLayout) findView(R.id.migu_channel_classify_bg);
    private YdView leftIndicator = (YdView) findView(R.id.migu_channel_classify_left);
    /**
     * Set on each bind before bindSelection reads it.
     */
    private AdapterHolder classifyHelper;

    public MiguChannelClassifyViewHolder(ViewGroup parent) {
        // This new AdapterHolder becomes the stored actionHelper; bind keeps the caller's helper
        // in classifyHelper instead.
        super(parent, R.layout.card_migutv_channel_classify, new AdapterHolder());
    }

    @Override
    public void bind(Card card, AdapterHolder Helper) {
        super.bind(card, Helper);
        this.classifyHelper = Helper;
        // Cards that are not MiguClassify leave the name and styling from whatever was bound
        // before.
        if (card instanceof MiguClassify) {
            nameText.setText(((MiguClassify) card).channelClassifyName);
            bindSelection((MiguClassify) card);
        }
    }

    private void bindSelection(MiguClassify card) {
        // If the held adapter is of another type, nothing is restyled and the row keeps its
        // previous look.
        if (classifyHelper.getAdapter() instanceof MiguChannelClassifyAdapter) {
            // Selection is positional: if the selected index is 2, only the row at adapter
            // position 2 is styled as selected. This class restyles rows only in bind, so the
            // adapter has to rebind the affected rows when the selection changes.
            boolean selected = ((MiguChannelClassifyAdapter) classifyHelper.getAdapter()).getSelectedIndex() == getAdapterPosition();
            if (selected) {
                bgLayout.setBackgroundAttr(R.attr.migu_classify_txt_bg);
                nameText.setTextColor(SkinManager.getInstance().getThemeColor());
                leftIndicator.setBackgroundColor(SkinManager.getInstance().getThemeColor());
                leftIndicator.setVisibility(View.VISIBLE);
            } else {
                // The text and background attributes the selected branch changed are reset here
                // and the indicator is hidden, so a holder rebound to another row does not keep
                // the selected style.
                nameText.setTextColorAttr(R.attr.migu_classify_txt);
                bgLayout.setBackgroundAttr(R.attr.migu_classify_bg);
                leftIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
