package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.content.DislikeActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONObject;

/**
 * dislike事件处理
 */
public class DislikeActionHandler implements ResultLoader {
    /**
     * volatile is required for the double-checked locking below. Without it, another thread could
     * see a reference to a partly constructed instance.
     */
    public static volatile DislikeActionHandler instance;

    public static DislikeActionHandler getInstance() {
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
    public Observable<ActionResult> load(final LogPayload payload) {
        // Only the "dislike" event id is handled. Every other payload gets a NOT_HANDLED result at
        // once.
        if (TextUtils.equals(payload.eventId, "dislike")) {
            return dislike(payload);
        }
        return Observable.just(new ActionResult(ActionConstants.NOT_HANDLED));
    }

    public final Observable<ActionResult> dislike(final LogPayload payload) {
        return Observable.create(new ObservableOnSubscribe<ActionResult>() {
            @Override
            public void subscribe(final ObservableEmitter<ActionResult> emitter) throws Exception {
                //获取card对象
                JSONObject cardJsonParams = new JSONObject(payload.params.optString("card"));
                Card card = CardParser.parse(cardJsonParams);

                //准备参数
                Activity ac = AppLifecycleTracker2.getInstance().getCurrentActivity();
                // Without a current FragmentActivity, no item is emitted.
                if (ac != null && (ac instanceof FragmentActivity)) {

                    // Source info is copied from the current activity's launch intent. When it is
                    // absent, pushId is null and source_type is 0.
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

                    // The result arrives later through this callback. Each path emits exactly one
                    // item, and the stream is never completed here.
                    ActivityResultLauncher.of((FragmentActivity) ac)
                            .startActivityForResult(intent, new ActivityResultLauncher.ActivityFragmentCallback() {
                                @Override
                                public void onActivityResult(int resultCode, Intent data) {
                                    //解析结果，处理事件
                                    if (resultCode == Activity.RESULT_OK) {
                                        //选择不喜欢的选项
                                        emitter.onNext(new ActionResult.SchemeResultBuilder().data(null).build());
                                    } else if (resultCode == Activity.RESULT_CANCELED) {
                                        //没有做任何的选择
                                        emitter.onNext(new ActionResult.SchemeResultBuilder().error(-222, "dislike canceled").build());
                                    } else {
                                        // Any result code other than OK or CANCELED is reported as
                                        // an error with the same code as a cancel.
                                        emitter.onNext(new ActionResult.SchemeResultBuilder().error(-222, "other error").build());
                                    }
                                }
                            });

                }
            }
        });
    }

}
