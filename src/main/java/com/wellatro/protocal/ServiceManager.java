/*
 * Routes a module name to one of a fixed set of service singletons and turns what the chosen
 * service emits into a JSON reply, so failures inside the service's stream reach the caller as
 * JSON results rather than as errors. The route table is filled in the constructor, and the
 * manager itself is a lazily created singleton. call checks the module first, then _callService
 * converts the service's ServiceResponse to JSON, mapping each failing stage to its own
 * ServiceConstants value.
 */
package com.wellatro.protocal;

import com.wellatro.protocal.service.CardService;
import com.wellatro.protocal.service.HttpRequestService;
import com.wellatro.protocal.service.IService;
import com.wellatro.protocal.service.MsgDispatchService;
import com.wellatro.protocal.service.ReportService;
import com.wellatro.protocal.service.ServiceConstants;
import com.wellatro.protocal.service.ShareService;
import com.wellatro.protocal.service.StorageService;
import com.wellatro.protocal.service.TemplateActionService;
import com.wellatro.protocal.service.ViewService;
import com.wellatro.protocal.service.YdAppToolService;
import com.wellatro.protocal.service.YdChannelService;
import com.wellatro.protocal.service.YdNewsRelatedActionService;
import com.wellatro.protocal.service.YdSystemService;
import com.wellatro.protocal.service.YdThumbNewsService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ServiceManager {

    /**
     * _callService recognises this type in a service's error stream and turns it into an
     * ACTION_NOT_FOUND response.
     */
    public static class ActionNotFoundException extends Exception {
        public ActionNotFoundException() {
            super();
        }
    }

    /**
     * _callService does not single this type out, so if a service emits it the caller gets
     * SERVICE_ERROR.
     */
    public static class ServiceTimeoutException extends  Exception {
        public ServiceTimeoutException() {
            super();
        }
    }

    public volatile static ServiceManager instance;

    public Map<String, IService> routeMap;

    /**
     * Double-checked locking on the volatile field creates the manager, and with it the route
     * table, at most once.
     */
    public static ServiceManager getInstance() {
        if (instance == null) {
            synchronized (ServiceManager.class) {
                if (instance == null) {
                    instance = new ServiceManager();
                }
            }
        }

        return instance;
    }

    public ServiceManager() {
        // Keys are the module names callers pass to call; each one maps to that service's own
        // getInstance result.
        routeMap = new HashMap<>();//TODO: concurrent
        routeMap.put("generalAction", TemplateActionService.getInstance());
        routeMap.put("httpReq", HttpRequestService.getInstance());
        routeMap.put("report", ReportService.getInstance());
        routeMap.put("cardAction", CardService.getInstance());
        routeMap.put("share", ShareService.getInstance());
        routeMap.put("storage", StorageService.getInstance());
        routeMap.put("subcribeChannel", YdChannelService.getInstance());
        routeMap.put("systemInterface", YdSystemService.getInstance());
        routeMap.put("thumbsUp", YdThumbNewsService.getInstance());
        routeMap.put("contentAction", YdNewsRelatedActionService.getInstance());
        routeMap.put("appTool", YdAppToolService.getInstance());
        routeMap.put("view", ViewService.getInstance());
        routeMap.put("msgDispatch", MsgDispatchService.getInstance());
    }

    public Observable<JSONObject> call(String module, ServiceRequest request) {
        // An unknown module returns MODULE_NOT_FOUND right away, without touching any service.
        if (!routeMap.containsKey(module)) {
            return Observable.just(ServiceConstants.MODULE_NOT_FOUND);
        }

        // _callService already turns its own errors into JSON, so this fallback only sees errors
        // that escape it, and those become SERVICE_NOT_FOUND.
        return _callService(routeMap.get(module), request)
                .onErrorReturn(new Function<Throwable, JSONObject>() {
                    @Override
                    public JSONObject apply(Throwable throwable) throws Exception {
                        return ServiceConstants.SERVICE_NOT_FOUND;
                    }
        });
    }

    /**
     * Three stages: service errors become an error ServiceResponse, the response is serialized
     * with toJSON, and a failure during serialization yields RESULT_COMPOSE_ERROR. The first
     * onErrorReturn must sit before flatMap so that error responses also go through toJSON.
     */
    public final Observable<JSONObject> _callService(final IService service, final ServiceRequest request) {
        return service.call(request)
                .onErrorReturn(new Function<Throwable, ServiceResponse>() {
                    @Override
                    public ServiceResponse apply(Throwable throwable) throws Exception {
                        // For example, a service emitting ActionNotFoundException produces a
                        // response whose code is ACTION_NOT_FOUND; any other throwable gives
                        // SERVICE_ERROR.
                        if (throwable instanceof ActionNotFoundException) {
                            return new ServiceResponse(ServiceConstants.ACTION_NOT_FOUND);
                        }
                        return new ServiceResponse(ServiceConstants.SERVICE_ERROR);
                    }
                })
                .flatMap(new Function<ServiceResponse, ObservableSource<JSONObject>>() {
                    @Override
                    public ObservableSource<JSONObject> apply(ServiceResponse serviceResponse) throws Exception {
                        return Observable.just(serviceResponse.toJSON());
                    }
                })
                .onErrorReturn(new Function<Throwable, JSONObject>() {
                    @Override
                    public JSONObject apply(Throwable throwable) throws Exception {
                        return ServiceConstants.RESULT_COMPOSE_ERROR;
                    }
                });
    }
}
