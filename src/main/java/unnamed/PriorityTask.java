/*
 * WeChatShareHandler whose scene value is fixed at 1.
 */
package unnamed;

public class PriorityTask extends WeChatShareHandler {
    @Override
    public int getScene(){
        return 1;
    }
}
