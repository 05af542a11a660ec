/*
 * Shows one reward row of the profile list and sends a tap on it to the matching page. updateView
 * picks an icon and subtitle from the row's display name. For the three known names it also stores
 * a button key ("wallet", "signin" or "invite") as the row's view tag. onClick reads that tag
 * back, navigates through JiliUtil and submits a report carrying the same key. So a row must be
 * bound before a tap does anything.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileDataCache;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;
import com.wellatro.report.Report;

import java.text.DecimalFormat;

public class NaviProfileJiliItemViewHolder extends NaviProfileBaseGroupItemViewHolder implements View.OnClickListener {
    public YdTextView vTitle;
    public YdTextView vText;
    public YdView vDivider;

    public NaviProfileJiliItemViewHolder(ViewGroup parent) {
        // The layout is inflated without attaching it to parent, as RecyclerView requires.
        // initWidgets must run right after, because every bind and click uses the views it looks
        // up.
        super(LayoutInflater.from(parent.getContext()).inflate(2131559886, parent, false));
        initWidgets();
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    public final void initWidgets() {
        vText = (YdTextView) itemView.findViewById(R.id.text);
        vTitle = itemView.findViewById(R.id.title);
        vDivider = itemView.findViewById(R.id.divider);
        // The whole row is the click target, so a tap anywhere on it reaches onClick.
        ClickUtil.setClickListener(itemView, this);
    }

    @Override
    public void onClick(View v) {
        // The tag is set only by updateView, so before the first bind it is null and the tap is
        // ignored.
        String button = (String) itemView.getTag();
        if (TextUtils.isEmpty(button)) {
            return;
        }
        switch (button) {
            case "wallet":
                JiliUtil.goWalletPage(itemView.getContext());
                break;
            case "signin":
                JiliUtil.goJiliPage(itemView.getContext(), "my");
                break;
            case "invite":
                JiliUtil.goInvitePage(itemView.getContext(), "", "my");
                break;
        }

        // The report is submitted for any non-empty tag, after the navigation call.
        new Report.Builder(801)
                .page(35)
                .card(6503)
                .extraParams("button", button)
                .submit();
    }

    @Override
    public void onBindView(NaviProfileLineData entity) {
        updateView(entity);
    }

    public final void updateView(NaviProfileLineData entity) {
        Drawable drawable;

        switch (entity.getName()) {
            case "钱包": {
                drawable = ResourceUtil.getDrawable(2131233026);
                // The cached value is treated as hundredths of a currency unit. A negative value
                // shows the plain label in the else branch instead of an amount.
                int walletPoint = NaviProfileDataCache.getInstance().getJiliWalletPoint();
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                if (walletPoint >= 0) {
                    // With the "#0.00" pattern, 1234 becomes 12.34 and 5 becomes 0.05, so the text
                    // reads "余额¥12.34" or "余额¥0.05".
                    String moneyStr = "余额¥" + decimalFormat.format(walletPoint / 100.0);
                    SpannableString spannableString = new SpannableString(moneyStr);
                    // The span starts at index 2, after the two-character prefix, so only the
                    // currency sign and the amount are coloured.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8314")), 2, moneyStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    vText.setText(spannableString);
                } else {
                    vText.setText("现金");
                }
                itemView.setTag("wallet");
                break;
            }
            case "签到":
                drawable = ResourceUtil.getDrawable(2131233025);
                vText.setText("领取更多积分");
                itemView.setTag("signin");
                break;
            case "邀请":
            // Both name spellings lead to the same invite row and tag.
            case "邀请好友": {
                drawable = ResourceUtil.getDrawable(2131233024);
                String str = "最高+66元";
                SpannableString spannableString = new SpannableString(str);
                // In "最高+66元" the indices run from 2 up to, but not including, 5, so only "+66" is
                // coloured.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8314")), 2, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                vText.setText(spannableString);
                itemView.setTag("invite");
                break;
            }
            default:
                drawable = null;
                vText.setText("");
                break;
        }
        // The title always shows the raw name. A null drawable from the default branch clears any
        // icon left from an earlier bind.
        vTitle.setText(entity.getName());
        vTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void hideDivider() {
        if (vDivider != null) {
            vDivider.setVisibility(View.GONE);
        }
    }

}
