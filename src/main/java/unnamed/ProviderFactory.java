/*
 * Dagger provider that asks the module for its service on every get call and throws
 * NullPointerException if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProviderFactory implements Provider {
    public final ServiceModule module;

    public ProviderFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        ModuleService service = module.provideService();
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
