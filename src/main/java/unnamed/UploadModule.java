/*
 * Empty Dagger module that currently contributes no bindings.
 */
package unnamed;

import dagger.Module;

@Module
public class UploadModule {
}
