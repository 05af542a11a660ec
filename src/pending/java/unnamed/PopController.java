/*
 * Deprecated controller that passes host and config to BaseController, calls init, and otherwise
 * only delegates onRefresh, getPresenter and getConfig to its base class.
 */
package unnamed;

@Deprecated
public class PopController extends BaseController {

    public PopController(ControllerHost host, ControllerConfig config) {
        super(host, config);
        init();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

    }

    @Override
    public ConnectionPoolManager getPresenter() {
        return super.getPresenter();
    }

    @Override
    public ControllerConfig getConfig() {
        return super.getConfig();
    }
}
