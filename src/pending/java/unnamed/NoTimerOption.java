/*
 * The timer option that means "no timer": fixed id "noTimer", a fixed display name, no
 * description, never running, and onTick and stop do nothing.
 */
package unnamed;

public class NoTimerOption implements TimerOption {

    public String title;

    public NoTimerOption(String title) {
        this.title = title;
    }

    @Override
    public String getId() {
        return "noTimer";
    }

    @Override
    public String getDisplayName() {
        return "不开启";
    }

    @Override
    public void onTick(int seconds) {
    }

    @Override
    public void stop() {
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean isRunning() {
        return false;
    }
}
