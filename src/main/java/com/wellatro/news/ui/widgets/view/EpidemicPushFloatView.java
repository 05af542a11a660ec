/*
 * Shows a floating overlay made of a background image, a title and a close button, all inflated
 * into this FrameLayout when it is built. The caller sets rootContainer, card, mPushMeta and
 * boxConfig. A click on the close button goes to dismiss, which removes the view from
 * rootContainer. A click on the background goes to launchLandingPage, which runs the configured
 * action. Both paths submit a report only when card and mPushMeta are both set, tagging it with
 * the card id and the push's pid.
 */
package com.wellatro.news.ui.widgets.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.apidatasource.api.channel.response.EpidemicPushResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;

import org.json.JSONException;
import org.json.JSONObject;

public class EpidemicPushFloatView extends FrameLayout implements View.OnClickListener {
    public static final String TAG = EpidemicPushFloatView.class.getSimpleName();

    public YdNetworkImageView imgBg;
    public TextView titleTv;
    public ImageView closeBtn;

    public ViewGroup rootContainer;  // 展示浮层的容器
    public Card card;
    public PushMeta mPushMeta;
    /**
     * Supplies the action name and its JSON parameters for launchLandingPage, so it must be
     * non-null before the background can be clicked.
     */
    public EpidemicPushResponse.BoxConfig boxConfig;

    public EpidemicPushFloatView(@NonNull Context context) {
        super(context);
        initView();
    }

    public EpidemicPushFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EpidemicPushFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this. Inflating with this view as root attaches the layout's
     * children directly under the FrameLayout. Only the background and the close button get the
     * click listener, so the title does not react to taps.
     */
    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.epidemic_push_float_layout, this);
        imgBg = view.findViewById(R.id.epidemic_push_float_bg);
        titleTv = view.findViewById(R.id.epidemic_push_float_title);
        closeBtn = view.findViewById(R.id.epidemic_push_float_close);

        imgBg.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; any id other than the two wired in initView is ignored.
        switch (v.getId()) {
            case R.id.epidemic_push_float_close:
                dismiss();
                break;
            case R.id.epidemic_push_float_bg:
                launchLandingPage();
                break;
            default:
                break;
        }
    }

    public final void dismiss() {
        if (rootContainer != null) {
            rootContainer.removeView(this);
        }
        // The report does not depend on the removal above: it is sent whenever card and mPushMeta
        // exist, even if no container was set.
        if (card != null && mPushMeta != null) {
            new Report.Builder(1906)
                    .page(34)
                    .card(1071)
                    .docId(card.id)
                    .extraParams("PID", mPushMeta.pid)
                    .submit();
        }
    }

    public final void launchLandingPage() {
        // Both the action name and its params must be non-empty; otherwise no action runs and no
        // click report is sent.
        if (TextUtils.isEmpty(boxConfig.action) || TextUtils.isEmpty(boxConfig.actionParams)){
            return;
        }
        try {
            // actionParams must be a JSON object string. A parse failure is logged and the action
            // is skipped, but the click report below is still submitted.
            JSONObject jsonObject = new JSONObject(boxConfig.actionParams);
            TemplateHelper helper = new TemplateHelper();
            // Each click builds a fresh helper bound to an empty refresh data set tagged with this
            // class name and the current context. processAction then runs with null as its first
            // argument.
            helper.updateRelatedData(new ActionHelperRelatedData(RefreshData.emptyData(TAG), getContext()));
            helper.processAction(null, boxConfig.action, jsonObject);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }

        // 点击曝光
        if (card != null && mPushMeta != null) {
            new Report.Builder(1904)
                    .page(34)
                    .card(1071)
                    .docId(card.id)
                    .extraParams("PID", mPushMeta.pid)
                    .submit();
        }
    }
}
