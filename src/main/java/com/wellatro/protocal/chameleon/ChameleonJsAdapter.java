/*
 * Bridges the Chameleon JavaScript runtime to the native service layer. Calls are tagged with the
 * source "chameleon-js", routed through ServiceManager by module, and each JSON reply is wrapped
 * in a JsResult. Connecting events registers a forwarding receiver with EventManager and hands
 * back its token.
 */
package com.wellatro.protocal.chameleon;

import com.wellatro.chameleon.js.BridgeService;
import com.wellatro.protocal.EventManager;
import com.wellatro.protocal.IEventReceiver;
import com.wellatro.protocal.ServiceManager;
import com.wellatro.protocal.ServiceRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.json.JSONObject;

public class ChameleonJsAdapter implements BridgeService.IAppDispatcher {

    @Override
    public Observable<BridgeService.JsResult> dispatchCall(String module, String action, JSONObject actionParams, JSONObject options) {
        ServiceRequest request = new ServiceRequest("chameleon-js", action, actionParams, options);
        return ServiceManager.getInstance().call(module, request)
                .flatMap(new Function<JSONObject, ObservableSource<BridgeService.JsResult>>() {
                    @Override
                    public ObservableSource<BridgeService.JsResult> apply(JSONObject jsonObject) throws Exception {
                        return Observable.just(new BridgeService.JsResult(jsonObject));
                    }
                });
    }

    @Override
    public String connectEventReceiver(final BridgeService.IAppDispatcher.IServiceEventReceiver iServiceEventReceiver) {
        // Producers pass the returned token to EventManager.triggerEvent to reach this JS
        // receiver; unregistering is left to whoever holds the token.
        return EventManager.getInstance().registerReceiver(new IEventReceiver() {
            @Override
            public void onEvent(String evId, String evName, JSONObject evBody) {
                iServiceEventReceiver.onEvent(evId, evName, evBody);
            }
        });
    }


}
