/*
 * Popup that shows a check-in score and a link. The link opens a web view with a configured URL
 * and then dismisses the popup; the toggle flips its selected state and dismisses. When a nonzero
 * score was given, dismissal posts a PlainBaseEvent followed by a FlagEvent(true) on the default
 * EventBus.
 */
package unnamed;

import com.wellatro.news.util.ResourceUtil;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;

public class CheckInRewardHolder extends BaseViewHolder5 {

    public YdTextView linkView;
    public YdTextView toggleView;
    public YdTextView scoreView;
    public int score;

    public CheckInRewardHolder(Context context, int score, int todayMax) {
        super(context);

        // These setText calls need bindViews to have run inside the superclass constructor;
        // otherwise scoreView and linkView are still null here.
        scoreView.setText(String.format(ResourceUtil.getString(2131887049), score));
        linkView.setText(String.format(ResourceUtil.getString(2131887052), todayMax));

        linkView.setOnClickListener(this::onLinkClicked);

        // score is assigned only after super returns, and onDismiss reads it to decide whether to
        // post events.
        this.score = score;
    }


    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with a null root, so the layout's root layout params are not resolved against a
        // parent.
        return inflater.inflate(2131559756, null);
    }

    @Override
    public void bindViews(View mainView) {
        linkView = (YdTextView) mainView.findViewById(R.id.linkView);
        scoreView = (YdTextView) mainView.findViewById(R.id.scoreView);
        toggleView = (YdTextView) mainView.findViewById(R.id.toggle_atv);

        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is flipped just before dismissing, so the new state matters only
                // to code that reads toggleView later.
                toggleView.setSelected(!toggleView.isSelected());
                dismiss();
            }
        });
    }

    private void onLinkClicked(View view) {
        final Context context = getContext();
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context).setUrl(TacitConfig.getHotLoveUrl()).toolbarType("top").title(""));
        dismiss();
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
        // A zero score dismisses silently; any other value posts both events in this order.
        if (score != 0) {
            EventBus.getDefault().post(new PlainBaseEvent());
            EventBus.getDefault().post(new FlagEvent(true));
        }
    }

    @Override
    public synchronized void show() {
        super.show();
    }

    @Override
    public int getPopupId() {
        return 6526;
    }

    @Override
    public void refreshViews() {

    }
}
