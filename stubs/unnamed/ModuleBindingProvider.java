package unnamed;

// Stand-in for an obfuscated library internal type (a provider bound to a module).
public class ModuleBindingProvider implements DependencyProvider<ProvidedValue> {
    public static class Module {
        public Object component;
    }

    public Module module;

    // It stands for its module's component, not for a ProvidedValue, so it has no value of its own.
    @Override
    public ProvidedValue get() {
        return null;
    }
}
