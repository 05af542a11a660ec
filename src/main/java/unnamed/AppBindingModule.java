/*
 * An empty abstract Dagger module that declares no bindings or providers.
 */
package unnamed;

@dagger.Module
public abstract class AppBindingModule {
}
