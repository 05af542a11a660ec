/*
 * Handles the "dislike" action. It parses a card from a JSON string param and opens
 * DislikeActivity for a result from the top FragmentActivity. The launch carries the card's ids,
 * the source type and the push id read from the top activity's own intent. The returned result
 * code is turned into a single response. Any other action returns an ACTION_NOT_FOUND response.
 */
package com.wellatro.protocal.service;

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
import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;

import org.json.JSONObject;

public class YdNewsRelatedActionService implements IService {
    /**
     * Lazily created singleton behind double-checked locking on a volatile field.
     */
    public static volatile YdNewsRelatedActionService INSTANCE;

    public static YdNewsRelatedActionService getInstance() {
        if (INSTANCE == null) {
            synchronized (YdNewsRelatedActionService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YdNewsRelatedActionService();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<ServiceResponse> call(final ServiceRequest request) {
        if (TextUtils.equals(request.action, "dislike")) {
            return doDislikeAction(request);
        }

        return Observable.just(new ServiceResponse(ServiceConstants.ACTION_NOT_FOUND));

    }

    public final Observable<ServiceResponse> doDislikeAction(final ServiceRequest request) {
        return Observable.create((emitter) -> {
            // The card arrives as a JSON string, not as a nested object. A missing param gives "",
            // and new JSONObject then throws. Observable.create delivers that as onError.
            String nativeCard = request.params.optString("card");
            JSONObject js = new JSONObject(nativeCard);
            final Card card = CardHelper.parseCard(js);
            Activity currentTopAc = AppStateObservable.getInstance().getTopActivity();
            // When there is no top activity or it is not a FragmentActivity, nothing is launched
            // and nothing is emitted.
            if (currentTopAc != null && currentTopAc instanceof FragmentActivity) {
                // Without a "push_meta" extra, pushMeta is null and the "pushId" extra is set to
                // null.
                PushMeta pushMeta = (PushMeta) currentTopAc.getIntent().getSerializableExtra("push_meta");
                // The source type is copied from the top activity's intent. It defaults to 0 when
                // absent.
                int oldSourceType = currentTopAc.getIntent().getIntExtra("source_type", 0);
                int sourceType = oldSourceType;
                Intent i = new Intent(currentTopAc, DislikeActivity.class);
                i.putExtra("docid", card.id);
                i.putExtra("channelid", card.channelId);
                i.putExtra("source_type", sourceType);
                i.putExtra("pushId", pushMeta != null ? pushMeta.pid : null);
                i.putExtra("feedback_at_bottom", false);
                Bundle bundle = new Bundle();
                // The whole card also travels as a serializable extra, in addition to the separate
                // id and channel id extras.
                bundle.putSerializable("card", card);
                i.putExtras(bundle);

                // The result comes back asynchronously through the launcher callback bound to this
                // activity.
                ActivityForResultLauncher.init((FragmentActivity) currentTopAc)
                        .startActivityForResult(i, (resultCode, data) -> {
                            // Result mapping: RESULT_OK gives success with a null payload.
                            // RESULT_CANCELED gives error -222 "dislike canceled". Any other code
                            // gives error -222 "other error".
                            if (resultCode == Activity.RESULT_OK) {
                                emitter.onNext(new ServiceResponse.Builder().successResult(null).build());
                            } else if (resultCode == Activity.RESULT_CANCELED) {
                                emitter.onNext(new ServiceResponse.Builder()
                                        .errorResult(-222
                                                , "dislike canceled").build());
                            } else {
                                emitter.onNext(new ServiceResponse.Builder().errorResult(-222, "other error").build());
                            }
                        });

            }
        });
    }
}
