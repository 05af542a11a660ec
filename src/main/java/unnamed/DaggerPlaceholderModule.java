/*
 * Declares a Dagger module with no bindings, so including it adds nothing to a component.
 */
package unnamed;

@dagger.Module
public class DaggerPlaceholderModule {
}
