/*
 * Builds a value chosen by factoryId. Id 0 wraps the provider's current value in a KeyedValue with
 * Functions.IDENTITY and returns it as an immutable one-element set. Any other id reads the
 * component of the provider's module and returns a KeyedValue around a new ExperimentFactory.
 */
package unnamed;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class MultiBindingFactory implements ValueFactory {
    public final int factoryId;                        // 0 or 1
    public final DependencyProvider<ProvidedValue> provider;

    public MultiBindingFactory(com.google.android.gms.internal.ads.ij m, DependencyProvider provider, int id) {
        this.factoryId = id;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (factoryId) {
            case 0: {
                ProvidedValue pv = provider.get();
                Set set = Collections.singleton(new KeyedValue<>(pv, Functions.IDENTITY));
                Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
                return set;
            }
            // Any id other than 0 lands here, and provider must then be a ModuleBindingProvider
            // whose module component is a gh, or a cast throws ClassCastException.
            default: {
                com.google.android.gms.internal.ads.gh g =
                        (com.google.android.gms.internal.ads.gh) ((ModuleBindingProvider) (Object) provider).module.component;
                return new KeyedValue<>(new ExperimentFactory(g), Functions.IDENTITY);
            }
        }
    }
}
