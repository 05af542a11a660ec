/*
 * Supplies an ErrorConsumer through the single getter getStateHolder.
 */
package unnamed;

public interface StateHolderProvider {
    ErrorConsumer getStateHolder();
}
