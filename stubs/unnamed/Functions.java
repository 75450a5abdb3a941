package unnamed;

import java.util.function.Function;

// Stand-in for an obfuscated library internal type (common functions).
public final class Functions {
    public static final Function<Object, Object> IDENTITY = value -> value;
}
