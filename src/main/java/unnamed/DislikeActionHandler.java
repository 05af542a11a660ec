/*
 * Handles dislike requests that arrive as LogPayload objects. load sends the dislike event to
 * dislike, which parses the card from the payload's params, opens DislikeActivity over the current
 * foreground activity and turns that activity's result into a ServiceResponse. One shared instance
 * is reached through getInstance. Nothing runs until the returned Observable is subscribed, and a
 * response is emitted only when the launched screen returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.content.DislikeActivity;
import com.wellatro.news.util.activitylauncher.ActivityForResultLauncher;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.protocal.ServiceResponse;
import com.wellatro.protocal.service.ServiceConstants;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONObject;

/**
 * dislike事件处理
 */
public class DislikeActionHandler implements ResultLoader {
    /**
     * Created lazily; volatile so that the double-checked locking in getInstance hands other
     * threads a fully built object.
     */
    public static volatile DislikeActionHandler instance;

    public static DislikeActionHandler getInstance() {
        // The outer check skips locking once the instance exists; the inner one, under the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DislikeActionHandler.class) {
                if (instance == null) {
                    instance = new DislikeActionHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<ServiceResponse> load(final LogPayload payload) {
        // Only the "dislike" event id is handled. Every other payload gets an ACTION_NOT_FOUND result at
        // once.
        if (TextUtils.equals(payload.eventId, "dislike")) {
            return dislike(payload);
        }
        return Observable.just(new ServiceResponse(ServiceConstants.ACTION_NOT_FOUND));
    }

    public final Observable<ServiceResponse> dislike(final LogPayload payload) {
        return Observable.create(new ObservableOnSubscribe<ServiceResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<ServiceResponse> emitter) throws Exception {
                //获取card对象
                JSONObject cardJsonParams = new JSONObject(payload.params.optString("card"));
                // The card arrives as a JSON string under the card key of params; a parse failure
                // thrown inside subscribe reaches the subscriber as an error.
                Card card = CardHelper.parseCard(cardJsonParams);

                //准备参数
                Activity ac = AppStateObservable.getInstance().getTopActivity();
                // ActivityForResultLauncher needs a FragmentActivity; with no top activity, or one
                // of another type, nothing is launched and nothing is emitted.
                if (ac != null && (ac instanceof FragmentActivity)) {

                    // push_meta and source_type come from the intent of the screen the dislike
                    // came from; source_type falls back to 0 and pushId to null when they are
                    // absent.
                    PushMeta pushMeta = (PushMeta) ac.getIntent().getSerializableExtra("push_meta");
                    int source_type = ac.getIntent().getIntExtra("source_type", 0);
                    Intent intent = new Intent(ac, DislikeActivity.class);
                    intent.putExtra("docid", card.id);
                    intent.putExtra("channelid", card.channelId);
                    intent.putExtra("source_type", source_type);
                    intent.putExtra("pushId", pushMeta != null ? pushMeta.pid : null);
                    intent.putExtra("feedback_at_bottom", false);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("card", card);
                    intent.putExtras(bundle);

                    // The callback runs when DislikeActivity finishes: RESULT_OK gives a success
                    // response with a null result, while a cancel and any other code both use
                    // error code -222 and differ only in their message.
                    ActivityForResultLauncher.init((FragmentActivity) ac)
                            .startActivityForResult(intent, new ActivityForResultLauncher.Callback() {
                                @Override
                                public void onActivityResult(int resultCode, Intent data) {
                                    //解析结果，处理事件
                                    if (resultCode == Activity.RESULT_OK) {
                                        //选择不喜欢的选项
                                        emitter.onNext(new ServiceResponse.Builder().successResult(null).build());
                                    } else if (resultCode == Activity.RESULT_CANCELED) {
                                        //没有做任何的选择
                                        emitter.onNext(new ServiceResponse.Builder().errorResult(-222, "dislike canceled").build());
                                    } else {
                                        emitter.onNext(new ServiceResponse.Builder().errorResult(-222, "other error").build());
                                    }
                                }
                            });

                }
            }
        });
    }

}
