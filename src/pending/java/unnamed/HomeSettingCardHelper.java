/*
 * Handles two actions on a home-setting card: closing it, and making a channel the home channel.
 * closeCard records the close locally, notifies the caller and sends two reports, all
 * synchronously. setChannel calls the channel API and forwards each Observer event to an optional
 * ChannelSetCallback. Only on success does it update the stored home channel and refresh the
 * channels. Both methods report through UserActionReporter and ReportProxy, using the channel id
 * as the value.
 */
package unnamed;

import com.wellatro.apidatasource.api.EmptyBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ContextUtil;

public class HomeSettingCardHelper {
    public static void closeCard(String channelId, OnCloseCallback callback) {
        // Stores -1 under the channel id as key; callback may be null, and it runs before the
        // reports are sent.
        SettingsStore.getInstance().putLong(channelId, -1);
        if (callback != null) {
            callback.onClose();
        }

        // The action "Shut" is what separates this report from the "Set" report in setChannel; all
        // other builder values match.
        new UserActionReporter.Builder(801)
                .setFrom(17)
                .setEvent(1059)
                .setAction("Shut")
                .setValue(channelId)
                .send();

        ReportProxy.logEventWithKeyValue(ContextUtil.getApplicationContext(), "close_HomeSettingCard", "channelFromId", channelId);
    }

    public static void setChannel(final String channelId, String channelName, final ChannelSetCallback callback) {
        // Response and error handling are applied as two composed transformers, response handling
        // first; every Observer method checks callback for null before forwarding.
        ServiceCache.getService(ChannelApi.class).setChannelAsHome(channelId, channelName)
                .compose(ResponseTransformers.responseHandler())
                .compose(ResponseTransformers.errorHandler())
                .subscribe(new Observer<EmptyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        // On success the prompt and the channel change notice come first.
                        // SettingsStore.homeChannel is then set before the caller's onNext, so
                        // that callback sees the new value.
                        CustomizedToastUtil.showPrompt("设置成功",  true);
                        ChannelManager.getInstance().notifyChannelsChanged();

                        SettingsStore.homeChannel = channelId;
                        if (callback != null) {
                            callback.onNext(emptyBean);
                        }

                        new UserActionReporter.Builder(4003)
                                .setFrom(17)
                                .setEvent(1059)
                                .setValue(channelId)
                                .send();

                        HashMap<String, String> data = new HashMap<>();
                        data.put("channelFromId", channelId);
                        data.put("success", "true");
                        ReportProxy.logEventWithParams(ContextUtil.getContext(), "click_HomeSettingCard", data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the stored home channel is left as it was, and the event is
                        // logged with success "false".
                        CustomizedToastUtil.showPrompt("设置失败，请重试",  true);

                        if (callback != null) {
                            callback.onError(e);
                        }

                        HashMap<String, String> data = new HashMap<>();
                        data.put("channelFromId", channelId);
                        data.put("success", "false");
                        ReportProxy.logEventWithParams(ContextUtil.getContext(), "click_HomeSettingCard", data);

                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });

        // This report is sent once subscribe returns, not from the Observer, so it does not
        // reflect whether the call succeeded.
        new UserActionReporter.Builder(801)
                .setFrom(17)
                .setEvent(1059)
                .setAction("Set")
                .setValue(channelId)
                .send();

    }

    public interface OnCloseCallback {
        void onClose();
    }

    /**
     * Mirrors the Observer events, so a caller can keep the Disposable from onSubscribe and react
     * to each outcome.
     */
    public interface ChannelSetCallback {
        void onSubscribe(Disposable disposable);

        void onNext(EmptyBean bean);

        void onError(Throwable e);

        void onComplete();
    }
}
