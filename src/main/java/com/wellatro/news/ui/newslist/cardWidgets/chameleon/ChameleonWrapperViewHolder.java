/*
 * Hosts a card whose layout comes from a Chameleon template id. Each bind unbinds the parser and
 * inflates a new template view into the template container only when the template id changes. It
 * then binds the action helper, parses the card's raw JSON, recolours the text when this card's
 * audio is playing, and sizes the container to the template view. It observes the context's
 * lifecycle to unbind on destroy, and passes RecyclerView attach, detach and recycle events to
 * every IRecyclerViewLifecycle view in the template tree.
 */
package com.wellatro.news.ui.newslist.cardWidgets.chameleon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.wellatro.chameleon.ChameleonParser;
import com.wellatro.chameleon.parser.widget.IRecyclerViewLifecycle;
import com.wellatro.news.R;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.chameleon.ChameleonWrapperData;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.player.bean.base.BaseMusicItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ChameleonWrapperViewHolder extends BaseItemViewHolderWithExtraData<ChameleonWrapperData, ChameleonWrapperActionHelper>
        implements LifecycleObserver {
    /**
     * One parser per holder; it creates templateView and keeps the bound state until unBindData.
     */
    private ChameleonParser chameleonParser;
    private View templateView;
    private String currentTemplateId;
    /**
     * Colour that the card's JSON carried before any override; empty when the key is absent.
     */
    private String originalColor = "";

    public ChameleonWrapperViewHolder(ViewGroup parent) {
        super(parent, 2131558776, ChameleonWrapperActionHelper.createFrom());
        initChameleonParser(parent.getContext());
    }

    public ChameleonWrapperViewHolder(ViewGroup parent, @LayoutRes int resID, @Nullable ChameleonWrapperActionHelper actionHelper) {
        super(parent, 2131558776, actionHelper);
        initChameleonParser(parent.getContext());
    }

    private void initChameleonParser(Context context) {
        chameleonParser = new ChameleonParser(context);
        // Registration happens only for a LifecycleOwner context; otherwise destroy() is never
        // driven by lifecycle events.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onBindViewHolder(ChameleonWrapperData chameleonWrapperData,
            @Nullable ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(chameleonWrapperData, actionHelperRelatedData);
        // Clears the previous binding before any view is swapped or rebound.
        unbindData();

        // The null check retries creation. If the parser returned null for template "x",
        // currentTemplateId is already "x", but the next bind with "x" still calls attachView.
        if (!TextUtils.equals(currentTemplateId, chameleonWrapperData.templateId) || templateView == null) {
            currentTemplateId = chameleonWrapperData.templateId;
            attachView(currentTemplateId);
        }
        // With no template view, the helper and the data are left unbound.
        if (templateView == null) {
            return;
        }
        actionHelper.bindData(chameleonWrapperData);
        // A malformed originalJsonStr is only logged, so the helper stays bound but no template
        // data is applied.
        try {
            bindData(new JSONObject(chameleonWrapperData.originalJsonStr), actionHelperRelatedData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void attachView(String templateId) {
        ViewGroup container = (ViewGroup) itemView.findViewById(R.id.template_container);
        // Without the container, templateView is left as it was.
        if (container == null) {
            return;
        }
        if (templateView != null){
            container.removeView(templateView);
        }
        templateView = chameleonParser.createView(templateId);

        if (templateView != null){
            container.addView(templateView);
        }
    }

    private void bindData(JSONObject templateData, ActionHelperRelatedData actionHelperRelatedData) {
        try {
            originalColor = templateData.optString("quick_news_text_color", "");
            BaseMusicItem musicItem = PlayerManager.instance.getCurrentPlayingMusic();
            // Matches the playing item against either docid or actionParamsDocid of the inherited
            // card. templateData is parsed fresh on each bind, so the else branch writes back the
            // JSON's own colour, or an empty string when it had none.
            if (musicItem != null && (musicItem.getMusicId().equals(card.docid) || musicItem.getMusicId().equals(card.actionParamsDocid))) {
                templateData.putOpt("quick_news_text_color", "#6a85a9");
            } else {
                templateData.putOpt("quick_news_text_color", originalColor);
            }
        } catch (JSONException ignore) {
        }
        // Action params come from the helper, which has already run bindData for this card, and
        // are set just before the template data is bound.
        chameleonParser.setActionParams(actionHelper.getChameleonActionParams());
        chameleonParser.bindTemplateData(templateView, templateData, actionHelperRelatedData);
        resetContainerLp();
    }

    private void resetContainerLp() {
        ViewGroup container = (ViewGroup) itemView.findViewById(R.id.template_container);
        if (container == null) {
            return;
        }
        ViewGroup.LayoutParams viewLp = this.templateView.getLayoutParams();
        ViewGroup.LayoutParams containerLp = container.getLayoutParams();

        // If either side lacks params, the container keeps its size. Otherwise it takes the
        // template's width and height exactly, including MATCH_PARENT or WRAP_CONTENT values.
        if (viewLp == null || containerLp == null) {
            return;
        }
        containerLp.height = viewLp.height;
        containerLp.width = viewLp.width;
        container.setLayoutParams(containerLp);
    }

    private void unbindData() {
        chameleonParser.unBindData();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        unbindData();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // templateView may be null here; the traversal then does nothing.
        _travelViewToProcessLifecycle(templateView, -1);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        _travelViewToProcessLifecycle(templateView, 1);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // The parser is unbound before the views receive onRecycle.
        unbindData();
        _travelViewToProcessLifecycle(templateView, 0);
    }

    // ops: negative attaches, zero recycles, positive detaches
    private void _travelViewToProcessLifecycle(View view, int ops) {
        // Children are visited before the view itself, so nested lifecycle views are notified
        // first.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                _travelViewToProcessLifecycle(childView, ops);
            }
        }
        if (view instanceof IRecyclerViewLifecycle) {
            IRecyclerViewLifecycle recyclerViewLifecycle = (IRecyclerViewLifecycle) view;
            if (ops < 0) {
                recyclerViewLifecycle.onAttachToRecyclerView();
            } else if (ops == 0) {
                recyclerViewLifecycle.onRecycle();
            } else {
                recyclerViewLifecycle.onDetachFromRecyclerView();
            }
        }
    }
}
