/*
 * Empty abstract Dagger module with no provider or binding methods of its own.
 */
package unnamed;

@dagger.Module
public abstract class BindingModule {
}
