/*
 * Contract for reloading data, flagged when triggered during view creation.
 */
package unnamed;

public interface Refreshable {
	void refreshData(boolean isOnCreateView);
}
