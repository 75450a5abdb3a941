package unnamed;

// Stand-in for an obfuscated library internal type (a value with its key function).
public class KeyedValue<V, F> {
    public final V value;
    public final F key;

    public KeyedValue(V value, F key) {
        this.value = value;
        this.key = key;
    }
}
