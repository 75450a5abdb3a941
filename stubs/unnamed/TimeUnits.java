package unnamed;

// Stand-in for an obfuscated library internal type (time conversions).
public final class TimeUnits {
    // An unset time and Long.MIN_VALUE mark special values and are passed through unchanged.
    public static long msToUs(long ms) {
        return ms == -9223372036854775807L || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }
}
