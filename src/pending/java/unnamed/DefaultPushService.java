/*
 * Implements PushService with mostly empty hooks. init calls an empty initInternal, and tag
 * binding, alias unbinding and stop do nothing. startRegisterTask dispatches a
 * HonorPushBindRequest, and the token is read from SessionHolder.
 */
package unnamed;

public class DefaultPushService implements PushService {

    @Override
    public void init() {
        initInternal();
    }

    @Override
    public void bindTags(String[] tags) {

    }

    @Override
    public void startRegisterTask() {
        new HonorPushBindRequest(null).dispatch();
    }

    @Override
    public void unbindAlias(String alias) {

    }

    @Override
    public String getToken() {
        return SessionHolder.getInstance().getValue();
    }

    @Override
    public  void onStop() {

    }

    public void initInternal() {
    }
}
