/*
 * Binds one profile menu row. The constructor inflates the layout and finds the text, title and
 * dot views. bindLine then chooses an icon, a subtitle and a string tag from the row's name. The
 * tag stored on itemView is the only state shared between binding and clicking: onClick reads it
 * back to pick a PromotionNavigator screen, then reports the click with the tag as the button
 * extra. Rows whose name matches no case get an empty subtitle and a null tag, and clicking them
 * does nothing.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media.R;

import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

import java.text.DecimalFormat;
import com.wellatro.news.util.ResourceUtil;

public class NaviProfileViewHolder2 extends NaviProfileViewHolderBase implements View.OnClickListener {
    public YdTextView textView;
    public YdTextView titleView;
    public YdView dotView;

    public NaviProfileViewHolder2(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131559878, parent, false));
        // This must run after super() so that itemView exists; until it runs, the three view
        // fields are null.
        initWidgets();
    }

    @Override
    public void onBind(NaviProfileLineData data) {
        bindLine(data);
    }

    public void hideDot() {
        // findViewById can return null if the inflated layout lacks that id, so the dot is hidden
        // only when it was found.
        if (dotView != null) {
            dotView.setVisibility(View.GONE);
        }
    }

    public final void bindLine(NaviProfileLineData data) {
        Drawable drawable = null;
        // A String switch compares with equals. A null name throws NullPointerException here,
        // before any view has been updated.
        switch (data.getName()) {
            case "\u7b7e\u5230":
                drawable = ResourceUtil.getDrawable(2131233013);
                textView.setText("\u9886\u53d6\u66f4\u591a\u79ef\u5206");
                itemView.setTag(TAG_SIGN);
                break;
            case "\u94b1\u5305":
                drawable = ResourceUtil.getDrawable(2131233014);
                // The value is read as hundredths: 1234 formats as 12.34 and 5 as 0.05 under the
                // #0.00 pattern. Any negative value shows a fixed label with no amount instead.
                int balance = ProfileLineManager.getInstance().getBadgeCount();
                DecimalFormat df = new DecimalFormat("#0.00");
                if (balance >= 0) {
                    String text = "\u4f59\u989d\u00a5" + df.format(balance / 100.0);
                    SpannableString spannableString = new SpannableString(text);
                    // The prefix is three characters, so a span starting at index 2 colours the
                    // last prefix character together with the whole amount, through to the end of
                    // the text.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8314")), 2, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    textView.setText(spannableString);
                } else {
                    textView.setText("\u73b0\u91d1");
                }
                itemView.setTag(TAG_WALLET);
                break;

            case "\u9080\u8bf7\u597d\u53cb":
            // Both names share one branch and give the same icon, subtitle and tag.
            case "\u9080\u8bf7":
                drawable = ResourceUtil.getDrawable(2131233012);
                SpannableString spannableString = new SpannableString("\u6700\u9ad8+66\u5143");
                // Indices 2 to 5 cover exactly the three characters "+66" that follow the
                // two-character prefix.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8314")), 2, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                textView.setText(spannableString);
                itemView.setTag(TAG_INVITE);
                break;
            default:
                // Holders are recycled, so clearing both the text and the tag here stops a row
                // from keeping the previous row's subtitle or click target.
                textView.setText("");
                itemView.setTag(null);
                break;
        }

        titleView.setText(data.getName());
        // In the default case drawable is still null, which removes any left icon left over from
        // an earlier binding.
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

    }

    public final void initWidgets() {
        textView = itemView.findViewById(R.id.text);
        titleView = itemView.findViewById(R.id.title);
        dotView = itemView.findViewById(2131363132);
        // Clicks go through a throttled listener, so rapid repeated taps do not each open a
        // screen.
        ClickUtils.setThrottledClickListener(itemView, this);
    }

    @Override
    public void onClick(View v) {
        // The cast holds because bindLine only ever stores one of the String constants or null as
        // the tag.
        String tag = (String) itemView.getTag();
        if (TextUtils.isEmpty(tag)) {
            // Rows without a tag return here, so they neither navigate nor report.
            return;
        }

        switch (tag) {
            case TAG_WALLET:
                PromotionNavigator.openWalletWithLogin(itemView.getContext());
                break;
            case TAG_INVITE:
                PromotionNavigator.openInviteWithLogin(itemView.getContext(), "", "my");
                break;
            case TAG_SIGN:
                PromotionNavigator.openJiliWithLogin(itemView.getContext(), "my");
                break;
        }

        // The report is sent for every tagged row after the navigation call, and the tag is its
        // button value.
        new UserActionReporter.Builder(801)
                .page(35)
                .element(6503)
                .addExtra("button", tag)
                .report();    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

    /**
     * These values are both the itemView tags and the strings sent in the click report, so
     * changing one changes what is reported.
     */
    private static final String TAG_WALLET = "wallet";
    private static final String TAG_INVITE = "invite";
    private static final String TAG_SIGN = "signin";
}
