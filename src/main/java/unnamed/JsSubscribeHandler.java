/*
 * Routes three script-side events onto one MessageManager. "subscribeMsg" registers a listener
 * under msgName and returns the id the manager hands back as "instanceId". "removeSubscriptMsg"
 * unregisters by that id, and "postMsg" dispatches a JSON body to the subscribers of a name. Each
 * subscriber's listener forwards reports to EventCallbackRegistry with the receiverToken captured
 * when it subscribed. Because getInstance shares one handler, subscriptions made through it
 * outlive the call that created them.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.protocal.ServiceManager;
import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;

public class JsSubscribeHandler implements ResultLoader {
  public volatile static JsSubscribeHandler instance;
  public MessageManager messageManager = new MessageManager();

  /**
   * Double-checked locking; the volatile field keeps a thread that sees a non-null instance from
   * seeing a half-built one.
   */
  public static JsSubscribeHandler getInstance() {
    if (instance == null) {
      synchronized (JsSubscribeHandler.class) {
        if (instance == null) {
          instance = new JsSubscribeHandler();
        }
      }
    }
    return instance;
  }

  @Override
  public Observable<ServiceResponse> load(final LogPayload info) {
    String eventId = info.eventId;
    final ServiceResponse result = new ServiceResponse();
    final String msgName = info.params.optString("msgName");
    if (TextUtils.equals(eventId, "subscribeMsg")) {
      // The token is captured by the listener below, so later reports for this subscription go
      // back to the receiver that asked for them.
      final String receiverToken = info.extras.optString("receiverToken");
      ReportListener listener = new ReportListener() {
        @Override
        public void onReport(String eventName, String msgName, JSONObject msgData) {
          EventCallbackRegistry.getInstance().dispatch(receiverToken, eventName, msgName, msgData);
        }
      };
      String instanceId = messageManager.register(msgName, listener);
      JSONObject jsonObject = new JSONObject();
      try {
        jsonObject.put("instanceId", instanceId);
      } catch (JSONException e) {
        LogUtils.printStackTrace(e);
      }
      return Observable.just(result.success(jsonObject));
    }
    // The bare result is returned without looking at what unregister did.
    if (TextUtils.equals(eventId, "removeSubscriptMsg")) {
      final String instanceId = info.params.optString("instanceId");
      messageManager.unregister(instanceId);
      return Observable.just(result);
    }
    if (TextUtils.equals(eventId, "postMsg")) {
      // A body that is not a JSONObject yields an error result. A missing body is passed on as
      // null.
      final Object rawBody = info.params.opt("body");
      if (rawBody != null && !(rawBody instanceof JSONObject)) {
        return Observable.error(new IllegalArgumentException("body is not a JSON object"));
      }
      final JSONObject body = (JSONObject) rawBody;
      messageManager.dispatch(info.params.optString("msgName"), body);
      return Observable.just(result);
    }
    // Any other eventId gives an error Observable instead of a result.
    return Observable.error(new ServiceManager.ActionNotFoundException());
  }
}
