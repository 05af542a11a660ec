// Stand-in for the Mob ad SDK (com.mob.adsdk / com.mob.tools), which no registry serves:
// result of a fetch: the response (of type T) or the failure.
package com.mob.adsdk.network;

public interface HttpGetJsonCallback<T> {
    void onResponse(Object response);

    void onFailure(Throwable throwable);
}
