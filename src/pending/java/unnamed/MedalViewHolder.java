/*
 * Shows a medal in a screen dialog. It fills a formatted title, the summary, a formatted creation
 * time and the icon; a close view dismisses the dialog. The constructor calls bindMedal right
 * after super(context), so the base dialog must already have run bindContentView by then.
 * Otherwise the view fields are still unset.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.media.R;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.data.MedalInfo;
import com.wellatro.news.util.ResourceUtil;

/**
 * @description: 勋章
 */
public class MedalViewHolder extends BaseScreenDialog {

    public YdNetworkImageView iconView;
    public TextView titleView;
    public TextView summaryView;
    public TextView timeView;

    public MedalViewHolder(Context context, MedalInfo medalInfo) {
        super(context);
        this.bindMedal(medalInfo);
    }

    /**
     * Dismissal does nothing extra here.
     */
    @Override
    public void onDialogDismiss() {

    }

    @Override
    public int getThemeResId() {
        return 2131952840;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(2131559784, null);
    }

    @Override
    public void bindContentView(View contentView) {
        iconView = (YdNetworkImageView) contentView.findViewById(2131364601);
        titleView = (TextView) contentView.findViewById(2131364602);
        summaryView = (TextView) contentView.findViewById(2131365896);
        timeView = (TextView) contentView.findViewById(R.id.time);
        // Routes the close view's click to onCloseClick, which dismisses the dialog.
        contentView.findViewById(2131362771).setOnClickListener(v -> onCloseClick(v));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void bindMedal(MedalInfo info) {
        // A null info fills no text and builds the icon from an empty url with size 3 and direct
        // url. A non-null info with an empty icon url leaves the icon unbuilt.
        if (info != null) {
            titleView.setText(String.format(ResourceUtil.getString(2131887102), info.getTitle()));
            summaryView.setText(info.getSummary());
            timeView.setText(String.format(ResourceUtil.getString(2131887101), info.getCreateTime()));
            if (TextUtils.isEmpty(info.getIconUrl()))
                return;
            // A corner radius of 0 dp gives the icon square corners.
            iconView.withImageUrl(info.getIconUrl()).withCornerRadius(ScreenUtils.dp(0.0F)).build();
        } else {
            iconView.withImageUrl("").withImageSize(3).withDirectUrl(true).build();
        }
    }
}
