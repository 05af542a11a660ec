/*
 * View holder for one audio track row. The constructor looks up the row's views through init and
 * installs a click handler. bind then stores the listener and position that the handler reads, and
 * sets the title, the playing animation and the price or pay-icon visibility. Because the click
 * handler reads fields, a click reports the position from the most recent bind.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.media.R;

import com.airbnb.lottie.LottieAnimationView;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

public class AudioTrackViewHolder extends BaseViewHolder2 {

    public LottieAnimationView playingAnimation;
    public TextView titleView;
    public YdTextView priceView;
    public YdImageView payIcon;
    public ItemClickListener clickListener;
    public XimaPlayerHelper.PlayReportInfo statsBuilder;
    public int position;

    public AudioTrackViewHolder(View itemView) {
        super(itemView);
        // Clicks before the first bind, or after bind with a null listener, do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The page source is set on the report info just before the listener runs, so
                    // the player helper holds it when playback starts.
                    XimaPlayerHelper.getInstance().setReportInfo(statsBuilder.setPageSource("audio_list"));
                    clickListener.onClick(position);
                }
            }
        });
        // Fixed report fields shared by every click on this row. Only the page source is set
        // later, per click.
        statsBuilder = new XimaPlayerHelper.PlayReportInfo()
                .setActionId(302)
                .setPageType(114)
                .setContentType("Album")
                .setSourceName("\u7535\u53f0");
        // init is final, so this call from the constructor cannot reach a subclass override.
        init();
    }

    public void bind(PlayableModel track, ItemClickListener listener, boolean checked, int position) {
        this.clickListener = listener;
        this.position = position;
        // A null model stays null and takes the fallback title. A non-null model that is not a
        // Track throws ClassCastException.
        Track detail = (Track) track;
        titleView.setText(detail == null ? "\u672a\u77e5\u97f3\u9891\u6807\u9898" : detail.getTrackTitle());
        if (checked) {
            // The animation shows only for the checked row; player status 5 is paused.
            boolean paused = XimaPlayerHelper.getInstance().getPlayerStatus() == 5;
            playingAnimation.setVisibility(View.VISIBLE);
            // Reloading and resetting progress on each bind restarts the animation from its first
            // frame, and it repeats without end.
            playingAnimation.setAnimation("anims/audio_playing.json");
            playingAnimation.setProgress(0.0f);
            playingAnimation.setRepeatCount(ValueAnimator.INFINITE);
            if (paused) {
                playingAnimation.pauseAnimation();
            } else {
                playingAnimation.resumeAnimation();
            }
        } else {
            playingAnimation.setVisibility(View.GONE);
            playingAnimation.cancelAnimation();
        }

        // Paid and not a pay track: icon hidden, price shown unless authorized. Pay track and
        // unauthorized: icon shown, price hidden. Authorized pay track, unpaid or null detail:
        // both hidden.
        if (detail != null && detail.isPaid()) {
            if (!detail.isPayTrack()) {
                payIcon.setVisibility(View.GONE);
                priceView.setVisibility(detail.isAuthorized() ? View.GONE : View.VISIBLE);
            } else {
                if (!detail.isAuthorized()) {
                    priceView.setVisibility(View.GONE);
                    payIcon.setVisibility(View.VISIBLE);
                } else {
                    payIcon.setVisibility(View.GONE);
                    priceView.setVisibility(View.GONE);
                }
            }
        } else {
            payIcon.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
        }

    }

    public final void init() {
        playingAnimation = (LottieAnimationView) findView(R.id.lottie_view);
        titleView = (TextView) findView(R.id.title);
        priceView = (YdTextView) findView(R.id.price);
        payIcon = (YdImageView) findView(R.id.pay_icon);
    }

    public interface ItemClickListener {
        void onClick(int position);
    }

}
