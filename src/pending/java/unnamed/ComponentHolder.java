/*
 * Holds one TabStyleRegistry and one LaunchModeStates, created per holder.
 */
package unnamed;

public class ComponentHolder {
    public TabStyleRegistry componentState = new TabStyleRegistry();
    public LaunchModeStates componentStore = new LaunchModeStates();
}
